/*
 * Wraps a Gson-parsed page of CustomerManagerInfo records in arylist with a separate total count;
 * either may be null.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerManagerListInfo(
    @SerializedName("arylist")
    var arylist: List<CustomerManagerInfo>? = null,
    @SerializedName("total")
    var total: Int? = null
)
