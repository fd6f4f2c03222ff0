/*
 * Gathers the app's fixed values as compile-time constants in one object, with nested objects
 * grouping them by area: time spans, preference and cache key names, analytics event and property
 * labels, HTTP header names, URL paths and format templates, and integer view-type and state
 * codes. Nothing here runs logic or holds state. Every member is a const val, so Kotlin copies the
 * value into each place that uses it, and that code must be recompiled to see a change. Where a
 * string serves as a stored key or is compared with data from elsewhere, changing the string
 * rather than the constant's name stops it matching values written earlier.
 */
package com.dorsazo.bbw.bbw_mobile_application.common

object Constants {

    // region Strings
    const val ONE_DAY = 60 * 60 * 1000 * 24L
    /**
     * Same 86,400,000 ms as ONE_DAY, written in a different factor order, so changing one does not
     * change the other.
     */
    const val COUNT_DOWN_TIME_MILLIS_IN_FUTURE = 1000 * 60 * 60 * 24L
    const val EMPTY_STRING = ""
    const val WEB_MODAL = "Web modal"
    const val BRAND_NAME = "EXS"
    const val DEFAULT_TAB_LOCATION = "Home"
    const val WALLET_REWARDS_TAB_LOCATION = "Rewards"
    const val WALLET_OFFERS_TAB_LOCATION = "Offers"
    const val WALLET_GC_TAB_LOCATION = "Gift Cards"
    const val LOTTIE = "lottie"
    const val SHOW_STATUS_CHANGE_DATE = "SHOW_STATUS_CHANGE_DATE"
    const val MEMBER_STATUS = "MEMBER_STATUS"
    /**
     * Holds the same text as the Android platform's Settings.ACTION_APP_NOTIFICATION_SETTINGS
     * action string.
     */
    const val ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"
    const val APP_UID = "app_uid"
    const val APP_PACKAGE = "app_package"
    const val ACTION_SEND_FEEDBACK = "action.send.feedback"
    /**
     * DEV_USER_NAME and DEV_PASSWORD are plain string literals compiled into the app.
     */
    const val DEV_USER_NAME = "storefront"
    const val DEV_PASSWORD = "YOUR_DEV_PASSWORD"
    const val IN_APP_REVIEW = "ON"
    const val NONE = "None"
    const val CANCELLED = "Cancelled"
    const val RESOLVED = "Resolved"
    const val RESET_PASSWORD_TEL = "123.456.7890"
    /**
     * The four-letter text "null", not Kotlin null, so it only matches a string whose content is
     * that word.
     */
    const val VALUE_NULL = "null"
    const val NEW_USER = "New User"
    const val MY_ORDERS = "My Orders"
    const val MY_ADDRESS = "My Address"
    const val APP = "App"
    const val SHOP = "Shop"
    const val APP_SCREEN = "App Screen"
    const val POP_UP = "Pop Up"
    const val EXPIRY_DATE = "EXPIRY_DATE"
    const val BIO_METRICS_TEXT = "Biometrics"
    /**
     * A brace-wrapped token, written in the same style as the keys in GoodToKnowKeys.
     */
    const val BIO_METRIC_TYPE = "{biometricType}"
    const val NOT_APPLICABLE = "N/A"
    const val PRODUCT_INGREDIENTS = "Product Ingredients"
    const val ASYNC = "ASYNC"
    const val DEVICE_TYPE = "android"
    /**
     * Begins with a space and has one positional slot; for example String.format(USER_AGENT,
     * "1.0") gives " (ExampleStore; Android; 1.0)", ready to append to another string. The \$
     * escapes Kotlin's string template.
     */
    const val USER_AGENT = " (ExampleStore; Android; %1\$s)"
    /**
     * 1000 * 60 * 60 = 3,600,000 ms; the L makes it a Long.
     */
    const val ONE_HOUR = 1000 * 60 * 60L
    /**
     * Int, not Long: 1000 * 60 * 30 = 1,800,000 ms.
     */
    const val SESSION_LENGTH_30_MINUTES = 1000 * 60 * 30
    const val AUTH_TYPE_GUEST = "guest"
    /**
     * The trailing space is part of the value, so concatenating a token gives "Bearer abc".
     */
    const val BEARER_HEADER = "Bearer "
    const val CUSTOM_ACTION_DYNAMIC_ANIMATION = "com.dorsazo.bbw.lottie"
    const val REVIEW_PAGINATION_LIMIT = 4
    const val CONSENT_MGR_COOKIE = "CONSENTMGR"
    /**
     * Milliseconds, like ONE_HOUR.
     */
    const val TEN_SECONDS = 10000L
    /**
     * 30 days in ms: 30 * 86,400,000 = 2,592,000,000. That is above Int's maximum of
     * 2,147,483,647, so it must stay a Long literal.
     */
    const val TIME_OUT_30_DAYS = 2592000000L
    /**
     * This and WALLET_OFFERS_REFRESH_TIME alias ONE_HOUR, so both change with it.
     */
    const val GIFT_CARDS_REFRESH_TIME = ONE_HOUR
    const val WALLET_OFFERS_REFRESH_TIME = ONE_HOUR
    /**
     * Unlike the other spans in this object, these two are in seconds: 7 * 86,400 = 604,800 and
     * 86,400.
     */
    const val REWARDS_POPDOWN_EXPIRY_SEVEN_DAYS_SECONDS = 604800L
    const val REWARDS_POPDOWN_EXPIRY_ONE_DAY_SECONDS = 86400L
    /**
     * An Android notification posted with the same id (and tag) replaces an existing one, so this
     * number should differ from other notification ids the app posts.
     */
    const val TEST_FAIRY_FEEDBACK_NOTIFICATION_ID = 100000004
    /**
     * Same values as PresenterState.ACT_FOR_CREATE_ACCOUNT and ACT_FOR_COMPLETE_PROFILE, but
     * declared separately.
     */
    const val ACT_FOR_CREATE_ACCOUNT = 0
    const val ACT_FOR_COMPLETE_PROFILE = 1
    // endregion

