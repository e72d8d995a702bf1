package com.xiaomi.push.service;

import unnamed.ChannelConfig;

/**
 * Stand-in for Xiaomi push's XMPushService (not served; its connection to Xiaomi's push servers
 * can't be had here), with the obfuscated members that unnamed.ClearAccountJob calls.
 */
public class XMPushService {
    private final Channel channel = new Channel();
    public byte[] registration;
    public String account;

    public static Channel h(XMPushService service) {
        return service.channel;
    }

    /** Starts registration under the account: kept here, with no server to send it to. */
    public void I(byte[] registration, String account) {
        this.registration = registration;
        this.account = account;
    }

    /** The settings of the service's channel. */
    public static class Channel {
        public ChannelConfig config;

        public void l(ChannelConfig config) {
            this.config = config;
        }
    }

    /** A job of the service: a() describes it, b() runs it. */
    public abstract static class j {
        public final int type;

        public j(int type) {
            this.type = type;
        }

        public abstract String a();

        public abstract void b();
    }
}
