/*
 * Wraps another ComponentContext and passes every navigation, cart, store, authentication and
 * lifecycle member straight through to it, returning whatever the wrapped context returns, so this
 * class can be handed anywhere a ComponentContext is expected. Each property is a getter, so every
 * read reaches the wrapped context's current value rather than a copy taken at construction.
 * Besides forwarding, each instance keeps its own DelegateState in a Decompose MutableValue. The
 * file-level suppressions let the file compile against members whose visibility would otherwise
 * block it, and the opt-in admits the internal serialization API.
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
import app.root.ActionMarker
import auth.Origin
import com.arkivanov.decompose.value.MutableValue

/**
 * Both constructor arguments are kept as private fields. componentContext is the single target of
 * every override below, and dependencies may be null.
 */
class ComponentContextDelegate(
    private val dependencies: Dependencies?,
    private val componentContext: ComponentContext,
) : ComponentContext {

    /**
     * Starts from a DelegateState built with its default arguments. Each wrapper creates its own
     * holder, so two delegates never share one MutableValue.
     */
    private val _state = MutableValue(DelegateState())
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
    /**
     * The callback is handed on unchanged, and whether and when it runs is decided by the wrapped
     * context.
     */
    override fun selectStoreThen(offer: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) =
        componentContext.selectStoreThen(offer, origin, runOnStoreSelected)

    override fun openSettings() = componentContext.openSettings()
    override fun handleDeepLink(link: ContentModuleLink) = componentContext.handleDeepLink(link)
    override fun verifyEmail(email: String, successHandler: () -> Unit) = componentContext.verifyEmail(email, successHandler)
    override fun setRootComponent(rootComponent: RootComponent) = componentContext.setRootComponent(rootComponent)
    /**
     * These are getters rather than stored values, so if the wrapped context's session or auth
     * state changes, the next read sees the change.
     */
    override val sessionConfig get() = componentContext.sessionConfig
    override val isAuthenticated get() = componentContext.isAuthenticated
    override val componentContextFactory get() = componentContext.componentContextFactory
    override val lifecycle get() = componentContext.lifecycle
    override val stateKeeper get() = componentContext.stateKeeper
    override fun reauthenticateToAccount(email: String) = componentContext.reauthenticateToAccount(email)
    /**
     * The LinkOptions argument named lineItemId goes through unchanged as the second argument, as
     * does the nullable link.
     */
    override fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?) =
        componentContext.openProductInShop(productId, lineItemId, link)

    override fun openPointsHistory(pointsHistoryLink: String) = componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
    override val instanceKeeper get() = componentContext.instanceKeeper
    override fun openOrders() = componentContext.openOrders()
    override val backHandler get() = componentContext.backHandler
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
