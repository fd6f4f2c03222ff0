@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.demo

import app.analytics.CallbackRegistry
import app.auth.Adapter
import app.basket.model.GiftCardDetails
import app.cart.Cart
import app.component2.ComponentContext
import app.component3.OfferSource
import app.content.model.ContentModuleLink
import app.torrebex.Dependencies
import app.features.FeatureFlags
import app.flow3.ObservableValue
import app.media2.ChannelState
import app.navigation.Origin
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.support.StateFlows
import app.util.EventDeserializer
import kotlin.jvm.functions.Function0
import shop.DeliveryOptionsScreen
import shop.LinkOptions

@Suppress("TooManyFunctions")
class ComponentWrapper : ComponentContext {

    val componentContext: ComponentContext

    // The dependencies for the story telling variant, the state flow for the text input variant.
    val store: Any?

    val stateFlow: ObservableValue<*>

    /**
     * The parameter order tells the two variants apart: context first builds the story telling
     * demo, whose store holds the given dependencies and whose state starts from the fixed demo
     * story data.
     */
    constructor(componentContext: ComponentContext, dependencies: Dependencies?) {
        this.componentContext = componentContext
        this.store = dependencies
        stateFlow = StateFlows.create(
            StoryTellingState(
                storyItems = StoryTellingDemoData.storyItems,
                storyTellingTileData = StoryTellingDemoData.storyTellingTileData,
            ),
        )
    }

    /**
     * Dependencies first builds the text input variant, starting with empty text and a null second
     * field.
     */
    constructor(dependencies: Dependencies?, componentContext: ComponentContext) {
        this.componentContext = componentContext
        stateFlow = StateFlows.create(TextInputState("", null))
        // Assigned after stateFlow so that store points at the same state object, not a copy.
        // Readers of either field see the same updates.
        store = stateFlow
    }

    /**
     * Every override below forwards its arguments to componentContext unchanged and returns its
     * result. This wrapper only adds the store and stateFlow fields.
     */
    override fun setLoading(loading: Boolean) = componentContext.setLoading(loading)
    override fun openProduct(id: String, linkOptions: LinkOptions?) = componentContext.openProduct(id, linkOptions)
    override fun goBack() = componentContext.goBack()
    override fun navigateTo(destination: EventDeserializer<*>) = componentContext.navigateTo(destination)
    override fun navigateHome() = componentContext.navigateHome()
    override fun setProductFavorite(productId: String, favorite: Boolean) = componentContext.setProductFavorite(productId, favorite)
    override fun openLink(link: String) = componentContext.openLink(link)
    override fun openSearch() = componentContext.openSearch()
    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) = componentContext.selectStore(origin, storeId)
    override fun showSnackBar(snackBarStateData: SnackBarStateData) = componentContext.showSnackBar(snackBarStateData)
    override fun openCart() = componentContext.openCart()
    override fun selectStoreAndThen(
        storeId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: Function0<Unit>,
    ) = componentContext.selectStoreAndThen(storeId, origin, runOnStoreSelected)
    override fun openAccount() = componentContext.openAccount()
    override fun openUrl(link: ContentModuleLink) = componentContext.openUrl(link)
    override fun sendEmail(email: String, successHandler: Function0<Unit>) = componentContext.sendEmail(email, successHandler)
    override fun attachRoot(rootComponent: RootComponent) = componentContext.attachRoot(rootComponent)
    override fun getSession(): ChannelState = componentContext.getSession()
    override fun isLoggedIn(): Boolean = componentContext.isLoggedIn()
    override fun getAuthState(): Adapter<Token> = componentContext.getAuthState()
    override fun getAccount(): CallbackRegistry<AccountInfo?> = componentContext.getAccount()
    override fun getCartState(): FeatureFlags? = componentContext.getCartState()
    override fun sendSupportEmail(email: String) = componentContext.sendSupportEmail(email)
    override fun addProductToCart(
        productId: String,
        linkOptions: LinkOptions?,
        message: String?,
    ) = componentContext.addProductToCart(productId, linkOptions, message)
    override fun openPointsHistory(pointsHistoryLink: String) = componentContext.openPointsHistory(pointsHistoryLink)
    override fun openAddress(addressLink: String) = componentContext.openAddress(addressLink)
    override fun getConfig(): Cart? = componentContext.getConfig()
    override fun popToRoot() = componentContext.popToRoot()
    override fun getStoreState(): OfferSource = componentContext.getStoreState()
    override fun reload() = componentContext.reload()
    override fun updateConfig(config: ActionMarker) = componentContext.updateConfig(config)
    override fun openAddressLink(addressLink: String) = componentContext.openAddressLink(addressLink)
    override fun openScreenType(screenType: String) = componentContext.openScreenType(screenType)
    override fun dismiss() = componentContext.dismiss()
    override fun openOrigin(origin: Origin) = componentContext.openOrigin(origin)
    override fun openMenu() = componentContext.openMenu()
    override fun openHome() = componentContext.openHome()
    override fun openProfile() = componentContext.openProfile()
    override fun applyGiftCard(giftCard: GiftCardDetails) = componentContext.applyGiftCard(giftCard)
}
