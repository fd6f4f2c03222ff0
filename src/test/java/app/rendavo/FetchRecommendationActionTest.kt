package app.rendavo

import androidx.activity.ComponentActivity
import app.components.BffInternalLinkData
import app.components.BffInternalLinkPage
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.ShopRootComponent
import shop.ShopStackChild
import standin.BasketRoutes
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

    @Test
    fun aCarouselProductAddedFromTheStorytellingPageGoesIntoTheBagAndAnUnknownOneIsRefused() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val link = BffInternalLinkData(
            listOf(BffInternalLinkPage("summer-story", "storytelling_landing_page", "Summer", "Summer", null)),
            "Summer", "/summer", null,
        )
        LinkDataHandler(0, tabBar).invoke(link)
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val page = (shop.childStack.value.active.instance as ShopStackChild.Storytelling).component

        runBlocking { FetchRecommendationAction(page, true, false, "lotion-8oz", "Not added", "Added to bag", 0, 1, "carousel").run(this) }
        val basket = GlobalContext.get().get<CheckoutRepository>().basket.value!!
        assertEquals(listOf("lotion-8oz"), basket.basketItems.map { it.productId })
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added to bag"), root.snackBarState.value)

        runBlocking { FetchRecommendationAction(page, true, false, "no-such-product", "Not added", "Added to bag", 0, 1, "carousel").run(this) }
        assertEquals(listOf("lotion-8oz"), GlobalContext.get().get<CheckoutRepository>().basket.value!!.basketItems.map { it.productId })
        assertEquals(SnackBarType.ERROR, root.snackBarState.value.snackBarType)
    }
}
