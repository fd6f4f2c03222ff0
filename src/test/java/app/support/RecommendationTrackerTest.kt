package app.support

import androidx.activity.ComponentActivity
import app.constructor.ConstructorTracker
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.ShopRootComponent
import shop.ShopStackChild
import standin.StandInServer

/** The shop's search page reports a submitted search, a bestseller's click and a results view to the search service's tracker. */
@RunWith(RobolectricTestRunner::class)
class RecommendationTrackerTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theSearchPageReportsItsSearchAClickAndAView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        tabBar.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
        tabBar.openSearch()
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val search = (shop.childStack.value.active.instance as ShopStackChild.Search).component

        trackSearch(search, "citrus candle", "citrus", null)
        sendBestsellersClick(search, "026501", "c-1")
        sendResultView(search, "search")
        val events = GlobalContext.get().get<ConstructorTracker>().events
        assertEquals(
            listOf(
                listOf("search_submit", "citrus candle", "citrus", null),
                listOf("recommendation_click", "026501", "bestsellers", "c-1"),
                listOf("recommendation_view", "search"),
            ),
            events.takeLast(3),
        )
    }
}
