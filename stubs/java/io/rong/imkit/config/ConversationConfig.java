package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMKit's ConversationConfig (not served): the app's providers, which show
 * and handle the messages of its own types.
 */
public class ConversationConfig {
    private final List<IMessageProvider> providers = new ArrayList<>();

    public void addMessageProvider(IMessageProvider provider) {
        providers.add(0, provider);
    }

    /** The provider of the content's type, or null. */
    public IMessageProvider providerOf(MessageContent content) {
        for (IMessageProvider provider : providers) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        return null;
    }
}
