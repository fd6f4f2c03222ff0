package com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A gift card as the wallet adds, lists and removes it: the request body of the gift-card service
 * and each card of its answers (the balance comes back in [amount]).
 */
@Parcelize
data class LBAGiftCardBody(
        @SerializedName("cardNumber")
        var cardNumber: String? = null,
        @SerializedName("pinNumber")
        var pinNumber: String? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("amount")
        var amount: LBAGiftCardAmount? = null,
        @SerializedName("lastUpdatedDate")
        var lastUpdatedDate: Long? = null
) : Parcelable
