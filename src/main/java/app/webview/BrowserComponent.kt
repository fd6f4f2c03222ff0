/*
 * Holds a web page screen's state (URL, session cookies to inject, UI state) in one flow and keeps
 * it current. navigateToUrl sets the URL and a loading state. When a stored flag says the session
 * is due, it launches refreshSession. That method may merge a guest basket and redirect, then
 * builds three cookie strings from stored tokens and puts them into the state. On create the
 * screen navigates to its initial URL, and a lifecycle observer handles resumes. Most navigation
 * calls are forwarded unchanged to the wrapped context, while handleDeeplink turns a deeplink
 * field into a destination before navigating.
 */
package app.webview

import android.content.Intent
import menu.ChannelType as AccountMenuItem
import app.account.AccountSection
import app.auth.SlasAccessModeProvider
import app.auth.model.Authenticated
import app.auth.model.SlasSessionCookies
import app.auth4.AuthSession
import app.basket.model.GiftCardDetails
import app.cart2.CartMerger
import app.config.AppConfig
import app.component.base.ContextHolder
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import app.menu.Account
import app.menu.AuthGate
import app.menu.Home
import app.menu.MenuDestinationResolver
import app.menu.PrivacyAndSecurity
import app.menu.SectionDestination
import app.menu.Shop
import app.menu.ShopNativeCommerce
import app.menu.SignUp
import app.messages.DeeplinkField
import app.modal.ModeSwitchedComponent
import auth.Origin
import app.root.ActionMarker
import app.root.RootComponent
import app.session3.AuthSessionStore
import app.snackbar.SnackBarStateData
import app.strings.StringResolver
import kotlinx.coroutines.flow.MutableStateFlow
import app.support.updateState
import app.util.EventDeserializer
import common.componentScope
import common.trackEvent
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import shop.DeliveryOptionsScreen
import shop.LinkOptions

/**
 * sessionRefreshEnabled gates isSessionRefreshNeeded, and slasEnabled gates the basket-merge step
 * in refreshSession; both default to false.
 */
