/*
 * ARouter injector for OtherInfoActivity2. It fetches the SerializationService through Router and
 * copies the intent's "targeId" string extra into the activity's targetId field.
 */
package com.sydatra.ssclub.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class OtherInfoActivity2$$ARouter$$Autowired implements ISyringe{
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OtherInfoActivity2 substitute = (OtherInfoActivity2)target;
    substitute.targetId = substitute.getIntent().getStringExtra("targeId");
  }
}
