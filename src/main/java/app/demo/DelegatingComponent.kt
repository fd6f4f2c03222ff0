@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.analytics.CallbackRegistry
import app.basket.model.GiftCardDetails
import app.cart.Cart
import app.component2.ComponentContext
import app.component3.OfferSource
import app.constructor.RendavoEventTracker
import app.content.model.ContentModuleLink
import app.torrebex.Dependencies
import app.events.Origin
import app.flags.FeatureFlags
import app.flow3.ObservableValue
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.support.StateFlows
import app.constructor.PerimeterXManager
import app.util.EventDeserializer
import app.wallet.Adapter
import com.perimeterx.mobile_sdk.PerimeterX
import shop.DeliveryOptionsScreen
import shop.LinkOptions

/**
 * Implements every ComponentContext member by forwarding to the wrapped context and adds only its
 * own state. Which state it holds depends on the constructor used.
 */
class DelegatingComponent : ComponentContext {
    /**
     * Set first in both constructors, because profile, which the service lookups use, is read
     * through it.
     */
    private val delegate: ComponentContext

    /**
     * Holds a RendavoState or a VidState depending on the constructor, so readers must check the
     * runtime type.
     */
    val state: ObservableValue<Any>

    /**
     * Builds state from the Rendavo client id, read once here; later changes to that id are not
     * reflected.
     */
    constructor(deps: Dependencies, componentContext: ComponentContext) {
        // Must come before the lazy lookup below, since that lookup reads profile from this
        // delegate.
        delegate = componentContext
        // The lazy value is read on the very next statement, so the tracker is resolved during
        // construction anyway.
        val rendavo: RendavoEventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            profile.serviceLocator.scope.resolve(RendavoEventTracker::class, null, null) as RendavoEventTracker
        }
        // If resolution fails or the type does not match, the cast throws and construction fails.
        state = StateFlows.create(RendavoState(clientId = rendavo.getClientId()))
    }

    // The extra parameter only tells this constructor apart from the one above.
    constructor(deps: Dependencies, componentContext: ComponentContext, marker: Byte) {
        // Must come before the lookup below, which reaches the service locator through the
        // delegate's profile.
        delegate = componentContext
        // The lookup is deferred until perimeterX is first touched, which happens just below.
        val perimeterX: PerimeterXManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            profile.serviceLocator.scope.resolve(PerimeterXManager::class, null, null) as PerimeterXManager
        }
        // Resolves the manager before the visitor id is read.
        perimeterX.sdk
        // orEmpty turns a null visitor id into an empty string, so the state never holds null.
        state = StateFlows.create(VidState(PerimeterX.vid("YOUR_PERIMETERX_APP_ID").orEmpty()))
    }

    override fun setLoading(isLoading: Boolean) {
        delegate.setLoading(isLoading)
    }

    override fun openProductDetails(id: String, currentPage: LinkOptions?) {
        delegate.openProductDetails(id, currentPage)
    }

    override fun collapse() {
        delegate.collapse()
    }

    override fun navigateTo(destination: EventDeserializer) {
        delegate.navigateTo(destination)
    }

    override fun expand() {
        delegate.expand()
    }

    override fun setFavorite(productId: String, add: Boolean) {
        delegate.setFavorite(productId, add)
    }

    override fun openLink(link: String) {
        delegate.openLink(link)
    }

    override fun reset() {
        delegate.reset()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        delegate.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        delegate.showSnackBar(snackBarStateData)
    }

    override fun clearSelection() {
        delegate.clearSelection()
    }

    override fun selectStoreAndRun(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        delegate.selectStoreAndRun(storeId, origin, runOnStoreSelected)
    }

    override fun dismiss() {
        delegate.dismiss()
    }

    override fun openDeepLink(link: ContentModuleLink) {
        delegate.openDeepLink(link)
    }

    override fun subscribeEmail(email: String, successHandler: () -> Unit) {
        delegate.subscribeEmail(email, successHandler)
    }

    override fun attachRoot(rootComponent: RootComponent) {
        delegate.attachRoot(rootComponent)
    }

    /**
     * Read on every access rather than cached, so it always follows the delegate's current
     * profile.
     */
    override val profile: ChannelState
        get() = delegate.profile

    override val isSignedIn: Boolean
        get() = delegate.isSignedIn

    override val walletState: Adapter
        get() = delegate.walletState

    override val orders: CallbackRegistry
        get() = delegate.orders

    override val plusPointsEarned: FeatureFlags
        get() = delegate.plusPointsEarned

    override fun setEmail(email: String) {
        delegate.setEmail(email)
    }

    override fun addProductToBag(productId: String, channelState: LinkOptions?, currentPage: String?) {
        delegate.addProductToBag(productId, channelState, currentPage)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        delegate.openPointsHistory(pointsHistoryLink)
    }

    override fun editAddress(addressLink: String) {
        delegate.editAddress(addressLink)
    }

    override val cartState: Cart
        get() = delegate.cartState

    override fun openCart() {
        delegate.openCart()
    }

    override fun getStoreState(): OfferSource
            = delegate.getStoreState()

    override fun openSearch() {
        delegate.openSearch()
    }

    override fun applyConfig(config: ActionMarker) {
        delegate.applyConfig(config)
    }

    override fun openAddress(addressLink: String) {
        delegate.openAddress(addressLink)
    }

    override fun openScreen(screenType: String) {
        delegate.openScreen(screenType)
    }

    override fun openStoreLocator() {
        delegate.openStoreLocator()
    }

    override fun trackEvent(origin: Origin) {
        delegate.trackEvent(origin)
    }

    override fun openMenu() {
        delegate.openMenu()
    }

    override fun refresh() {
        delegate.refresh()
    }

    override fun goBack() {
        delegate.goBack()
    }

    override fun redeemGiftCard(giftCard: GiftCardDetails) {
        delegate.redeemGiftCard(giftCard)
    }
}
