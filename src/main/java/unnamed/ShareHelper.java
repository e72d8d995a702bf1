/*
 * Builds share requests for a page link. WeChat gets a webpage message through the SDK api held by
 * WxApiHolder, while QQ and QZone both go through the same plain-text ACTION_SEND chooser. On both
 * paths a null or empty url falls back to DEFAULT_LINK. One shared instance serves every screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares a page: to WeChat (a chat or the moments) through its SDK, and to QQ and QZone through
 * the system's share sheet.
 */
public class ShareHelper {
    public static final String DEFAULT_LINK = "https://www.club.example/share/X_B/download";
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** scene 0: a chat, 1: the moments. */
    public void shareToWechat(Activity activity, int scene, String title, String description, String url, String image) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url == null || url.isEmpty() ? DEFAULT_LINK : url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Gives each request its own transaction string: the word webpage followed by the current
        // time in milliseconds.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        // Any scene other than 1, not only 0, goes to a chat.
        request.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when the request cannot be handed to WeChat, and the user then
        // gets a toast.
        if (!WxApiHolder.getInstance().getApi().sendReq(request)) {
            DialogUtils.showToast("您未安装微信");
        }
    }

    public void shareToQq(Activity activity, String title, String description, String url, String image) {
        shareText(activity, title, description, url);
    }

    public void shareToQzone(Activity activity, String title, String description, String url, String image) {
        shareText(activity, title, description, url);
    }

    /**
     * The QQ and QZone entry points both end here, so their shares look the same; the chosen app
     * decides where the text goes.
     */
    private void shareText(Activity activity, String title, String description, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description + " " + (url == null || url.isEmpty() ? DEFAULT_LINK : url));
        // The chooser lists every app that accepts plain text, and the title also heads the
        // chooser.
        activity.startActivity(Intent.createChooser(send, title));
    }
}
