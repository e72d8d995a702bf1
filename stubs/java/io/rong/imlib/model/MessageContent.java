package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's MessageContent: the base of every message body, the app's own
 * message types included.
 */
public abstract class MessageContent {
}
