/*
 * Holds a nullable list of strings parsed from the JSON "list" field.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerKeyInfo(
    @SerializedName("list")
    var list: List<String>? = null
) {

}
