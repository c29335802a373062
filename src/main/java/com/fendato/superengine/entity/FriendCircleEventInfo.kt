/*
 * Wraps a single non-null FriendCircleInfo, with @Keep so shrinking leaves the class intact.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep

@Keep
data class FriendCircleEventInfo(
    val info: FriendCircleInfo
)
