/*
 * A Gson-mapped industry name that can serve as an entry in a picker wheel.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

/**
 * 行业
 * */
@Keep
data class IndustryInfo(
    @SerializedName("industry")
    val industry: String? = null
) : IPickerViewData {
    /**
     * A missing name shows as an empty label, not null.
     */
    override fun getPickerViewText(): String = industry ?: ""
}
