package unnamed;

import com.xiaomi.push.service.XMPushService;

/** Stand-in for Xiaomi push's account state (not served): reset forgets the service's registration. */
public final class PushStateHelper {
    public static void reset(XMPushService service) {
        service.registration = null;
        service.account = null;
    }
}
