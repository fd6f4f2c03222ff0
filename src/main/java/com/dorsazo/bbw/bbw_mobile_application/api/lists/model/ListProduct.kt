package com.dorsazo.bbw.bbw_mobile_application.api.lists.model

import com.google.gson.annotations.SerializedName

/** A product on a customer's list: [id] is its place on the list, [productId] the product. */
class ListProduct {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("product_id")
    var productId: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("quantity")
    var quantity: Int? = null
    @SerializedName("public")
    var publicProduct: Boolean? = null
}
