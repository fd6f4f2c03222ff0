/*
 * Hosts the app's top-level navigation: a stack of root screens with overlays, whose first
 * configuration holds the shop root and its tabs, plus observable state for the snack bar, the
 * banner's authenticated flag and loading. Screens and links reach it through the overridden
 * navigation methods. These either push or bring a root configuration to the front, or first move
 * the shop root to the top of the stack with findActiveShopComponent and then switch its tabs or
 * call into its active child. Deep links go from handleDeepLink or openPath through the
 * destination resolver into openDestination, which may send a guest into startAuthentication
 * instead. Dependencies come from Koin, most of them resolved only on first use.
 */
package app.root

import menu.ChannelType
import app.account.AccountRepository
import app.util.AnalyticsTracker
import app.arguments.ScreenArguments
import app.auth4.AuthenticatedSession
import app.privacy.ConsentProvider
import app.checkout4.CheckoutRepository
import app.color.ThemeHolder
import app.component.base.ConfigHolder
import app.config2.AppConfigRepository
import app.coroutine.BottomNavigation
import app.coroutines3.PointHistoryRepository
import app.home.nav.BottomNavRepository
import app.network.RewardsRepository
import app.settings.GlobalSettingsLoader
import app.store2.MemberLoyaltyStore
import app.coroutines.StoreLocatorRepository
import app.session2.SessionFetcher
import app.session3.AuthSessionStore
import app.auth.AuthManager
import app.auth.AuthOrigin
import auth.Origin
import app.basket.BasketRepository
import app.component.base.LocalizedString as ScreenTitle
import app.component.base.ScreenTracker
import app.config.AppConfig
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.content.ContentRepository
import app.deeplink.DeepLinkHandler
import device.DeviceInfo
import app.dialog.DialogComponent
import app.basket.model.GiftCardDetails as GiftCard
import app.giftcard.GiftCardRepository
import app.lifecycle.RootLifecycleCallbacks
import app.location.LocationProvider
import app.loyalty.LoyaltyRepository
import app.menu.MenuItemType
import app.menu.NavigationTabType
import app.modal.UpgradeAlertComponent as AppUpdateModalComponent
import app.modal.LeavingAppModalComponent
import shop.LinkOptions
import app.model.ProductDetailArgs
import shop.DeliveryOptionsScreen as StoreSelectionOrigin
import app.navigation.Destination
import app.component2.ComponentContext as IAppComponentContext
import app.navigation.childStackWithOverlays
import app.navigation.destination.DestinationResolver
import app.notification.NotificationManager
import app.order.OrderRepository
import app.overlay.RootNavigation
import app.navigation3.StackWithOverlays
import app.product.ProductRepository
import app.profile.ProfileRepository
import app.screen.ScreenComponent
import app.search.SearchRepository
import app.session.SessionManager
import app.session.state.SessionState
import app.shop.ShopChild
import app.shop.ShopConfig
import app.shop.ShopRootComponent
import app.signin.SignInReason
import app.snackbar.SnackBarStateData
import app.store.StoreRepository
import app.update3.AppUpdateChecker
import app.wallet.WalletRepository
import app.web.ExternalLinkComponent
import app.web.LegalPage
import app.web.WebContentComponent
import app.web.toScreenName
import store.search.StoreSearchClient
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.StateKeeper
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [RootComponent] owns the top-level backstack and delegates tab navigation to the
 * shop root component.
 */
