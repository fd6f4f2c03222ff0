package app.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Text labels delivered with the app configuration. */
@Serializable
public data class LabelConfigApiModel(
  @SerialName("gift_card.terms_title") val giftCardTermsTitle: String? = null,
  @SerialName("gift_card.terms_body") val giftCardTermsBody: String? = null,
  @SerialName("cust_care.online_phone") val onlinePhone: String? = null,
  @SerialName("cust_care.accessibility_phone") val accessibilityPhone: String? = null,
  @SerialName("cust_care.accessibility_link") val accessibilityLink: String? = null,
  @SerialName("howrewardswork_footer_copy.construct18_95") val howRewardsWorkFooterConstruct18_95:
      String? = null,
  @SerialName("bbwd_address") val companyAddress: String? = null,
  @SerialName("bbwd_phone") val companyPhone: String? = null,
  @SerialName("why_is_my_balance_negative.body") val whyIsMyBalanceNegative: String? = null,
  @SerialName("how_are_points_calculated.title") val howArePointsCalculatedTitle: String? = null,
  @SerialName("how_are_points_calculated.body") val howArePointsCalculatedBody: String? = null,
  @SerialName("how_long_do_earnings_last.title") val howLongDoEarningsLastTitle: String? = null,
  @SerialName("how_long_do_earnings_last.body") val howLongDoEarningsLastBody: String? = null,
  @SerialName("when_will_my_earnings_show.title") val whenWillMyEarningsShowTitle: String? = null,
  @SerialName("when_will_my_earnings_show.body") val whenWillMyEarningsShowBody: String? = null,
  @SerialName("what_happens_if_return.title") val whatHappensIfReturnTitle: String? = null,
  @SerialName("what_happens_if_return.body") val whatHappensIfReturnBody: String? = null
)
