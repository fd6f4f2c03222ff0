package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.navigation.DefaultNavigationDelegate
import app.shop.HomeTab
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.InitialLoadSucceeded
import shop.ShopRootComponent
import shop.ShopStackChild
import standin.ReviewsRoutes
import standin.StandInServer

/** A product opened from the shop's search page opens the root's product page, which shows the product as the stand-in has it. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailRootTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

    init {
        // The home tab's screen is another part's; the tab bar starts on it.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aProductOpenedFromSearchShowsItsLoadedPage() {
        ReviewsRoutes.register()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        tabBar.openSearch()
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val search = (shop.childStack.value.active.instance as ShopStackChild.Search).component

        search.openProduct("026501", true)

        assertEquals(RootConfig.ProductDetail("026501", true), root.childStack.value.stack.active.configuration)
        val page = (root.childStack.value.stack.active.instance as IRootComponent.Child.ProductDetail).component
        var waited = 0
        while (page.state.value.uiState !is InitialLoadSucceeded && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val product = (page.state.value.uiState as InitialLoadSucceeded).page.productDetail!!
        assertEquals("026501" to "Frosted Apple & Pear", product.id to product.name)
        assertEquals(listOf(26.5) to 12.95, product.price to product.salePrice)
    }
}
