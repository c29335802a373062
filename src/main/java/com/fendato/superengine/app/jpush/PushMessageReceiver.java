package com.fendato.superengine.app.jpush;

/**
 * Push messages: the key under which the count of unread pushed messages is kept in SPUtils.
 */
public class PushMessageReceiver {
    public static final String KEY_MSG_COUNT = "push_msg_count";
}
