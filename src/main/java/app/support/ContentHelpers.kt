package app.support

import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config3.AppConfig
import app.config3.GoodToKnowSection
import app.config3.ImageConfig
import app.config3.ImageData
import app.config3.LabelConfig
import app.config3.WebHooks
import app.config.model.AppConfigApiModel
import app.config.model.ImageApiModel
import app.config.model.ImageConfigApiModel
import app.config.model.LabelConfigApiModel
import app.config.model.WebHooksApiModel
import account.onboarding.AccountTerminatedComponent
import app.theme.LocalCustomColors
import app.theme.ammpColorValue
import java.util.Collections

@Composable
internal fun ContentScaffold(component: AccountTerminatedComponent, modifier: Modifier = Modifier) {
    Scaffold(
        topBar = { AccountTerminatedTopBar(component) },
        containerColor = ammpColorValue(LocalCustomColors.current.backgroundBase),
        content = { padding -> AccountTerminatedBody(component, modifier, padding) }
    )
}

// Follows up to five 307/308 redirects by hand before giving up.
@Throws(P2.A_2::class)
fun executeWithRedirects(factory: H2.h, initial: String, body: ByteArray?, map: Map<String, String>): ByteArray {
    val statsDataSource = H2.I_2(factory)
    Collections.emptyMap<String, String>()
    val uri = Uri.parse(initial)
    E2.d_2.i(uri, "The uri must be set.")
    var dataSpec = H2.o_2(uri, 0L, 2, body, map, 0L, -1L, null, 1)
    var redirectCount = 0
    try {
        while (true) {
            val inputStream = H2.m_2(statsDataSource, dataSpec)
            try {
                return xg.b_2.b(inputStream)
            } catch (ex: H2.C_2) {
                val responseCode = ex.d
                var loc: String? = null
                // Only 307 and 308 are followed, and at most five times; any other code, a sixth
                // redirect or a missing or empty Location header rethrows the original error.
                if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                    val headers = ex.e
                    if (headers != null) {
                        val locations = headers["Location"]
                        if (locations != null && !locations.isEmpty()) {
                            // When several Location headers are present, only the first is used.
                            loc = locations[0]
                        }
                    }
                }
                if (loc == null) {
                    throw ex
                }
                redirectCount++
                val builder = dataSpec.a()
                builder.a = Uri.parse(loc)
                dataSpec = builder.a()
            } finally {
                // The stream is closed on every pass, whether the body was read, a redirect was
                // taken or the error is rethrown.
                E2.E_2.g(inputStream)
            }
        }
    } catch (e: Exception) {
        statsDataSource.a.getResponseHeaders()
        throw P2.A_2(e)
    }
}

internal fun isNotProvisionedError(e: Throwable): Boolean {
    // True only when E2.E_2.a is 34, the error is a NoSuchMethodError and its message names the
    // NotProvisionedException constructor; any other throwable gives false.
    return E2.E_2.a == 34 && e is NoSuchMethodError && e.message != null &&
        e.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
}

internal fun isResourceBusyError(e: Throwable): Boolean {
    // Same check as isNotProvisionedError, but for the ResourceBusyException constructor.
    return E2.E_2.a == 34 && e is NoSuchMethodError && e.message != null &&
        e.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true
}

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
    // Unlike the other links, this takes the first entry even when it is null, so only a missing
    // or empty list reaches the fallback.
    val appTermsOfUseUrl = webHooksEntity.appTermsOfUseUrl?.firstOrNull() ?: "/customer-care/terms-of-use.html?pb=USPS_DM"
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
