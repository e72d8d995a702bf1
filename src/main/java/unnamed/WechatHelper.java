package unnamed;

import android.text.TextUtils;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;

/** The other user's WeChat, free to see: given as a contact when there is one. */
public class WechatHelper {
    public static void openWechat(BaseActivity activity, String wechat, String targetId, BaseBean price) {
        if (TextUtils.isEmpty(wechat)) {
            DialogUtils.showToast("对方暂未填写微信哦，赶紧私聊Ta吧");
            return;
        }
        UserTagHelper.openContact(activity, wechat);
    }
}
