package com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model

import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentLBRequestBody
import com.google.gson.annotations.SerializedName

/** The body of a gift-card removal: the card's number, with the session's brand and email. */
class GiftCardBody(
        @SerializedName("cardNumber")
        var cardNumber: String? = null
) : ParentLBRequestBody()
