/*
 * Wraps another ComponentContext, forwarding each member to it, and at construction captures the
 * client and session ids from a ConstructorTracker obtained through a DependencyLookup. The lookup
 * object is given this and the number 3 and serves as a synchronized lazy initializer, but the
 * constructor forces it straight away because the _state initializer reads the tracker. Control
 * runs in this order: the constructor property is set, the lazy is created, the tracker is
 * resolved and cast, and SessionState is built. From then on every call simply passes through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.component2.ComponentContext
import app.torrebex.Dependencies
import app.root.RootComponent
import app.util.EventDeserializer
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.snackbar.SnackBarStateData
import app.content.model.ContentModuleLink
import app.basket.model.GiftCardDetails
import app.constructor.ConstructorTracker
import inject.DependencyLookup
import app.root.ActionMarker
import auth.Origin
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper

/**
 * Forwards every ComponentContext member to componentContext and also holds a SessionState (client id and session
 * id) read from a looked-up ConstructorTracker. The dependencies argument is not used.
 */
class ProvidingComponentContext(
    dependencies: Dependencies?,
    private val componentContext: ComponentContext
) : ComponentContext {

    /**
     * Must stay above _state because Kotlin runs property initializers top to bottom. If this line
     * moved below _state, the provider getter would read a field that is not yet set during
     * construction. SYNCHRONIZED makes concurrent first reads run the lookup only once.
     */
    private val providerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 3))
    /**
     * Every read goes through the lazy and then casts. If the lookup yields null or anything other
     * than a ConstructorTracker, the cast throws at that read.
     */
    private val provider: ConstructorTracker
        get() = providerLazy.value as ConstructorTracker

    /**
     * Reads clientId and sessionId once, while the object is still being built, so the lookup
     * above runs inside the constructor. componentContext is already assigned at that point
     * because constructor properties are set before body initializers. _state is not updated
     * anywhere in this class, so it keeps those first values.
     */
    private val _state = MutableValue(SessionState(provider.clientId, provider.sessionId))
    override fun setBannerVisible(b: Boolean) = componentContext.setBannerVisible(b)
    override fun openPage(id: String, options: LinkOptions?) = componentContext.openPage(id, options)
    override fun goBack() = componentContext.goBack()
    override fun navigate(destination: EventDeserializer) = componentContext.navigate(destination)
    override fun showHome() = componentContext.showHome()
    override fun openProduct(productId: String, addToClientPages: Boolean) = componentContext.openProduct(productId, addToClientPages)
    override fun openLink(link: String) = componentContext.openLink(link)
    override fun resetDeepLinks() = componentContext.resetDeepLinks()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) = componentContext.selectStore(origin, storeId)
    override fun showSnackBar(snackBarStateData: SnackBarStateData) = componentContext.showSnackBar(snackBarStateData)
    override fun cancelPending() = componentContext.cancelPending()
    override fun selectStoreThen(offer: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) =
        componentContext.selectStoreThen(offer, origin, runOnStoreSelected)

    override fun openSettings() = componentContext.openSettings()
    override fun handleDeepLink(link: ContentModuleLink) = componentContext.handleDeepLink(link)
    override fun verifyEmail(email: String, successHandler: () -> Unit) = componentContext.verifyEmail(email, successHandler)
    override fun setRootComponent(rootComponent: RootComponent) = componentContext.setRootComponent(rootComponent)
    override val sessionConfig get() = componentContext.sessionConfig
    override val isAuthenticated get() = componentContext.isAuthenticated
    /**
     * The explicit type fixes this override to a factory producing app ComponentContext instances.
     * The value still comes from the wrapped context on each read.
     */
    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() = componentContext.componentContextFactory
    override val lifecycle get() = componentContext.lifecycle
    override val stateKeeper get() = componentContext.stateKeeper
    override fun reauthenticateToAccount(email: String) = componentContext.reauthenticateToAccount(email)
    override fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?)  =
        componentContext.openProductInShop(productId, lineItemId, link)

    override fun openPointsHistory(pointsHistoryLink: String) = componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
    /**
     * InstanceKeeper and BackHandler come from the wrapped context on every read. Retained
     * instances and back callbacks registered through this wrapper therefore live in the wrapped
     * context's own keepers.
     */
    override val instanceKeeper: InstanceKeeper get() = componentContext.instanceKeeper
    override fun openOrders() = componentContext.openOrders()
    override val backHandler: BackHandler get() = componentContext.backHandler
    override fun resumeQueue() = componentContext.resumeQueue()
    override fun enqueue(config: ActionMarker) = componentContext.enqueue(config)
    override fun openAddressPage(addressLink: String) = componentContext.openAddressPage(addressLink)
    override fun openScreen(screenType: String) = componentContext.openScreen(screenType)
    override fun openFindStore() = componentContext.openFindStore()
    override fun showAuthGate(origin: Origin) = componentContext.showAuthGate(origin)
    override fun showCart() = componentContext.showCart()
    override fun hideCart() = componentContext.hideCart()
    override fun openCategories() = componentContext.openCategories()
    override fun addGiftCard(giftCard: GiftCardDetails) = componentContext.addGiftCard(giftCard)
}
