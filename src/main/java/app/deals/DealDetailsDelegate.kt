/*
 * Wraps an existing ComponentContext for the deal details screen. Every ComponentContext member is
 * forwarded unchanged to the wrapped component, including navigation, cart, store selection, snack
 * bars and the lifecycle-related properties. The same component is also handed to the
 * ScreenTracker base along with the two screen labels. The one member added here is selectedDeal,
 * which is looked up by position in the given list.
 */
package app.deals

import app.content.model.ContentModuleLink
import app.util.EventDeserializer
import shop.LinkOptions
import shop.DeliveryOptionsScreen
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.component2.ComponentContext
import app.media2.ChannelState
import app.component.base.ScreenTracker
import app.basket.model.GiftCardDetails
import auth.Origin
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper

/**
 * dealIndex is a position into dealsList. The class implements ComponentContext and also holds
 * one, so every call below goes straight through to the held instance.
 */
class DealDetailsDelegate(val deal: () -> Any?, val dealIndex: Int, val dealsList: List<Any> , val component: ComponentContext) : ScreenTracker(component, "deal details", "account"), ComponentContext  {

    /**
     * The lookup runs once, on first access, under a lock. Later reads return the cached value
     * even if the list's contents change afterwards.
     */
    val selectedDeal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // An out-of-range index yields null rather than throwing: index 3 in a list of size 2
        // gives null, and so does any negative index.
        dealsList.getOrNull(dealIndex)
    }

    override fun setBannerVisible(isEnabled: Boolean) {
        component.setBannerVisible(isEnabled)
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

    override fun openProduct(productId: String, isSelected: Boolean) {
        component.openProduct(productId, isSelected)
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
     * The callback is passed through untouched, so when it runs is up to the wrapped component.
     */
    override fun selectStoreThen(
        productId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit,
    ) {
        component.selectStoreThen(productId, origin, runOnStoreSelected)
    }

    override fun openSettings() {
        component.openSettings()
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        component.handleDeepLink(link)
    }

    /**
     * successHandler is forwarded as is, and this class adds no handling of its own around
     * verification.
     */
    override fun verifyEmail(email: String, successHandler: () -> Unit) {
       component.verifyEmail(email, successHandler)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        component.setRootComponent(rootComponent)
    }

    /**
     * The session and auth state are read from the wrapped component on each access, not cached.
     */
    override val sessionConfig: ChannelState
        get() = component.sessionConfig


    override val isAuthenticated: Boolean
        get() = component.isAuthenticated

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = component.componentContextFactory

    /**
     * Lifecycle, state keeper, instance keeper and back handler all come from the wrapped
     * component. This delegate therefore has no separate lifecycle or saved state of its own.
     */
    override val lifecycle: Lifecycle
        get() = component.lifecycle
    override val stateKeeper: StateKeeper
        get() = component.stateKeeper

    override fun reauthenticateToAccount(email: String) {
        component.reauthenticateToAccount(email)
    }

    override fun openProductInShop(productId: String, options: LinkOptions?, barcode: String?) {
        component.openProductInShop(productId, options, barcode)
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
     * Queued actions go to the wrapped component's queue, and resumeQueue above also acts on that
     * same queue.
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
     * Gift cards are handed to the wrapped component like the other cart actions.
     */
    override fun addGiftCard(giftCard: GiftCardDetails) {
        component.addGiftCard(giftCard)
    }

}
