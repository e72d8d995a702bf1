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
     * Only the first call creates the instance; each call's listener is kept, so the calls reach
     * the main screen that is open now.
     */
    public static void getInstance(CallAppHomeUIlistener uIlistener) {
        if (appListhener == null) {
            synchronized (AppHomeListener.class) {
                if (appListhener == null) {
                    appListhener = new AppHomeListener(uIlistener);
                }
            }
        }
        appHomeUIlistener = uIlistener;
    }
}
