/*
 * isMessageViewType claims four message types, and getSummarySpannable turns each one into a
 * single line of text. A tap on another user's message is handed off through EventBus. A red
 * packet posts an event to open it. An unjudged adventure asks for a verdict in a dialog, then
 * posts that verdict as an event with the ids needed to find the packet and media.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.sydatra.ssclub.eventmessage.CrazyAdventureEvent;
import com.sydatra.ssclub.eventmessage.CrazyAdventureModifyStatusEvent;
import com.sydatra.ssclub.im.message.CrazyAdventureMessage;
import com.sydatra.ssclub.im.message.RedPackMessage;
import com.sydatra.ssclub.ui.activity.group.GiftMessage;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

/**
 * The chat's own messages: gifts, red packets, the adventures that answer them and notices. A red
 * packet from the other user is opened with a tap; its sender judges the adventure with a tap.
 */
public class CustomMessageProvider implements IMessageProvider {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof GiftMessage || content instanceof RedPackMessage
                || content instanceof CrazyAdventureMessage || content instanceof InformationNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        String text;
        if (content instanceof GiftMessage) {
            text = "[礼物] " + ((GiftMessage) content).getSendNick() + " 送出 " + ((GiftMessage) content).getGiftName();
        } else if (content instanceof RedPackMessage) {
            text = "[红包] " + ((RedPackMessage) content).getContent();
        } else if (content instanceof CrazyAdventureMessage) {
            text = "[大冒险] " + ((CrazyAdventureMessage) content).getSelfNick() + " 完成了红包挑战";
        } else {
            // Anything else is cast as a notice, which holds because isMessageViewType admits only
            // these four types.
            text = ((InformationNotificationMessage) content).getMessage();
        }
        return new SpannableString(text);
    }

    @Override
    public void onItemClick(Context context, Message message) {
        // Taps on the current user's own messages, or on messages with no sender, do nothing.
        if (message.getSenderUserId() == null || message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            return;
        }
        if (message.getContent() instanceof RedPackMessage) {
            RedPackMessage redPack = (RedPackMessage) message.getContent();
            EventBus.getDefault().post(new CrazyAdventureEvent(redPack.getPlayType(), redPack.getDataId()));
        } else if (message.getContent() instanceof CrazyAdventureMessage && message.getExtra() == null) {
            CrazyAdventureMessage adventure = (CrazyAdventureMessage) message.getContent();
            // The negative button gives 0 and the positive button gives 1 as the verdict.
            DialogUtils.showConfirmDialog(context, "大冒险", "对方的挑战合格吗？", "不合格", "合格",
                    v -> judge(message, adventure, 0), v -> judge(message, adventure, 1));
        }
    }

    private void judge(Message message, CrazyAdventureMessage adventure, int isAgree) {
        CrazyAdventureModifyStatusEvent event = new CrazyAdventureModifyStatusEvent();
        event.type = adventure.getMediaType();
        event.isAgree = isAgree;
        event.messageId = message.getMessageId();
        event.packetId = adventure.getPacketsId();
        event.mediaId = adventure.getMediaId();
        // Whoever listens for the event acts on the verdict. This method only gathers the type,
        // the verdict, and the message, packet and media ids.
        EventBus.getDefault().post(event);
    }
}
