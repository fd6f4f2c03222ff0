package app.shop

import app.bag.BagNativeCommerceRootComponent
import app.component2.ComponentContext
import app.config.AppConfig
import app.home.state.HomeComponent
import app.menu.NavigationTabType
import app.model.ProductDetailArgs
import app.navigation2.ExternalLinkHandler
import app.navigation2.LinkDataHandler
import app.navigation2.RootCallbackAdapter
import app.navigation2.TabSelectionState
import app.root.WebViewRoot
import app.session.SessionManager
import app.startup.WalletComponent
import app.session.state.SessionState
import com.dorsazo.bbw.BBWApplication
import com.arkivanov.decompose.value.MutableValue
import shop.LinkOptions
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.arkivanov.decompose.value.Value
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The root's shop: the bottom navigation's tabs as a stack, starting on home. The tabs' screens
 * come from Koin ([ShopChild]); a tab is brought to the front when selected or linked to. The
 * wallet's detail pages open through the root's callbacks, which the wallet tab gets through
 * [RootCallbackAdapter].
 */
class ShopRootComponent(
    componentContext: ComponentContext,
    val onRewardsSelected: (Int, List<*>) -> Unit,
    val onTitleBulletSelected: (String, String) -> Unit,
    val onDealsChanged: (Int, List<*>) -> Unit,
    val onOffersChanged: (Int, List<*>) -> Unit,
    val onGiftCardsChanged: (Int, List<*>) -> Unit,
) : ComponentContext by componentContext {
    val appConfig: AppConfig by inject()
    private val sessionManager: SessionManager by inject()

    val navigation = StackNavigation<ShopConfig>()

    val childStack: Value<ChildStack<ShopConfig, ShopChild>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = ShopConfig.Home,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    init {
        // Once a member signs in, a guest's home tab is made anew (createChild) as the member's home.
        coroutineScope().launch {
            sessionManager.sessionState.collect { session ->
                if (session is SessionState.Loyalty && childStack.value.items.any { it.instance is ShopChild.Home }) {
                    val shown = childStack.active.configuration == ShopConfig.Home
                    navigation.navigate { stack -> (stack - ShopConfig.Home).ifEmpty { listOf(ShopConfig.Account) } }
                    if (shown) navigation.bringToFront(ShopConfig.Home)
                }
            }
        }
    }

    private fun createChild(config: ShopConfig, context: ComponentContext): ShopChild = when (config) {
        // A signed-in member's home tab is the member's home, its clicks opening the native shop's lists and
        // product pages (the tab bar's callbacks); a guest's is the guest home.
        ShopConfig.Home -> if (sessionManager.sessionState.value is SessionState.Loyalty) {
            ShopChild.MemberHome(HomeComponent(context, null, RootCallbackAdapter(0, this), RootCallbackAdapter(1, this), LinkDataHandler(0, this)))
        } else {
            ShopChild.Home(getKoin().get { parametersOf(context) })
        }
        ShopConfig.Web -> ShopChild.Web(getKoin().get { parametersOf(context) })
        // The native shop gets the tab bar's link handler, through which its content links navigate.
        ShopConfig.NativeCommerce -> ShopChild.NativeCommerce(getKoin().get { parametersOf(context, LinkDataHandler(0, this)) })
        ShopConfig.Wallet -> ShopChild.Wallet(getKoin().get { parametersOf(context, this) })
        // The love-it list: its continue-shopping goes to the web shop tab; its second callback is read nowhere.
        ShopConfig.LoveItList -> ShopChild.LoveItList(getKoin().get { parametersOf(context, { selectTab(NavigationTabType.SHOP, false) }, {}) })
        ShopConfig.Account -> ShopChild.Account(getKoin().get { parametersOf(context) })
        // The tab bar's bag; the menu id it hands back (the link handler's kind 2) selects that tab of the menu.
        ShopConfig.Bag -> ShopChild.Bag(BagNativeCommerceRootComponent(context, LinkDataHandler(2, this)))
    }

    fun selectTab(tabType: NavigationTabType, includeAuthInfo: Boolean) {
        // The wallet's tab tapped again while shown refreshes it.
        if (tabType == NavigationTabType.WALLET) {
            ((childStack.active.instance as? ShopChild.Wallet)?.component as? WalletComponent)?.tabRefreshEvents?.tryEmit(Unit)
        }
        navigation.bringToFront(
            when (tabType) {
                NavigationTabType.HOME -> ShopConfig.Home
                NavigationTabType.SHOP -> ShopConfig.Web
                NavigationTabType.SHOP_NATIVE_COMMERCE -> ShopConfig.NativeCommerce
                NavigationTabType.WALLET -> ShopConfig.Wallet
                NavigationTabType.LOVE_IT_LIST -> ShopConfig.LoveItList
                NavigationTabType.ACCOUNT -> ShopConfig.Account
            },
        )
    }

    /** Opens [url] of the web shop, relative to its base URL unless it is absolute. */
    fun openUrl(url: String) {
        navigation.bringToFront(ShopConfig.Web)
        val web = (childStack.active.instance as ShopChild.Web).component
        web.webView.loadUrl(if (url.startsWith("http")) url else web.baseUrl.trimEnd('/') + "/" + url.trimStart('/'))
    }

    private fun nativeCommerce(): NativeCommerceTab {
        navigation.bringToFront(ShopConfig.NativeCommerce)
        return (childStack.active.instance as ShopChild.NativeCommerce).component
    }

    fun openDeeplink(productId: String, pageType: LinkOptions?, channelId: String?) =
        nativeCommerce().openProduct(ProductDetailArgs(productId, pageType, channelId))

    /** A product's sub-menu page (its reviews) on the native shop's stack, as the shop's product page opens it. */
    fun openProductSubMenu(menuTitle: Any?, product: Any?) =
        shop.ShopActionHandler(nativeCommerce() as shop.ShopRootComponent, 1)(menuTitle, product)

    /** The name [RootCallbackAdapter] opens a product page by. */
    fun openProductDetail(productId: String, linkOptions: LinkOptions?, relation: String?) = openDeeplink(productId, linkOptions, relation)

    fun openProductList(path: String, categoryId: String) = nativeCommerce().openProductList(path, categoryId)

    fun openNavigationPage(path: String) = nativeCommerce().openNavigationPage(path)

    fun openStorytellingPage(pageId: String) = nativeCommerce().openStorytellingPage(pageId)

    fun openSearch() = nativeCommerce().openSearch()

    fun openBag() = navigation.bringToFront(ShopConfig.Bag)

    /** The names the link handler ([LinkDataHandler]) opens the native shop's pages by. */
    fun openCategory(path: String, categoryId: String) = openProductList(path, categoryId)

    fun openLandingPage(pageId: String) = openStorytellingPage(pageId)

    fun openNavItem(path: String) = openNavigationPage(path)

    /** A link's web page over the app (an overlay link), through the root. */
    fun openOffer(webView: WebViewRoot) = enqueue(webView)

    val externalLinkHandler by lazy { ExternalLinkHandler(BBWApplication.instance) }

    /** The menu item that a link's menu id selects: the tab of that id is brought to the front. */
    val tabSelection = MutableValue(TabSelectionState(emptyList())).apply {
        subscribe { state -> state.menuItemId?.let { value = state.copy(menuItemId = null); selectTab(NavigationTabType.entries[it], false) } }
    }

    /** Refreshes the native shop when it is the tab in front. */
    fun refresh() {
        (childStack.active.instance as? ShopChild.NativeCommerce)?.component?.refresh()
    }

    fun openWallet(item: String?, openDetails: Boolean) {
        navigation.bringToFront(ShopConfig.Wallet)
        (childStack.active.instance as ShopChild.Wallet).component.openItem(item, openDetails)
    }
}
