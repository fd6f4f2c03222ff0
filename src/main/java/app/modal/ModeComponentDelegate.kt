/*
 * Wraps a ComponentContext and passes its navigation, UI and lifecycle members to it unchanged,
 * while adding one modal child slot whose config type is picked by mode when the instance is
 * built. stateStore is the slot navigation shared by that slot and by showSomethingWentWrongModal,
 * so pushing a config through it is what makes the slot show a modal. The slot gets this object as
 * its context, so anything it reads from the context comes back through the forwarding members to
 * the wrapped context. mode is fixed for the life of the instance, and in the forwarding members
 * every mode branch makes the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import com.arkivanov.essenty.lifecycle.Lifecycle
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import app.basket.model.GiftCardDetails
import com.arkivanov.essenty.backhandler.BackHandler
import app.navigation.ModalChildFactory
import app.modal.WhereAreMyPointsModalComponent.ModalConfig
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.util.EventDeserializer
import app.util.createChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation as SavedStateStore
import auth.Origin
import shop.DeliveryOptionsScreen
import shop.LinkOptions

// mode selects which modal config the child slot is built for; every other call goes to the wrapped context
class ModeComponentDelegate(
    componentContext: ComponentContext,
    val mode: Int,
) : ComponentContext by componentContext {
    /**
     * Holds the same object the class delegates to through by, so explicit overrides and members
     * left to the generated delegation reach one context. It must stay declared before
     * stateHolder: initializers run in source order, and the slot is built with this, whose
     * forwarding getters read delegate and would find it not yet set.
     */
    val delegate = componentContext

    /**
     * Typed with Any so one navigation object can carry any of the four config types; only the
     * serializer given to the slot below fixes which type this instance can save and restore. It
     * is initialized before stateHolder, which needs it.
     */
    val stateStore = SavedStateStore<Any>()

    /**
     * Modes 1, 2 and 3 each pick their own config serializer and pass DescriptorLookup with the
     * same number. Mode 0 and any other value, such as 4 or -1, fall to the else branch with
     * ActivatingOfferErrorModalConfig and ModalChildFactory(this, 22). The slot is built once here
     * and never rebuilt, so another mode needs a new instance.
     */
    val stateHolder: Value<ChildSlot<Any, Any>> = when (mode) {
        1 -> createChildSlot(
            this, stateStore, SomethingWentWrongModalConfig.serializer(), true,
            DescriptorLookup(this, 1)
        )
        2 -> createChildSlot(
            this, stateStore, TermsAndServicesModalConfig.serializer(), true,
            DescriptorLookup(this, 2)
        )
        // ModalConfig here is the nested type imported from WhereAreMyPointsModalComponent, not
        // ModalConfig3 from this package.
        3 -> createChildSlot(
            this, stateStore, ModalConfig.serializer(), true,
            DescriptorLookup(this, 3)
        )
        else -> createChildSlot(
            this, stateStore, ActivatingOfferErrorModalConfig.serializer(), true,
            ModalChildFactory(this, 22)
        )
    }

    /**
     * In this and every forwarding member below, all when branches make the identical delegate
     * call, so the result is the same for mode 0, 1, 2 or any other value. A mode that should act
     * differently needs its own branch to be changed.
     */
    override fun setBannerVisible(visible: Boolean) {
        when (mode) {
            0 -> {
                delegate.setBannerVisible(visible)
            }
            1 -> {
                delegate.setBannerVisible(visible)
            }
            2 -> {
                delegate.setBannerVisible(visible)
            }
            else -> {
                delegate.setBannerVisible(visible)
            }
        }
    }

    /**
     * id and options pass through unchanged; a null options reaches the wrapped context as null,
     * with no default filled in here.
     */
    override fun openPage(id: String, options: LinkOptions?) {
        when (mode) {
            0 -> {
                delegate.openPage(id, options)
            }
            1 -> {
                delegate.openPage(id, options)
            }
            2 -> {
                delegate.openPage(id, options)
            }
            else -> {
                delegate.openPage(id, options)
            }
        }
    }

    /**
     * This method does not touch stateStore, so a modal shown in stateHolder is not dismissed by
     * it; it only calls the wrapped context's goBack.
     */
    override fun goBack() {
        when (mode) {
            0 -> {
                delegate.goBack()
            }
            1 -> {
                delegate.goBack()
            }
            2 -> {
                delegate.goBack()
            }
            else -> {
                delegate.goBack()
            }
        }
    }

    /**
     * The EventDeserializer destination is passed as given, with no translation by mode.
     */
    override fun navigate(destination: EventDeserializer) {
        when (mode) {
            0 -> {
                delegate.navigate(destination)
            }
            1 -> {
                delegate.navigate(destination)
            }
            2 -> {
                delegate.navigate(destination)
            }
            else -> {
                delegate.navigate(destination)
            }
        }
    }

    override fun showHome() {
        when (mode) {
            0 -> {
                delegate.showHome()
            }
            1 -> {
                delegate.showHome()
            }
            2 -> {
                delegate.showHome()
            }
            else -> {
                delegate.showHome()
            }
        }
    }

    /**
     * Kept apart from openProductInShop below; each goes to its own method on the wrapped context,
     * and neither falls back to the other.
     */
    override fun openProduct(productId: String, flag: Boolean) {
        when (mode) {
            0 -> {
                delegate.openProduct(productId, flag)
            }
            1 -> {
                delegate.openProduct(productId, flag)
            }
            2 -> {
                delegate.openProduct(productId, flag)
            }
            else -> {
                delegate.openProduct(productId, flag)
            }
        }
    }

    /**
     * The link string is forwarded without parsing or checking, so an empty string reaches the
     * wrapped context as it is.
     */
    override fun openLink(link: String) {
        when (mode) {
            0 -> {
                delegate.openLink(link)
            }
            1 -> {
                delegate.openLink(link)
            }
            2 -> {
                delegate.openLink(link)
            }
            else -> {
                delegate.openLink(link)
            }
        }
    }

    /**
     * This wrapper keeps no deep-link state of its own, so the reset only affects whatever the
     * wrapped context holds.
     */
    override fun resetDeepLinks() {
        when (mode) {
            0 -> {
                delegate.resetDeepLinks()
            }
            1 -> {
                delegate.resetDeepLinks()
            }
            2 -> {
                delegate.resetDeepLinks()
            }
            else -> {
                delegate.resetDeepLinks()
            }
        }
    }

    /**
     * Takes origin first and then storeId, while selectStoreThen takes storeId first; keep the
     * argument order straight when editing either call.
     */
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        when (mode) {
            0 -> {
                delegate.selectStore(origin, storeId)
            }
            1 -> {
                delegate.selectStore(origin, storeId)
            }
            2 -> {
                delegate.selectStore(origin, storeId)
            }
            else -> {
                delegate.selectStore(origin, storeId)
            }
        }
    }

    /**
     * The snack bar data goes to the wrapped context; this wrapper's modal slot plays no part in
     * showing it.
     */
    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        when (mode) {
            0 -> {
                delegate.showSnackBar(snackBarStateData)
            }
            1 -> {
                delegate.showSnackBar(snackBarStateData)
            }
            2 -> {
                delegate.showSnackBar(snackBarStateData)
            }
            else -> {
                delegate.showSnackBar(snackBarStateData)
            }
        }
    }

    /**
     * Together with resumeQueue and enqueue, this passes on queue control; the wrapper holds no
     * queue, so order and pending state live in the wrapped context.
     */
    override fun cancelPending() {
        when (mode) {
            0 -> {
                delegate.cancelPending()
            }
            1 -> {
                delegate.cancelPending()
            }
            2 -> {
                delegate.cancelPending()
            }
            else -> {
                delegate.cancelPending()
            }
        }
    }

    /**
     * storeId may be null, and runOnStoreSelected is handed over, not invoked here, so whether and
     * when it runs is up to the wrapped context.
     */
    override fun selectStoreThen(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: Function0<Unit>) {
        when (mode) {
            0 -> {
                delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
            }
            1 -> {
                delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
            }
            2 -> {
                delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
            }
            else -> {
                delegate.selectStoreThen(storeId, origin, runOnStoreSelected)
            }
        }
    }

    override fun openSettings() {
        when (mode) {
            0 -> {
                delegate.openSettings()
            }
            1 -> {
                delegate.openSettings()
            }
            2 -> {
                delegate.openSettings()
            }
            else -> {
                delegate.openSettings()
            }
        }
    }

    /**
     * The ContentModuleLink is passed through whole; nothing here inspects it or opens the modal
     * slot in response.
     */
    override fun handleDeepLink(link: ContentModuleLink) {
        when (mode) {
            0 -> {
                delegate.handleDeepLink(link)
            }
            1 -> {
                delegate.handleDeepLink(link)
            }
            2 -> {
                delegate.handleDeepLink(link)
            }
            else -> {
                delegate.handleDeepLink(link)
            }
        }
    }

    /**
     * successHandler is passed along uncalled; the wrapper neither checks email nor runs the
     * handler itself.
     */
    override fun verifyEmail(email: String, successHandler: Function0<Unit>) {
        when (mode) {
            0 -> {
                delegate.verifyEmail(email, successHandler)
            }
            1 -> {
                delegate.verifyEmail(email, successHandler)
            }
            2 -> {
                delegate.verifyEmail(email, successHandler)
            }
            else -> {
                delegate.verifyEmail(email, successHandler)
            }
        }
    }

    /**
     * This wrapper keeps no reference to rootComponent; only the wrapped context receives it.
     */
    override fun setRootComponent(rootComponent: RootComponent) {
        when (mode) {
            0 -> {
                delegate.setRootComponent(rootComponent)
            }
            1 -> {
                delegate.setRootComponent(rootComponent)
            }
            2 -> {
                delegate.setRootComponent(rootComponent)
            }
            else -> {
                delegate.setRootComponent(rootComponent)
            }
        }
    }

    /**
     * A getter, not a stored value: each read asks the wrapped context again, so a later change
     * there is visible through this wrapper.
     */
    override val sessionConfig: ChannelState get() {
        when (mode) {
            0 -> {
                return delegate.sessionConfig
            }
            1 -> {
                return delegate.sessionConfig
            }
            2 -> {
                return delegate.sessionConfig
            }
            else -> {
                return delegate.sessionConfig
            }
        }
    }

    /**
     * Read fresh on every access for the same reason as sessionConfig; storing it in a field would
     * freeze the first value read.
     */
    override val isAuthenticated: Boolean get() {
        when (mode) {
            0 -> {
                return delegate.isAuthenticated
            }
            1 -> {
                return delegate.isAuthenticated
            }
            2 -> {
                return delegate.isAuthenticated
            }
            else -> {
                return delegate.isAuthenticated
            }
        }
    }

    /**
     * Contexts made with this factory come from the wrapped context's factory and are not wrapped
     * in ModeComponentDelegate.
     */
    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() {
        when (mode) {
            0 -> {
                return delegate.componentContextFactory
            }
            1 -> {
                return delegate.componentContextFactory
            }
            2 -> {
                return delegate.componentContextFactory
            }
            else -> {
                return delegate.componentContextFactory
            }
        }
    }

    /**
     * Because the slot in stateHolder is built with this as its context, any lifecycle it observes
     * is the wrapped context's lifecycle, read through this getter.
     */
    override val lifecycle: Lifecycle get() {
        when (mode) {
            0 -> {
                return delegate.lifecycle
            }
            1 -> {
                return delegate.lifecycle
            }
            2 -> {
                return delegate.lifecycle
            }
            else -> {
                return delegate.lifecycle
            }
        }
    }

    /**
     * State saved through this context, including any config the slot saves with the serializer
     * picked by mode, goes into the wrapped context's state keeper.
     */
    override val stateKeeper: StateKeeper get() {
        when (mode) {
            0 -> {
                return delegate.stateKeeper
            }
            1 -> {
                return delegate.stateKeeper
            }
            2 -> {
                return delegate.stateKeeper
            }
            else -> {
                return delegate.stateKeeper
            }
        }
    }

    /**
     * email is forwarded as given, with no format check here.
     */
    override fun reauthenticateToAccount(email: String) {
        when (mode) {
            0 -> {
                delegate.reauthenticateToAccount(email)
            }
            1 -> {
                delegate.reauthenticateToAccount(email)
            }
            2 -> {
                delegate.reauthenticateToAccount(email)
            }
            else -> {
                delegate.reauthenticateToAccount(email)
            }
        }
    }

    /**
     * options and storeId may each be null and are forwarded as null, in the same argument order
     * as the wrapped method.
     */
    override fun openProductInShop(productId: String, options: LinkOptions?, storeId: String?) {
        when (mode) {
            0 -> {
                delegate.openProductInShop(productId, options, storeId)
            }
            1 -> {
                delegate.openProductInShop(productId, options, storeId)
            }
            2 -> {
                delegate.openProductInShop(productId, options, storeId)
            }
            else -> {
                delegate.openProductInShop(productId, options, storeId)
            }
        }
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        when (mode) {
            0 -> {
                delegate.openPointsHistory(pointsHistoryLink)
            }
            1 -> {
                delegate.openPointsHistory(pointsHistoryLink)
            }
            2 -> {
                delegate.openPointsHistory(pointsHistoryLink)
            }
            else -> {
                delegate.openPointsHistory(pointsHistoryLink)
            }
        }
    }

    /**
     * openAddress and openAddressPage are separate forwards with the same parameter type; each
     * calls its own method of the same name on the wrapped context.
     */
    override fun openAddress(addressLink: String) {
        when (mode) {
            0 -> {
                delegate.openAddress(addressLink)
            }
            1 -> {
                delegate.openAddress(addressLink)
            }
            2 -> {
                delegate.openAddress(addressLink)
            }
            else -> {
                delegate.openAddress(addressLink)
            }
        }
    }

    /**
     * Any two wrappers built over the same context read instanceKeeper from that one context, so
     * instances kept through either meet in the same place.
     */
    override val instanceKeeper: InstanceKeeper get() {
        when (mode) {
            0 -> {
                return delegate.instanceKeeper
            }
            1 -> {
                return delegate.instanceKeeper
            }
            2 -> {
                return delegate.instanceKeeper
            }
            else -> {
                return delegate.instanceKeeper
            }
        }
    }

    override fun openOrders() {
        when (mode) {
            0 -> {
                delegate.openOrders()
            }
            1 -> {
                delegate.openOrders()
            }
            2 -> {
                delegate.openOrders()
            }
            else -> {
                delegate.openOrders()
            }
        }
    }

    /**
     * Back callbacks registered through this context, for example by the slot if it registers one,
     * end up on the wrapped context's back handler.
     */
    override val backHandler: BackHandler get() {
        when (mode) {
            0 -> {
                return delegate.backHandler
            }
            1 -> {
                return delegate.backHandler
            }
            2 -> {
                return delegate.backHandler
            }
            else -> {
                return delegate.backHandler
            }
        }
    }

    fun showSomethingWentWrongModal() {
        // Only the mode 1 slot was built with this config's serializer, so other modes push nothing.
        if (mode != 1) return
        val config = SomethingWentWrongModalConfig()
        // The transformer ignores the current config and returns the new one, so whatever the slot
        // holds is replaced; the completion callback does nothing.
        stateStore.navigate({ config }, { _, _ -> })
    }

    /** [showSomethingWentWrongModal], under the name the create-password screen's token check calls. */
    fun showModal() = showSomethingWentWrongModal()

    /** [showSomethingWentWrongModal], under the name the ineligible-zip form and the remove-gift-card modal call. */
    fun startObserving() = showSomethingWentWrongModal()

    /** [showSomethingWentWrongModal], under the name the gift card form's load job and the onboarding sign-in call. */
    fun show() = showSomethingWentWrongModal()

    override fun resumeQueue() {
        when (mode) {
            0 -> {
                delegate.resumeQueue()
            }
            1 -> {
                delegate.resumeQueue()
            }
            2 -> {
                delegate.resumeQueue()
            }
            else -> {
                delegate.resumeQueue()
            }
        }
    }

    override fun enqueue(config: ActionMarker) {
        when (mode) {
            0 -> {
                delegate.enqueue(config)
            }
            1 -> {
                delegate.enqueue(config)
            }
            2 -> {
                delegate.enqueue(config)
            }
            else -> {
                delegate.enqueue(config)
            }
        }
    }

    override fun openAddressPage(addressLink: String) {
        when (mode) {
            0 -> {
                delegate.openAddressPage(addressLink)
            }
            1 -> {
                delegate.openAddressPage(addressLink)
            }
            2 -> {
                delegate.openAddressPage(addressLink)
            }
            else -> {
                delegate.openAddressPage(addressLink)
            }
        }
    }

    /**
     * screenType is a plain string forwarded as given; nothing here checks it against known screen
     * names.
     */
    override fun openScreen(screenType: String) {
        when (mode) {
            0 -> {
                delegate.openScreen(screenType)
            }
            1 -> {
                delegate.openScreen(screenType)
            }
            2 -> {
                delegate.openScreen(screenType)
            }
            else -> {
                delegate.openScreen(screenType)
            }
        }
    }

    override fun openFindStore() {
        when (mode) {
            0 -> {
                delegate.openFindStore()
            }
            1 -> {
                delegate.openFindStore()
            }
            2 -> {
                delegate.openFindStore()
            }
            else -> {
                delegate.openFindStore()
            }
        }
    }

    /**
     * The Origin value is passed on unchanged for the wrapped context to act on.
     */
    override fun showAuthGate(origin: Origin) {
        when (mode) {
            0 -> {
                delegate.showAuthGate(origin)
            }
            1 -> {
                delegate.showAuthGate(origin)
            }
            2 -> {
                delegate.showAuthGate(origin)
            }
            else -> {
                delegate.showAuthGate(origin)
            }
        }
    }

    /**
     * showCart and hideCart are separate forwards; this wrapper tracks no cart visibility, so
     * calling either one twice is passed on twice.
     */
    override fun showCart() {
        when (mode) {
            0 -> {
                delegate.showCart()
            }
            1 -> {
                delegate.showCart()
            }
            2 -> {
                delegate.showCart()
            }
            else -> {
                delegate.showCart()
            }
        }
    }

    override fun hideCart() {
        when (mode) {
            0 -> {
                delegate.hideCart()
            }
            1 -> {
                delegate.hideCart()
            }
            2 -> {
                delegate.hideCart()
            }
            else -> {
                delegate.hideCart()
            }
        }
    }

    override fun openCategories() {
        when (mode) {
            0 -> {
                delegate.openCategories()
            }
            1 -> {
                delegate.openCategories()
            }
            2 -> {
                delegate.openCategories()
            }
            else -> {
                delegate.openCategories()
            }
        }
    }

    /**
     * The GiftCardDetails reference is handed over as it is; this wrapper neither copies it nor
     * keeps it.
     */
    override fun addGiftCard(giftCard: GiftCardDetails) {
        when (mode) {
            0 -> {
                delegate.addGiftCard(giftCard)
            }
            1 -> {
                delegate.addGiftCard(giftCard)
            }
            2 -> {
                delegate.addGiftCard(giftCard)
            }
            else -> {
                delegate.addGiftCard(giftCard)
            }
        }
    }
}
