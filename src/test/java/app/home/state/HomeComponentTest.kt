package app.home.state

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.navigation.DefaultNavigationDelegate
import app.root.RootComponent
import app.auth.model.Unauthenticated
import app.search.SearchRepository
import app.shop.ShopChild
import shop.PdpDestination
import shop.PlpConfig
import shop.ShopRootComponent
import shop.StoryTellingPage
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.checkout4.CheckoutRepository
import app.cli.RecClicksArgs
import app.constructor.RendavoEventTracker
import app.components.RecommendationPersonalizationCarousel
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import shop.CartItemState
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import com.dorsazo.bbw.StartApp
import java.nio.file.Files
import app.root.storeEducationShown
import androidx.compose.runtime.mutableStateOf
import app.compose3.ErrorMessageEffect
import app.compose3.ItemUpdateHandler
import app.guesthome.ReloadState as LoadStatus

/** A signed-in member opens the app: the shop root's home tab is the member's home, showing the home's content. */
@RunWith(RobolectricTestRunner::class)
class HomeComponentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register(); BasketRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Ann signed in as a loyalty member, then the app's root started on an activity. */
    private fun memberRoot(activity: ActivityController<ComponentActivity> = Robolectric.buildActivity(ComponentActivity::class.java).create()): RootComponent {
        val session = GlobalContext.get().get<SlasAuthManager>()
        runBlocking {
            session.ensureGuestSession()
            session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        return RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
    }

    @Test
    fun aMembersHomeTabIsTheMembersHome() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = memberRoot(activity)
        activity.start().resume()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        var waited = 0
        while (home.ncUiState.value !is HomeTabContent && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val content = home.ncUiState.value as HomeTabContent
        assertEquals("Welcome", content.pageHeaderComponents!!.greetingPrimaryHeading)
        assertEquals("That's all for now", content.pageFooterComponents!!.homeEndingText)
        assertEquals(listOf("block-1"), content.modularBlockData!!.map { it!!.uid })
        assertEquals(true, content.isAuthenticated)

        // The ending's button is a content link: tapped, the home's link handler opens its page in the native shop.
        home.onNavigate(content.pageFooterComponents!!.buttonLink!!)
        val shop = (root.findShopComponent()!!.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        assertEquals(StoryTellingPage("summer-story"), shop.childStack.value.active.configuration)
    }

    /** The member's home shows its search bar while the site's settings leave search on. */
    @Test
    fun theMembersHomeShowsTheSearchBarUnlessTheSiteTurnsSearchOff() {
        val root = memberRoot()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent }
        assertEquals(true, (home.ncUiState.value as HomeTabContent).shouldShowSearchBar)
    }

    /** The member home's product tile and category asset open their pages on the native shop's stack (the tab bar's callbacks). */
    @Test
    fun aMembersHomeOpensItsProductsAndCategoriesInTheNativeShop() {
        val tabBar = memberRoot().findShopComponent()!!
        val home = (tabBar.childStack.active.instance as ShopChild.MemberHome).component
        fun nativeShopTop() = ((tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent)
            .childStack.value.active.configuration

        home.onProductTileClick("026501", null, "Candles", 0, 0, null)
        assertEquals(PdpDestination("026501", null, null), nativeShopTop())

        home.onCategoryAssetClick(1, 0, "Shop", "Candles", "/candles", "cat-candles", null)
        assertEquals(PlpConfig("/candles", "cat-candles"), nativeShopTop())
    }

    /** A carousel product tapped on the member's home reports its recommendation's click (its token) to the tracker. */
    @Test
    fun aCarouselProductTappedOnTheMembersHomeReportsItsRecommendationsClick() {
        val home = (memberRoot().findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.cart != null }
        val session = GlobalContext.get().get<RendavoEventTracker>().reportSesstion

        home.onProductTileClick("candle-1", "Candle", "Picks", 0, 0, null)
        StartApp.settleUntil { session.events().any { it is RecClicksArgs } }
        assertEquals(listOf("rec-token-1"), session.events().filterIsInstance<RecClicksArgs>().flatMap { it.arguments.toList() })
    }

    /** A product of the member home's carousel added to the bag: into the member's basket, marked added; an unknown one is refused. */
    @Test
    fun aCarouselProductAddedFromTheMembersHomeGoesIntoTheBag() {
        val root = memberRoot()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component

        runBlocking { RewardsSelectionLoader(home, false, false, "026501", "Not added", "Added to bag").run() }
        val basket = GlobalContext.get().get<CheckoutRepository>().basket.value!!
        assertEquals(listOf("026501"), basket.basketItems.map { it.productId })
        val added = home.productStates.value.items.getValue("026501")
        assertEquals(listOf(basket.basketItems[0].itemId, "1", "ADDED"), listOf(added.itemID, added.quantity.toString(), added.state.name))
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added to bag"), root.snackBarState.value)

        runBlocking { RewardsSelectionLoader(home, false, false, "no-such-product", "Not added", "Added to bag").run() }
        assertEquals(CartItemState.FAILED, home.productStates.value.items.getValue("no-such-product").state)
        assertEquals(listOf("026501"), GlobalContext.get().get<CheckoutRepository>().basket.value!!.basketItems.map { it.productId })
        assertEquals(SnackBarType.ERROR, root.snackBarState.value.snackBarType)
    }

    /** A carousel product put in the bag elsewhere shows as added on the member home's carousel: the basket's changes reach its tiles. */
    @Test
    fun aCarouselProductPutInTheBagShowsAsAddedOnTheMembersHome() {
        val home = (memberRoot().findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.storeState.value?.modularBlockData?.any { it.modularBlockContent is RecommendationPersonalizationCarousel } == true }
        runBlocking { GlobalContext.get().get<CheckoutRepository>().loadBasket("candle-1", null) }
        StartApp.settleUntil { home.productStates.value.items["candle-1"] != null }
        assertEquals(CartItemState.ADDED, home.productStates.value.items.getValue("candle-1").state)
    }

    /** A carousel product's quantity changed on the member home (+, then - to none): the bag's line follows, and the tile's state. */
    @Test
    fun aCarouselProductsQuantityChangedOnTheMembersHomeChangesTheBagsLine() {
        val root = memberRoot()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.loadBasket("026501", null) }
        val line = bag.basket.value!!.basketItems.single().itemId

        runBlocking { UpdateCartItemCoroutine(home, 2, line, "Not changed", true, "Bag updated", "026501").invoke(this) }
        assertEquals(listOf(2), bag.basket.value!!.basketItems.map { it.quantity })
        assertEquals(2, home.productStates.value.items.getValue("026501").quantity)
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Bag updated"), root.snackBarState.value)
        // The bag's lines reach the recommendation engine as an add to the cart.
        val cartLine = server.kept("rendavo/report").asJsonObject["events"].asJsonArray[0].asJsonObject["cartLines"].asJsonArray[0].asJsonObject
        assertEquals(listOf("026501", 2), listOf(cartLine["productId"].asString, cartLine["quantity"].asInt))

        runBlocking { UpdateCartItemCoroutine(home, 0, line, "Not changed", false, "Removed from bag", "026501").invoke(this) }
        assertEquals(emptyList<Any>(), bag.basket.value!!.basketItems)
        assertEquals(false, home.productStates.value.items.containsKey("026501"))
        assertEquals(SnackBarStateData(true, SnackBarType.REMOVED, "Removed from bag"), root.snackBarState.value)
    }

    /** The member's home whose content the content service can't give fails its load and signals the failure. */
    @Test
    fun aMembersHomeTheContentServiceCantGiveFailsItsLoad() {
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.delete(data.resolve("graphql/HomeContent.json"))
        StandInServer.startAndPoint(data).use {
            val home = (memberRoot().findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
            StartApp.settleUntil { home.ncUiState.value is FailureState }
            assertEquals(LoadStatus.FAILED, (home.ncUiState.value as FailureState).reloadState)
            assertEquals(LoadFailedSignal, home.ncUiSignal.value)
        }
    }

    /** The member home's content failed to load: its screen's effect shows the error snack bar once, and consumes the home's signal. */
    @Test
    fun aFailedLoadOfTheMembersHomeShowsTheErrorSnackBarOnce() {
        val root = memberRoot()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        home.onStatusChanged(LoadStatus.FAILED)
        assertEquals(LoadFailedSignal, home.ncUiSignal.value)

        ErrorMessageEffect(home, "Something went wrong", mutableStateOf(ViewEffect.None))()
        assertEquals(SnackBarStateData(true, SnackBarType.ERROR, "Something went wrong"), root.snackBarState.value)
        assertEquals(ViewEffect.Consumed, home.ncUiSignal.value)

        ErrorMessageEffect(home, "Shown again", mutableStateOf(ViewEffect.Consumed))()
        assertEquals("Something went wrong", root.snackBarState.value.message)
    }

    /** The home's rewards refresh (RewardsInitializer): its content shown again from the content service, and the site's social proofing flag taken as the home's flag. */
    @Test
    fun theMembersHomeRefreshShowsItsContentAgainWithTheSitesFlag() {
        val home = (memberRoot().findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent && !home.loadingFlag.value }
        home.ncUiState.value = LoadingState.INSTANCE
        val refresh = home.scope.launch { RewardsInitializer(home).run() }
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent && home.loadingFlag.value }
        refresh.cancel()
        assertEquals(listOf("block-1"), (home.ncUiState.value as HomeTabContent).modularBlockData!!.map { it!!.uid })
        assertEquals(true, home.loadingFlag.value)
    }

    /** The session changes while the member home is up (signed out): the home takes the new auth state and loads the user's state again, handing search the shopper's id. */
    @Test
    fun aSessionChangeReloadsTheMembersHomeUserState() {
        val home = (memberRoot().findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent }
        val session = GlobalContext.get().get<SlasAuthManager>()
        val search = GlobalContext.get().get<SearchRepository>()
        assertEquals("", search.userId)

        session.resetState()
        StartApp.settleUntil { search.userId.isNotEmpty() }
        assertEquals(session.getCustomerId(), search.userId)
        assertEquals(Unauthenticated(null), home.cartState.value)
    }

    /** The member home carousel's quantity buttons (ItemUpdateHandler): + adds one to the bag's line, any other step takes one off. */
    @Test
    fun theHomeCarouselsPlusAndMinusChangeTheBagsLineByOne() {
        val root = memberRoot()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent && !(home.ncUiState.value as HomeTabContent).isLoading }
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.loadBasket("026501", null) }
        val line = bag.basket.value!!.basketItems.single().itemId
        val buttons = ItemUpdateHandler("Added one", "Not added", "Removed one", "Not removed", home, 0)

        // The tap's change is sent; its answer ends the home tab's loading.
        buttons(line, "026501", 1, 0)
        StartApp.settleUntil { bag.basket.value!!.basketItems.single().quantity == 2 && !(home.ncUiState.value as HomeTabContent).isLoading }
        assertEquals(false, (home.ncUiState.value as HomeTabContent).isLoading)
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added one"), root.snackBarState.value)

        // The bag's line changes before the answer reaches the home; its snackbar ends the request.
        buttons(line, "026501", 0, 0)
        StartApp.settleUntil { root.snackBarState.value.message == "Removed one" }
        assertEquals(1, bag.basket.value!!.basketItems.single().quantity)
        assertEquals(1, home.productStates.value.items.getValue("026501").quantity)
    }
}
