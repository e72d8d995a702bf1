/*
 * The screen is built from plain views in code rather than IMKit's message list, and every refresh
 * rebuilds all rows from the on-device store, with no network involved.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's conversation screen (not served): the conversation's messages,
 * oldest first (the app's own types shown and tapped through its message providers, the other
 * user's name opening the app's avatar listener), a text box that sends a TextMessage through
 * IMCenter, and the call kit's voice and video call buttons.
 */
public class ConversationFragment extends Fragment {
    private String targetId;
    private Conversation.ConversationType type;
    private LinearLayout messages;

    /**
     * The bundle is ignored in this stub.
     */
    public void initConversation(String targetId, Conversation.ConversationType type, Bundle bundle) {
        this.targetId = targetId;
        this.type = type;
    }

    /** Without initConversation, the conversation is the one the hosting screen's intent names. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (targetId == null) {
            targetId = requireActivity().getIntent().getStringExtra("targetId");
            type = Conversation.ConversationType.valueOf(requireActivity().getIntent().getStringExtra("ConversationType").toUpperCase());
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        messages = new LinearLayout(getContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(getContext());
        EditText text = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(text.getText())) {
                return;
            }
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text.getText().toString())),
                    null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                            text.setText("");
                            showMessages();
                        }

                        // A failed send shows nothing here and leaves the text in the box, unlike
                        // IMKit, which lists the failed message.
                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        }
                    });
        });
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);
        LinearLayout calls = new LinearLayout(getContext());
        for (RongCallKit.CallMediaType media : RongCallKit.CallMediaType.values()) {
            Button call = new Button(getContext());
            call.setText(media == RongCallKit.CallMediaType.AUDIO ? "语音通话" : "视频通话");
            call.setOnClickListener(v -> RongCallKit.startSingleCall(getContext(), targetId, media));
            calls.addView(call);
        }
        root.addView(calls);
        return root;
    }

    /** What arrives in this conversation while it shows is shown at once, read. */
    private final RongIMClient.OnReceiveMessageListener receiver = message -> {
        if (targetId.equals(message.getTargetId()) && type == message.getConversationType() && getActivity() != null) {
            getActivity().runOnUiThread(this::refresh);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnReceiveMessageListener(receiver);
        refresh();
    }

    private void refresh() {
        RongIMClient.getInstance().clearUnread(type, targetId);
        showMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnReceiveMessageListener(receiver);
    }

    private void showMessages() {
        messages.removeAllViews();
        // The whole conversation is loaded in one page with no paging, unlike IMKit, which fetches
        // older messages as the user scrolls up.
        List<Message> list = RongIMClient.getInstance().history(type, targetId, -1, Integer.MAX_VALUE);
        for (int i = list.size() - 1; i >= 0; i--) {
            Message message = list.get(i);
            LinearLayout row = new LinearLayout(getContext());
            if (message.getSenderUserId() != null && !message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                TextView name = new TextView(getContext());
                name.setText((sender == null ? message.getSenderUserId() : sender.getName()) + "：");
                name.setOnClickListener(v -> {
                    if (RongIM.conversationClickListener != null) {
                        RongIM.conversationClickListener.onUserPortraitClick(getContext(), type,
                                sender == null ? new UserInfo(message.getSenderUserId(), null, null) : sender, targetId);
                    }
                });
                row.addView(name);
            }
            TextView line = new TextView(getContext());
            MessageContent content = message.getContent();
            IMessageProvider provider = RongConfigCenter.conversationConfig().providerOf(content);
            if (provider != null) {
                line.setText(provider.getSummarySpannable(getContext(), content));
                line.setOnClickListener(v -> provider.onItemClick(getContext(), message));
            } else {
                line.setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                        : "[" + content.getClass().getSimpleName() + "]");
            }
            row.setPadding(24, 12, 24, 12);
            row.addView(line);
            messages.addView(row);
        }
    }
}
