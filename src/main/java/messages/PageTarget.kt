package messages

/**
 * The app page that a web page's deep link or message names (its `pageId`; `app.messages.DeeplinkField` and
 * `PageId` in the Kotlin files). The web view hands it to
 * [app.webview.BrowserComponent.handleDeeplink], which opens the page by the value's position in
 * this list; its name is sent with the deep link's analytics event.
 */
enum class PageTarget {
    /** Sign-in, from where the link says. */
    SIGN_IN,

    /** The wallet's offers. */
    TOP_OFFERS,

    /** The wallet's rewards. */
    REWARDS,

    /** The privacy and security page. */
    PRIVACY_AND_SECURITY,

    /** The wallet's gift cards. */
    GIFT_CARDS,

    /** The web shop at the link. */
    SHOP,

    /** The account's payment methods. */
    EDIT_PAYMENT,

    /** HOME_CONTENT, HOME_PAGE, HOME_LINK and HOME open the home tab at the link. */
    HOME_CONTENT,
    HOME_PAGE,
    HOME_LINK,

    /** Creating an account. */
    SIGN_UP,

    /** The store locator of the account menu. */
    STORE_LOCATOR,

    /** The account tab. */
    ACCOUNT,

    /** The account details item of the account menu. */
    ACCOUNT_DETAILS,

    /** The AOL item of the account menu. */
    AOL,

    HOME,

    /** The native shop at the link. */
    SHOP_NATIVE_COMMERCE,
}
