/*
 * Carries one person's card data parsed by Gson and implements Serializable; setBusinessCard is an
 * integer flag that the two helper methods turn into and from a boolean.
 */
package com.fendato.superengine.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FriendCardInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("setBusinessCard")
    var setBusinessCard: Int? = null,
    @SerializedName("wx_img")
    var wxImg: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("wx_id")
    val wxId: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("industry")
    val industry: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("user_icon")
    var userIcon: String? = null,
    @SerializedName("distributeCount")
    var distributeCount: Int? = null
) : Serializable {
    /**
     * Only the value 1 counts as set, so null, 0 or any other number gives false.
     */
    fun isSetBusinessCard(): Boolean {
        return setBusinessCard != null && setBusinessCard == 1
    }

    /**
     * Writes 1 or 0, so isSetBusinessCard afterwards returns setCard.
     */
    fun updateSetBusinessCard(setCard: Boolean) {
        setBusinessCard = if (setCard) 1 else 0
    }
}
