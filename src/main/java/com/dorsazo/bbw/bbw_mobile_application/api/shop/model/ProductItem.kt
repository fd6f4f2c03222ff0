package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

/**
 * Badge labels; any match against them is exact and case-sensitive.
 */
const val BEST_SELLER_BADGE = "Best Seller"
const val ONLINE_ONLY_BADGE = "Online Only"
const val YOU_WRAP_BADGE = "You Wrap"
