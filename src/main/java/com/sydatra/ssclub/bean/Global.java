package com.sydatra.ssclub.bean;

/**
 * The backend's global config (globalConfig/get), as StartActivity last loaded it; empty until
 * then.
 */
public class Global {
    private static BaseBean globalConfig = new BaseBean();

    public static BaseBean getGlobalConfig() {
        return globalConfig;
    }

    public static void setGlobalConfig(BaseBean config) {
        globalConfig = config;
    }

    /** 1 in the live setting (sign-up fee, location, default heads), 0 otherwise. */
    public static int isOnline() {
        return globalConfig.getIsOnline();
    }
}
