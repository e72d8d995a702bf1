package io.rong.imkit.conversation.extension;

/** Stand-in for RongCloud IMKit's DefaultExtensionConfig (not served): the input bar's plugins' settings. */
public class DefaultExtensionConfig {
}