    object Versioning {
        /**
         * A bare integer. PreferenceKeys.CURRENT_DATA_VERSION is a key name, not this value.
         */
        const val DATA_VERSION = 4
    }

    /**
     * Event names in the Embrace* objects are human-readable labels, so existing reports only keep
     * grouping under a name while its text stays the same.
     */
    object EmbraceLogEventNames {
        const val ADD_MEMBER_API_FAILURE = "Add Member API Failure"
        const val NAV_API_FAILURE = "Navigation API Failure"
        const val GET_MEMBER_API_FAILURE = "Get Member API Failure"
        const val SEARCH_MEMBER_API_FAILURE = "Search Member API Failure"
        const val UPDATE_MEMBER_API_FAILURE = "Update Member API Failure"
        const val OAUTH_API_FAILURE = "Oauth API Failure"
        const val GIFT_CARD_API_FAILURE = "GiftCard API Failure"
        const val CONFIG_API_FAILURE = "AppConfig API Failure"
        const val FORCE_UPGRADE_API_FAILURE = "ForceUpgrade API Failure"
        /**
         * The object name differs from the value's spelling, so search by the value when matching
         * logs.
         */
        const val WEBVIEW_TIMEOUT = "WebView Timedout"
        const val MISSING_COOKIE = "Missing DWSID Cookie"
        const val JWT_TOKEN_NOT_AVAILABLE = "Required token not available"
        const val AUTO_LOGOUT = "Auto logout"
    }

    object EmbracePropertyNames {
        const val ERROR_MESSAGE = "errorMessage"
        const val ERROR_CODE = "errorCode"
        const val APP_LOGOUT = "appLogout"
        const val BRANCH = "branch"
        const val DWSID = "dwsid"
        const val STATUS = "status"
        const val SUCCESS = "success"
        const val FAILURE = "failure"
        const val LAUNCH_TYPE = "launchType"
        const val NORMAL = "normal"
        const val PUSH = "push"
        const val FAILED_URL = "failedUrl"
        const val CONFIG_CACHE = "configCache"
        const val FORCE_UPGRADE_CACHE = "forceUpgradeCache"
        /**
         * Shares its constant name with EmbraceLogEventNames.NAV_API_FAILURE but holds a different
         * string, so qualify it with the object name when using it.
         */
        const val NAV_API_FAILURE = "navCache"
        const val GC_CACHE = "gcCache"
    }

