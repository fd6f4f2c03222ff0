package app.rendavo

import androidx.activity.ComponentActivity
import app.components.BffInternalLinkData
import app.components.BffInternalLinkPage
import app.components.InternalLinkPageAdapter2
import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.components.StoryComponentContent
import app.landing.LandingContent
import app.checkout4.CheckoutRepository
import app.navigation.DefaultNavigationDelegate
import app.navigation2.LinkDataHandler
import app.root.IRootComponent
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.ShopRootComponent
import shop.ShopStackChild
import standin.BasketRoutes
import standin.ReviewsRoutes
import standin.StandInServer

/** A carousel product added to the bag from the storytelling page: into the shopper's basket, or refused with its message. */
@RunWith(RobolectricTestRunner::class)
class FetchRecommendationActionTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { BasketRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** The root, and the storytelling page that a content link opens on the shop's stack. */
    private fun openPage(): Pair<RootComponent, StorytellingLandingComponent> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val link = BffInternalLinkData(
            listOf(BffInternalLinkPage("summer-story", "storytelling_landing_page", "Summer", "Summer", null)),
            "Summer", "/summer", null,
        )
        LinkDataHandler(0, tabBar).invoke(link)
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        return root to (shop.childStack.value.active.instance as ShopStackChild.Storytelling).component
    }

    @Test
    fun aCarouselProductAddedFromTheStorytellingPageGoesIntoTheBagAndAnUnknownOneIsRefused() {
        val (root, page) = openPage()

        runBlocking { FetchRecommendationAction(page, true, false, "lotion-8oz", "Not added", "Added to bag", 0, 1, "carousel").run(this) }
        val basket = GlobalContext.get().get<CheckoutRepository>().basket.value!!
        assertEquals(listOf("lotion-8oz"), basket.basketItems.map { it.productId })
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added to bag"), root.snackBarState.value)

        runBlocking { FetchRecommendationAction(page, true, false, "no-such-product", "Not added", "Added to bag", 0, 1, "carousel").run(this) }
        assertEquals(listOf("lotion-8oz"), GlobalContext.get().get<CheckoutRepository>().basket.value!!.basketItems.map { it.productId })
        assertEquals(SnackBarType.ERROR, root.snackBarState.value.snackBarType)
    }

    /** A carousel line's quantity changed on the storytelling page (+, then - to none): the bag's line follows. */
    @Test
    fun aCarouselLinesQuantityChangedOnTheStorytellingPageChangesTheBag() {
        val (root, page) = openPage()
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.loadBasket("lotion-8oz", null) }
        val line = bag.basket.value!!.basketItems.single().itemId
        val shown = page.cartFlowCopy.value.uiState

        runBlocking { ItemSyncTask(page, 2, line, "Not changed", shown, 0, 1, "carousel", true, "Bag updated", "lotion-8oz").invoke(this) }
        assertEquals(listOf(2), bag.basket.value!!.basketItems.map { it.quantity })
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Bag updated"), root.snackBarState.value)

        runBlocking { ItemSyncTask(page, 0, line, "Not changed", shown, 0, 1, "carousel", false, "Removed from bag", "lotion-8oz").invoke(this) }
        assertEquals(emptyList<Any>(), bag.basket.value!!.basketItems)
        assertEquals(SnackBarStateData(true, SnackBarType.REMOVED, "Removed from bag"), root.snackBarState.value)
        assertSame(shown, page.cartFlowCopy.value.uiState)
    }

    /** A story block's recommendation carousel loads, once the page's content shows, into the page's state under the block's index. */
    @Test
    fun aStoryBlocksCarouselLoadsIntoThePageOnceItsContentShows() {
        ReviewsRoutes.register()
        val (_, page) = openPage()
        val carousel = ModularBlockData("story-picks", InternalLinkPageAdapter2.RECOMMENDATION_CAROUSEL, null, 0, listOf(ModularBlockComponentData("pdp-picks", "You may like", false)))
        val story = ModularBlockData("story-1", InternalLinkPageAdapter2.MODULAR_BLOCK, StoryComponentContent(null, null, null, arrayListOf(carousel), null, null), 0, null)
        page.cartFlowCopy.value = ScreenState(LandingLoading, null)

        runBlocking { LandingStateCollector(page, 2).emit(LandingContent(null, null, listOf(story))) }

        val loaded = (page.cartFlowCopy.value.recommendationUIState!!.value["0"] as RecommendationSucceeded).modularBlock.single()
        assertEquals("You may like", loaded.headline)
        assertEquals("candle-1", loaded.recommendations.single()!!.product!!.id)
        assertSame(loaded, page.catalog)
    }
}
