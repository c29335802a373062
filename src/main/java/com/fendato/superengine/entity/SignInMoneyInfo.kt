/*
 * One day's sign-in entry, filled by Gson from the JSON keys day, money and sign_in.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 签到金额
 * */
@Keep
data class SignInMoneyInfo(
    //签到日期
    @SerializedName("day")
    var day: String? = null,
    //签到奖励金额
    @SerializedName("money")
    var money: Float? = null,
    //签到状态：1已签到
    @SerializedName("sign_in")
    var signIn:Int? = null
){
    /**
     * Only a signIn of exactly 1 counts; null or any other value gives false.
     */
    val isSignIn: Boolean
        get() = signIn != null && signIn == 1
}
