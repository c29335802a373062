package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 举报类型
 * */
@Keep
data class FriendReportInfo(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null
)