class BrowserComponent(
    componentContext: ComponentContext,
    initialURL: String,
    val initialTitle: LocalizedString,
    analyticsScreenName: String,
    analyticScreenType: String = "web",
    private val onStoreSelected: (() -> Unit)?,
    @JvmField val storeConfig: ((Any?) -> Any?)? = null,
    internal val sessionRefreshEnabled: Boolean = false,
    internal val slasEnabled: Boolean = false,
) : ScreenTracker(
    componentContext,
    analyticsScreenName,
    analyticScreenType,
),
    ComponentContext by componentContext {
    /**
     * This is the same context the class delegates to with `by`; the overrides below call it
     * explicitly.
     */
    private val delegate: ComponentContext = componentContext
    /**
     * Each dependency is resolved from the session's Koin container on first use; SYNCHRONIZED
     * makes concurrent first accesses resolve it only once.
     */
    private val menuDestinationResolver = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentContext.sessionConfig.koin.get<MenuDestinationResolver>()
    }

    internal val userSession = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentContext.sessionConfig.koin.get<AuthSession>()
    }

    private val basketLoader = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentContext.sessionConfig.koin.get<CartMerger>()
    }

    private val slasAccessModeProvider =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            componentContext.sessionConfig.koin.get<SlasAccessModeProvider>()
        }

    /**
     * Supplies the refresh and access tokens and a key-value storage whose flags drive
     * isSessionRefreshNeeded and refreshSession.
     */
    val slasStore: AuthSessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentContext.sessionConfig.koin.get<AuthSessionStore>()
    }

    var pendingResult: Any? = null
    @JvmField val leavingAppModal = ModeSwitchedComponent(childContext(key = "Leaving App Modal", lifecycle = null), 0)

    /**
     * refreshSession runs in this scope, so it runs off the caller of navigateToUrl and ends with
     * the component's scope.
     */
    internal val scope = componentScope()

    internal val storefront = "storefront"
    internal val cacheVersion = "20fall23"
    private val accessTokenHeader = "x-px-access-token"
    private val fallbackLocale = "na"
    /**
     * Evaluated at construction, which forces the provider to be resolved immediately rather than
     * lazily.
     */
    private val slasAccessMode = slasAccessModeProvider.value.isEnabled()

    /**
     * Read once at construction, so a later sign-in or sign-out does not change this value.
     */
    override val isAuthenticated = userSession.value.isAuthenticated()

    /**
     * Starts in LoadingUiState with no cookies; state and mutableState below are this same
     * instance, so an update through any of them is seen through all.
     */
    val currentStateHolder = MutableStateFlow(
        BrowserState(
            url = initialURL, slasCookies = null, uiState = LoadingUiState
        )
    )

    val state = currentStateHolder

    /** The state as the web view's clients (`app.webview2`) update it. */
    val mutableState = currentStateHolder

    var isActive = true

    init {
        // At creation uiState is still LoadingUiState, so when a refresh is due navigateToUrl only
        // records the URL here and launches nothing.
        componentContext.lifecycle.doOnCreate {
            navigateToUrl(initialURL)
        }
        // Each resume refreshes the page's session when that is due, or shows the page.
        componentContext.lifecycle.subscribe(BrowserLifecycleCallbacks(this, initialURL))
    }

    /**
     * A missing or false stored flag gives false, as does sessionRefreshEnabled being false,
     * whatever the flag holds.
     */
    fun isSessionRefreshNeeded(): Boolean {
        return if (sessionRefreshEnabled) {
            slasStore.storage.getBoolean("slas_is_session_cookies_refresh_needed") == true
        } else {
            false
        }
    }

    /**
     * Logs an analytics event with the current URL, then offers that URL as plain text through the
     * system chooser.
     */
    fun share(
        shareRouter: ContextHolder
    ) {
        val metaData = buildMap {
            put(CTA_BUTTON, "Share Icon")
            put(DESTINATION_LINK, state.value.url)
        }
        trackEvent(
            name = "Share Option Selected", attributes = metaData
        )
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                state.value.url,
            )
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareRouter.context.startActivity(shareIntent)
    }

    /**
     * There are three cases. If a refresh is due and the page is already loading, only the URL
     * changes, so repeated calls during one loading pass launch no second refresh. If a refresh is
     * due and the page is not loading, it switches to loading and starts a refresh. If no refresh
     * is due, it just sets the URL and loading.
     */
    fun navigateToUrl(url: String) {
        val isRefreshNeeded = isSessionRefreshNeeded()
        if (isRefreshNeeded) {
            if (currentStateHolder.value.uiState == LoadingUiState) {
                currentStateHolder.updateState {
                    copy(
                        url = url
                    )
                }
            } else {
                currentStateHolder.updateState {
                    copy(
                        url = url, uiState = LoadingUiState
                    )
                }

                // Runs asynchronously, so navigateToUrl returns before the cookies are in the
                // state.
                scope.launch { refreshSession(url) }
            }
        } else {
            currentStateHolder.updateState {
                copy(
                    url = url,
                    uiState = LoadingUiState,
                )
            }
        }
    }

    /**
     * The page's session refresh for [url] (launched by [navigateToUrl], and on resume by [BrowserLifecycleCallbacks]):
     * a signed-in member's guest basket is merged first when that is still to do, then the session cookies are
     * rebuilt for [url].
     */
    internal suspend fun refreshSession(url: String) {
        // All three must hold for the basket step; otherwise it is skipped, but the cookies below
        // are still rebuilt.
        if (slasEnabled
            && slasStore.storage.getBoolean("slas_is_session_cookies_refresh_needed") == true
            && userSession.value.sessionFlow().value is Authenticated
        ) {
            val shouldPopulateCartAfterTransfer =
                slasStore.storage.getBoolean("slas_is_guest_basket_transfer_needed") == true
            if (shouldPopulateCartAfterTransfer) {
                basketLoader.value.mergeCart()
                // The flag is cleared only after mergeCart returns; if mergeCart throws, the flag
                // stays set and no cookies are built.
                slasStore.storage.putBoolean(
                    "slas_is_guest_basket_transfer_needed", false
                )

                // After the guest basket is merged, continue from the cart or order summary page
                val currentUrl = state.value.url
                val redirectUrl = if (Pattern.compile("/cart\\?\\w+=\\w+").matcher(currentUrl).find()) {
                    sessionConfig.koin.get<AppConfig>().baseUrl() + "/checkout/shipping"
                } else if (currentUrl.contains("/on/demandware.store/Sites-NorthwindStore-Site/en_US/COSummary-Submit")) {
                    sessionConfig.koin.get<AppConfig>().baseUrl()
                } else null

                // With the refresh flag still set and the page still loading, this only replaces
                // the URL; the cookies built below keep the url argument, not the redirect.
                redirectUrl?.let { navigateToUrl(it) }
            }
        }

        // The stored access-mode flag picks which refresh-token cookie name is used; a missing
        // flag picks the non-guest name.
        val nxCookie = if (slasStore.storage.getBoolean("is_slas_access_mode") == true) {
            CC_NX_G + slasStore.slasRefreshToken
        } else {
            CC_NX + slasStore.slasRefreshToken
        }
        // The "Bearer " prefix is removed and whitespace trimmed, e.g. "Bearer abc " becomes
        // "abc".
        val atCookie =
            CC_AT + slasStore.slasAccessToken?.replace("Bearer ", "")?.trim()
        val usidCookie = USID + slasStore.storage.getString(
            "slas_usid"
        )
        // Order is refresh token, access token, then usid.
        val cookies = listOf(nxCookie, atCookie, usidCookie)

        // Pairs the cookies with the URL they were built for.
        val slasCookies = SlasSessionCookies(url, cookies)
        // Only slasCookies is replaced; url and uiState keep their current values.
        currentStateHolder.updateState {
            copy(slasCookies = slasCookies)
        }
    }

    /**
     * This and each override down to goBack passes its arguments unchanged to delegate.
     */
    override fun openFindStore() {
        delegate.openFindStore()
    }

    override fun reauthenticateToAccount(email: String) {
        delegate.reauthenticateToAccount(email)
    }

    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        delegate.verifyEmail(email, successHandler)
    }

    override fun navigate(destination: EventDeserializer) {
        delegate.navigate(destination)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        delegate.setRootComponent(rootComponent)
    }

    override fun cancelPending() {
        delegate.cancelPending()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        delegate.addGiftCard(giftCard)
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        delegate.handleDeepLink(link)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        delegate.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        delegate.openAddress(addressLink)
    }

    override fun openAddressPage(addressLink: String) {
        delegate.openAddressPage(addressLink)
    }

    override fun openOrders() {
        delegate.openOrders()
    }

    override fun openLink(link: String) {
        delegate.openLink(link)
    }

    override fun openScreen(screenType: String) {
        delegate.openScreen(screenType)
    }

    override fun openCategories() {
        delegate.openCategories()
    }

    override fun hideCart() {
        delegate.hideCart()
    }

    override fun showCart() {
        delegate.showCart()
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        delegate.showSnackBar(snackBarStateData)
    }

    override fun setBannerVisible(visible: Boolean) {
        delegate.setBannerVisible(visible)
    }

    override fun enqueue(config: ActionMarker) {
        delegate.enqueue(config)
    }

    override fun resumeQueue() {
        delegate.resumeQueue()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        delegate.selectStore(origin, storeId)
    }

    override fun selectStoreThen(
        storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit
    ) {
        delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun showAuthGate(origin: Origin) {
        delegate.showAuthGate(origin)
    }

    override fun showHome() {
        delegate.showHome()
    }

    override fun openPage(id: String, options: LinkOptions?) {
        delegate.openPage(id, options)
    }

    override fun openProduct(productId: String, openAddToBag: Boolean) {
        delegate.openProduct(productId, openAddToBag)
    }

    override fun openProductInShop(productId: String, options: LinkOptions?, source: String?) {
        delegate.openProductInShop(productId, options, source)
    }

    override fun openSettings() {
        delegate.openSettings()
    }

    override fun goBack() {
        delegate.goBack()
    }

    /**
     * Logs an analytics event, then maps the field's ordinal to a navigation destination and
     * navigates there through delegate.
     */
    fun handleDeeplink(field: DeeplinkField, link: String?) {
        // Field always holds the field name; the link is recorded under two keys only when it is
        // non-null.
        val metaData = buildMap {
            put("Field", field.name)
            link?.let {
                put(LINK_LOCATION, it)
            }
            put(CTA_BUTTON, "Jebbit Quiz CTA")
            link?.let {
                put(DESTINATION_LINK, it)
            }
        }
        trackEvent(
            name = "Jebbit deeplinking", attributes = metaData
        )
        val resolver = menuDestinationResolver.value
        // Branches follow the declaration order of DeeplinkField
        val destination: EventDeserializer = when (field.ordinal) {
            // The sign-in origin is derived from the link path; the link may be null here.
            0 -> AuthGate(MenuDestinationResolver.getSignInOriginFromPath(link))
            1 -> SectionDestination(AccountSection.OFFERS, false)
            2 -> SectionDestination(AccountSection.REWARDS, false)
            3 -> PrivacyAndSecurity(
                resolver.config.webHooks.privacyPolicy,
                "LocalizedString(resolver=" + StringResolver(29) + ")"
            )
            4 -> SectionDestination(AccountSection.GIFT_CARDS, false)
            5 -> Shop(link)
            // Account-menu destinations are looked up from the resolver's menu items rather than
            // built here.
            6 -> resolver.findAccountItems(AccountMenuItem.MyPaymentMethods)
            // Ordinals 7, 8, 9 and 15 all lead to Home with the raw link, which may be null.
            7, 8, 9 -> Home(link)
            10 -> SignUp
            11 -> resolver.findAccountItems(AccountMenuItem.StoreLocator)
            12 -> Account(null, null)
            13 -> resolver.findAccountItems(AccountMenuItem.Account)
            14 -> resolver.findAccountItems(AccountMenuItem.AOL)
            15 -> Home(link)
            16 -> ShopNativeCommerce(link)
            else -> throw NoWhenBranchMatchedException()
        }
        navigate(destination)
    }

    companion object {
        /**
         * Each prefix ends with "=", so appending a token yields a name=value cookie string.
         */
        private const val CC_NX_G = "cc-nx-g_NorthwindStore="
        private const val CC_NX = "cc-nx_NorthwindStore="
        private const val CC_AT = "cc-at_NorthwindStore="
        private const val USID = "usid_NorthwindStore="
        private const val CTA_BUTTON = "CTA_Button"
        private const val DESTINATION_LINK = "Destination_Link"
        private const val LINK_LOCATION = "link_location"
    }
}