    object EmbraceMomentConstants {
        const val SIGNIN_MOMENT = "signIn"
        const val SHOW_PIN_MOMENT = "showPin"
    }

    object EmbraceAuthStatus {
        const val LAST_KNOWN_AUTH_STATUS = "authStatus"
        /**
         * The constant names and the values differ (UNAUTHENTICATED is "unAuthorized",
         * THIRTY_DAY_LOGOUT is "recognized"); reports show the values.
         */
        const val UNAUTHENTICATED = "unAuthorized"
        const val AUTHENTICATED = "authorized"
        const val THIRTY_DAY_LOGOUT = "recognized"
    }

    object EmbraceMemberStatus {
        /**
         * Camel-case values that do not equal MemberProgramStatus's strings, e.g. "terminateGrace"
         * here versus "TerminatedGrace" there. Convert between the two sets by constant, not by
         * comparing strings.
         */
        const val MEMBER_STATUS = "memberStatus"
        const val ACTIVE = "active"
        const val TERMINATED = "terminated"
        const val CANCELLED = "cancelled"
        const val INACTIVE = "inActive"
        const val FROZEN = "frozen"
        const val CANCELLED_GRACE = "cancelledGrace"
        const val TERMINATED_GRACE = "terminateGrace"
    }

    object EmbraceUserEnrollmentState {
        /**
         * Parallels EmailEnrollmentState, but with different strings, e.g. POS_ENROLLED is
         * "posEnrolled" here and "POSPending" there.
         */
        const val USER_ENROLLMENT_STATE = "userEnrollmentState"
        const val NEW_USER = "newUser"
        const val LOYALTY_USER = "loyaltyUser"
        const val WEB_USER = "webUser"
        const val POS_ENROLLED = "posEnrolled"
        const val LEGACY_USER = "legacyUser"
        const val REAUTHENTICATION = "reAuthentication"
        const val GC_REAUTH = "giftCardReAuthentication"
    }

    object EmbraceBreadCrumbConstants {
        const val GET_MEMBER_START = "Get member start"
        const val SEARCH_MEMBER_START = "Searching a member"
        const val UPDATE_MEMBER_START = "Updating a member"
        const val COMPLETE_PROFILE_START = "Completing a profile"
        const val CREATING_ACCOUNT = "Creating an account"
        const val GUEST_TOKEN_FETCH_START = "Fetching a new Bond guest token"
        const val MEMBER_ACCESS_TOKEN_FETCH_START = "Fetching a new Bond member access token"
    }

    object ServerErrorStatusCode {
        /**
         * A server error code, matched by exact string.
         */
        const val SER_ACC_INVALID_ZIP_CODE = "SER-ACC-INVALID-ZIPCODE"
    }

    object DateFormatType {
        /**
         * Quoted letters are literal in Java date patterns, so 'Z' is just the character Z and
         * carries no zone. A formatter built from this uses whatever time zone it is given.
         */
        const val BOND = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        /**
         * Month and day only, no year: for example "03-07".
         */
        const val MMdd = "MM-dd"
        /**
         * MMMM prints the full month name in the formatter's locale: for example "March 07".
         */
        const val MMMMdd = "MMMM dd"
    }

    object Header {
        /**
         * These are HTTP header names; ANDROID is a header value.
         */
        const val DEVICE_ID_HEADER = "deviceId"
        const val BRAND_ID_HEADER = "brand"
        const val DEVICE_TYPE_HEADER = "deviceType"
        const val OS_VERSION_HEADER = "osVersion"
        const val APP_VERSION_HEADER = "appVersion"
        const val APP_PLATFORM_HEADER = "appPlatform"
        const val ORIGIN_HEADER = "Origin"
        /**
         * Capitalised "Android", unlike the lowercase top-level DEVICE_TYPE, so the two do not
         * match in a case-sensitive comparison.
         */
        const val ANDROID = "Android"
    }

    object HeaderType {
        const val XJWT = "x-jwt"
    }

    object MetricsFlow {
        const val EMAIL_SNIFFER_FLOW = "Email Sniffer"
        const val CREATE_ACCOUNT_FLOW = "create account"
        const val COMPLETE_PROFILE_FLOW = "complete profile"
        const val CREATE_ACCOUNT_GUEST_FLOW = "create account guest session"
        const val LOGIN_FLOW = "login"
        const val LOGOUT_FLOW = "log out"
    }

