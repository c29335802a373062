/*
 * Models one store record parsed by Gson, with three integer status codes that update rewrites
 * from a type selector and a boolean.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerManagerInfo(
    @SerializedName("call_status")
    var callStatus: Int? = null,
    @SerializedName("excel_address_list_status")
    var excelAddressListStatus: Int? = null,
    @SerializedName("export_excel_status")
    var exportExcelStatus: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("store_address")
    var storeAddress: String? = null,
    @SerializedName("store_name")
    var storeName: String? = null,
    @SerializedName("telephone")
    var telephone: String? = null
) {

    /**
     * Type 1 sets callStatus, 2 sets exportExcelStatus and 3 sets excelAddressListStatus; true
     * stores 2 and false stores 1, so update(2, false) sets exportExcelStatus to 1, and any other
     * type changes nothing.
     */
    fun update(type: Int, booleanVal: Boolean = true) {
        when (type) {
            1 -> {
                callStatus = if (booleanVal) 2 else 1
            }
            2 -> {
                exportExcelStatus = if (booleanVal) 2 else 1
            }
            3 -> {
                excelAddressListStatus = if (booleanVal) 2 else 1
            }
        }
    }
}
