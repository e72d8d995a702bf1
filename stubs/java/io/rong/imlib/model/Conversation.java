package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's Conversation (the IM SDK is not served): the conversation types.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
