/*
 * Lists the accepted page ids, each tied to the string form used in messages.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.model

enum class WhiteListPageId(val pageIdValue: String) {
    TOP_OFFERS("top-offers"),
    REWARDS("rewards"),
    PRIVACY_POLICY("privacy-and-security"),
    ORDER_DETAILS("radial-orderdetails"),
    PRODUCT_INGREDIENTS("product-ingredients"),
    AUTO_REFRESH_PROGRAM("auto-refresh-program"),
    EDIT_PAYMENT("edit-payment"),
    PDP_SUBSCRIPTION("pdp_subscription");

    companion object {
        /**
         * Matching ignores case, so "Rewards" gives REWARDS; a null or unknown text gives null,
         * and values() builds a new array on each call.
         */
        fun fromString(text: String?): WhiteListPageId? = WhiteListPageId.values()
            .firstOrNull { it.pageIdValue.equals(text, true) }
    }
}
