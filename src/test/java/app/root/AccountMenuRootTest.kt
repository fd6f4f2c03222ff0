package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.auth4.SlasAuthManager
import app.config.AppConfig
import app.coroutine.BottomNavigation
import app.dalnetro.InitialLoadSucceeded
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.shop.ShopChild
import app.shop.ShopRootComponent
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.StartApp
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.WishlistRoutes

/** A member's account menu: its customer care and love-it list items open their screens over the root's tabs. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuRootTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also {
        ShopperLogin.register()
        BasketRoutes.register()
        WishlistRoutes.register()
    }
    private lateinit var root: RootComponent
    private lateinit var shop: ShopRootComponent
    private lateinit var account: AccountLandingComponent

    @Before
    fun openTheAccountTab() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "SHOP", "type": "Shop", "path": "/pages/shop"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "Love It List", "type": "LoveItList", "link": "", "path": "/pages/account/loveitlist",
                 "guestorloyalty": "loyalty"},
                {"text": "Customer Care", "type": "CustomerService", "link": "/customer-care/contact-us.html",
                 "path": "/pages/account/care", "guestorloyalty": "both"}]}]}"""))
        runBlocking {
            val session = GlobalContext.get().get<SlasAuthManager>()
            session.ensureGuestSession()
            session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<BottomNavigation>().refreshNavigation()
        }
        rootOnTheAccountTab().let { root = it.first; account = it.second }
        shop = root.findShopComponent()!!
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun select(title: String) {
        StartApp.settleUntil { account.stateFlow.value.accountMenuItems.any { it.title == title } }
        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == title })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun customerCareOpensTheItemsPageOnTheSite() {
        select("Customer Care")

        val page = (root.childStack.value.stack.active.instance as EventAction).payload
        assertEquals(GlobalContext.get().get<AppConfig>().baseUrl() + "/customer-care/contact-us.html", page.webView.state.value.url)
    }

    @Test
    fun loveItListShowsTheSavedProductsAndContinueShoppingGoesToTheShopTab() {
        select("Love It List")

        val list = (root.childStack.value.stack.active.instance as OrderAction2).value
        StartApp.settleUntil { list.stateHolder.value.uiState is InitialLoadSucceeded }
        val loaded = list.stateHolder.value.uiState as InitialLoadSucceeded
        assertEquals(listOf("027001", "026613"), loaded.productContentList.map { it.product.id })

        list.onContinueShoppingClick()
        assertEquals(listOf(TabBar.INSTANCE), root.childStack.value.stack.items.map { it.configuration })
        assertTrue(shop.childStack.active.instance is ShopChild.Web)
    }
}
