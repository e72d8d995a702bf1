package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ClearAccountJob extends XMPushService.j {
    public final int mode;
    public final String account;
    public final byte[] payload;
    public final XMPushService service;

    public ClearAccountJob(XMPushService xmPushService, int jobType, int mode, String account, byte[] payload) {
        super(jobType);
        this.service = xmPushService;
        this.mode = mode;
        this.account = account;
        this.payload = payload;
    }

    @Override
    public String a() {
        return "clear account cache.";
    }

    @Override
    public void b() {
        // The push state is reset and the mode and default channel config applied before the final
        // call, so registration restarts from cleared state under the given account.
        PushStateHelper.reset(this.service);
        StatsRecorder.getInstance().record("5");
        ModeHelper.setMode(this.mode);
        XMPushService.h(this.service).l(ChannelConfig.getDefault());
        PushLogger.log("clear account and start registration. " + this.account);
        this.service.I(this.payload, this.account);
    }
}
