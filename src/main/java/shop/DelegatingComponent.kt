/*
 * Wraps a ComponentContext so that every ComponentContext and SessionProvider member is forwarded
 * to it, and carries three untyped payload fields whose contents depend on the constructor used.
 * The kind field records which layout was built. Kind 1 holds a bag action reference, title and
 * bullet. Kind 0 holds two CustomFieldState values and a StateFlow of StoreDetailsState. The third
 * constructor builds either two modal child components plus a lazily resolved connectivity monitor
 * (kind 3) or lazily resolved services (any other kind). showModal reads that kind 3 layout
 * directly and picks the offline or the generic error modal.
 */
package shop

import app.account.Origin
import app.analytics.CallbackRegistry
import app.api.SessionProvider
import app.back.BackCallbacks
import app.basket.model.GiftCardDetails
import app.bag.BagActionReference
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.content.model.ContentModuleLink
import app.media2.ChannelState
import app.modal.ModeComponentDelegate
import app.modal.ModeSwitchedComponent
import app.network2.ConnectivityState
import app.network2.NetworkConnectivityMonitor
import app.retained.RetainedInstances
import app.root.ActionMarker
import app.root.RootComponent
import app.demo.ServiceResolver
import app.scope.Adapter
import app.snackbar.SnackBarStateData
import app.state.FeatureFlags
import app.support.StateFlows
import app.util.ComponentHelpers
import app.util.EventDeserializer
import storelocator.StoreLocatorInfo
import telemetry.ResolvingLambda

class DelegatingComponent : ComponentContext, SessionProvider {
    /**
     * The static type is Any, so every reader has to cast, and the right cast depends on which
     * constructor built this instance, as recorded in kind.
     */
    val primary: Any
    val secondary: Any
    val state: Any

    /**
     * Set to 1 or 0 by the first two constructors and passed through unchanged by the third, so a
     * value of 0 or 1 alone does not say which constructor built the instance.
     */
    val kind: Int
    /**
     * The target of every forwarded call and property read in this class.
     */
    val component: ComponentContext

    /**
     * Kind 1 layout: primary holds the bag action reference, secondary the title string and state
     * the bullet string, all stored without change.
     */
    constructor(ref: BagActionReference, title: String, bullet: String, component: ComponentContext) {
        this.kind = 1
        primary = ref
        secondary = title
        state = bullet
        this.component = component
    }

    /**
     * Kind 0 layout: primary and secondary hold the two CustomFieldState values in that order, and
     * state wraps storeDetails in a new StoreDetailsState inside a StateFlow.
     */
    constructor(component: ComponentContext, storeDetails: StoreLocatorInfo, cartBottomSheetState: CustomFieldState, storerelatedComponent: CustomFieldState) {
        this.kind = 0
        this.component = component
        primary = cartBottomSheetState
        secondary = storerelatedComponent
        state = StateFlows.of<StoreDetailsState>(StoreDetailsState(storeDetails))
    }

    /**
     * Kind 3 builds the modal layout that showModal expects. Every other value, including 0 and 1,
     * builds the lazy-service layout instead, so readers of primary and secondary must know which
     * constructor was called.
     */
    constructor(componentContext: ComponentContext, kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Assigned before this is passed to createChildContext, so any forwarding call
                // made on the half-built object already finds a delegate.
                component = componentContext
                // The modal for a missing connection, built on its own child context. showModal
                // calls requestReload on it.
                primary = ModeSwitchedComponent(
                    ComponentHelpers.createChildContext(this, "No Internet Connection Modal", null) as ComponentContext,
                    2
                )
                // The generic error modal, built on a second child context. showModal calls
                // startObserving on it when the network reports Connected.
                secondary = ModeComponentDelegate(
                    ComponentHelpers.createChildContext(this, "Something Went Wrong Modal", null) as ComponentContext,
                    1
                )
                // Not resolved in the constructor. The first showModal call forces it, and the
                // SYNCHRONIZED mode runs the resolver only once even when threads race on it.
                state = lazy(
                    LazyThreadSafetyMode.SYNCHRONIZED,
                    ResolvingLambda(this, 19)
                )
            }

