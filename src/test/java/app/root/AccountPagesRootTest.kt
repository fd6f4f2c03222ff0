package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.auth4.SlasAuthManager
import app.config.AppConfig
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation3.StackWithOverlaysNavState
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShopperLogin
import standin.StandInServer

/** A member's account pages on the site (orders, payment methods), opened on the root's stack from the account tab. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesRootTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }
    private lateinit var root: RootComponent
    private lateinit var account: AccountLandingComponent

    @Before
    fun openTheAccountTab() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<BottomNavigation>().refreshNavigation()
        }
        rootOnTheAccountTab().let { root = it.first; account = it.second }
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun activePageUrl(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return (root.childStack.value.stack.active.instance as EventAction).payload.webView.state.value.url
    }

    @Test
    fun theMenusOrdersItemOpensItsLinkOnTheSite() {
        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Orders" })

        assertEquals(GlobalContext.get().get<AppConfig>().baseUrl() + "/my-account/orders", activePageUrl())
    }

    @Test
    fun openOrdersOpensTheOrdersPageOfTheMenuWhichTheSavedStackKeeps() {
        account.openOrders()

        assertEquals(GlobalContext.get().get<AppConfig>().baseUrl() + "/my-account/orders", activePageUrl())
        // The page's configuration is one that the root's stack saves, so it comes back when the app's state is restored.
        val stack = root.childStack.value.stack.items.map { it.configuration }
        val saved = Json.encodeToString(RootStackSerializer, StackWithOverlaysNavState<Any, Any>(stack, emptyList()))
        assertEquals(stack, Json.decodeFromString(RootStackSerializer, saved).stackItems)
    }
}
