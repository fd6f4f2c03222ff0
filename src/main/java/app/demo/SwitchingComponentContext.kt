/*
 * Wraps another ComponentContext, forwarding each member to it, and also acts as a SessionProvider
 * with an observable state whose kind depends on the contextType passed in. The init block picks
 * one of two setups. For 1, it resolves a ModalRepository right away and subscribes a
 * ModalStateObserver to that repository's state, tied to the wrapped lifecycle. For any other
 * value, it leaves a lazy lookup unresolved, seeds an empty BuildConfig and registers a
 * TaskDispatcher for lifecycle callbacks. Callers read state as a Value of Any and must check
 * which type they got.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.component2.ComponentContext
import app.root.RootComponent
import app.util.EventDeserializer
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.snackbar.SnackBarStateData
import app.content.model.ContentModuleLink
import app.basket.model.GiftCardDetails
import app.api.SessionProvider
import app.root.ActionMarker
import modal.ModalState
import modal.ModalStateObserver
import repository.ModalRepository
import inject.DependencyLookup
import app.dispatch3.TaskDispatcher
import auth.Origin
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.subscribe

/**
 * contextType is read only in init. For example, 1 gives a ModalState(false) start, while 0 or 5
 * both take the BuildConfig branch.
 */
class SwitchingComponentContext(
    private val componentContext: ComponentContext,
    private val contextType: Int,
) : ComponentContext,
    SessionProvider {

    /**
     * These three vals are assigned inside the when, so Kotlin requires every branch to set all of
     * them. A new branch that skips one will not compile.
     */
    private val dependency: Lazy<Any?>
    private val _state: MutableValue<Any>
    /**
     * Read-only view of _state. Its runtime type is ModalState or BuildConfig, depending on the
     * branch taken.
     */
    val state: Value<Any>

    init {
        // Variant 1 follows the modal repository; every other variant starts from an empty BuildConfig.
        when (contextType) {
            1 -> {
                // _state and state are set before the subscription because the observer receives
                // this. Subscribing while the lifecycle is already created can deliver the
                // repository's current value at once.
                _state = MutableValue<Any>(ModalState(false))
                state = _state
                // Unlike the other branch, this lookup is forced immediately by reading value. The
                // repository is therefore resolved during construction, and a result that is not a
                // ModalRepository fails the cast here.
                val modalRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 21))
                // With CREATE_DESTROY, the observer stays subscribed from the wrapped lifecycle's
                // create to its destroy, so repository updates stop reaching it once that
                // component is destroyed.
                dependency = modalRepository
                (modalRepository.value as ModalRepository).state.subscribe(
                    componentContext.lifecycle,
                    ObserveLifecycleMode.CREATE_DESTROY,
                    ModalStateObserver(this, 1),
                )
            }
            else -> {
                // Here the lookup is only wrapped in a lazy and not read, so nothing is resolved
                // until dependency.value is first accessed.
                dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 2))
                _state = MutableValue<Any>(BuildConfig("", "", "", "", ""))
                state = _state
                val lifecycle = componentContext.lifecycle
                // The dispatcher is given the same lifecycle it subscribes to, plus this. That is
                // why _state, state and dependency are all assigned before this line.
                lifecycle.subscribe(TaskDispatcher(6, lifecycle, this))
            }
        }
    }

    override fun setBannerVisible(b: Boolean) = componentContext.setBannerVisible(b)
    override fun openPage(id: String, options: LinkOptions?) = componentContext.openPage(id, options)
    override fun goBack() = componentContext.goBack()
    override fun navigate(destination: EventDeserializer) = componentContext.navigate(destination)
    override fun showHome() = componentContext.showHome()
    override fun openProduct(productId: String, addToClientPages: Boolean) =
        componentContext.openProduct(productId, addToClientPages)

    override fun openLink(link: String) = componentContext.openLink(link)
    override fun resetDeepLinks() = componentContext.resetDeepLinks()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) =
        componentContext.selectStore(origin, storeId)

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
    override val scope get() = componentContext.scope
    override val lifecycle get() = componentContext.lifecycle
    override val stateKeeper get() = componentContext.stateKeeper
    override fun reauthenticateToAccount(email: String) = componentContext.reauthenticateToAccount(email)
    override fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?) =
        componentContext.openProductInShop(productId, lineItemId, link)

    override fun openPointsHistory(pointsHistoryLink: String) = componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
    override val modalState get() = componentContext.modalState
    override fun openOrders() = componentContext.openOrders()
    override val navigationState get() = componentContext.navigationState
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
