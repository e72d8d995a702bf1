/*
 * Fills a WebOneKeyActivity's title and webUrl fields from the intent extras "title" and
 * "web_url", after first looking up a SerializationService through Router.
 */
package com.sydatra.ssclub.onekey;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class WebOneKeyActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        // The cast assumes target is a WebOneKeyActivity; any other object makes inject throw
        // ClassCastException.
        WebOneKeyActivity substitute = (WebOneKeyActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
    }
}