    object MetricTags {
        /**
         * Each tag is a name=value pair that can be appended as a query parameter.
         */
        const val PB_TAG = "pb=loyalty_app"
        /**
         * Two positional slots: format(PDP_CORE_METRICS_TAG, "A", "B") gives
         * "cm_mmc=App-_-Product-_-A-_-B".
         */
        const val PDP_CORE_METRICS_TAG = "cm_mmc=App-_-Product-_-%1\$s-_-%2\$s"
        const val COREMETRIC_SHOP_WISHLIST_BANNER = "cm_mmc=App-_-Wishlist-_-TopBanner-_-Shop"
        const val COREMETRIC_SHOP_HOW_REWARD_WORKS = "cm_mmc=App-_-HowRewardsWork-_-Enjoy-_-Shop"
    }

    object Url {
        /**
         * Scheme prefix for building absolute URLs; many of the paths below start with "/" and
         * carry no host.
         */
        const val HTTPS_URL = "https://"

        const val LOTTIE_URL = "https://www.lottiefiles.com/"
        const val EXTRA_URL_CONTENT = "/extraUrl/"

        object Endpoints {
            /**
             * Path only, starting and ending with "/", so endpoint names can be appended directly.
             */
            const val SERVICE_URL_ENDPOINT = "/s/ExampleStore/dw/shop/v20_4/"
        }

        const val IN_APP_REVIEW_SUBMIT = "/en_US/COSummary-Submit"

        /* Sales force Constants */
        const val SALES_FORCE_AUTH_URL =
            "https://YOUR_SUBDOMAIN.auth.marketingcloudapis.com/v1/requestToken"
        /**
         * One %s slot takes the message definition key after "key:".
         */
        const val SALES_FORCE_REST_URL =
            "https://YOUR_SUBDOMAIN.rest.marketingcloudapis.com/messaging/v1/messageDefinitionSends/key:%s/send"

        //------- Extra URLs --------//
        const val BIZ_RATE_SURVEY_URL = "survey.bizrate.com"
        const val MODERN_SLAVERY_TRANSPARENCY =
            "https://www.examplegroup.example/responsibility/supply-chain/modern-slavery-transparency-statement"

        //TnC Url
        const val BBW_WEBSITE_T_N_C = "/m/rewards-terms-and-conditions.html?format=ajax"
        /**
         * Equal to BBW_WEBSITE_T_N_C plus an extra "&pb=USPS_DM+" parameter.
         */
        const val LOYALTY_PROGRAM_T_N_C = "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM+"
        const val AD_PREFERENCES_LINK = "/customer-care/privacy-and-security.html#2"
        /**
         * A bare fragment that matches the tail of FINANCIAL_INFO; SENSITIVE_INFO relates the same
         * way to LIMIT_SENSITIVE_PERSONAL_INFO.
         */
        const val FINANCIAL_INCENTIVE = "#financial-incentive"
        const val FINANCIAL_INFO = "/customer-care/privacy-and-security.html#financial-incentive"
        const val APP_TERMS_OF_USE = "/customer-care/terms-of-use.html"
        const val PRIVACY_POLICY_LINK = "/customer-care/privacy-and-security.html"
        const val STATES_PRIVACY_RIGHTS_LINK = "/customer-care/states-privacy-rights.html"
        const val SENSITIVE_INFO = "#sensitive-personal-info"
        const val LIMIT_SENSITIVE_PERSONAL_INFO =
            "/customer-care/privacy-and-security.html#sensitive-personal-info"
        const val DO_NOT_SELL_MY_INFO_LINK = "/customer-care/do-not-sell.html"
        const val CALIFORNIA_PRIVACY_RIGHTS_LINK = "/customer-care/california-privacy-rights.html"
        const val CALIFORNIA_FINANCE_POLICY_LINK =
            "/customer-care/privacy-and-security.html#financial-incentive-notice"

