/*
 * Holds one page of a store search as Gson maps it from JSON: the stores under "data", plus count,
 * start offset, total and next link. @Parcelize lets it travel in Android bundles.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.stores.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentDWResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreResponse (
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("data")
    var storeItems: List<StoreItem>? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("start")
    var start: Int = 0,
    @SerializedName("total")
    var total: Int = 0
) : ParentDWResponse(), Parcelable
