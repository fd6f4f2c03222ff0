package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.auth4.SlasAuthManager
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.session.SessionManager
import app.session.state.SessionState
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pushNew
import com.google.gson.JsonParser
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
import standin.ShopperLogin
import standin.StandInServer

/**
 * A member deletes their account from the account details page: the root opens the privacy portal, where signing
 * out makes the app a guest's again, and back on the tabs the account tab offers the guest's menu.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPortalRootTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aMemberSignsOutInThePrivacyPortalAndTheTabsAreAGuests() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "Account Details", "type": "Account", "link": "", "path": "/pages/account/details",
                 "guestorloyalty": "loyalty"},
                {"text": "Store Locator", "type": "StoreLocator", "link": "", "path": "/pages/account/stores",
                 "guestorloyalty": "both"}]}]}"""))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<BottomNavigation>().refreshNavigation()
        }
        storeEducationShown()
        val (root, account) = rootOnTheAccountTab()
        assertEquals(listOf("Account Details", "Store Locator"), account.stateFlow.value.accountMenuItems.map { it.title })

        root.stackNavigation.pushNew(AccountDetails.INSTANCE)
        // The account details page's delete, as the root hands it to the page.
        root.navigateTo(DeleteAccount.INSTANCE)
        val portal = (root.childStack.value.stack.active.instance as ViewAction).payload
        portal.logoutAccount()
        val sessionManager = koin.get<SessionManager>()
        val until = System.currentTimeMillis() + 10_000
        while (sessionManager.sessionState.value !is SessionState.Guest && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(sessionManager.sessionState.value is SessionState.Guest)

        // The portal's back, then the account details page's.
        portal.privacyConfig()
        assertEquals(listOf(TabBar.INSTANCE, AccountDetails.INSTANCE), root.childStack.value.stack.items.map { it.configuration })
        root.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TabBar.INSTANCE), root.childStack.value.stack.items.map { it.configuration })
        assertEquals(listOf("Store Locator"), account.stateFlow.value.accountMenuItems.map { it.title })
    }
}