        const val BBW_WEBSITE_FAQ =
            "https://customercare.examplestore.example/app/answers/detail/a_id/1604/kw/loyalty"
        /**
         * Four positional slots: format(PDP_GET_NOW_URL, "a", "b", "c=1", "d=2") gives
         * "a/b.html?c=1&d=2", so the third and fourth arguments must be query pairs without their
         * own "?" or "&".
         */
        const val PDP_GET_NOW_URL = "%1\$s/%2\$s.html?%3\$s&%4\$s"
        const val HOW_REWARDS_WORK_CONTACT_US = "https://support.examplestore.example"
        const val GIFT_CARD_WEB_VIEW_LINK =
            "/on/demandware.static/-/Sites-ExampleStore-Library/default/html/loyalty/gc-learn-more.html"
    }

    object CacheKeys {
        /**
         * The first three keys end in ".json" and read as file names; the rest are plain key
         * strings.
         */
        const val APP_CONFIG_FILE = "app_config.json"
        const val NAVIGATION_MENU_FILE = "navigation_menu.json"
        const val MODULE_SERVICE_FILE = "module_service.json"
        const val SAVED_PROFILE_FILE = "SAVED_PROFILE_FILE"
        const val GIFT_CARDS_CACHE_KEY = "GIFT_CARDS_CACHE_KEY"
        const val OFFERS_CACHE_KEY = "OFFERS_CACHE_KEY"
        const val REWARDS_CACHE_KEY = "REWARDS_CACHE_KEY"
        const val MEMBER_CACHE_KEY = "MEMBER_CACHE_KEY"
        const val TRACKING_UNMASKED_TIME = "TRACKING_UNMASKED_TIME"
        const val NAVIGATION_STATUS = "NAVIGATION_STATUS"
        /**
         * Same text as the top-level MEMBER_STATUS, so both name one entry wherever they are used
         * with the same store.
         */
        const val MEMBER_STATUS = "MEMBER_STATUS"
        /**
         * Unlike the other keys, this one has a lowercase prefix; a lookup must match the exact
         * text.
         */
        const val PRODUCT_CACHE_KEY = "bbw_PRODUCT_CACHE_KEY"
        const val WISHLIST_EVENT_QUEUE_CACHE_KEY = "WISHLIST_EVENT_QUEUE_CACHE_KEY"
        const val PENDING_WISHLIST_EVENT_CACHE_KEY = "PENDING_WISHLIST_EVENT_CACHE_KEY"
        const val MODULE_ITEMS_REVEALED = "MODULE_ITEMS_REVEALED"
        const val MODULE_ITEMS_REVEALED_FROM_WALLET = "MODULE_ITEMS_REVEALED_FROM_WALLET"
        const val SAVED_EMAIL = "SAVED_EMAIL"
        const val LOYALTY_CACHE_KEY = "LOYALTY_CACHE_KEY"

        /*PREVIOUS NOTIFICATIONS*/
        const val PREVIOUS_REWARDS_NOTIFICATION = "PREVIOUS_REWARDS_NOTIFICATION"
        const val PREVIOUS_OFFERS_NOTIFICATION = "PREVIOUS_OFFERS_NOTIFICATION"
        const val PREVIOUS_WALLET_NOTIFICATION = "PREVIOUS_WALLET_NOTIFICATION"

        /* WALLET MODULES*/
        const val WALLET_MODULES_KEY = "WALLET_MODULES_KEY"
    }

