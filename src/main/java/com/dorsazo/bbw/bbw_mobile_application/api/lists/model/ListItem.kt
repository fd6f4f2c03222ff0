package com.dorsazo.bbw.bbw_mobile_application.api.lists.model

import com.google.gson.annotations.SerializedName

/** A customer's product list (the wish list is the one of type "wish_list") with its products. */
class ListItem {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("public")
    var publicList: Boolean? = null
    @SerializedName("customer_product_list_items")
    var customerProductListItems: List<ListProduct>? = null
}
