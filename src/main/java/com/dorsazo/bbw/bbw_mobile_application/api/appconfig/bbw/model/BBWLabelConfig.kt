/*
 * Holds customer-facing text labels and contact values from configuration JSON, with each property
 * bound to a dotted or flat JSON key through its SerializedName. Parcelize generates the
 * Parcelable code, so an instance can be written into a Bundle or Intent and rebuilt on the other
 * side.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.TreeMap

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and all
 * properties are mutable vars. The default map is an empty TreeMap, so keys put into it iterate in
 * ascending order: 3, 1, 2 come back as 1, 2, 3. Arrays compare by reference, so equals is false
 * between copies whose arrays hold equal contents.
 */
@Parcelize
data class BBWLabelConfig(
    @SerializedName("gift_card.terms_title") var giftCardTermsTitle: String? = null,
    @SerializedName("gift_card.terms_body") var giftCardTermsBody: String? = null,
    @SerializedName("cust_care.online_phone") var onlinePhone: String? = null,
    @SerializedName("cust_care.online_tdd") var onlineTdd: String? = null,
    @SerializedName("cust_care.store_phone") var inStorePhone: String? = null,
    @SerializedName("cust_care.store_tdd") var inStoreTdd: String? = null,
    @SerializedName("cust_care.accessibility_phone") var accessibilityPhone: String? = null,
    @SerializedName("cust_care.accessibility_link") var accessibilityLink: String? = null,
    @SerializedName("dashboard.tracker.info_text_bottom") var dashboardTrackerText: String? = null,
    @SerializedName("how_rewards_work.timing_copy") var howRewardsTimingCopy: String? = null,
    @SerializedName("dashboard.title_bar_copy") var dashBoardTitleBarCopy: String? = null,
    @SerializedName("tabs.always_on") var tabsAlwaysOn: String? = null,
    @SerializedName("tabs.non_loyalty_offer") var tabsNonLoyaltyOffer: String? = null,
    @SerializedName("tabs.birthday") var tabsBirthday: String? = null,
    @SerializedName("tabs.welcome") var tabsWelcome: String? = null,
    @SerializedName("howrewardswork_footer_copy") var howrewardsworkFooterCopy: String? = null,
    @SerializedName("howrewardswork_footer_copy.construct16_50") var howRewardsWorkFooterConstruct16_50: String? = null,
    @SerializedName("bbwd_address") var bbwAddress: String? = null,
    @SerializedName("bbwd_phone") var bbwPhone: String? = null,
    @SerializedName("why_is_my_balance_negative.body") var whyIsMyBalanceNegative: String? = null,
    @SerializedName("in_app_review_android") var inAppReviewAndroid: String? = null,
    @SerializedName("goodToKnowSection") var goodToKnowSection: MutableMap<Int, Array<String>> = TreeMap()
) : Parcelable
