package app.component2

import app.basket.model.GiftCardDetails
import app.content.model.ContentModuleLink
import app.analytics.CallbackRegistry
import app.api.SessionProvider
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootComponent
import app.snackbar.SnackBarStateData
import app.util.EventDeserializer
import auth.Origin
import com.arkivanov.decompose.GenericComponentContext
import org.koin.core.component.KoinComponent
import shop.DeliveryOptionsScreen
import shop.LinkOptions

/**
 * The app's component context: Decompose's context (lifecycle, state keeper, instance keeper, back
 * handler; child contexts made from it are of this type too), the session's services (also as the
 * coded callers reach the container, [Ao.a_2.X]), and the
 * navigation that every screen asks of the root. A child context forwards these calls to its
 * parent, up to the context that the root registers itself with ([setRootComponent]).
 */
interface ComponentContext : GenericComponentContext<ComponentContext>, KoinComponent, da.b_2, Ao.a_2, SessionProvider {
    /** The session's service container. */
    override val sessionConfig: ChannelState
    val isAuthenticated: Boolean

    /** The lifecycle, as the coded callers reach it. */
    override fun b(): CallbackRegistry = LifecycleCallbackRegistry(lifecycle)

    fun setBannerVisible(b: Boolean)
    fun openPage(id: String, options: LinkOptions?)
    fun goBack()
    fun navigate(destination: EventDeserializer)
    fun showHome()
    fun openProduct(productId: String, addToClientPages: Boolean)
    fun openLink(link: String)
    fun resetDeepLinks()
    fun selectStore(origin: DeliveryOptionsScreen, storeId: String)
    fun showSnackBar(snackBarStateData: SnackBarStateData)
    fun cancelPending()
    fun selectStoreThen(offer: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit)
    fun openSettings()
    fun handleDeepLink(link: ContentModuleLink)
    fun verifyEmail(email: String, successHandler: () -> Unit)
    fun setRootComponent(rootComponent: RootComponent)
    fun reauthenticateToAccount(email: String)
    fun openProductInShop(productId: String, lineItemId: LinkOptions?, link: String?)
    fun openPointsHistory(pointsHistoryLink: String)
    fun openAddress(addressLink: String)
    fun openOrders()
    fun resumeQueue()
    fun enqueue(config: ActionMarker)
    fun openAddressPage(addressLink: String)
    fun openScreen(screenType: String)
    fun openFindStore()
    fun showAuthGate(origin: Origin)
    fun showCart()
    fun hideCart()
    fun openCategories()
    fun addGiftCard(giftCard: GiftCardDetails)
}
