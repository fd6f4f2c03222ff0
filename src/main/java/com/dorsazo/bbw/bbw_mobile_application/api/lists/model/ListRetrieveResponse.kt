package com.dorsazo.bbw.bbw_mobile_application.api.lists.model

import com.google.gson.annotations.SerializedName

/** The customer's product lists. */
class ListRetrieveResponse {
    @SerializedName("data")
    var items: List<ListItem>? = null
}
