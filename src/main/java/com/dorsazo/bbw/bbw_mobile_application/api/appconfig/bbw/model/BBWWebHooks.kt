/*
 * Holds named lists of strings read from JSON, with each property bound to its key by a Gson
 * @SerializedName annotation. Every property is a nullable list that defaults to null, so a key
 * that is missing from the JSON, or set to null there, leaves its property null rather than an
 * empty list. Callers must check for null before reading any entry.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the primary constructor's properties, so all eighteen
 * lists are written and restored together. A property declared in the class body instead would not
 * be carried through a Parcel.
 */
@Parcelize
data class BBWWebHooks (
    @SerializedName("loyalty_terms_of_use")
    var termsAndConditionUrl: List<String>? = null,

    @SerializedName("app_terms_of_use")
    var appTermsOfUseUrl: List<String>? = null,

    @SerializedName("how_rewards_work_contact_us")
    var howRewardsWorkContactUs: List<String>? = null,

    @SerializedName("privacy_policy")
    var privacyPolicy: List<String>? = null,

    @SerializedName("do_not_sell_or_share_my_personal_information")
    var doNotSellOrShareMyPersonalInfo: List<String>? = null,

    @SerializedName("more_banner_info_icon")
    var moreBannerInfoIcon: List<String>? = null,

    @SerializedName("how_rewards_work_learn_more")
    var howRewardsWorkLearnMore: List<String>? = null,

    @SerializedName("loyalty_card_info_icon_link")
    var loyaltyCardInfoIconLink: List<String>? = null,

    @SerializedName("california_policy")
    var californiaPolicy: List<String>? = null,

    @SerializedName("california_financial_incentive_privacy_notice")
    var californiaFinancePolicy: List<String>? = null,

    @SerializedName("how_rewards_work_faq")
    var howRewardsWorkFaq: List<String>? = null,

    @SerializedName("biz_rate_survey_modal")
    var bizRateSurveyModel: List<String>? = null,

    @SerializedName("targeted_ad_preferences")
    var adPreferences: List<String>? = null,

    @SerializedName("states_privacy_rights")
    var statesPrivacyRights: List<String>? = null,

    @SerializedName("modern_slavery_transparency")
    var modernSlaveryTransparency: List<String>? = null,

    @SerializedName("in_app_review_checkout")
    var inAppReviewCheckout: List<String>? = null,

    @SerializedName("limit_the_use_of_my_personal_information")
    var limitTheUseOfPersonalInfo: List<String>? = null,

    @SerializedName("financial_incentives_privacy_notice")
    var financialIncentivePrivacyNotice: List<String>? = null

): Parcelable
