package io.rong.callkit.util;

public class AppHomeListener {
    public static CallAppHomeUIlistener appHomeUIlistener;

    public static CallAppHomeUIlistener getCallHomeAppUIlistener() {
        return appHomeUIlistener;
    }

    public static volatile AppHomeListener appListhener;

    public AppHomeListener(CallAppHomeUIlistener appUIlistener) {
        AppHomeListener.appHomeUIlistener = appUIlistener;
    }

    /**
     * Only the first call creates the instance, so only its listener is kept; later listeners are
     * ignored unless the constructor is called directly.
     */
    public static void getInstance(CallAppHomeUIlistener uIlistener) {
        if (appListhener == null) {
            synchronized (AppHomeListener.class) {
                if (appListhener == null) {
                    appListhener = new AppHomeListener(uIlistener);
                }
            }
        }
    }
}
