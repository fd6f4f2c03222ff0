package app.clearalldata

import core.Adapter

import app.content.model.ContentModuleLink

import app.util.EventDeserializer
import shared.createChildSlot

import shop.LinkOptions
import shop.DeliveryOptionsScreen

import app.root.ActionMarker
import app.root.RootComponent

import app.basket.model.GiftCardDetails

import app.util2.SavedStateStore
import app.support.StateFlows
import app.support.TextLayoutUtils
import app.snackbar.SnackBarStateData
import app.media2.ChannelState
import app.analytics.CallbackRegistry
import flags.FeatureFlags
import app.component3.OfferSource
import cart.Cart
import auth.Origin
import app.component2.ComponentContext
import storelocator2.StoreLocatorLambda

// Forwards every ComponentContext call to the wrapped context and owns its own child slot.
class RootComponentDelegate(val componentContext: ComponentContext) : ComponentContext {
    /**
     * Navigation source for modalState below; launchInitialSync drives the slot by navigating it.
     */
    val navigator = SavedStateStore()
    /**
     * Holds the state that launchInitialSync updates; starts from InitialState.
     */
    val coroutineScope = StateFlows.mutableValue(InitialState)
    /**
     * Same object as coroutineScope under a second name, so updates through either are seen by
     * both.
     */
    val mainScope = coroutineScope
    /**
     * Declared after navigator because it reads it at construction. Each config in the slot is
     * cast to ToneState and gets this delegate as its context, so a child reaches every forwarded
     * call below. The cast throws if the slot ever holds a config that is not a ToneState.
     */
    val modalState = createChildSlot(this, navigator, ToneState.serializer(), true) { toneState ->
        ToneComponent(
            toneState as ToneState,
            this
        )
    }
    /**
     * Every override from here down passes its arguments through unchanged and returns the wrapped
     * context's result. Only navigator, the state fields, modalState and launchInitialSync belong
     * to the delegate itself.
     */
    override fun reauthenticate(email: String, successHandler: () -> Unit) {
        componentContext.reauthenticate(email, successHandler)
    }
    override fun getNavigationState(): OfferSource {
        return componentContext.getNavigationState()
    }
    // Updates the state, then activates the slot's child.
    fun launchInitialSync() {
        // Runs before the navigate call, so the state already holds the new value when the slot's
        // child is created and reads it.
        TextLayoutUtils.updateState(coroutineScope, StoreLocatorLambda(29))
        // Navigates the delegate's own navigator, so only modalState changes. The wrapped
        // context's navigation, reached through navigate(destination), is untouched.
        navigator.navigate(StoreFetchRequest, VideoItem(1))
    }
    /**
     * Pure forwarding methods; to change one, edit the wrapped ComponentContext, since the
     * delegate adds no logic here.
     */
    override fun openCategories() {
        componentContext.openCategories()
    }
    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }
    override fun openAddressLink(addressLink: String) {
        componentContext.openAddressLink(addressLink)
    }
    override fun selectStoreAndRun(s: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStoreAndRun(s, origin, runOnStoreSelected)
    }
    override fun getModalState(): Cart {
        return componentContext.getModalState()
    }
    override fun enqueue(config: ActionMarker) {
        componentContext.enqueue(config)
    }
    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }
    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }
    override fun resetDeepLinks() {
        componentContext.resetDeepLinks()
    }
    override fun cancelPending() {
        componentContext.cancelPending()
    }
    override fun setRootComponent(rootComponent: RootComponent) {
        componentContext.setRootComponent(rootComponent)
    }
    override fun getSessionConfig(): ChannelState {
        return componentContext.getSessionConfig()
    }
    override fun reauthenticateToAccount(email: String) {
        componentContext.reauthenticateToAccount(email)
    }
    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }
    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }
    /**
     * Forwards to the wrapped context, not to navigator; this is separate from the child slot's
     * navigation.
     */
    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }
    override fun handleDeepLink(link: ContentModuleLink) {
        componentContext.handleDeepLink(link)
    }
    override fun getScope(): Adapter {
        return componentContext.getScope()
    }
    override fun setBannerVisible(visible: Boolean) {
        componentContext.setBannerVisible(visible)
    }
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }
    override fun getLifecycle(): CallbackRegistry {
        return componentContext.getLifecycle()
    }
    override fun resumeQueue() {
        componentContext.resumeQueue()
    }
    override fun openLink(link: String) {
        componentContext.openLink(link)
    }
    override fun openFindStore() {
        componentContext.openFindStore()
    }
    override fun getStateKeeper(): FeatureFlags {
        return componentContext.getStateKeeper()
    }
    override fun openProduct(productId: String, flag: Boolean) {
        componentContext.openProduct(productId, flag)
    }
    override fun openSettings() {
        componentContext.openSettings()
    }
    override fun openOrders() {
        componentContext.openOrders()
    }
    override fun openPage(id: String, options: LinkOptions?) {
        componentContext.openPage(id, options)
    }
    override fun isAuthenticated(): Boolean {
        return componentContext.isAuthenticated()
    }
    override fun showAuthGate(origin: Origin) {
        componentContext.showAuthGate(origin)
    }
    override fun hideCart() {
        componentContext.hideCart()
    }
    override fun goBack() {
        componentContext.goBack()
    }
    override fun showHome() {
        componentContext.showHome()
    }
    override fun openProductInShop(productId: String, options: LinkOptions?, s: String?) {
        componentContext.openProductInShop(productId, options, s)
    }
    override fun showCart() {
        componentContext.showCart()
    }
}
