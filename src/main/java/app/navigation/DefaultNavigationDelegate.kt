package app.navigation

import app.analytics.CallbackRegistry
import app.basket.model.GiftCardDetails
import app.component2.ComponentContext
import app.component2.LifecycleCallbackRegistry
import app.content.model.ContentModuleLink
import app.context.NavigationController
import app.context.NavigationDelegate
import app.media2.ChannelState
import app.coroutine.BottomNavigation
import app.menu.BagNativeCommerce
import app.menu.PrivacyAndSecurity
import app.menu.SectionDestination
import app.menu.ShopNativeCommerce
import app.menu.SignIn
import app.menu.SignUp
import app.navigation.destination.toMenuItem
import app.root.ActionMarker
import app.root.CreateAccount
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.util.EventDeserializer
import auth.Origin
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.StateKeeper
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import menu.WalletType
import shop.DeliveryOptionsScreen
import shop.LinkOptions

/**
 * The app's component context at the top of the tree, made from the activity's Decompose context.
 * The root component registers itself here ([setRootComponent]); the navigation calls that reach
 * this context from the screens below are then the root's.
 */
class DefaultNavigationDelegate(activity: ComponentActivity) : NavigationDelegate {
    private val context = activity.defaultComponentContext()
    private var rootComponent: RootComponent? = null

    val root: RootComponent
        get() = checkNotNull(rootComponent) { "The root component has not registered itself yet" }

    override val controller = NavigationController(this)

    override val lifecycle: Lifecycle get() = context.lifecycle
    override val stateKeeper: StateKeeper get() = context.stateKeeper
    override val instanceKeeper: InstanceKeeper get() = context.instanceKeeper
    override val backHandler: BackHandler get() = context.backHandler
    override val componentContextFactory: ComponentContextFactory<ComponentContext> =
        ComponentContextFactory { lifecycle, stateKeeper, instanceKeeper, backHandler ->
            ChildComponentContext(this, DefaultComponentContext(lifecycle, stateKeeper, instanceKeeper, backHandler))
        }

    override fun lifecycleScope(): CoroutineScope = coroutineScope(Dispatchers.Main.immediate)

    override val sessionConfig: ChannelState get() = ChannelState(getKoin())
    override val isAuthenticated: Boolean get() = rootComponent?.isAuthenticated ?: false

    override fun setRootComponent(rootComponent: RootComponent) {
        this.rootComponent = rootComponent
    }

    /**
     * The root's destinations open as they are. The app menu's (as the web page's deep links name them) open as the
     * root's destination of the same page; its sign-in starts the root's, its sign-up opens the sign-up form.
     */
    override fun navigate(destination: EventDeserializer) {
        when (destination) {
            is Destination -> root.openDestination(destination, null)
            is SignIn -> root.showAuthGate(destination.from)
            SignUp -> root.navigateTo(CreateAccount(""))
            is BagNativeCommerce -> root.showCart()
            else -> destination.toRootDestination()?.let { root.openDestination(it, null) }
        }
    }

    /** The root's destination for a destination of the app menu; none for one that opens nothing. */
    private fun EventDeserializer.toRootDestination(): Destination? = when (this) {
        is app.menu.Home -> Destination.Home(contentModulePath)
        is app.menu.Shop -> Destination.Shop(url)
        is ShopNativeCommerce -> Destination.NativeCommerce(contentModulePath)
        is app.menu.NativeCommerce -> Destination.NativeCommerce(url)
        is app.menu.Account -> Destination.Account(loyaltySubMenuItem?.toMenuItem(), guestSubMenuItem?.toMenuItem())
        // A wallet section is the wallet's item of that type, as the menu lists it.
        is SectionDestination -> Destination.Wallet(
            getKoin().get<BottomNavigation>().shortcuts.firstOrNull { it.type == WalletType.valueOf(section.name) }?.path,
            openDetails,
        )
        is PrivacyAndSecurity -> Destination.PrivacyPolicy(url)
        else -> null
    }

    override fun setBannerVisible(b: Boolean) = root.setBannerVisible(b)
    override fun openPage(id: String, options: LinkOptions?) = root.openPage(id, options)
    override fun goBack() = root.goBack()
    override fun showHome() = root.showHome()
    override fun openProduct(productId: String, addToClientPages: Boolean) = root.openProduct(productId, addToClientPages)
    override fun openLink(link: String) = root.openLink(link)
    override fun resetDeepLinks() = root.resetDeepLinks()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) = root.selectStore(origin, storeId)
    override fun showSnackBar(snackBarStateData: SnackBarStateData) = root.showSnackBar(snackBarStateData)
    override fun cancelPending() = root.cancelPending()
    override fun selectStoreThen(offer: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) =
        root.selectStoreThen(offer, origin, runOnStoreSelected)
    override fun openSettings() = root.openSettings()
    override fun handleDeepLink(link: ContentModuleLink) = root.handleDeepLink(link)
    override fun verifyEmail(email: String, successHandler: () -> Unit) = root.verifyEmail(email, successHandler)
    override fun reauthenticateToAccount(email: String) = root.reauthenticateToAccount(email)
    override fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?) =
        root.openProductInShop(productId, lineItemId, link)
    override fun openPointsHistory(pointsHistoryLink: String) = root.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = root.openAddress(addressLink)
    override fun openOrders() = root.openOrders()
    override fun resumeQueue() = root.resumeQueue()
    override fun enqueue(config: ActionMarker) = root.enqueue(config)
    override fun openAddressPage(addressLink: String) = root.openAddressPage(addressLink)
    override fun openScreen(screenType: String) = root.openScreen(screenType)
    override fun openFindStore() = root.openFindStore()
    override fun showAuthGate(origin: Origin) = root.showAuthGate(origin)
    override fun showCart() = root.showCart()
    override fun hideCart() = root.hideCart()
    override fun openCategories() = root.openCategories()
    override fun addGiftCard(giftCard: GiftCardDetails) = root.addGiftCard(giftCard)

    /**
     * A child's context: its own lifecycle, state keeper, instance keeper and back handler, and
     * for everything else its parent's.
     */
    private class ChildComponentContext(
        parent: ComponentContext,
        private val context: com.arkivanov.decompose.ComponentContext,
    ) : ComponentContext by parent {
        override val lifecycle: Lifecycle get() = context.lifecycle
        override val stateKeeper: StateKeeper get() = context.stateKeeper
        override val instanceKeeper: InstanceKeeper get() = context.instanceKeeper
        override val backHandler: BackHandler get() = context.backHandler
        override val componentContextFactory: ComponentContextFactory<ComponentContext> =
            ComponentContextFactory { lifecycle, stateKeeper, instanceKeeper, backHandler ->
                ChildComponentContext(this, DefaultComponentContext(lifecycle, stateKeeper, instanceKeeper, backHandler))
            }

        override fun b(): CallbackRegistry = LifecycleCallbackRegistry(lifecycle)
    }
}
