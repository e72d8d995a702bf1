/*
 * Shows the messages tab: a title, then the IM kit's conversation list placed in conversation_list
 * as a child fragment. Before that, initView registers a list listener that handles every tap. A
 * non-system conversation opens ChartActivity with the target's cached name. A system conversation
 * goes to one of two routed screens, chosen by its target id.
 */
package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import unnamed.BaseFragment;
import unnamed.Router;

/**
 * The messages tab: the IM kit's conversation list. A tap opens the conversation: a private chat,
 * the same-city diaries ("同城日记") or the system notices.
 */
public class FgMessage extends BaseFragment {

    public static FgMessage newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMessage fragment = new FgMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_message;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_top_title)).setText("消息");
        // Registered through a static RongIM call, not on this fragment.
        RongIM.setConversationListBehaviorListener((context, row, conversation) -> {
            if (conversation.getConversationType() != Conversation.ConversationType.SYSTEM) {
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                // When the user-info cache has no entry, the target id itself is used as the chat
                // title.
                ChartActivity.start(context, conversation.getTargetId(), user == null ? conversation.getTargetId() : user.getName(), "0", "");
            } else if ("同城日记".equals(conversation.getTargetId())) {
                Router.getInstance().build("/ui/SameCityActivity").navigation();
            } else {
                Router.getInstance().build("/ui/SystemMsgActivity").navigation();
            }
            // Returning true marks the tap as handled, so the kit does not also run its own
            // opening.
            return true;
        });
        // replace rather than add, so a repeated initView leaves one list in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.conversation_list, new ConversationListFragment()).commit();
    }
}
