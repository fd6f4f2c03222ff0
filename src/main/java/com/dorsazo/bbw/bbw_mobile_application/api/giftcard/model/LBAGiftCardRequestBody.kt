package com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model

import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentLBRequestBody
import com.google.gson.annotations.SerializedName

/** A gift card as it is sent to be added or to have its balance read, with the session's brand and email. */
class LBAGiftCardRequestBody(
        @SerializedName("cardNumber")
        var cardNumber: String? = null,
        @SerializedName("pinNumber")
        var pinNumber: String? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("currency")
        var currency: String? = null
) : ParentLBRequestBody()