    object PreferenceKeys {
        /**
         * The stored string is what matters, not the constant name. Renaming a constant is
         * harmless, but changing its value leaves earlier saved data under the old key.
         */
        const val USER_LAST_NAME = "USER_LAST_NAME"
        const val USER_NAME = "USER_NAME"
        const val USER_EMAIL = "USER_EMAIL"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val ZIP_CODE = "ZIP_CODE"
        const val USER_STATE = "USER_STATE"
        const val USER_LOYALTY_ID = "USER_LOYALTY_ID"
        /**
         * The constant name and the stored key differ ("GUEST_TOKEN"), as they also do for
         * SESSION_TIME_OUT_STAMP, SESSION_TIME_OUT_PERIOD, SESSION_REFRESH_PERIOD and
         * SAVED_BARCODES.
         */
        const val BOND_GUEST_TOKEN = "GUEST_TOKEN"
        const val MEMBER_ACCESS_TOKEN = "MEMBER_ACCESS_TOKEN"
        const val LAST_MANUAL_LOGIN_TIME = "LAST_MANUAL_LOGIN_TIME"
        const val INSTALL_REFERRER = "INSTALL_REFERRER"
        const val FINGER_PRINT_OPT_IN = "FINGER_PRINT_OPT_IN"
        const val GEO_NOTIFICATION_OPT_IN = "GEO_NOTIFICATION_OPT_IN"
        const val ANDROID_DEVICE_ID = "ANDROID_DEVICE_ID"
        const val USER_FB_CONSENT = "USER_FB_CONSENT"
        const val SESSION_TIME_OUT_STAMP = "TIME_OUT_STAMP"
        const val SESSION_TIME_OUT_PERIOD = "TIME_OUT_PERIOD"
        const val SESSION_REFRESH_PERIOD = "REFRESH_PERIOD"
        const val FORCE_UPGRADE_SAVE_DATE = "FORCE_UPGRADE_SAVE_DATE"
        const val APP_CONFIG_REFRESH = "APP_CONFIG_REFRESH"
        const val GIFT_CARDS_DATE = "GIFT_CARDS_DATE"
        const val USER_AUTH_TYPE = "USER_AUTH_TYPE"
        const val EXTEND_COOKIE_SESSION_TIME = "EXTEND_COOKIE_SESSION_TIME"
        const val TRACKING_ENROLLMENT_STATE = "TRACKING_ENROLLMENT_STATE"
        const val WISH_LIST_UPDATE_TIME = "WISH_LIST_UPDATE_TIME"
        const val IS_SCAN_RELAUNCH = "IS_SCAN_RELAUNCH"
        const val SAVED_BARCODES = "BBW_SAVED_BARCODES"
        const val ENROLLMENT_STATE = "ENROLLMENT_STATE"
        const val KEY_USER_UPGRADE_DENIED = "KEY_USER_UPGRADE_DENIED"
        const val APP_REVIEW_DISPLAY_COUNT = "APP_REVIEW_DISPLAY_COUNT"
        const val CUSTOMER_ID = "CUSTOMER_ID"
        const val FLASH_STATE = "FLASH_STATE"
        const val ENABLE_SCREEN_RECORD = "ENABLE_SCREEN_RECORD"

        //region Rewards
        const val LOYALTY_UPDATE_KEY = "LOYALTY_UPDATE_KEY"
        const val MEMBER_UPDATE_KEY = "MEMBER_UPDATE_KEY"
        //endregion

        const val OFFERS_REWARDS_DOC_DATE = "OFFERS_REWARDS_DOC_DATE"
        const val WALLET_OFFERS_DOC_DATE = "WALLET_OFFERS_DOC_DATE"
        const val WALLET_OFFERS_DOC_FAILURE_DATE = "WALLET_OFFERS_DOC_FAILURE_DATE"
        const val WALLET_MY_REWARDS = "WALLET_MY_REWARDS"
        const val CURRENT_DATA_VERSION = "CURRENT_DATA_VERSION"
        const val HOME_REFRESH_DATE = "HOME_REFRESH_DATE"
        const val NEVER_SHOW_ME_TIPS = "NEVER_SHOW_ME_TIPS"
        const val PDP_ONBOARDING = "PDP_ONBOARDING"
        const val HOME_SCREEN_ONBOARDING = "HOME_SCREEN_ONBOARDING"
        const val HOME_SCREEN_ONBOARDING_ONE = "HOME_SCREEN_ONBOARDING_ONE"
        const val HOME_SCREEN_ONBOARDING_TWO = "HOME_SCREEN_ONBOARDING_TWO"
        const val MODULE_SERVICE_SAVE_DATE = "MODULE_SERVICE_SAVE_DATE"
        const val WALLET_ONBOARDING = "WALLET_ONBOARDING"
    }

    object Deeplinking {
        const val LOCALYTICS_HOST = "localytics_in_app"
        /**
         * Key names compared with deep-link parameters by exact text, including the hyphen in
         * "sub-path".
         */
        const val DEEP_LINK_SUBPATH_KEY = "sub-path"
        const val DEEP_LINK_PATH_KEY = "path"
    }

