package com.sydatra.ssclub.eventmessage;

import org.greenrobot.eventbus.EventBus;

/** Posts the app's events on EventBus. */
public class EvBusUtils {
    public static void postMsg(Object msg, int tag) {
        EventBus.getDefault().post(new MessageEvent(msg, tag));
    }
}
