package app.root

import android.content.Intent
import app.components.BffExternalLinkData
import app.components.BffOverlayLinkData
import app.menu.PrivacyAndSecurity
import app.navigation2.LinkDataHandler
import androidx.activity.ComponentActivity
import app.catalog2.ItemRepository
import app.checkout4.CheckoutRepository
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.menu.MenuItemType
import app.menu.NavigationTabType
import app.model.ProductDetailArgs
import app.modal.ModalConfig3
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.MenuItem
import app.navigation.destination.NavigationTab
import app.session.state.SessionState
import app.shop.AccountTab
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.shop.LoveItListTab
import app.shop.NativeCommerceTab
import app.shop.ShopChild
import app.shop.ShopConfig
import app.shop.WalletTab
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import network.ApiClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start: its container with the app's services, and the root as the start builds it on
 * the activity's component context: the shop root with its home tab first, and the paths that deep
 * links and Branch sessions open through the root.
 */
@RunWith(RobolectricTestRunner::class)
class RootComponentTest {
    init {
        storeEducationShown()
    }

    private val menu = MenuConfig(
        tabs = listOf(
            NavigationTab(NavigationTabType.HOME, "/home"),
            NavigationTab(NavigationTabType.SHOP, "/shop"),
            NavigationTab(NavigationTabType.WALLET, "/wallet"),
            NavigationTab(NavigationTabType.ACCOUNT, "/account"),
        ),
        walletItems = listOf(MenuItem("offers", MenuItemType.Other)),
        accountItems = listOf(MenuItem("orders", MenuItemType.Orders), MenuItem("rewards", MenuItemType.Loyalty)),
    )

    /** The other tabs' screens belong to other parts; these keep what the shop root hands them. */
    private val productsOpened = mutableListOf<String>()
    private val walletItemsOpened = mutableListOf<Pair<String?, Boolean>>()
    private val accountItemsOpened = mutableListOf<MenuItem>()

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

    init {
        // The app's start has made the container with its services and the web shop's tab; the
        // test adds the bottom navigation's menu and the other tabs' screens.
        loadKoinModules(
            module {
                single { DestinationResolver(menu) }
                factory<HomeTab> {
                    object : HomeTab {
                        override val contentState = MutableValue<LoadState>(InitialLoadPending)
                        override fun withContent(current: LoadState, contentId: String) = current
                    }
                }
                factory<NativeCommerceTab> {
                    object : NativeCommerceTab {
                        override fun openProduct(args: ProductDetailArgs) { productsOpened += args.productId }
                        override fun openProductList(path: String, categoryId: String) = Unit
                        override fun openNavigationPage(path: String) = Unit
                        override fun openStorytellingPage(pageId: String) = Unit
                        override fun openSearch() = Unit
                        override fun openBag() = Unit
                        override fun refresh() = Unit
                    }
                }
                factory<WalletTab> { object : WalletTab { override fun openItem(item: String?, openDetails: Boolean) { walletItemsOpened += item to openDetails } } }
                factory<LoveItListTab> { object : LoveItListTab {} }
                factory<AccountTab> { object : AccountTab { override fun openMenuItem(menuItem: MenuItem) { accountItemsOpened += menuItem } } }
            },
        )
    }

    private val delegate = DefaultNavigationDelegate(activity)
    private val root = RootComponent(delegate.childContext(key = "Root"))

    private fun shop() = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component