    object AppShortCutConstants {
        const val OFFERS = "offers"
        const val SHOP = "shop"
        const val REWARDS = "rewards"
        /**
         * Holds "orders", not the top-level MY_ORDERS text "My Orders".
         */
        const val MY_ORDERS = "orders"
        const val FROM_APP_SHORTCUT = "app_shortcut"
        const val FROM_OFFERS_SHORTCUT = "offers_shortcut"
        const val FROM_REWARDS_SHORTCUT = "rewards_shortcut"
    }

    object PresenterState {
        /**
         * Same values as the top-level ACT_FOR_* constants.
         */
        const val ACT_FOR_CREATE_ACCOUNT = 0
        const val ACT_FOR_COMPLETE_PROFILE = 1
    }

    object FieldTypes {
        /**
         * Lowercase snake-case identifiers, matched by exact string.
         */
        const val TYPE_FIRST_NAME = "first_name"
        const val TYPE_LAST_NAME = "last_name"
        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE_NUMBER = "phone_number"
        const val TYPE_ZIP_CODE = "zip_code"
        const val TYPE_PASSWORD = "password"

    }

    object CustomerCare {
        const val IN_STORE_PHONE = "1-800-555-0100"
        const val IN_STORE_TDD = "1-877-555-0103"
        const val ONLINE_PHONE = "1-800-555-0101"
        const val ONLINE_TDD = "1-877-555-0103"
        const val ACCESSIBILITY_PHONE = "1-800-555-0102"
        /**
         * The two embedded \n characters split the text into three display lines.
         */
        const val ADDRESS =
            "Example Store, Inc\n100 Example Street\nExample City, EX 00000"
        const val ACCESSIBILITY_LINK = "https://www.examplestore.example/customer-care/accessibility-policy.html"
        const val PAGE_VALUE_PDP = "PDP"
    }

    object GoodToKnowKeys {
        const val CONTACT_CUSTOMER_CARE_KEY = "{contactCustomerCare}"
        /**
         * Each *_KEY is a brace-wrapped token paired with a *_VALUE of plain display text; keys
         * include the braces and spaces exactly as written.
         */
        const val ENROLLMENT_ANNIVERSARY_KEY = "{enrollment anniversary}"
        const val CONTACT_CUSTOMER_CARE_VALUE = "contact Customer Care"
        const val ENROLLMENT_ANNIVERSARY_VALUE = "enrollment anniversary"
        const val LEARN_MORE_KEY = "{Learn more}"
        const val LEARN_MORE_VALUE = "Learn More"
        /**
         * TITLE and BODY start with a dot and are meant to be joined onto another key string.
         */
        const val TITLE = ".title"
        const val BODY = ".body"
    }

    object ModuleType {
        /**
         * View-type ids run from 0 to 15, each used once; a new type needs a value not already
         * taken.
         */
        const val VIEWTYPE_MODULE_GENERIC = 0
        const val VIEWTYPE_MODULE_IAT_TOP_IMAGE = 1
        const val VIEWTYPE_MODULE_IAT_BLOCK_IMAGE = 2
        const val VIEWTYPE_MODULE_IAT_SIDE_BY_SIDE_RIGHT = 3
        const val VIEWTYPE_MODULE_IAT_SIDE_BY_SIDE_LEFT = 4
        const val VIEWTYPE_MODULE_MOSAIC = 5
        const val VIEWTYPE_MODULE_MOSAIC_FULL = 6
        const val VIEWTYPE_MODULE_CAROUSEL = 7
        const val VIEWTYPE_OFFERS_LARGE = 8
        const val VIEWTYPE_HEADER_LEAD_IN = 9
        const val VIEWTYPE_MY_CARD = 10
        const val VIEWTYPE_MY_REWARDS = 11
        const val VIEWTYPE_BRAND_MOMENT = 12
        const val VIEWTYPE_MODULE_AUTO_PLAY_VIDEO = 13
        const val VIEWTYPE_MODULE_IAT_TOP_IMAGE_CAROUSEL = 14
        const val VIEWTYPE_MODULE_COUNT_DOWN_TIMER = 15
    }

    object Modules {
        const val STATIC_VIEWS_COUNT = 4
    }

    object LocalyticsExtras {
        const val LL_ATTACHMENT_URL = "ll_attachment_url"
        const val LL_DEEP_LINK_URL = "ll_deep_link_url"
    }

