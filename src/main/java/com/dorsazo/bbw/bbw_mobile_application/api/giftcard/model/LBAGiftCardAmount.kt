package com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A gift card's balance. */
@Parcelize
data class LBAGiftCardAmount(
        @SerializedName("amount")
        var amount: Double? = null,
        @SerializedName("currency")
        var currency: String? = null
) : Parcelable
