package app.config.model

import kotlinx.serialization.Serializable

/**
 * Every field and each list element is nullable, so an explicit null at either level decodes
 * without failing.
 */
@Serializable
internal data class WebHooksApiModel(
    val loyaltyTermsAndConditionUrl: List<String?>?,
    val appTermsOfUseUrl: List<String?>?,
    val howRewardsWorkContactUs: List<String?>?,
    val privacyPolicy: List<String?>?,
    val doNotSellOrShareMyPersonalInfo: List<String?>?,
    val californiaFinancePolicy: List<String?>?,
    val howRewardsWorkFaq: List<String?>?,
    val adPreferences: List<String?>?,
    val statesPrivacyRights: List<String?>?,
    val modernSlaveryTransparency: List<String?>?,
    val telephoneMessagingTermsAndConditions: List<String?>?,
    val customerCareContactUs: List<String?>?,
)
