package com.fendato.superengine.entity

import com.google.gson.annotations.SerializedName

/**
 * 签到额外数据
 * */
data class SignInHomeInfo(
    //签到列表情况
    @SerializedName("list")
    var list: MutableList<SignInMoneyInfo>? = null,
    //总积分
    @SerializedName("total_money")
    var totalMoney: Float? = null,
    //总天数
    @SerializedName("total_num")
    var totalNum: Int? = null,
)
