/*
 * Wraps a ComponentContext for the offer details screen. Every navigation call and every context
 * property is forwarded unchanged to the wrapped component, so this class adds no behavior of its
 * own to them. It also holds the callbacks, root action handler, offer list and position supplied
 * by its creator, and registers with ScreenTracker using two fixed labels.
 */
package app.offers

import app.basket.model.GiftCardDetails
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import auth.Origin
import app.content.model.ContentModuleLink
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootActionHandler
import app.root.RootComponent
import app.util.EventDeserializer
import app.snackbar.SnackBarStateData
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import wallet.model.SmallOffer as OfferItemModel

/**
 * component is both the ScreenTracker's context and the delegate for each override below; because
 * the class is itself a ComponentContext, it can be passed wherever the wrapped context was
 * expected.
 */
class OfferDetailsComponent(
    @JvmField val bagActionReference: (() -> Any?)?,
    @JvmField val screenAction: (() -> Any?)?,
    @JvmField val rootActionHandler: RootActionHandler?,
    @JvmField val position: Int,
    @JvmField val offers: List<OfferItemModel>,
    @JvmField val component: ComponentContext
) : ScreenTracker(component, "offer details", "account"), ComponentContext {

    override fun setBannerVisible(set: Boolean) {
        component.setBannerVisible(set)
    }

    override fun openPage(id: String, options: LinkOptions?) {
        component.openPage(id, options)
    }

    override fun goBack() {
        component.goBack()
    }

    override fun navigate(destination: EventDeserializer) {
        component.navigate(destination)
    }

    override fun showHome() {
        component.showHome()
    }

    override fun openProduct(productId: String, saved: Boolean) {
        component.openProduct(productId, saved)
    }

    override fun openLink(link: String) {
        component.openLink(link)
    }

    override fun resetDeepLinks() {
        component.resetDeepLinks()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        component.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        component.showSnackBar(snackBarStateData)
    }

    override fun cancelPending() {
        component.cancelPending()
    }

    /**
     * runOnStoreSelected is passed through untouched, so whether and when it runs is up to the
     * wrapped context; fulfilmentType may be null.
     */
    override fun selectStoreThen(fulfilmentType: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        component.selectStoreThen(fulfilmentType, origin, runOnStoreSelected)
    }

    override fun openSettings() {
        component.openSettings()
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        component.handleDeepLink(link)
    }

    /**
     * successHandler is handed on as is; this class never calls it itself.
     */
    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        component.verifyEmail(email, successHandler)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        component.setRootComponent(rootComponent)
    }

    /**
     * Properties are getters, not stored copies: each read goes to the wrapped component, so they
     * follow its current values.
     */
    override val sessionConfig: ChannelState
        get() = component.sessionConfig

    override val isAuthenticated: Boolean
        get() = component.isAuthenticated

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = component.componentContextFactory

    /**
     * Lifecycle, state keeper, instance keeper and back handler all come from the wrapped
     * component, so this wrapper shares its lifetime and saved state instead of having its own.
     */
    override val lifecycle: Lifecycle
        get() = component.lifecycle

    override val stateKeeper: StateKeeper
        get() = component.stateKeeper

    override fun reauthenticateToAccount(email: String) {
        component.reauthenticateToAccount(email)
    }

    /**
     * Arguments, including uv and the nullable LinkOptions, are passed on in the order they
     * arrive.
     */
    override fun openProductInShop(productId: String, startTimeText: LinkOptions?, uv: String?) {
        component.openProductInShop(productId, startTimeText, uv)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        component.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        component.openAddress(addressLink)
    }

    override val instanceKeeper: InstanceKeeper
        get() = component.instanceKeeper

    override fun openOrders() {
        component.openOrders()
    }

    override val backHandler: BackHandler
        get() = component.backHandler

    override fun resumeQueue() {
        component.resumeQueue()
    }

    /**
     * Both enqueue and resumeQueue above act on the wrapped component, so any queuing behavior
     * lives there.
     */
    override fun enqueue(config: ActionMarker) {
        component.enqueue(config)
    }

    override fun openAddressPage(addressLink: String) {
        component.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        component.openScreen(screenType)
    }

    override fun openFindStore() {
        component.openFindStore()
    }

    override fun showAuthGate(origin: Origin) {
        component.showAuthGate(origin)
    }

    override fun showCart() {
        component.showCart()
    }

    override fun hideCart() {
        component.hideCart()
    }

    override fun openCategories() {
        component.openCategories()
    }

    /**
     * The gift card details are forwarded unchanged, like every other call in this class.
     */
    override fun addGiftCard(giftCard: GiftCardDetails) {
        component.addGiftCard(giftCard)
    }
}
