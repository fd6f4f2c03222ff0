/*
 * Holds named display strings and an ordered list of GoodToKnowSection entries; every field except
 * that list is a plain String.
 */
package app.config3

data class LabelConfig(
    val giftCardTermsTitle: String,
    val giftCardTermsBody: String,
    val onlinePhone: String,
    val accessibilityPhone: String,
    val accessibilityLink: String,
    val howRewardsWorkFooterConstruct18_95: String,
    val brandAddress: String,
    val brandPhone: String,
    val whyIsMyBalanceNegative: String,
    val goodToKnowSection: List<GoodToKnowSection>,
)
