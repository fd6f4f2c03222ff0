/*
 * Holds one Gson-mapped page of products: count, total and the item list read from the data key,
 * with zero or null defaults.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentDWResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiProductResponse(
        @SerializedName("count")
    var count: Int = 0,
        @SerializedName("total")
    var total: Int = 0,
        @SerializedName("data")
    var productItems: List<ProductItem>? = null
) : ParentDWResponse()
