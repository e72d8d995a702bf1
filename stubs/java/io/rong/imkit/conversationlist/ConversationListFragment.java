/*
 * Rows are plain TextViews with no avatar or time, only PRIVATE and SYSTEM conversations are asked
 * for, and each refresh rebuilds the whole list.
 */
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's conversation list (not served): the device's private and system
 * conversations, the latest first, each with its title, latest message and unread count, shown
 * again when a message arrives; a tap goes to the app's RongIM.ConversationListBehaviorListener.
 */
public class ConversationListFragment extends Fragment {
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    /** What arrives while the list shows is shown at once. */
    private final RongIMClient.OnReceiveMessageListener receiver = message -> {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refresh);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnReceiveMessageListener(receiver);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnReceiveMessageListener(receiver);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                rows.removeAllViews();
                for (Conversation conversation : conversations) {
                    rows.addView(row(conversation));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
    }

    private View row(Conversation conversation) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        Object content = conversation.getLatestMessage().getContent();
        TextView row = new TextView(getContext());
        row.setText((info == null ? conversation.getTargetId() : info.getName()) + "\n"
                + (content instanceof TextMessage ? ((TextMessage) content).getContent() : "[" + content.getClass().getSimpleName() + "]")
                + (conversation.getUnreadMessageCount() > 0 ? "  (" + conversation.getUnreadMessageCount() + ")" : ""));
        row.setPadding(24, 16, 24, 16);
        row.setOnClickListener(v -> {
            if (RongIM.conversationListBehaviorListener != null) {
                RongIM.conversationListBehaviorListener.onConversationClick(getContext(), v, conversation);
            }
        });
        return row;
    }
}
