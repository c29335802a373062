package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 剩余次数：今天发布、每天弹屏、每月弹屏
 * */
@Keep
data class FriendPopNumInfo(
    @SerializedName("distributeNum")
    val distributeNum: Int = 0,
    @SerializedName("dayPopUpNum")
    val dayPopUpNum: Int = 0,
    @SerializedName("monthPopUpNum")
    val monthPopUpNum: Int = 0
)
