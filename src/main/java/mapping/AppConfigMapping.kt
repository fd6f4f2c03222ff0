package mapping

import app.config.model.AppConfigApiModel
import app.config.model.ImageApiModel
import app.config.model.ImageConfigApiModel
import app.config.model.LabelConfigApiModel
import app.config.model.WebHooksApiModel
import app.config3.AppConfig
import app.config3.GoodToKnowSection
import app.config3.ImageConfig
import app.config3.ImageData
import app.config3.LabelConfig
import app.config3.WebHooks

internal fun AppConfigApiModel.toPrivacyConfig(): AppConfig {
    // Every missing block or field falls back to an empty model, blank string or zero size, so the
    // result never holds null.
    val appImageConfig: ImageConfigApiModel = this.appImageConfig ?: ImageConfigApiModel()
    val walletRewardsBackground: ImageApiModel = appImageConfig.walletRewardsBackground ?: ImageApiModel()
    val walletRewardsBackgroundDimensions: ImageData = walletRewardsBackground.toDimensions()
    val walletOffersBackgroundDimensions: ImageData = (appImageConfig.walletOffersBackground ?: ImageApiModel()).toDimensions()
    val walletGcBackgroundDimensions: ImageData = (appImageConfig.walletGcBackground ?: ImageApiModel()).toDimensions()
    val nowRewardsWorkImageDimensions_18_95: ImageData = (appImageConfig.howRewardsWork18_95 ?: ImageApiModel()).toDimensions()

    val howRewardsWork: ImageApiModel? = appImageConfig.howRewardsWork
    val howRewardsWorkImage = howRewardsWork ?: ImageApiModel()
    val howRewardsWorkImageDimensions: ImageData = howRewardsWorkImage.toDimensions()

    val benefitsShowcaseBackground = appImageConfig.benefitsShowcaseBackground ?: ImageApiModel()
    val benefitsShowcaseBackgroundImageDimensions: ImageData = benefitsShowcaseBackground.toDimensions()
    val g7ImageConfig: ImageConfig = ImageConfig(walletRewardsBackgroundDimensions, walletOffersBackgroundDimensions, walletGcBackgroundDimensions, nowRewardsWorkImageDimensions_18_95, howRewardsWorkImageDimensions, benefitsShowcaseBackgroundImageDimensions)
    val appLabels: LabelConfigApiModel = this.appLabelConfig ?: LabelConfigApiModel()
    val giftCardTermsTitle = appLabels.giftCardTermsTitle ?: ""
    val giftCardTermsBody = appLabels.giftCardTermsBody ?: ""
    val onlinePhone = appLabels.onlinePhone ?: ""
    val companyAddress = appLabels.companyAddress ?: ""
    val companyPhone = appLabels.companyPhone ?: ""
    val aRewardsFooterConstruct = appLabels.howRewardsWorkFooterConstruct18_95 ?: ""
    val whyIsMyBalanceNegative = appLabels.whyIsMyBalanceNegative ?: ""
    val accessibilityPhone = appLabels.accessibilityPhone ?: ""
    val accessibilityLink = appLabels.accessibilityLink ?: ""

    // A section is only shown when both its title and body are present.
    val goodToKnow = ArrayList<GoodToKnowSection>()
    // Sections keep this fixed order; a title without its body, or a body without its title, drops
    // that section.
    appLabels.howArePointsCalculatedTitle?.let { title ->
        appLabels.howArePointsCalculatedBody?.let { body -> goodToKnow.add(GoodToKnowSection(title, body)) }
    }
    appLabels.howLongDoEarningsLastTitle?.let { title ->
        appLabels.howLongDoEarningsLastBody?.let { body -> goodToKnow.add(GoodToKnowSection(title, body)) }
    }
    appLabels.whenWillMyEarningsShowTitle?.let { title ->
        appLabels.whenWillMyEarningsShowBody?.let { body -> goodToKnow.add(GoodToKnowSection(title, body)) }
    }
    appLabels.whatHappensIfReturnTitle?.let { title ->
        appLabels.whatHappensIfReturnBody?.let { body -> goodToKnow.add(GoodToKnowSection(title, body)) }
    }

    val labelConfig: LabelConfig = LabelConfig(giftCardTermsTitle, giftCardTermsBody, onlinePhone, companyAddress, companyPhone, aRewardsFooterConstruct, whyIsMyBalanceNegative, accessibilityPhone, accessibilityLink, goodToKnow.toList())
    val webHooksEntity: WebHooksApiModel = this.webHooks ?: WebHooksApiModel()
    // The first non-null entry wins; a missing or all-null list falls back to the built-in path or
    // address.
    val loyaltyTermsAndCondition = webHooksEntity.loyaltyTermsAndConditionUrl?.firstOrNull { it != null } ?: "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM"
    // Like the other links, this takes the first non-null entry, so a missing
    // or all-null list reaches the fallback.
    val appTermsOfUseUrl = webHooksEntity.appTermsOfUseUrl?.firstOrNull { it != null } ?: "/customer-care/terms-of-use.html?pb=USPS_DM"
    val rewardsContactUs = webHooksEntity.howRewardsWorkContactUs?.firstOrNull { it != null } ?: "https://support.example/hc/en-us/articles/4410663132819-Contact-Customer-Care"
    val privacyPolicyUrl = webHooksEntity.privacyPolicy?.firstOrNull { it != null } ?: "/customer-care/privacy-and-security.html"
    val doNotSellOrShareUrl = webHooksEntity.doNotSellOrShareMyPersonalInfo?.firstOrNull { it != null } ?: "/customer-care/do-not-sell.html?format=ajax&pb=USPS_DM"
    val californiaFinanceUrl = webHooksEntity.californiaFinancePolicy?.firstOrNull { it != null } ?: "/customer-care/privacy-and-security.html?pb=USPS_DM&#financial-incentive-notice"
    val rewardsFAQUrl = webHooksEntity.howRewardsWorkFaq?.firstOrNull { it != null } ?: "https://support.example/hc/en-us/articles/4410663231891-My-Rewards-Program-Frequently-Asked-Questions"
    val adPrivacyUrl = webHooksEntity.adPreferences?.firstOrNull { it != null } ?: "/customer-care/privacy-and-security.html?pb=USPS_DM&format=ajax#2"
    val cpraUrl = webHooksEntity.statesPrivacyRights?.firstOrNull { it != null } ?: "/customer-care/states-privacy-rights.html"
    val slaveryTransparencyUrl = webHooksEntity.modernSlaveryTransparency?.firstOrNull { it != null } ?: "https://corporate.example/corporate-responsibility/supply-chain/transparency-in-supply-chains"
    val affluenceHooks: WebHooks = WebHooks(loyaltyTermsAndCondition, appTermsOfUseUrl, rewardsContactUs, privacyPolicyUrl, doNotSellOrShareUrl, californiaFinanceUrl, rewardsFAQUrl, adPrivacyUrl, cpraUrl, slaveryTransparencyUrl)
    return AppConfig(g7ImageConfig, labelConfig, affluenceHooks)
}

fun ImageApiModel.toDimensions(): ImageData {
    return ImageData(
        height = this.height ?: 0,
        alt = this.alt ?: "",
        src = this.src ?: "",
        width = this.width ?: 0
    )
}
