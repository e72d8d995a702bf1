package io.rong.imkit.config;

/** Stand-in for RongCloud IMKit's RongConfigCenter (not served): the conversation screen's settings. */
public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }
}
