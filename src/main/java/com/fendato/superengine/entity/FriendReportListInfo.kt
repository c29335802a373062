package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 举报类型列表
 * */
@Keep
data class FriendReportListInfo(
    @SerializedName("list")
    val list: List<FriendReportInfo>? = null
)
