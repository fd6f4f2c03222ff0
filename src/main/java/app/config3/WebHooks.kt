/*
 * Collects ten String settings naming policy, terms and help destinations, plus one Boolean flag
 * that defaults to true when omitted.
 */
package app.config3

data class WebHooks(
    val loyaltyTermsAndConditionUrl: String,
    val appTermsOfUseUrl: String,
    val howRewardsWorkContactUs: String,
    val privacyPolicy: String,
    val doNotSellOrShareMyPersonalInfo: String,
    val californiaFinancePolicy: String,
    val howRewardsWorkFaq: String,
    val adPreferences: String,
    val statesPrivacyRights: String,
    val modernSlaveryTransparency: String,
    val isHeroConsentEnabled: Boolean = true,
)
