/*
 * Holds the app's current configuration as a mapped AppConfig and serves the legal links from it.
 * At construction it decodes the JSON cached in a file, or a built-in JSON document when the file
 * is missing or unreadable, and maps whichever model it got. refreshAppConfig later fetches a
 * fresh model through the API holder, maps it, overwrites the cache file and replaces configState,
 * while a failed call or empty body keeps the current state. The cache file thus carries the last
 * good response across restarts, and config reads whatever configState holds at the moment it is
 * read.
 */
package app.config2

import app.config.ConfigRepository
import app.config.LegalLinks
import app.config3.AppConfig
import app.config.model.AppConfigApiModel
import json.JsonProvider
import kotlin.reflect.typeOf
import mapping.toPrivacyConfig
import app.model.ModelHolder
import app.net.request.ApiRequest
import app.ui3.FileStorage
import app.store.Left
import app.store.Right

/**
 * api is used only by refreshAppConfig; configCache is read in init and written by
 * refreshAppConfig.
 */
class AppConfigRepository(
    private val api: ModelHolder,
    private val configCache: FileStorage
) : ConfigRepository {

    companion object {
        /**
         * One file name shared by the read in init and the write in refreshAppConfig, so a
         * refresh's result is what the next construction loads.
         */
        private const val CONFIG_CACHE_FILE = "AppConfigResponseData.json"
    }

    /**
     * Declared without an initializer, so init must assign it before the object is used; it is
     * publicly settable, and config rebuilds its links from its current value on every read.
     */
    var configState: AppConfig

    /** The legal pages' links of the current config. */
    override val config: ConfigRepository.Config
        get() = ConfigRepository.Config(LegalLinks(configState.webHooks.appTermsOfUseUrl, configState.webHooks.privacyPolicy))

    /**
     * Runs at construction, so creating the repository does file I/O and JSON parsing on the
     * calling thread.
     */
    init {
        // runCatching turns a read error or a JSON decode error of the cached file into null,
        // which sends the code to the fallback below exactly as a missing file does.
        val cachedModel = runCatching {
            val cached = configCache.readFile(CONFIG_CACHE_FILE)
            if (cached != null) {
                JsonProvider.json.decodeFromString(AppConfigApiModel.serializer(), cached)
            } else {
                null
            }
        }.getOrNull()

        // Built-in defaults, used when no cached config could be read.
        val fallback = """
        {
            "webHooks": {
                "how_rewards_work_faq": ["https://support.shop.example/hc/en-us/articles/4410663231891-My-Rewards-Program-Frequently-Asked-Questions"],
                "privacy_policy": ["https://www.shop.example/customer-care/privacy-and-security.html"],
                "more_banner_info_icon": ["https://www.shop.example/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM&#earning"],
                "ad_preferences": ["https://www.shop.example/customer-care/privacy-and-security.html?pb=USPS_DM&format=ajax#2"],
                "loyalty_terms_of_use": ["https://www.shop.example/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM"],
                "biz_rate_survey_modal": ["/survey.bizrate.com"],
                "in_app_review_checkout": ["/en_US/COSummary-Submit"],
                "how_rewards_work_learn_more": ["https://www.shop.example/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM&#earning"],
                "how_rewards_work_contact_us": ["https://support.shop.example/hc/en-us/articles/4410663132819-Contact-Customer-Care"],
                "loyalty_card_info_icon_link": ["https://www.shop.example/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM&#earning"],
                "modern_slavery_transparency": ["https://corp.shop.example/corporate-responsibility/supply-chain/transparency-in-supply-chains"],
                "do_not_sell_my_personal_info_california": ["https://www.shop.example/customer-care/do-not-sell.html?format=ajax&pb=USPS_DM"],
                "limit_the_use_of_my_personal_information": ["https://www.shop.example/customer-care/privacy-and-security.html#sensitive-personal-info"],
                "bizrate_survey": ["/survey.bizrate.com"],
                "states_privacy_rights": ["https://www.shop.example/customer-care/states-privacy-rights.html"],
                "california_privacy": ["https://www.shop.example/customer-care/california-privacy-rights.html?format=ajax&pb=USPS_DM"],
                "california_financial_incentive_privacy_notice": ["https://www.shop.example/customer-care/privacy-and-security.html?pb=USPS_DM&#financial-incentive-notice"],
                "points_capped_benefit": ["https://www.shop.example/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM&#earning"],
                "app_terms_of_use": ["https://www.shop.example/customer-care/terms-of-use.html?pb=USPS_DM"]
            },
            "appImageConfig": {
                "how_reward_work.enjoy": {"src": "/images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/Enjoy_image.jpg", "alt": null, "width": 1279, "height": 940},
                "rewards.top_slot_background": {"src": "images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/jas_000457345_000466286_na_appto_app_sr_01_00.jpg", "alt": null, "width": 640, "height": 278},
                "how_rewards_work.construct18_95": {"src": "/images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/how-rewards-work-graphic_1695.jpg", "alt": "750 points equals free product. Any product of your choice up to $16.50!", "width": 750, "height": 316},
                "home.top_slot_background": {"src": "images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/Image.jfif", "alt": "", "width": 1024, "height": 338},
                "benefits_showcase_screen.background": {"src": "images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/jas_000457345_000466532_na_appto_app_sl_01_00.jpg", "alt": null, "width": 640, "height": 408},
                "how_reward_work.100": {"src": "/images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/infographic-100.png", "alt": "${'$'}100 spent to receive FREE product", "width": 580, "height": 305},
                "how_reward_work.50": {"src": "/images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/infographic-50.png", "alt": "${'$'}50 spent to receive FREE product.", "width": 580, "height": 305},
                "giftcard.top_slot_background": {"src": "images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/jas_000457345_000466339_na_appto_app_sg_01_00.jpg", "alt": null, "width": 640, "height": 278},
                "offers.top_slot_background": {"src": "images/shopapp/782445aa-7d93-42a5-bcae-6edc18ab46d9/jas_000457345_000466534_na_appto_app_sw_01_00.jpg", "alt": null, "width": 640, "height": 278}
            },
            "appLabelConfig": {
                "how_long_do_earnings_last.title": "HOW LONG DO MY EARNINGS LAST?",
                "cust_care.online_tdd": "1-800-555-0101",
                "dynamic_expiry_date.recurring": "90",
                "cust_care.store_tdd": "1-800-555-0101",
                "dashboard.title_bar_copy": "⠀⠀",
                "cust_care.accessibility_phone": "1-800-555-0102",
                "ios_review_controller": "ON",
                "how_are_points_calculated.title": "HOW ARE POINTS CALCULATED?",
                "cust_care.online_phone": "1-800-555-0103",
                "turn_off_fb_ios": "False",
                "howrewardswork_footer_copy.construct18_95": "* Earn credit for every 10¢ spent on eligible purchases. See Terms for details. \r\n\r\n** My Sample Shop Reward! In Stores & Online - Free Item (original price up to $18.95). Valid 90 days from date issued.\r\n\r\nStores: Display bar code from the Wallet section of the app or online account at participating U.S. Sample Shop stores.\r\n\r\nOnline: Sign in to Rewards account at shop.example. Add any item (original price up to $18.95) to cart, and apply Reward code in the Reward Code box at checkout. Shipping and handling applies to free item.\r\n\r\nBoth: Limit 1 free item per Reward. Up to 8 Rewards may be applied per transaction. No purchase necessary. Valid for one-time use only. Cannot be combined with any other coupons or promotions applicable to free item. Expired Rewards will not be replaced. Reward will be applied to the most expensive eligible product in the transaction. Will not receive cash or credit for difference between unit price of rewarded product and $18.95. Offer subject to adjustment due to returns, cancellations and exchanges. Refer to the return policy for more information. No rain checks issued. Void if altered, copied, transferred, auctioned or sold. Other restrictions may apply. Subject to change without notice.",
                "gift_card.terms_title": "Terms and Conditions",
                "dynamic_expiry_date.birthday_backwardscompatible": "90",
                "when_will_my_earnings_show.body": "Points will typically appear within 72 hours after an in-store purchase or after your online order ships or is picked up from a store.",
                "what_happens_if_return.title": "WHAT HAPPENS IF I MAKE A RETURN?",
                "dynamic_expiry_date.birthday": "30",
                "how_long_do_earnings_last.body": "Points expire if your account is inactive for (no transaction activity) for 365 days. Rewards expire 90 days after you earn them.",
                "cust_care.store_phone": "1-800-555-0104",
                "what_happens_if_return.body": "When you return an item, the points you earned on that item are deducted from your balance. If this results in a negative balance, future points will be applied to your negative balance to bring you back to a positive balance.",
                "when_will_my_earnings_show.title": "WHEN WILL MY EARNINGS SHOW IN MY ACCOUNT?",
                "triage_access": "tester.one@contractor.example,tester.two@partner.example,tester.three@corp.example,tester.four@contractor.example",
                "why_is_my_balance_negative.body": "When you return an item, the points you earned on that item are deducted from your balance. If this results in a negative balance, future points will be applied to your negative balance to bring you back to a positive balance.",
                "manage_push_notifications": "Manage Notifications Settings",
                "dynamic_expiry_date.non loyalty offer": "120",
                "dashboard.tracker.info_text_bottom": "*Points for online purchases are awarded after your order ships or is picked up from a store.",
                "dynamic_expiry_date.welcome_backwardscompatible": "90",
                "dynamic_expiry_date.welcome": "30",
                "dynamic_expiry_date.recurring_backwardscompatible": "150",
                "cust_care.accessibility_link": "https://www.shop.example/customer-care/accessibility-policy.html?pb=USPS_DM",
                "in_app_review_android": "ON",
                "gift_card.terms_body": "This card is issued by Sample Shop GC, LLC. Redeem this card for merchandise only, and for cash when the balance is under $10, at all Sample Shop (SS) or Sample Home (SH) US & Puerto Rico store locations and online at shop.example; it may not otherwise be returned.\r\n\r\nCheck your card balance at a participating SS or SH store or shop.example/giftcard. If this card is lost, stolen or destroyed, SS or SH will replace it with the value of the card at the time replacement is requested if you provide the card number. To check your card balance or report a lost, stolen or destroyed card, call 1-800-555-0105.\r\n\r\nTHIS CARD DOES NOT EXPIRE. USE OF THIS CARD CONSTITUTES ACCEPTANCE OF THESE TERMS AND CONDITIONS. PLEASE RECORD YOUR GIFT CARD NUMBER(S) SHOULD YOU NEED TO REQUEST A GIFT CARD REPLACEMENT.",
                "turn_on_push_notifications": "Turn on Push Notifications",
                "how_are_points_calculated.body": "You’ll earn 10 points for every dollar spent on eligible items (which breaks down to 1 point for every 10¢). Purchases are rounded to the nearest 10¢."
            }
        }
        """.trimIndent()
        // Example: a first launch with no cache file and a cache file holding malformed JSON both
        // reach this line with cachedModel null and decode the built-in text instead; a decode
        // failure of that text is not caught and propagates out of the constructor.
        val model = cachedModel ?: JsonProvider.json.decodeFromString<AppConfigApiModel>(fallback)
        // Mapping sits outside runCatching, so an exception from toPrivacyConfig on a cached model
        // does not fall back to the built-in text; it propagates from the constructor.
        configState = model.toPrivacyConfig()
    }

    /**
     * Suspends for one network call; on success with a body it maps, caches and installs the new
     * config, otherwise configState is reassigned its own value. Exceptions thrown by execute, the
     * mapping or the file write propagate to the caller.
     */
    suspend fun refreshAppConfig() {
        // A request with no request body (null, typed Unit) whose response is typed
        // AppConfigApiModel; the typeOf pair carries those same two types as runtime KType values.
        val request = ApiRequest<Unit, AppConfigApiModel>(
            "navigation/v2/appconfig?brand=BBW",
            null,
            Pair(typeOf<Unit>(), typeOf<AppConfigApiModel>())
        )
        // Right holds a response whose body is read below; Left is handled as a failure and its
        // content is ignored.
        val result = api.model.execute(request)
        // configState is assigned only after the when expression finishes, so if mapping or the
        // cache write throws, the previous config stays in place.
        configState = when (result) {
            is Right -> {
                val model = result.value.body
                // A successful call with a null body keeps the current config and leaves the cache
                // file untouched.
                if (model != null) {
                    // The model is mapped before the cache is written, so a model that fails
                    // toPrivacyConfig is never stored for init to map on the next start.
                    val mapped = model.toPrivacyConfig()
                    // The API model, not the mapped AppConfig, is written, because init decodes
                    // the file back as AppConfigApiModel with the same serializer.
                    configCache.writeFile(CONFIG_CACHE_FILE, JsonProvider.json.encodeToString(AppConfigApiModel.serializer(), model))
                    mapped
                } else {
                    configState
                }
            }
            is Left -> configState
        }
    }

}
