package app.dalnetro

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.compose.ActionCallbacks
import app.navigation.Destination
import app.navigation.DefaultNavigationDelegate
import app.menu.NavigationTabType
import app.root.AddressBookAction
import app.root.IRootComponent
import app.root.RootComponent
import app.scan.ScanUiState
import app.scan.Scanning
import com.arkivanov.decompose.value.Value
import app.shop.ShopChild
import app.shop.ShopRootComponent
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import app.root.storeEducationShown
import com.dorsazo.bbw.StartApp

/** A signed-in member opens the love-it list tab: it shows the products saved on the member's lists. */
@RunWith(RobolectricTestRunner::class)
class DalneTroComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also {
        ShopperLogin.register()
        BasketRoutes.register()
        WishlistRoutes.register()
    }

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** A signed-in member's love-it list tab, opened through the root and loaded. */
    private fun openMembersList(): Pair<ShopRootComponent, DalneTroComponent> {
        val session = GlobalContext.get().get<SlasAuthManager>()
        runBlocking {
            session.ensureGuestSession()
            session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        activity.start().resume()
        root.openDestination(Destination.LoveItList, null)
        val shop = root.findShopComponent()!!
        val list = (shop.childStack.active.instance as ShopChild.LoveItList).component as DalneTroComponent
        StartApp.settleUntil { list.stateHolder.value.uiState is InitialLoadSucceeded }
        return shop to list
    }

    @Test
    fun aMembersLoveItListTabShowsTheSavedProducts() {
        val (shop, list) = openMembersList()
        val loaded = list.stateHolder.value.uiState as InitialLoadSucceeded
        assertEquals(listOf("027001", "026613"), loaded.productContentList.map { it.product.id })
        assertEquals(listOf("ann-list"), loaded.productContentList.map { it.wishListId }.distinct())
        assertEquals(false, loaded.hasNextPage)

        // Continue shopping goes to the web shop tab.
        list.onContinueShoppingClick()
        assertTrue(shop.childStack.active.instance is ShopChild.Web)
    }

    /** The list's callbacks (app.compose.ActionCallbacks): the layout icon switches the loaded list to a grid and back. */
    @Test
    fun theLayoutIconSwitchesTheLoadedListToAGridAndBack() {
        val list = openMembersList().second
        assertEquals(true, list.stateHolder.value.isListView)

        ActionCallbacks(list, 4).invoke()
        assertEquals(false, list.stateHolder.value.isListView)
        ActionCallbacks(list, 4).invoke()
        assertEquals(true, list.stateHolder.value.isListView)
        assertEquals(2, (list.stateHolder.value.uiState as InitialLoadSucceeded).productContentList.size)
    }

    @Test
    fun theListReloadsWhenTheGuestSignsIn() {
        val session = GlobalContext.get().get<SlasAuthManager>()
        runBlocking { session.ensureGuestSession() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        activity.start().resume()
        root.openDestination(Destination.LoveItList, null)
        val shop = root.findShopComponent()!!
        val list = (shop.childStack.active.instance as ShopChild.LoveItList).component as DalneTroComponent
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.stateHolder.value.uiState !is InitialLoadSucceeded)

        runBlocking { session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        StartApp.settleUntil { list.stateHolder.value.uiState is InitialLoadSucceeded }
        val loaded = list.stateHolder.value.uiState as InitialLoadSucceeded
        assertEquals(listOf("027001", "026613"), loaded.productContentList.map { it.product.id })
    }

    /** The list's scan button opens the root's scan screen, scanning; its cancel goes back to the tabs. */
    @Test
    fun theScanButtonOpensTheScanScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val shop = root.findShopComponent()!!
        shop.selectTab(NavigationTabType.LOVE_IT_LIST, false)
        val list = (shop.childStack.active.instance as ShopChild.LoveItList).component as DalneTroComponent

        list.onWishlistScanClick()
        val scan = (root.childStack.value.stack.active.instance as AddressBookAction).payload
        assertEquals(ScanUiState(false, Scanning), (scan.holder as Value<*>).value)

        scan.onCancel()
        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.Shop)
    }
}
