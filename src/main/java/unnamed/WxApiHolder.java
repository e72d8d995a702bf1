package unnamed;

import com.sydatra.ssclub.base.Baseapplicton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app's one WeChat API, registered under the app's WeChat id. */
public class WxApiHolder {
    /** The app's id on WeChat's open platform (the setting ssclub.wechat.appid). */
    public static final String APP_ID = System.getProperty("ssclub.wechat.appid", "");
    private static WxApiHolder instance;
    private final IWXAPI api;

    private WxApiHolder() {
        api = WXAPIFactory.createWXAPI(Baseapplicton.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WxApiHolder getInstance() {
        if (instance == null) {
            instance = new WxApiHolder();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }
}
