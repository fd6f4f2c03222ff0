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
import com.google.gson.JsonParser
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

/** A member's account pages on the site (orders, addresses, payment methods), opened on the root's stack from the account tab. */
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
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "SHOP", "type": "Shop", "path": "/pages/shop"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "Orders", "type": "MyOrders", "link": "/my-account/orders", "guestorloyalty": "loyalty"},
                {"text": "Addresses", "type": "MyAddresses", "link": "/my-account/address-list", "guestorloyalty": "loyalty"},
                {"text": "Payment Methods", "type": "MyPaymentMethods", "link": "/my-account/payment-methods",
                 "guestorloyalty": "loyalty"}]}]}"""))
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
        assertTheSavedStackKeepsThePage()
    }

    // The page's configuration is one that the root's stack saves, so it comes back when the app's state is restored.
    private fun assertTheSavedStackKeepsThePage() {
        val stack = root.childStack.value.stack.items.map { it.configuration }
        val saved = Json.encodeToString(RootStackSerializer, StackWithOverlaysNavState<Any, Any>(stack, emptyList()))
        assertEquals(stack, Json.decodeFromString(RootStackSerializer, saved).stackItems)
    }

    @Test
    fun theMenusAddressesItemOpensTheAddressBookOnTheSiteWhichTheSavedStackKeeps() {
        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Addresses" })

        assertEquals(GlobalContext.get().get<AppConfig>().baseUrl() + "/my-account/address-list", activePageUrl())
        assertEquals(AddressesConfig("/my-account/address-list"), root.childStack.value.stack.active.configuration)
        assertTheSavedStackKeepsThePage()
    }

    @Test
    fun theMenusPaymentMethodsItemOpensThemOnTheSiteWhichTheSavedStackKeeps() {
        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Payment Methods" })

        assertEquals(GlobalContext.get().get<AppConfig>().baseUrl() + "/my-account/payment-methods", activePageUrl())
        assertEquals(PaymentMethods("/my-account/payment-methods"), root.childStack.value.stack.active.configuration)
        assertTheSavedStackKeepsThePage()
    }
}
