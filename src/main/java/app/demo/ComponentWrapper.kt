/*
 * Wraps a ComponentContext and adds a demo state holder, while each overridden member forwards
 * straight to the wrapped context. The two constructors differ only by parameter order, and that
 * order picks the variant. With the context first, store keeps the given dependencies and
 * stateFlow starts with a StoryTellingState built from StoryTellingDemoData. With the dependencies
 * first, stateFlow starts with a TextInputState, and store points to that same stateFlow object.
 * Navigation, lifecycle, state keeping, back handling and the other members therefore behave
 * exactly like the wrapped context's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.basket.model.GiftCardDetails
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import app.torrebex.Dependencies
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import app.media2.ChannelState
import auth.Origin
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.support.StateFlows
import app.util.EventDeserializer
import shop.DeliveryOptionsScreen
import shop.LinkOptions

@Suppress("TooManyFunctions")
class ComponentWrapper : ComponentContext {

    /**
     * Every override forwards to this context, and each constructor sets it exactly once.
     */
    val componentContext: ComponentContext

    // The dependencies for the story telling variant, the state flow for the text input variant.
    val store: Any?

    val stateFlow: MutableValue<*>

    /**
     * Story-telling variant: store holds the dependencies, which may be null, and stateFlow is
     * seeded from the fixed demo data.
     */
    constructor(componentContext: ComponentContext, dependencies: Dependencies?) {
        this.componentContext = componentContext
        this.store = dependencies
        stateFlow = StateFlows.create(
            StoryTellingState(
                headerData = StoryTellingDemoData.storyItems,
                storyTellingTileDemoData = StoryTellingDemoData.storyTellingTileData,
            ),
        )
    }

    /**
     * Text-input variant: because the parameter order is reversed from the other constructor,
     * callers choose this variant by putting the dependencies first.
     */
    constructor(dependencies: Dependencies?, componentContext: ComponentContext) {
        this.componentContext = componentContext
        // This assignment must come before store is set, because store is assigned this same
        // object; the state starts with an empty string and null.
        stateFlow = StateFlows.create(TextInputState("", null))
        store = stateFlow
    }

    /**
     * From here on, each member passes its arguments unchanged and in the same order, and returns
     * the wrapped context's result, so the wrapper adds no behaviour of its own.
     */
    override fun setBannerVisible(loading: Boolean) = componentContext.setBannerVisible(loading)
    override fun openPage(id: String, linkOptions: LinkOptions?) = componentContext.openPage(id, linkOptions)
    override fun goBack() = componentContext.goBack()
    override fun navigate(destination: EventDeserializer) = componentContext.navigate(destination)
    override fun showHome() = componentContext.showHome()
    override fun openProduct(productId: String, favorite: Boolean) = componentContext.openProduct(productId, favorite)
    override fun openLink(link: String) = componentContext.openLink(link)
    override fun resetDeepLinks() = componentContext.resetDeepLinks()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) = componentContext.selectStore(origin, storeId)
    override fun showSnackBar(snackBarStateData: SnackBarStateData) = componentContext.showSnackBar(snackBarStateData)
    override fun cancelPending() = componentContext.cancelPending()
    /**
     * The callback is passed through untouched, so whether and when it runs is decided by the
     * wrapped context.
     */
    override fun selectStoreThen(
        storeId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: Function0<Unit>,
    ) = componentContext.selectStoreThen(storeId, origin, runOnStoreSelected)
    override fun openSettings() = componentContext.openSettings()
    override fun handleDeepLink(link: ContentModuleLink) = componentContext.handleDeepLink(link)
    override fun verifyEmail(email: String, successHandler: Function0<Unit>) = componentContext.verifyEmail(email, successHandler)
    override fun setRootComponent(rootComponent: RootComponent) = componentContext.setRootComponent(rootComponent)
    /**
     * These getters read through on every access instead of caching, so they always reflect the
     * wrapped context's current values.
     */
    override val sessionConfig: ChannelState get() = componentContext.sessionConfig
    override val isAuthenticated: Boolean get() = componentContext.isAuthenticated
    /**
     * Contexts built with this factory come from the wrapped context's factory, not from this
     * wrapper.
     */
    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() = componentContext.componentContextFactory
    /**
     * The wrapper shares the wrapped context's lifecycle and state keeper rather than having its
     * own.
     */
    override val lifecycle: Lifecycle get() = componentContext.lifecycle
    override val stateKeeper: StateKeeper get() = componentContext.stateKeeper
    override fun reauthenticateToAccount(email: String) = componentContext.reauthenticateToAccount(email)
    override fun openProductInShop(
        productId: String,
        linkOptions: LinkOptions?,
        message: String?,
    ) = componentContext.openProductInShop(productId, linkOptions, message)
    override fun openPointsHistory(pointsHistoryLink: String) = componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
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