    object TermsConditions {
        const val PRIVACY_POLICY = "Privacy Policy"
        const val TERMS_OF_USE = "Terms of Use"
        const val TERMS_CONDITIONS = "Terms & Conditions"
        const val CONTACT_US = "Contact Us"
        const val BENEFITS = "benefits"
        const val LOYALTY_PROGRAM_TERMS_AND_CONDITIONS = "Loyalty Program Terms and Conditions"
        /**
         * The value starts with a space, so exact comparisons must include it.
         */
        const val FINANCIAL_INCENTIVE_NOTICE = " Financial Incentives Privacy Notice (California)"
        const val STATE_PRIVACY_RIGHTS = "States Privacy Rights (Certain States)"
    }

    // region T&C Flags
    object TnCFlags {
        /**
         * Distinct integers, with FLAG_NONE as 0.
         */
        const val FLAG_NONE = 0
        const val MORE_BANNER_INFO_ICON = 2
        const val HOW_REWARDS_WORK_LEARN_MORE = 3
        const val LOYALTY_CARD_INFO_ICON_LINK = 4
    }
    // endregion

    object OffersType {
        const val BIRTHDAY = "Birthday"
        /**
         * The name says loyalty-earned, but the matched value is "Recurring".
         */
        const val LOYALTY_EARNED = "Recurring"
    }

    object SignOutTypes {
        /**
         * Three distinct codes: 1 for manual, 0 for automatic, -1 for switching to a different
         * email.
         */
        const val MANUAL_LOG_OUT = 1
        const val AUTO_LOG_OUT = 0
        const val USE_DIFFERENT_EMAIL_ADDRESS = -1
    }

    object GiftCardType {
        const val E_GIFT_CARD_TYPE = "egiftcard"
        const val E_GIFT_CARD = "E-Gift Card"
        const val GIFT_CARD_TYPE = "giftcard"
        const val PHYSICAL_GIFT_CARD = "Physical Gift Card"
    }

    object ClickType {
        const val MODAL_WEB_LINK = "Modal Web-View Link"
        const val NATIVE_LINK = "Native Link"
        const val BROWSER_LINK = "Browser Link"
        const val SHOP_TAB_LINK = "Shop Tab Link"
        const val VIDEO_LINK = "Video Link"
    }

    object LoginStates {
        /**
         * Consecutive codes from 1001 to 1011, all distinct, so callers can tell any two states
         * apart by value.
         */
        const val RECOGNIZED_FROM_CREATE = 1001
        const val RE_AUTH_MY_ACCOUNT = 1002
        const val AUTH_FROM_BENEFITS = 1003
        const val LOYALTY_USER = 1004
        const val WEB_USER = 1005
        const val LEGACY_USER = 1006
        const val POS_USER = 1007
        const val CANCELLED_USER = 1008
        const val LOGGED_OUT_USER = 1009
        const val RE_AUTH_GIFTCARD = 1010
        const val AUTO_LOGOUT_USER = 1011
    }

    object LoginErrorType {
        /**
         * NO_ERROR is 0 and every error code is nonzero; GENERIC_ERROR_INVALID_EMAIL is 100,
         * outside the 1–2 range of the others.
         */
        const val INVALID_EMAIL_ADDRESS = 2
        const val EMPTY_EMAIL_ADDRESS = 1
        const val NO_ERROR = 0
        const val GENERIC_ERROR_INVALID_EMAIL = 100
    }

    object MemberProgramStatus {
        const val INACTIVE = "Inactive"
        const val ACTIVE = "Active"
        const val CANCELLED = "Cancelled"
        const val TERMINATED = "Terminated"
        const val FROZEN = "Frozen"
        const val CANCELLED_GRACE = "CancelledGrace"
        const val TERMINATED_GRACE = "TerminatedGrace"
    }

    object EmailEnrollmentState {
        const val LEGACY_USER = "Legacy"
        const val WEB_USER = "Web"
        /**
         * The value "POSPending" differs from the constant name.
         */
        const val POS_ENROLLED = "POSPending"
        const val LOYALTY_USER = "Loyalty"
        const val NEW_USER = "New"
    }

}
