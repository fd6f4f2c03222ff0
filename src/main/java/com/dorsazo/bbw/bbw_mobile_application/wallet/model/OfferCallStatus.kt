/*
 * Gson-serialisable states of an offer service call: not loaded, loading, data loaded or error.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.model

import com.google.gson.annotations.SerializedName

enum class OfferCallStatus {
    @SerializedName("NotLoaded")
    NotLoaded,
    @SerializedName("ServiceLoading")
    ServiceLoading,
    @SerializedName("DataLoaded")
    DataLoaded,
    @SerializedName("Error")
    Error
}
