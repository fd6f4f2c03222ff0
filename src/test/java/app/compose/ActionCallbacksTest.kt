package app.compose

import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.dalnetro.DalneTroComponent
import app.dalnetro.InitialLoadSucceeded
import app.navigation.DefaultNavigationDelegate
import app.navigation.Destination
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.WishlistRoutes

/** The love-it list's callbacks: its load runs through them, and the layout icon switches the list to a grid and back. */
@RunWith(RobolectricTestRunner::class)
class ActionCallbacksTest {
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

    @Test
    fun theLayoutIconSwitchesTheLoadedListToAGridAndBack() {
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
        assertEquals(true, list.stateHolder.value.isListView)

        ActionCallbacks(list, 4).invoke()
        assertEquals(false, list.stateHolder.value.isListView)
        ActionCallbacks(list, 4).invoke()
        assertEquals(true, list.stateHolder.value.isListView)
        assertEquals(2, (list.stateHolder.value.uiState as InitialLoadSucceeded).productContentList.size)
    }
}
