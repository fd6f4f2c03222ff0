/*
 * Holds three groups of string constants: keys for extras, action names and destination names, all
 * kept in companion objects under one runtime-retained annotation type. The annotations take no
 * parameters, so applying one marks an element without carrying any value; the strings are reached
 * as constants, for example RouterKey.Extras.EXTRA_TITLE. Each constant is a const val, so Kotlin
 * inlines its string at every use site, and a changed value only reaches code that is compiled
 * again. Writer and reader of a key must share the same constant, because only the string value is
 * compared, never the constant's name.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.router

/**
 * RUNTIME retention keeps these annotations readable through reflection while the app runs, not
 * only at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterKey {

    /**
     * Keys for values passed along with a route. Every value in this list is distinct, so no two
     * constants can stand for the same key; a new key should keep that rule.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Extras{
        companion object{
            /**
             * Most values here repeat their constant name, so a key matches only when written and
             * read through the same constant.
             */
            const val EXTRA_LOGIN_RESULT = "EXTRA_LOGIN_RESULT"
            const val EXTRA_IS_FORM_JOIN_TODAY = "EXTRA_IS_FORM_JOIN_TODAY"
            const val EXTRA_SEARCH_FLAG = "EXTRA_SEARCH_FLAG"
            const val EXTRA_FIELD_ZIP_CODE = "EXTRA_FIELD_ZIP_CODE"
            const val EXTRA_NAV_TYPE = "EXTRA_NAV_TYPE"
            const val EXTRA_URL_RELATIVE = "EXTRA_URL_RELATIVE"
            const val MENU_TYPE = "MENU_TYPE"
            const val NAV_POSITION = "NAV_POSITION"
            const val EXTRA_DASHBOARD_SELECT_POSITION = "EXTRA_DASHBOARD_SELECT_POSITION"
            const val EXTRA_SUBMENU_NAV_PATH = "EXTRA_SUBMENU_NAV_PATH"
            const val EXTRA_PARENT_CATEGORY = "EXTRA_PARENT_CATEGORY"
            const val EXTRA_EXTRA_POINTS = "EXTRA_EXTRA_POINTS"
            const val STORE_ITEM = "STORE_ITEM"
            const val EXTRA_OFFERS_LIST = "EXTRA_OFFERS_LIST"
            const val EXTRA_MODULE_PATH = "EXTRA_MODULE_PATH"
            const val EXTRA_IS_POS_CANCELLED = "EXTRA_IS_POS_CANCELLED"
            const val EXTRA_CREATE_ACCOUNT_INFO = "EXTRA_CREATE_ACCOUNT_INFO"
            const val EXTRA_COMPLETE_ACCOUNT_INFO = "EXTRA_COMPLETE_ACCOUNT_INFO"
            const val EXTRA_PDP_HEADER = "EXTRA_PDP_HEADER"
            /**
             * The value is "EXTRA_STATE", not the constant name, so code that reads the literal
             * name would not find this entry.
             */
            const val EXTRA_USR_STATE_FOR_LOGIN_SCREEN = "EXTRA_STATE"
            const val EXTRA_BBW_LABEL_CONFIG = "EXTRA_BBW_LABEL_CONFIG"
            /**
             * The value ends with an underscore, so a key spelled without it would not match.
             */
            const val EXTRA_IS_FORM_FORGOT_PASSWORD = "EXTRA_IS_FORM_FORGOT_PASSWORD_"
            const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
            const val EXTRA_HIDE_LEFT_TOOL = "EXTRA_HIDE_LEFT_TOOL"
            const val EXTRA_SUB_CATEGORY = "EXTRA_SUB_CATEGORY"
            const val EXTRA_LOCATION = "EXTRA_LOCATION"
            const val EXTRA_PDP_ENTRY = "EXTRA_PDP_ENTRY"
            const val EXTRA_PDP_REVIEW_START = "EXTRA_PDP_REVIEW_START"
            const val EXTRA_SELECTED_POSITION = "EXTRA_SELECTED_POSITION"
            const val EXTRA_CTA = "EXTRA_CTA"
            const val EXTRA_PAGER_INFO = "EXTRA_PAGER_INFO"
            const val EXTRA_SUBSCRIBE_SUCCESS = "EXTRA_SUBSCRIBE_SUCCESS"
            const val EXTRA_SHOP_VIEW_TOOL_BAR = "EXTRA_SHOP_VIEW_TOOL_BAR"
            const val EXTRA_DETAIL_TYPE = "EXTRA_DETAIL_TYPE"
            const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
            const val EXTRA_POSITION = "EXTRA_POSITION"
            const val EXTRA_GIFT_CARDS_LIST = "EXTRA_GIFT_CARDS_LIST"
            const val EXTRA_DEEP_PATH = "EXTRA_DEEP_PATH"
            const val EXTRA_TITLE = "EXTRA_TITLE"
            /**
             * The value is "SCREEN_NAME", without the EXTRA_ prefix.
             */
            const val EXTRA_SCREEN_NAME = "SCREEN_NAME"
            const val EXTRA_ERROR_INFO_HEADER = "EXTRA_ERROR_INFO_HEADER"
            const val EXTRA_ERROR_INFO_TEXT = "EXTRA_ERROR_INFO_TEXT"
            const val EXTRA_ERROR_INFO_BUTTON = "EXTRA_ERROR_INFO_BUTTON"
            const val EXTRA_ERROR_INFO_LINK = "EXTRA_ERROR_INFO_LINK"
            const val EXTRA_SHOULD_FIRE_FORGOT_PASSWORD = "EXTRA_SHOULD_FIRE_FORGOT_PASSWORD"
            const val EXTRA_EMAIL = "EXTRA_EMAIL"
            const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
            const val EXTRA_TEXT_NO_CAPS = "EXTRA_TEXT_NO_CAPS"
            const val EXTRA_MODULE_POSITION = "EXTRA_MODULE_POSITION"
            const val EXTRA_MODULE_ITEM = "EXTRA_MODULE_ITEM"
            const val EXTRA_PUSH_NOTIFICATION = "EXTRA_PUSH_NOTIFICATION"
            /**
             * The value is "BARCODE_EXTRA", the words in reverse order of the constant name.
             */
            const val EXTRA_BARCODE_EXTRA = "BARCODE_EXTRA"
            const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
            /**
             * These three modal keys use the prefix EXTRAS_ with an S in their values, unlike the
             * constant names.
             */
            const val EXTRA_MODAL_IMAGES_LIST = "EXTRAS_MODAL_IMAGES_LIST"
            const val EXTRA_MODAL_POSITION = "EXTRAS_MODAL_POSITION"
            const val EXTRA_MODAL_TITLE = "EXTRAS_MODAL_TITLE"
            const val EXTRA_POSITIVE_BUTTON_TITLE = "EXTRA_POSITIVE_BUTTON_TITLE"
            const val EXTRA_NEGATIVE_BUTTON_TITLE = "EXTRA_NEGATIVE_BUTTON_TITLE"
            const val EXTRA_ACTION_FOR = "EXTRA_ACTION_FOR"
        }
    }

    /**
     * Action names grouped apart from the extras keys, also retained at runtime.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Implicit{
        companion object{
            /**
             * Each value up to ACTION_MARKET equals its constant name, a bare label that is
             * distinct from the longer platform action strings.
             */
            const val ACTION_VIEW = "ACTION_VIEW"
            const val ACTION_DIAL = "ACTION_DIAL"
            const val ACTION_SEND = "ACTION_SEND"
            const val ACTION_SENDTO = "ACTION_SENDTO"
            const val ACTION_SHARE = "ACTION_SHARE"
            const val ACTION_SETTINGS = "ACTION_SETTINGS"
            const val ACTION_APP_SETTINGS = "ACTION_APP_SETTINGS"
            const val ACTION_SECURITY_SETTINGS = "ACTION_SECURITY_SETTINGS"
            const val ACTION_AIRPLANE_MODE = "ACTION_AIRPLANE_MODE"
            const val ACTION_MARKET = "ACTION_MARKET"
            /**
             * The only action value qualified with the application package, which sets it apart
             * from the bare labels above.
             */
            const val ACTION_QA_MODAL = "com.dorsazo.bbw.bbw_mobile_application.ACTION_QA_MODAL"
        }
    }

    /**
     * Destination names on the outer annotation; each value equals its constant name, and all of
     * them are distinct.
     */
    companion object{
        const val ACTIVITY_DASHBOARD = "ACTIVITY_DASHBOARD"
        const val ACTIVITY_LOGIN = "ACTIVITY_LOGIN"
        const val ACTIVITY_GEO_PROMPT = "ACTIVITY_GEO_PROMPT"
        const val ACTIVITY_NOTIFICATION_PROMPT = "ACTIVITY_NOTIFICATION_PROMPT"
        const val ACTIVITY_CREATE_ACCOUNT = "ACTIVITY_CREATE_ACCOUNT"
        const val ACTIVITY_TERMS_AND_CONDITIONS = "ACTIVITY_TERMS_AND_CONDITIONS"
        const val ACTIVITY_BENEFIT_SHOWCASE = "ACTIVITY_BENEFIT_SHOWCASE"
        const val ACTIVITY_ENTER_GIFT_CARD = "ACTIVITY_ENTER_GIFT_CARD"
        const val ACTIVITY_SCAN = "ACTIVITY_SCAN"
        const val ACTIVITY_SCAN_ERROR = "ACTIVITY_SCAN_ERROR"
        const val ACTIVITY_MY_ACCOUNT = "ACTIVITY_MY_ACCOUNT"
        const val ACTIVITY_GIFT_CARD = "ACTIVITY_GIFT_CARD"
        const val ACTIVITY_FORGOT_PASSWORD = "ACTIVITY_FORGOT_PASSWORD"
        const val ACTIVITY_STORE = "ACTIVITY_STORE"
        const val ACTIVITY_STORE_DETAILS = "ACTIVITY_STORE_DETAILS"
        const val ACTIVITY_PRODUCT_DETAILS = "ACTIVITY_PRODUCT_DETAILS"
        const val ACTIVITY_DEAL_DETAIL = "ACTIVITY_DEAL_DETAIL"
        const val ACTIVITY_VIDEO = "ACTIVITY_VIDEO"
        const val ACTIVITY_OFFER_AND_REWARDS_DETAIL = "ACTIVITY_OFFER_AND_REWARDS_DETAIL"
        const val ACTIVITY_CUSTOMER_CARE = "ACTIVITY_CUSTOMER_CARE"
        const val ACTIVITY_WHY_REWARDS_NEGATIVE = "ACTIVITY_WHY_REWARDS_NEGATIVE"
        const val ACTIVITY_WEB_VIEW = "ACTIVITY_WEB_VIEW"
        const val ACTIVITY_EMAIL_NOTIFICATION = "ACTIVITY_EMAIL_NOTIFICATION"
        const val ACTIVITY_MY_REWARDS = "ACTIVITY_MY_REWARDS"
        /**
         * This name lacks the ACTIVITY_ prefix that the other destination names share, so a lookup
         * by that prefix would skip it.
         */
        const val ACCOUNT_EXPIRY_INFO_SCREEN = "ACCOUNT_EXPIRY_INFO_SCREEN"
        const val ACTIVITY_MESSAGE = "ACTIVITY_MESSAGE"
    }
}
