package com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model

import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentLBRequestBody
import com.google.gson.annotations.SerializedName

/** A list of gift cards with the session's brand and email. */
class LBAGiftCardUpdate(
        @SerializedName("giftCards")
        var giftCards: List<LBAGiftCardRequestBody>? = null
) : ParentLBRequestBody()