class RootComponent(
    private val componentContext: IAppComponentContext,
) : ScreenTracker(componentContext, null, "onboarding"),
    IAppComponentContext by componentContext {

    /**
     * Koin's inject() delegates resolve on first read, not at construction, except where an
     * initializer below reads them during construction.
     */
    val sessionManager: SessionManager by inject()
    val profileRepository: ProfileRepository by inject()
    val basketRepository: BasketRepository by inject()
    val storeRepository: StoreRepository by inject()
    val loyaltyRepository: LoyaltyRepository by inject()
    val orderRepository: OrderRepository by inject()
    val contentRepository: ContentRepository by inject()
    val productRepository: ProductRepository by inject()
    val searchRepository: SearchRepository by inject()
    val analyticsTracker: AnalyticsTracker by inject()
    val authManager: AuthManager by inject()
    val destinationResolver: DestinationResolver by inject()
    val deepLinkHandler: DeepLinkHandler by inject()
    val notificationManager: NotificationManager by inject()

    /**
     * Built once at construction on a named child context of the root, so it has its own lifecycle
     * under the root's.
     */
    val appUpdateModal = AppUpdateModalComponent(childContext("App Update Modal", null))

    val appUpdateChecker: AppUpdateChecker by inject()

    /**
     * Shown by handleDeepLink with the link's url for every EXTERNAL content link; nothing else
     * here opens it.
     */
    val leavingAppModal = LeavingAppModalComponent(childContext("Leaving App Modal", null), 0)

    /**
     * Unlike the two modals above, these three share the root's own context rather than a named
     * child context.
     */
    val webContentComponent = WebContentComponent(componentContext, 1)
    val externalLinkComponent = ExternalLinkComponent(componentContext)
    val dialogComponent = DialogComponent(componentContext, 5)

    /**
     * Essenty's lifecycle coroutineScope is cancelled when this component's lifecycle is
     * destroyed, so jobs launched here (selectStore) stop with the root.
     */
    private val scope: CoroutineScope = coroutineScope()

    // What the root's jobs and its flow collector (SuspendHandler) read; the jobs start from the create callback.
    @JvmField
    val coroutineScope: CoroutineScope = scope
    val checkoutRepository: Lazy<CheckoutRepository> = inject()
    @JvmField
    val sessionFetcher: Lazy<SessionFetcher> = inject()
    internal val storeSearchClient: Lazy<StoreSearchClient> = inject()
    internal val storeLocatorRepository: Lazy<StoreLocatorRepository> = inject()
    // The shopper session and the consent manager, as the consent SDK's start (OneTrustInitCoroutine) reads them.
    val authStateHolder: Lazy<AuthenticatedSession> = inject()
    val oneTrustSdk: Lazy<ConsentProvider> = inject()
    // What the start-up job (SessionStartupJob) loads, reads and clears, and where it sends the first screen's theme.
    val settingsLoader: Lazy<GlobalSettingsLoader> = inject()
    val bottomNavRepository: Lazy<BottomNavRepository> = inject()
    val bottomNavigation: Lazy<BottomNavigation> = inject()
    val appConfigRepository: Lazy<AppConfigRepository> = inject()
    val themeHolder: Lazy<ThemeHolder> = inject()
    /**
     * Unlike the other lazies, this one is not injected whole: on first access it builds a
     * ConfigHolder around a dependency resolved from Koin.
     */
    val configHolder: Lazy<ConfigHolder> = lazy { ConfigHolder(get()) }
    val memberLoyaltyStore: Lazy<MemberLoyaltyStore> = inject()
    val rewardsRepository: Lazy<RewardsRepository> = inject()
    val pointHistoryRepository: Lazy<PointHistoryRepository> = inject()
    /**
     * Carries app.root.Destination, which is a different type from the imported
     * app.navigation.Destination used by openDestination. With the default MutableSharedFlow
     * settings there is no replay and no buffer, so an emit with no collector is dropped.
     */
    val navigationEvents = MutableSharedFlow<app.root.Destination>()

    /** The shopper session's storage (tokens, customer, the selected store). */
    fun getUserState(): AuthSessionStore = get()

    /** The shopper session. */
    fun getAppState(): AuthenticatedSession = get()

    /**
     * Written only through this private field; callers observe the read-only rootState below.
     */
    private val _rootState = MutableValue(RootState.Default)
    val rootState: Value<RootState> = _rootState

    /**
     * A one-time copy of the session state taken at construction. Reading sessionManager here
     * resolves that lazy injection while the root is being built. openDestination and
     * startAuthentication read sessionManager directly instead of this copy.
     */
    val currentSessionState = MutableValue(sessionManager.sessionState.value)

    /**
     * Set by startAuthentication before it checks the session, so it holds the latest requested
     * origin even when a loyalty session makes that call do nothing else.
     */
    var authOrigin: AuthOrigin = AuthOrigin.UNKNOWN

    val locationProvider: LocationProvider by inject()
    val walletRepository: WalletRepository by inject()
    val appConfig: AppConfig by inject()
    val deviceInfo: DeviceInfo by inject()
    val giftCardRepository: GiftCardRepository by inject()

    val loyaltyUserType = "Loyalty"
    val guestUserType = "Guest"

    val loadingState = MutableValue(false)

    val accountRepository: AccountRepository by inject()

    private val _snackBarState = MutableValue(SnackBarStateData(false, null, null))
    val snackBarState: Value<SnackBarStateData> = _snackBarState

    /**
     * Written by setBannerVisible and read back through isAuthenticated, so both report the same
     * flag.
     */
    private val _authenticatedState = MutableValue(false)
    val authenticatedState: Value<Boolean> = _authenticatedState

    // The root's own screen as the renderer draws it (ComposeContentRenderer.renderComponentScreen and renderTitleText,
    // which nothing of the build calls): its titles, its sections, overlay, footer, messages and dialog; none is set.
    val titleInfo = TitleInfo(null, false, false)
    val screenTitle = ""
    val screenSubtitle = ""
    val contentState: Value<List<Any>> = MutableValue(emptyList())
    val overlayState: Value<Boolean> = MutableValue(false)
    val refreshState: Value<Boolean> = MutableValue(false)
    val footerState: Value<List<Any>> = MutableValue(emptyList())
    val messageHandler = MessageHandler()
    val dialogHandler = DialogHandler()

    /** Loads the root screen's sections: the build gives the root none (its stack's children load their own). */
    fun loadContent(context: android.content.Context) = Unit

    /**
     * Property initializers and init blocks run in declaration order. When this runs, every field
     * above is set, but stackNavigation and childStack below are still unset.
     */
    init {
        componentContext.setRootComponent(this)
        val componentLifecycle = componentContext.lifecycle
        componentLifecycle.subscribe(RootLifecycleCallbacks(componentLifecycle, this))
    }

    /**
     * Must stay declared above childStack, which receives it at initialization.
     */
    val stackNavigation = RootNavigation()

    // Top-level stack with overlays; the shop root is the initial configuration.
    val childStack: Value<StackWithOverlays> = childStackWithOverlays(
        stackNavigation,
        TabBar.INSTANCE,
        this::child,
        this::overlayChild,
        RootStackSerializer,
    )

    /**
     * The last value passed wins. isAuthenticated returns it until the next call.
     */
    override fun setBannerVisible(authenticated: Boolean) {
        _authenticatedState.update { authenticated }
    }

    /**
     * findActiveShopComponent dismisses any overlay and moves the shop root to the top before the
     * tab switch. Each branch reads the active shop child right after bringToFront and casts it.
     * If that child is not the expected kind, or there is no shop root, nothing opens. In the web
     * branch, productId "123" appends the path segment "123.html" to the web component's base URL,
     * and that URL is loaded in its web view.
     */
    override fun openPage(productId: String, linkOptions: LinkOptions?) {
        val shopRoot = findActiveShopComponent()
        if (shopRoot != null) {
            val nativeCommerceEnabled = shopRoot.appConfig.isNativeCommerceEnabled()
            val shopStack = shopRoot.childStack
            val shopNavigation = shopRoot.navigation
            if (nativeCommerceEnabled) {
                shopNavigation.bringToFront(ShopConfig.NativeCommerce)
                val nativeCommerceChild = shopStack.active.instance as? ShopChild.NativeCommerce
                nativeCommerceChild?.component?.openProduct(ProductDetailArgs(productId, linkOptions, null))
            } else {
                shopNavigation.bringToFront(ShopConfig.Web)
                val webChild = shopStack.active.instance as? ShopChild.Web
                if (webChild != null) {
                    val webComponent = webChild.component
                    val urlBuilder = URLBuilder(webComponent.baseUrl)
                    urlBuilder.appendPathSegments(productId + ".html")
                    webComponent.webView.loadUrl(urlBuilder.buildString())
                }
            }
        }
        // Runs the shop lookup again after the product was opened. Its result is not used, but its
        // navigation (dismissing the overlay and moving the shop root to the top) runs again.
        findActiveShopComponent()
    }

    override fun resetDeepLinks() {
        val activeShopRoot = findActiveShopComponent()
        // Does nothing when there is no shop root in the stack.
        activeShopRoot?.refresh()
    }

    fun onBackPressed() {
        stackNavigation.back()
    }

    /**
     * Brings the shop root to the front, dismissing any overlay, and returns its component.
     */
    fun findActiveShopComponent(): ShopRootComponent? {
        // Only the first stack item whose configuration is TabBar counts. If there is none,
        // nothing is dismissed or moved and null is returned.
        val shopChild = childStack.value.stack.items.firstOrNull { it.configuration is TabBar }
        if (shopChild != null) {
            val navigation = stackNavigation
            navigation.dismissOverlay()
            // Moves the shop configuration to the top and keeps the order of the others. For
            // example, [TabBar, Orders, Link] becomes [Orders, Link, TabBar]. The screens that
            // were above it stay in the stack, below it.
            navigation.navigate(
                transformer = { stack -> stack.filterNot { it == shopChild.configuration } + shopChild.configuration },
                onComplete = { _, _ -> },
            )
            // Null if the child's instance is not a Shop child, even though the navigation above
            // has already run.
            return (shopChild.instance as? IRootComponent.Child.Shop)?.component
        }
        return null
    }

    /**
     * The same lookup as findActiveShopComponent, but read-only: it neither dismisses overlays nor
     * reorders the stack.
     */
    fun findShopComponent(): ShopRootComponent? {
        val shopChild = childStack.value.stack.items.firstOrNull { it.configuration is TabBar }
        val child = shopChild?.instance
        return (child as? IRootComponent.Child.Shop)?.component
    }

    override fun showHome() {
        findActiveShopComponent()?.openWallet(null, false)
    }

    override fun openProduct(productId: String, fromSearch: Boolean) {
        // Opened through stackNavigation.open, like every navigateTo call, rather than
        // bringToFront.
        navigateTo(RootConfig.ProductDetail(productId, fromSearch))
    }

    override fun openLink(link: String) {
        stackNavigation.bringToFront(RootConfig.Link(link))
    }

    override fun openOrders() {
        // The Orders screen gets the account menu's MyOrders link as its argument.
        stackNavigation.bringToFront(Orders(accountMenuLink(ChannelType.MyOrders)))
    }

    override fun selectStore(origin: StoreSelectionOrigin, storeId: String) {
        // Both steps run in order inside one coroutine, so the basket is only updated after the
        // repository's selectStore has returned. If that call throws, the basket step is skipped.
        scope.launch {
            storeRepository.selectStore(origin, storeId)
            // A store chosen in a change-store modal is recorded on the basket too.
            ChangeStoreModalJob(this@RootComponent, origin, storeId).run()
        }
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        _snackBarState.update { snackBarStateData }
    }

    override fun goBack() {
        stackNavigation.back()
    }

    override fun selectStoreThen(
        storeId: String?,
        origin: StoreSelectionOrigin,
        runOnStoreSelected: () -> Unit,
    ) {
        navigateTo(NCStoreLocatorRoot(storeId, origin, runOnStoreSelected))
    }

    override fun hideCart() {
        // Brings the payment methods screen to the front with the account menu's MyPaymentMethods
        // link.
        stackNavigation.bringToFront(PaymentMethods(accountMenuLink(ChannelType.MyPaymentMethods)))
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        val url = link.url
        // A link with an empty url is ignored whatever its type.
        if (url.isEmpty()) {
            return
        }
        when (link.type) {
            ContentLinkType.SHOP -> {
                findActiveShopComponent()?.openUrl(url)
            }

            ContentLinkType.EXTERNAL -> {
                leavingAppModal.show(url)
            }

            ContentLinkType.WEB_VIEW -> {
                // A missing title becomes an empty string, used both for the screen title and for
                // the screen name.
                val title = link.title ?: ""
                navigateTo(WebViewRoot(url, ScreenTitle { title }, title))
            }

            ContentLinkType.DEEP_LINK -> {
                val resolver = destinationResolver
                val isLoyalty = sessionManager.sessionState.value is SessionState.Loyalty
                // Empty pieces from leading, trailing or doubled slashes are dropped. For example,
                // "/orders" gives ["orders"] and "/wallet/abc/" gives ["wallet", "abc"]. Any other
                // number of segments leaves destination null, so nothing opens.
                val segments = url.split(*charArrayOf('/')).filter { it.length > 0 }
                var destination: Destination? = null
                if (segments.size == 1) {
                    val id = segments[0]
                    val menuConfig = resolver.menuConfig
                    // A single id is first matched against the wallet items, then against the
                    // loyalty or guest menu items depending on the session. A match becomes the
                    // query under the wallet or account tab's path. For example, a wallet item
                    // "points" with the wallet tab path "wallet" resolves ("wallet", "points").
                    val walletItem = menuConfig.walletItems.firstOrNull { it.id == id }
                    val tabPath: String? = if (walletItem != null) {
                        menuConfig.tabs.firstOrNull { it.type == NavigationTabType.WALLET }?.path
                    } else {
                        val menuItems = if (isLoyalty) menuConfig.loyaltyMenuItems() else menuConfig.guestMenuItems()
                        val menuItem = menuItems.firstOrNull { it.id == id }
                        if (menuItem != null) {
                            menuConfig.tabs.firstOrNull { it.type == NavigationTabType.ACCOUNT }?.path
                        } else {
                            null
                        }
                    }
                    destination = if (tabPath != null) {
                        resolver.resolve(tabPath, id)
                    } else {
                        // When the id matches no wallet or menu item, or the matching tab has no
                        // path, the id is resolved as a path on its own.
                        resolver.resolve(id, null)
                    }
                } else if (segments.size == 2) {
                    destination = resolver.resolve(segments[0], segments[1])
                }
                if (destination != null) {
                    // Internal deep links are never sent to sign-in by the guest checks in
                    // openDestination, because those only apply to EXTERNAL_DEEPLINK.
                    openDestination(destination, DestinationSource.INTERNAL_DEEPLINK)
                }
            }
        }
    }

    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        // On success the sign-in screen's callback first goes back, which removes the sign-in
        // screen, and then runs the caller's handler.
        navigateTo(
            RootConfig.SignIn(email, SignInReason.ReAuthenticateToShowPin) {
                goBack()
                successHandler()
            },
        )
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        // Forwards to the wrapped context; the root registers itself the same way in init.
        componentContext.setRootComponent(rootComponent)
    }

    override fun getKoin(): Koin {
        return componentContext.getKoin()
    }

    override val isAuthenticated: Boolean
        get() = authenticatedState.value

    override val lifecycle: Lifecycle
        get() = componentContext.lifecycle

    override val stateKeeper: StateKeeper
        get() = componentContext.stateKeeper

    override val instanceKeeper: InstanceKeeper
        get() = componentContext.instanceKeeper

    override fun reauthenticateToAccount(email: String) {
        // No success callback is passed, unlike verifyEmail.
        navigateTo(RootConfig.SignIn(email, SignInReason.ReAuthenticateToAccountDetails, null))
    }

    override fun openProductInShop(productId: String, pageType: LinkOptions?, channelId: String?) {
        // The deep link is handed to the shop root before flush moves it to the top. Without a
        // shop root nothing opens, but flush still runs and does nothing.
        findShopComponent()?.openDeeplink(productId, pageType, channelId)
        flush()
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        stackNavigation.bringToFront(PointsHistoryConfig(pointsHistoryLink))
    }

    override fun openAddress(addressLink: String) {
        stackNavigation.bringToFront(AddressesConfig(addressLink))
    }

    override fun openFindStore() {
        stackNavigation.bringToFront(CustomerCare.INSTANCE)
    }

    override fun cancelPending() {
        // Dismisses only the overlay; the stack itself is left as it is.
        stackNavigation.dismissOverlay()
    }

    fun createScreenComponent(
        context: IAppComponentContext?,
        name: String?,
        arguments: ScreenArguments?,
    ): ScreenComponent {
        // Resolves a ScreenComponent from Koin with four parameters in this order: the given
        // context, name, arguments, and the root itself.
        return componentContext.getKoin().get(null) { parametersOf(context, name, arguments, this) }
    }

    override fun enqueue(config: ActionMarker) = navigateTo(config)

    fun navigateTo(config: ActionMarker) {
        stackNavigation.open(config)
    }

    /**
     * Brings the shop root to the front and dismisses any overlay.
     */
    fun flush() {
        // Same reordering as findActiveShopComponent, but the overlay is dismissed after the move
        // instead of before, and nothing is returned.
        val shopChild = childStack.value.stack.items.firstOrNull { it.configuration is TabBar }
        if (shopChild != null) {
            val navigation = stackNavigation
            navigation.navigate(
                transformer = { stack -> stack.filterNot { it == shopChild.configuration } + shopChild.configuration },
                onComplete = { _, _ -> },
            )
            navigation.dismissOverlay()
        }
    }

    override fun openAddressPage(addressLink: String) {
        // Opens the payment methods configuration with the given address link as its argument.
        stackNavigation.bringToFront(PaymentMethods(addressLink))
    }

    override fun openScreen(screenType: String) {
        navigateTo(StoreLocatorRoot(screenType))
    }

    override fun resumeQueue() {
        stackNavigation.bringToFront(TestingMenu.INSTANCE)
    }

    fun openDestination(destination: Destination, source: DestinationSource?) {
        // Guests coming from an external deep link are sent to sign-in for Home, LoveItList and
        // Wallet destinations. They are also sent to sign-in for an Account destination whose
        // loyalty menu item is of the Loyalty type. Every other combination, including loyalty
        // sessions and internal sources, falls through to the when below.
        val session = sessionManager.sessionState.value
        val isHome = destination is Destination.Home
        if (!isHome && destination !is Destination.LoveItList && destination !is Destination.Wallet) {
            if (destination is Destination.Account) {
                if (session is SessionState.Guest && source == DestinationSource.EXTERNAL_DEEPLINK) {
                    val loyaltyMenuItem = destination.loyaltyMenuItem
                    if (loyaltyMenuItem != null && loyaltyMenuItem.type == MenuItemType.Loyalty) {
                        startAuthentication(AuthOrigin.AUTH_REQUIRED_DEEP_LINK)
                        return
                    }
                }
            }
        } else if (session is SessionState.Guest && source == DestinationSource.EXTERNAL_DEEPLINK) {
            startAuthentication(AuthOrigin.AUTH_REQUIRED_DEEP_LINK)
            return
        }
        when (destination) {
            is Destination.Account -> {
                val shopRoot = findActiveShopComponent()
                if (shopRoot != null) {
                    // This when covers the two session states, Loyalty and Guest, and picks the
                    // matching menu item. A null item still switches to the account tab but opens
                    // no menu item.
                    val menuItem = when (sessionManager.sessionState.value) {
                        is SessionState.Loyalty -> destination.loyaltyMenuItem
                        is SessionState.Guest -> destination.guestMenuItem
                    }
                    shopRoot.navigation.bringToFront(ShopConfig.Account)
                    if (menuItem != null) {
                        val accountChild = shopRoot.childStack.active.instance as? ShopChild.Account
                        accountChild?.component?.openMenuItem(menuItem)
                    }
                }
            }

            is Destination.Home -> {
                val shopRoot = findActiveShopComponent()
                val contentId = destination.contentId
                // Without a content id only the home tab is selected. With one, the home child's
                // content state is replaced by withContent applied to its current value and that
                // id.
                if (contentId == null) {
                    shopRoot?.selectTab(NavigationTabType.HOME, false)
                } else if (shopRoot != null) {
                    shopRoot.navigation.bringToFront(ShopConfig.Home)
                    val homeChild = shopRoot.childStack.active.instance as? ShopChild.Home
                    if (homeChild != null) {
                        val homeComponent = homeChild.component
                        homeComponent.contentState.update { homeComponent.withContent(it, contentId) }
                    }
                }
            }

            Destination.LoveItList -> {
                findActiveShopComponent()?.selectTab(NavigationTabType.LOVE_IT_LIST, false)
            }

            is Destination.AuthRequired -> {
                startAuthentication(destination.origin)
            }

            is Destination.Shop -> {
                val shopRoot = findActiveShopComponent()
                val url = destination.url
                // A null or empty url selects the shop tab instead of opening a page.
                if (url != null && url.length != 0) {
                    shopRoot?.openUrl(url)
                } else {
                    shopRoot?.selectTab(NavigationTabType.SHOP, false)
                }
            }

            is Destination.Wallet -> {
                val shopRoot = findActiveShopComponent()
                val item = destination.item
                if (item == null) {
                    shopRoot?.selectTab(NavigationTabType.WALLET, false)
                } else {
                    shopRoot?.openWallet(item, destination.openDetails)
                }
            }

            is Destination.Unsupported -> Unit

            is Destination.NativeCommerce -> {
                val shopRoot = findActiveShopComponent()
                val path = destination.path
                // A null or blank path selects the native commerce tab and stops there.
                if (path == null || path.isBlank()) {
                    shopRoot?.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
                    return
                }
                if (path.startsWith("")) {
                    val productId = path.substringAfter("").takeWhile { it != '/' }
                    shopRoot?.openDeeplink(productId, null, null)
                    return
                }
                if (path.startsWith("")) {
                    val parts = Regex("[?&]cgid=").split(path.substringAfter(""))
                    val listPath = parts.getOrNull(0)
                    val categoryId = parts.getOrNull(1)
                    if (listPath != null && !listPath.isBlank() && categoryId != null && !categoryId.isBlank()) {
                        shopRoot?.openProductList(listPath, categoryId)
                    } else {
                        shopRoot?.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
                    }
                } else if (path.startsWith("/nav/")) {
                    val navigationPath = path.substringAfter("/nav/")
                    if (!navigationPath.isBlank()) {
                        shopRoot?.openNavigationPage(navigationPath)
                    } else {
                        shopRoot?.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
                    }
                } else if (path.startsWith("/storytellinglandingpage/")) {
                    val pageId = path.substringAfter("/storytellinglandingpage/")
                    if (!pageId.isBlank()) {
                        shopRoot?.openStorytellingPage(pageId)
                    } else {
                        shopRoot?.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
                    }
                } else {
                    shopRoot?.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
                }
            }

            is Destination.PrivacyPolicy -> {
                // The privacy policy opens with an empty title. Its screen name comes from
                // LegalPage.PRIVACY_POLICY, and "web" is passed as a fourth argument.
                val screenTitle = ScreenTitle { "" }
                val screenName = LegalPage.PRIVACY_POLICY.toScreenName()
                val url = destination.url
                navigateTo(WebViewRoot(url, screenTitle, screenName, "web"))
            }
        }
    }

    fun openPath(path: String, query: String?, source: DestinationSource?) {
        // An unresolvable path is ignored silently.
        val destination = destinationResolver.resolve(path, query)
        if (destination != null) {
            openDestination(destination, source)
        }
    }

    override fun showAuthGate(origin: Origin) =
        startAuthentication(if (origin == Origin.CHECKOUT) AuthOrigin.CHECKOUT else AuthOrigin.UNKNOWN)

    fun startAuthentication(origin: AuthOrigin) {
        authOrigin = origin
        // A loyalty session needs no sign-in, so only authOrigin changes.
        when (val session = sessionManager.sessionState.value) {
            is SessionState.Loyalty -> Unit
            is SessionState.Guest -> {
                val navigation = stackNavigation
                if (origin != AuthOrigin.CHECKOUT) {
                    // The top screen is popped for every origin except CHECKOUT, before the
                    // sign-in screen is shown.
                    navigation.pop()
                }
                // With guest sign-in enabled, the bottom sheet is shown whatever the session's
                // email. Otherwise, a guest without an email gets account creation and a guest
                // with one gets loyalty sign-in with that email.
                if (appConfig.isGuestSignInEnabled()) {
                    navigation.bringToFront(GuestSignInBottomSheet(""))
                } else {
                    val email = session.email
                    if (email == null) {
                        navigateTo(CreateAccount(""))
                    } else {
                        navigateTo(RootConfig.SignIn(email, SignInReason.Loyalty, null))
                    }
                }
            }
        }
    }

    /** The account menu's love-it list: the root's love-it list screen over the tabs. */
    override fun openCategories() {
        stackNavigation.bringToFront(LoveItList.INSTANCE)
    }

    override fun showCart() {
        // Does nothing when there is no shop root.
        findActiveShopComponent()?.openBag()
    }

    /** The account menu's customer care. */
    override fun openSettings() {
        stackNavigation.bringToFront(CustomerCare.INSTANCE)
    }

    override fun addGiftCard(giftCard: GiftCard) {
        // Uses open like navigateTo, so the gift card editor is opened with the given card rather
        // than brought to the front.
        stackNavigation.open(EditGiftCardInBasket(giftCard))
    }

    companion object {
        @JvmField
        var debugEnabled: Boolean = false
    }
}
