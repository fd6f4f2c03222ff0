/*
 * Wraps a ComponentContext and hands each overridden call and property to it unchanged, while
 * keeping a modal child slot of its own. The slot is driven by navigator: launchInitialSync fills
 * it and reset empties it, and both first push the same update into the mutable value held in
 * coroutineScope. Each child the slot builds is a ToneComponent whose context is this delegate, so
 * the child's navigation, store, auth and snackbar calls end up at the wrapped context. Because
 * lifecycle, stateKeeper, instanceKeeper and backHandler also come from the wrapped context, the
 * slot's lifetime, saved configuration and back handling follow that context.
 */
package app.clearalldata

import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper

import app.content.model.ContentModuleLink

import app.util.EventDeserializer

import shop.LinkOptions
import shop.DeliveryOptionsScreen

import app.root.ActionMarker
import app.root.RootComponent

import app.basket.model.GiftCardDetails

import com.arkivanov.decompose.router.slot.SlotNavigation as SavedStateStore
import app.support.StateFlows
import app.support.TextLayoutUtils
import app.snackbar.SnackBarStateData
import app.media2.ChannelState
import auth.Origin
import app.component2.ComponentContext
import storelocator2.StoreLocatorLambda

// Forwards every ComponentContext call to the wrapped context and owns its own child slot.
class RootComponentDelegate(val componentContext: ComponentContext) : ComponentContext {
    /**
     * Sole navigation source for modalState; only reset and launchInitialSync drive it here.
     */
    val navigator = SavedStateStore<ModalConfig>()
    /**
     * Mutable value starting at InitialState, despite its name; reset and launchInitialSync both
     * update it before they touch navigator.
     */
    val coroutineScope = StateFlows.mutableValue(InitialState)
    /**
     * Refers to the same object as coroutineScope, so an update made through either name is seen
     * through both.
     */
    val mainScope = coroutineScope
    /**
     * Declared after navigator because it reads it at construction. Each config in the slot is
     * cast to ModalConfig and gets this delegate as its context, so a child reaches every forwarded
     * call below. The cast throws if the slot ever holds a config that is not a ModalConfig.
     */
    val modalState = childSlot(navigator, ModalConfig.serializer(), handleBackButton = true) { toneState, _ ->
        ToneComponent(
            toneState as ModalConfig,
            this
        )
    }
    /**
     * successHandler is passed through untouched, so it runs only if and when the wrapped context
     * calls it.
     */
    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        componentContext.verifyEmail(email, successHandler)
    }
    /**
     * With handleBackButton = true the slot's back callback is registered on this handler, so back
     * presses on the wrapped context can close an open child.
     */
    override val backHandler: BackHandler get() {
        return componentContext.backHandler
    }
    /** Closes the modal and puts its state back as it opens, as the clear-all-data job does before it wipes the data. */
    fun reset() {
        // The state update comes before dismiss; dismiss on an already empty slot leaves it empty.
        TextLayoutUtils.updateState(coroutineScope, StoreLocatorLambda(29))
        navigator.dismiss()
    }

    // Updates the state, then activates the slot's child.
    fun launchInitialSync() {
        TextLayoutUtils.updateState(coroutineScope, StoreLocatorLambda(29))
        // Same state update as reset, so the two methods differ only in filling rather than
        // emptying the slot.
        navigator.navigate(StoreFetchRequest, VideoItem(1))
    }
    override fun openCategories() {
        componentContext.openCategories()
    }
    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }
    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }
    /**
     * A null s is passed on as null; runOnStoreSelected is handed over, not called here.
     */
    override fun selectStoreThen(s: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStoreThen(s, origin, runOnStoreSelected)
    }
    override val instanceKeeper: InstanceKeeper get() {
        return componentContext.instanceKeeper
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
    override val sessionConfig: ChannelState get() {
        return componentContext.sessionConfig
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
    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }
    override fun handleDeepLink(link: ContentModuleLink) {
        componentContext.handleDeepLink(link)
    }
    /**
     * Child contexts made through this factory are built by the wrapped context's factory, not by
     * this delegate.
     */
    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() {
        return componentContext.componentContextFactory
    }
    override fun setBannerVisible(visible: Boolean) {
        componentContext.setBannerVisible(visible)
    }
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }
    /**
     * The slot child is bound to the wrapped context's lifecycle, so it cannot outlive it.
     */
    override val lifecycle: Lifecycle get() {
        return componentContext.lifecycle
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
    /**
     * The slot's ModalConfig is saved and restored through the wrapped context's StateKeeper,
     * using ModalConfig.serializer().
     */
    override val stateKeeper: StateKeeper get() {
        return componentContext.stateKeeper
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
    /**
     * A getter, so each read asks the wrapped context again instead of caching the value.
     */
    override val isAuthenticated: Boolean get() {
        return componentContext.isAuthenticated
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
    /**
     * Both nullable arguments are passed on as they are.
     */
    override fun openProductInShop(productId: String, options: LinkOptions?, s: String?) {
        componentContext.openProductInShop(productId, options, s)
    }
    override fun showCart() {
        componentContext.showCart()
    }
}
