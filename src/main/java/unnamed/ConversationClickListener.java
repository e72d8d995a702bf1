package unnamed;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Taps in a conversation: another user's avatar opens the profile, except in a customer-service
 * chat (page type "1").
 */
public class ConversationClickListener implements RongIM.ConversationClickListener {
    public final String pageType;

    public ConversationClickListener(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        if ("1".equals(pageType)) {
            return true;
        }
        Router.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", user.getUserId()).navigation();
        return true;
    }
}