            else -> {
                component = componentContext
                // Both lazies below share this mode, so each resolver runs at most once across
                // threads.
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                // Stays unresolved until a caller reads value on primary.
                primary = lazy(
                    mode,
                    ServiceResolver(this, 0)
                )
                // Kept as a local so its value can be read at once below, as well as being stored
                // in secondary.
                val appConfig = lazy(
                    mode,
                    ServiceResolver(this, 1)
                )
                secondary = appConfig
                // Reading value here forces the app config resolver during construction, so any
                // failure in resolving it fails the constructor. state keeps whatever
                // configState.state returned at that moment.
                state = (appConfig.value as AppConfigRepository).configState.state
            }
        }
    }

    /**
     * Like every override in this class, this forwards unchanged to component. All branches of the
     * kind switch make the same call, so the result is the same for every kind.
     */
    override fun setBannerVisible(visible: Boolean) {
        when (this.kind) {
            0 -> component.setBannerVisible(visible)
            1 -> component.setBannerVisible(visible)
            2 -> component.setBannerVisible(visible)
            else -> component.setBannerVisible(visible)
        }
    }

    override fun openPage(id: String, linkOptions: LinkOptions?) {
        when (this.kind) {
            0 -> component.openPage(id, linkOptions)
            1 -> component.openPage(id, linkOptions)
            2 -> component.openPage(id, linkOptions)
            else -> component.openPage(id, linkOptions)
        }
    }

    override fun goBack() {
        when (this.kind) {
            0 -> component.goBack()
            1 -> component.goBack()
            2 -> component.goBack()
            else -> component.goBack()
        }
    }

    override fun navigate(destination: EventDeserializer) {
        when (this.kind) {
            0 -> component.navigate(destination)
            1 -> component.navigate(destination)
            2 -> component.navigate(destination)
            else -> component.navigate(destination)
        }
    }

    override fun showHome() {
        when (this.kind) {
            0 -> component.showHome()
            1 -> component.showHome()
            2 -> component.showHome()
            else -> component.showHome()
        }
    }

    override fun openProduct(productId: String, buy: Boolean) {
        when (this.kind) {
            0 -> component.openProduct(productId, buy)
            1 -> component.openProduct(productId, buy)
            2 -> component.openProduct(productId, buy)
            else -> component.openProduct(productId, buy)
        }
    }

    override fun openLink(link: String) {
        when (this.kind) {
            0 -> component.openLink(link)
            1 -> component.openLink(link)
            2 -> component.openLink(link)
            else -> component.openLink(link)
        }
    }

    override fun resetDeepLinks() {
        when (this.kind) {
            0 -> component.resetDeepLinks()
            1 -> component.resetDeepLinks()
            2 -> component.resetDeepLinks()
            else -> component.resetDeepLinks()
        }
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        when (this.kind) {
            0 -> component.selectStore(origin, storeId)
            1 -> component.selectStore(origin, storeId)
            2 -> component.selectStore(origin, storeId)
            else -> component.selectStore(origin, storeId)
        }
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        when (this.kind) {
            0 -> component.showSnackBar(snackBarStateData)
            1 -> component.showSnackBar(snackBarStateData)
            2 -> component.showSnackBar(snackBarStateData)
            else -> component.showSnackBar(snackBarStateData)
        }
    }

    override fun cancelPending() {
        when (this.kind) {
            0 -> component.cancelPending()
            1 -> component.cancelPending()
            2 -> component.cancelPending()
            else -> component.cancelPending()
        }
    }

    /**
     * runOnStoreSelected is handed to component as is; this class never calls it itself.
     */
    override fun selectStoreThen(artQuery: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        when (this.kind) {
            0 -> component.selectStoreThen(artQuery, origin, runOnStoreSelected)
            1 -> component.selectStoreThen(artQuery, origin, runOnStoreSelected)
            2 -> component.selectStoreThen(artQuery, origin, runOnStoreSelected)
            else -> component.selectStoreThen(artQuery, origin, runOnStoreSelected)
        }
    }

    override fun openSettings() {
        when (this.kind) {
            0 -> component.openSettings()
            1 -> component.openSettings()
            2 -> component.openSettings()
            else -> component.openSettings()
        }
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        when (this.kind) {
            0 -> component.handleDeepLink(link)
            1 -> component.handleDeepLink(link)
            2 -> component.handleDeepLink(link)
            else -> component.handleDeepLink(link)
        }
    }

    /**
     * successHandler is passed through to component and is not called here.
     */
    override fun reauthenticate(email: String, successHandler: () -> Unit) {
        when (this.kind) {
            0 -> component.reauthenticate(email, successHandler)
            1 -> component.reauthenticate(email, successHandler)
            2 -> component.reauthenticate(email, successHandler)
            else -> component.reauthenticate(email, successHandler)
        }
    }

    /**
     * Forwards the root component to the delegate; this class keeps no reference to it.
     */
    override fun setRootComponent(rootComponent: RootComponent) {
        when (this.kind) {
            0 -> component.setRootComponent(rootComponent)
            1 -> component.setRootComponent(rootComponent)
            2 -> component.setRootComponent(rootComponent)
            else -> component.setRootComponent(rootComponent)
        }
    }

    /**
     * The forwarding properties hold no cache: each read goes back to component and returns its
     * current value.
     */
    override val sessionConfig: ChannelState
        get() = when (this.kind) {
            0 -> component.sessionConfig
            1 -> component.sessionConfig
            2 -> component.sessionConfig
            else -> component.sessionConfig
        }

    override val isAuthenticated: Boolean
        get() = when (kind) {
            0 -> component.isAuthenticated
            1 -> component.isAuthenticated
            2 -> component.isAuthenticated
            else -> component.isAuthenticated
        }

    override val scope: Adapter
        get() = when (kind) {
            0 -> component.scope
            1 -> component.scope
            2 -> component.scope
            else -> component.scope
        }

    override val lifecycle: CallbackRegistry
        get() = when (kind) {
            0 -> component.lifecycle
            1 -> component.lifecycle
            2 -> component.lifecycle
            else -> component.lifecycle
        }

    override val stateKeeper: FeatureFlags
        get() = when (kind) {
            0 -> component.stateKeeper
            1 -> component.stateKeeper
            2 -> component.stateKeeper
            else -> component.stateKeeper
        }

    override fun reauthenticateToAccount(email: String) {
        when (kind) {
            0 -> component.reauthenticateToAccount(email)
            1 -> component.reauthenticateToAccount(email)
            2 -> component.reauthenticateToAccount(email)
            else -> component.reauthenticateToAccount(email)
        }
    }

    override fun openProductInShop(productId: String, configName: LinkOptions?, categoryUrl: String?) {
        when (this.kind) {
            0 -> component.openProductInShop(productId, configName, categoryUrl)
            1 -> component.openProductInShop(productId, configName, categoryUrl)
            2 -> component.openProductInShop(productId, configName, categoryUrl)
            else -> component.openProductInShop(productId, configName, categoryUrl)
        }
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        when (this.kind) {
            0 -> component.openPointsHistory(pointsHistoryLink)
            1 -> component.openPointsHistory(pointsHistoryLink)
            2 -> component.openPointsHistory(pointsHistoryLink)
            else -> component.openPointsHistory(pointsHistoryLink)
        }
    }

    override fun openAddress(addressLink: String) {
        when (this.kind) {
            0 -> component.openAddress(addressLink)
            1 -> component.openAddress(addressLink)
            2 -> component.openAddress(addressLink)
            else -> component.openAddress(addressLink)
        }
    }

    override val retainedInstances: RetainedInstances
        get() = when (kind) {
            0 -> component.retainedInstances
            1 -> component.retainedInstances
            2 -> component.retainedInstances
            else -> component.retainedInstances
        }

    override fun openOrders() {
        when (this.kind) {
            0 -> component.openOrders()
            1 -> component.openOrders()
            2 -> component.openOrders()
            else -> component.openOrders()
        }
    }

    override val backCallbacks: BackCallbacks
        get() = when (kind) {
            0 -> component.backCallbacks
            1 -> component.backCallbacks
            2 -> component.backCallbacks
            else -> component.backCallbacks
        }

    // Shows the offline modal when there is no connection, otherwise the generic error modal
    fun showModal() {
        // Assumes the kind 3 layout, since the casts throw ClassCastException when the fields hold
        // other types. Any connectivity value other than Connected counts as offline, and reading
        // state's value resolves the monitor on first use.
        if (((state as Lazy<*>).value as NetworkConnectivityMonitor).networkStateCopy.value != ConnectivityState.Connected) {
            (primary as ModeSwitchedComponent).requestReload()
        } else {
            (secondary as ModeComponentDelegate).startObserving()
        }
    }

    /**
     * Paired with enqueue below; both go straight to the delegate, and this class keeps no queue
     * of its own.
     */
    override fun resumeQueue() {
        when (this.kind) {
            0 -> component.resumeQueue()
            1 -> component.resumeQueue()
            2 -> component.resumeQueue()
            else -> component.resumeQueue()
        }
    }

    override fun enqueue(config: ActionMarker) {
        when (kind) {
            0 -> component.enqueue(config)
            1 -> component.enqueue(config)
            2 -> component.enqueue(config)
            else -> component.enqueue(config)
        }
    }

    override fun openAddressPage(addressLink: String) {
        when (this.kind) {
            0 -> component.openAddressPage(addressLink)
            1 -> component.openAddressPage(addressLink)
            2 -> component.openAddressPage(addressLink)
            else -> component.openAddressPage(addressLink)
        }
    }

    override fun openScreen(screenType: String) {
        when (kind) {
            0 -> component.openScreen(screenType)
            1 -> component.openScreen(screenType)
            2 -> component.openScreen(screenType)
            else -> component.openScreen(screenType)
        }
    }

    override fun openFindStore() {
        when (kind) {
            0 -> component.openFindStore()
            1 -> component.openFindStore()
            2 -> component.openFindStore()
            else -> component.openFindStore()
        }
    }

    /**
     * Forwards origin untouched, so the delegate decides what the auth gate shows.
     */
    override fun showAuthGate(origin: Origin) {
        when (this.kind) {
            0 -> component.showAuthGate(origin)
            1 -> component.showAuthGate(origin)
            2 -> component.showAuthGate(origin)
            else -> component.showAuthGate(origin)
        }
    }

    override fun hideCart() {
        when (this.kind) {
            0 -> component.hideCart()
            1 -> component.hideCart()
            2 -> component.hideCart()
            else -> component.hideCart()
        }
    }

    override fun openCategories() {
        when (this.kind) {
            0 -> component.openCategories()
            1 -> component.openCategories()
            2 -> component.openCategories()
            else -> component.openCategories()
        }
    }

    override fun openAccount() {
        when (this.kind) {
            0 -> component.openAccount()
            1 -> component.openAccount()
            2 -> component.openAccount()
            else -> component.openAccount()
        }
    }

    /**
     * The last forwarded member; it behaves the same way for every kind.
     */
    override fun addGiftCard(giftCard: GiftCardDetails) {
        when (this.kind) {
            0 -> component.addGiftCard(giftCard)
            1 -> component.addGiftCard(giftCard)
            2 -> component.addGiftCard(giftCard)
            else -> component.addGiftCard(giftCard)
        }
    }
}
