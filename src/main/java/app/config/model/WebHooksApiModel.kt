/*
 * Holds the lists of legal and help links read from serialized config. Each property is mapped
 * from its snake_case key by @SerialName and defaults to null, so a key absent from the input
 * leaves that property null instead of failing decoding.
 */
package app.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A present list may still contain null entries, since the element type is String?; an explicit
 * JSON null for a key decodes to null as well, because every property is nullable.
 */
@Serializable
data class WebHooksApiModel(
    @SerialName("loyalty_terms_of_use") val loyaltyTermsAndConditionUrl: List<String?>? = null,
    @SerialName("app_terms_of_use") val appTermsOfUseUrl: List<String?>? = null,
    @SerialName("how_rewards_work_contact_us") val howRewardsWorkContactUs: List<String?>? = null,
    @SerialName("privacy_policy") val privacyPolicy: List<String?>? = null,
    @SerialName("do_not_sell_my_personal_info_california") val doNotSellOrShareMyPersonalInfo: List<String?>? = null,
    @SerialName("california_financial_incentive_privacy_notice") val californiaFinancePolicy: List<String?>? = null,
    @SerialName("how_rewards_work_faq") val howRewardsWorkFaq: List<String?>? = null,
    @SerialName("ad_preferences") val adPreferences: List<String?>? = null,
    @SerialName("states_privacy_rights") val statesPrivacyRights: List<String?>? = null,
    @SerialName("modern_slavery_transparency") val modernSlaveryTransparency: List<String?>? = null,
    @SerialName("telephone_messaging_terms_and_conditions") val telephoneMessagingTermsAndConditions: List<String?>? = null,
    @SerialName("customer_care_contact_us") val customerCareContactUs: List<String?>? = null,
)
