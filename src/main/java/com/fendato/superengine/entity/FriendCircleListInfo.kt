package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 商友圈列表
 * */
@Keep
data class FriendCircleListInfo(
    @SerializedName("list")
    val list: List<FriendCircleInfo>? = null,
    //本月剩余弹屏次数
    @SerializedName("popUpNum")
    val popUpNum: Int? = null
)
