/*
 * Every call is served by the in-process RongIMClient and RongUserInfoManager, and each callback
 * answers on the calling thread before the method returns, whereas RongCloud's IMKit works against
 * its servers.
 */
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's RongIM (not served): the app's entry to the on-device
 * conversations of RongIMClient, the user-info cache and the conversation screen's listener.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    public static UserInfoProvider userInfoProvider;
    public static boolean cacheUserInfo;
    public static ConversationClickListener conversationClickListener;
    public static ConversationListBehaviorListener conversationListBehaviorListener;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** What the conversation screen reports to the app: a tap on a user's avatar (name). */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);
    }

    /** What the conversation list reports to the app: a tap on a conversation. */
    public interface ConversationListBehaviorListener {
        boolean onConversationClick(Context context, View view, Conversation conversation);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongUserInfoManager.getInstance().refresh(info);
    }

    public void setCurrentUserInfo(UserInfo info) {
        RongIMClient.getInstance().setCurrentUserId(info.getUserId());
        RongUserInfoManager.getInstance().refresh(info);
    }

    /**
     * This stub only forgets the current user id; RongCloud's logout also disconnects from its
     * server and stops push delivery.
     */
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> page = RongIMClient.getInstance().history(type, targetId, oldestMessageId, count);
        if (callback != null) {
            callback.onSuccess(page);
        }
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    public void getUnreadCount(Conversation.ConversationType[] types, RongIMClient.ResultCallback<Integer> callback) {
        callback.onSuccess(RongIMClient.getInstance().unreadCount(types));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        callback.onSuccess(RongIMClient.getInstance().unreadCount(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearUnread(type, targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
