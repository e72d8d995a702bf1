/*
 * Copies the title and web_url intent extras into WebActivity's pageTitle and webUrl when the
 * router injects into it.
 */
package com.sydatra.ssclub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // The router passes the activity as a plain Object, so it is cast before the fields are set.
    WebActivity substitute = (WebActivity)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
  }
}
