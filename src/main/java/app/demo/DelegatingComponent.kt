/*
 * Wraps an existing ComponentContext and adds one observable state value, while every override in
 * the class passes its call or property read straight to the wrapped context. The constructor
 * chosen decides the state: the first looks up an event tracker in the root scope of the
 * delegate's session registry and stores its client id in a RendavoState, and the second looks up
 * a manager the same way and stores a visitor id from the SDK in a VidState. Both must assign
 * delegate before any lookup, because sessionConfig is itself forwarded to delegate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.basket.model.GiftCardDetails
import app.component2.ComponentContext
import app.constructor.RendavoEventTracker
import app.content.model.ContentModuleLink
import app.torrebex.Dependencies
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import auth.Origin
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.support.StateFlows
import app.constructor.PerimeterXManager
import app.util.EventDeserializer
import com.perimeterx.mobile_sdk.PerimeterX
import shop.DeliveryOptionsScreen
import shop.LinkOptions

class DelegatingComponent : ComponentContext {
    /**
     * Set first in both constructors, because sessionConfig, which the service lookups use, is read
     * through it.
     */
    private val delegate: ComponentContext

    /**
     * Holds a RendavoState or a VidState depending on the constructor, so readers must check the
     * runtime type.
     */
    val state: MutableValue<Any>

    /**
     * Builds state from the Rendavo client id, read once here; later changes to that id are not
     * reflected.
     */
    constructor(deps: Dependencies, componentContext: ComponentContext) {
        // Must come before the lazy lookup below, since that lookup reads sessionConfig from this
        // delegate.
        delegate = componentContext
        // A delegated local property: the block runs once, on the first read in the next
        // statement, so the lookup still happens inside this constructor; the as cast throws if
        // the scope returns anything that is not a RendavoEventTracker, null included.
        val rendavo: RendavoEventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            sessionConfig.registry.rootScope.get(RendavoEventTracker::class, null, null) as RendavoEventTracker
        }
        state = StateFlows.create(RendavoState(rendavoId = rendavo.getClientId()))
    }

    // The extra parameter only tells this constructor apart from the one above.
    constructor(deps: Dependencies, componentContext: ComponentContext, marker: Byte) {
        // Must come before the lookup below, which reaches the service locator through the
        // delegate's sessionConfig.
        delegate = componentContext
        // Same pattern as the first constructor: the lookup runs on the first read, which is the
        // bare statement that follows, and the cast throws on any other type or on null.
        val perimeterX: PerimeterXManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            sessionConfig.registry.rootScope.get(PerimeterXManager::class, null, null) as PerimeterXManager
        }
        // Resolves the manager before the visitor id is read.
        perimeterX
        // orEmpty turns a null visitor id into an empty string, so VidState always receives a
        // non-null String; the id is read once, so later changes to it do not reach state.
        state = StateFlows.create(VidState(PerimeterX.vid("YOUR_PERIMETERX_APP_ID").orEmpty()))
    }

    override fun setBannerVisible(isLoading: Boolean) {
        delegate.setBannerVisible(isLoading)
    }

    override fun openPage(id: String, currentPage: LinkOptions?) {
        delegate.openPage(id, currentPage)
    }

    override fun goBack() {
        delegate.goBack()
    }

    override fun navigate(destination: EventDeserializer) {
        delegate.navigate(destination)
    }

    override fun showHome() {
        delegate.showHome()
    }

    override fun openProduct(productId: String, add: Boolean) {
        delegate.openProduct(productId, add)
    }

    override fun openLink(link: String) {
        delegate.openLink(link)
    }

    override fun resetDeepLinks() {
        delegate.resetDeepLinks()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        delegate.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        delegate.showSnackBar(snackBarStateData)
    }

    override fun cancelPending() {
        delegate.cancelPending()
    }

    /**
     * runOnStoreSelected is handed on as is; whether and when it runs is decided by the delegate,
     * not here.
     */
    override fun selectStoreThen(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun openSettings() {
        delegate.openSettings()
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        delegate.handleDeepLink(link)
    }

    /**
     * successHandler, like runOnStoreSelected, is passed through without being wrapped or called
     * here.
     */
    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        delegate.verifyEmail(email, successHandler)
    }

    /**
     * The root component is stored, if at all, by the delegate; this wrapper keeps no reference to
     * it.
     */
    override fun setRootComponent(rootComponent: RootComponent) {
        delegate.setRootComponent(rootComponent)
    }

    /**
     * Read on every access rather than cached, so it always follows the delegate's current
     * sessionConfig.
     */
    override val sessionConfig: ChannelState
        get() = delegate.sessionConfig

    /**
     * Like sessionConfig, this and the properties below are read from the delegate on each access,
     * so they follow any change the delegate makes.
     */
    override val isAuthenticated: Boolean
        get() = delegate.isAuthenticated

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = delegate.componentContextFactory

    override val lifecycle: Lifecycle
        get() = delegate.lifecycle

    override val stateKeeper: StateKeeper
        get() = delegate.stateKeeper

    override fun reauthenticateToAccount(email: String) {
        delegate.reauthenticateToAccount(email)
    }

    override fun openProductInShop(productId: String, channelState: LinkOptions?, currentPage: String?) {
        delegate.openProductInShop(productId, channelState, currentPage)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        delegate.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        delegate.openAddress(addressLink)
    }

    override val instanceKeeper: InstanceKeeper
        get() = delegate.instanceKeeper

    override fun openOrders() {
        delegate.openOrders()
    }

    override val backHandler: BackHandler
        get() = delegate.backHandler

    override fun resumeQueue() {
        delegate.resumeQueue()
    }

    /**
     * Queue order, and when resumeQueue takes effect, are kept by the delegate; this class holds
     * no queue of its own.
     */
    override fun enqueue(config: ActionMarker) {
        delegate.enqueue(config)
    }

    override fun openAddressPage(addressLink: String) {
        delegate.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        delegate.openScreen(screenType)
    }

    override fun openFindStore() {
        delegate.openFindStore()
    }

    override fun showAuthGate(origin: Origin) {
        delegate.showAuthGate(origin)
    }

    override fun showCart() {
        delegate.showCart()
    }

    override fun hideCart() {
        delegate.hideCart()
    }

    override fun openCategories() {
        delegate.openCategories()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        delegate.addGiftCard(giftCard)
    }
}
