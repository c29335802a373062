/*
 * Pairs a string tag with any value so that receivers can tell events apart by tag.
 */
package com.fendato.superengine.entity

/**
 * 简单事件
 * */
data class SimpleEventInfo(
    /**
     * 用于区分事件标识
     * */
    val tag: String, val value: Any
) {
    companion object {
        const val TAG_FRIEND_SEND = "FriendSendSuccess"
        const val TAG_FRIEND_DEL = "FriendDel"
    }
}