    @Test
    fun startsOnTheShopHomeAndAnOutsideLinkOpensTheWebShopPage() {
        // The services of the app's container, as the start made it.
        listOf(ApiClient::class, MemberLoyaltyStore::class, ItemRepository::class, CheckoutRepository::class)
            .forEach { assertNotNull(GlobalContext.get().get<Any>(it)) }
        assertTrue(root.currentSessionState.value is SessionState.Guest)
        assertEquals(TabBar.INSTANCE, root.childStack.value.stack.active.configuration)
        assertTrue(shop().childStack.active.instance is ShopChild.Home)

        delegate.controller.addHeader("/shop", "/sale", DestinationSource.EXTERNAL_DEEPLINK)

        // The app's own web tab (home.MainComponent) loaded the linked page of the shop.
        val web = (shop().childStack.active.instance as ShopChild.Web).component
        assertEquals("https://www.shop.example/sale", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun aBranchSessionOpensItsLinkAndOnlyAClickedLink() {
        delegate.controller.handleBranchSession(JSONObject(mapOf("+clicked_branch_link" to false, "path" to "shop")), null)
        assertEquals(ShopConfig.Home, shop().childStack.active.configuration)

        delegate.controller.handleBranchSession(JSONObject(mapOf("+clicked_branch_link" to true, "path" to "shop")), "error")
        assertEquals(ShopConfig.Home, shop().childStack.active.configuration)

        delegate.controller.handleBranchSession(JSONObject(mapOf("+clicked_branch_link" to true, "path" to "shop")), null)
        assertEquals(ShopConfig.Web, shop().childStack.active.configuration)
    }

    @Test
    fun aPathOutsideTheMenuOpensNothingAndAProductLinkOpensTheNativeShop() {
        delegate.controller.addHeader("/nowhere", null, DestinationSource.EXTERNAL_DEEPLINK)
        assertEquals(ShopConfig.Home, shop().childStack.active.configuration)

        root.openProductInShop("p-1", null, null)

        assertEquals(ShopConfig.NativeCommerce, shop().childStack.active.configuration)
        assertEquals(listOf("p-1"), productsOpened)
    }

    @Test
    fun aGuestsOutsideLinkToAMembersPageOrTheWalletAsksThemToJoinFirst() {
        delegate.controller.addHeader("/account", "rewards", DestinationSource.EXTERNAL_DEEPLINK)
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
        root.goBack()

        // An account page open to guests opens as it is.
        delegate.controller.addHeader("/account", "orders", DestinationSource.EXTERNAL_DEEPLINK)
        assertEquals(TabBar.INSTANCE, root.childStack.value.stack.active.configuration)
        assertEquals(ShopConfig.Account, shop().childStack.active.configuration)

        delegate.controller.addHeader("/wallet", "offers", DestinationSource.EXTERNAL_DEEPLINK)
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
    }

    @Test
    fun aContentModulesInAppLinkOpensTheMenuPageItNames() {
        // A wallet item opens the wallet tab on that item, with its details.
        root.handleDeepLink(ContentModuleLink("My offers", "offers", ContentLinkType.DEEP_LINK))
        assertEquals(ShopConfig.Wallet, shop().childStack.active.configuration)
        assertEquals(listOf<Pair<String?, Boolean>>("offers" to true), walletItemsOpened)

        // An account item opens the account tab on that item; a guest is not asked to sign in first.
        root.handleDeepLink(ContentModuleLink("My orders", "orders", ContentLinkType.DEEP_LINK))
        assertEquals(ShopConfig.Account, shop().childStack.active.configuration)
        assertEquals(listOf(MenuItem("orders", MenuItemType.Orders)), accountItemsOpened)

        // A link that names nothing of the menu opens nothing.
        root.handleDeepLink(ContentModuleLink("Nowhere", "nowhere", ContentLinkType.DEEP_LINK))
        assertEquals(ShopConfig.Account, shop().childStack.active.configuration)
    }

    @Test
    fun aContentModulesInAppLinkOfATabAndItsItemOpensThatItem() {
        root.handleDeepLink(ContentModuleLink("My offers", "wallet/offers", ContentLinkType.DEEP_LINK))
        assertEquals(ShopConfig.Wallet, shop().childStack.active.configuration)
        assertEquals(listOf<Pair<String?, Boolean>>("offers" to true), walletItemsOpened)

        root.handleDeepLink(ContentModuleLink("My orders", "/account/orders", ContentLinkType.DEEP_LINK))
        assertEquals(ShopConfig.Account, shop().childStack.active.configuration)
        assertEquals(listOf(MenuItem("orders", MenuItemType.Orders)), accountItemsOpened)
    }

    /** The tab bar's content links: an overlay link opens its page over the tabs, an outside link the device's browser. */
    @Test
    fun theTabBarsOverlayLinkOpensOverTheTabsAndItsOutsideLinkInTheBrowser() {
        val links = LinkDataHandler(0, shop())
        links.invoke(BffOverlayLinkData("Gift guide", "https://www.shop.example/gift-guide"))
        assertEquals("https://www.shop.example/gift-guide", (root.childStack.value.stack.active.configuration as WebViewRoot).url)

        links.invoke(BffExternalLinkData("Our blog", "https://elsewhere.example/blog"))
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://elsewhere.example/blog", opened.action to opened.dataString)
    }

    /** A page's privacy and security link (an app menu destination) opens the privacy policy's web page over the tabs. */
    @Test
    fun aPagesPrivacyLinkOpensThePrivacyPolicyOverTheTabs() {
        delegate.navigate(PrivacyAndSecurity("https://www.shop.example/customer-care/privacy.html", "Privacy"))

        val page = (root.childStack.value.stack.active.instance as OrderAction).payload
        assertEquals("https://www.shop.example/customer-care/privacy.html", page.state.value.url)
    }

    @Test
    fun aContentModulesOutsideLinkAsksBeforeLeavingTheApp() {
        assertEquals(null, root.leavingAppModal.stateHolder.value.child)
        root.handleDeepLink(ContentModuleLink("Our blog", "https://elsewhere.example/blog", ContentLinkType.EXTERNAL))
        assertEquals("https://elsewhere.example/blog", (root.leavingAppModal.stateHolder.value.child?.instance as ModalConfig3).url)
    }
}
