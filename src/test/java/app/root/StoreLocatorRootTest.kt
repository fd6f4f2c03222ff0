package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.auth4.SlasAuthManager
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.shop.ShopChild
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
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import storelocator2.InitialStoreLocatorConfig

/** The account menu's store locator item (stand-in navigation) opens the root's store locator at its first screen. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorRootTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theAccountMenusStoreLocatorItemOpensTheStoreLocator() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
            GlobalContext.get().get<BottomNavigation>().refreshNavigation()
        }
        val (root, account) = rootOnTheAccountTab()

        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.first { it.title == "Store Locator" })
        shadowOf(Looper.getMainLooper()).idle()

        val storeLocator = (root.childStack.value.stack.active.instance as InboxAction).payload
        assertEquals(InitialStoreLocatorConfig, storeLocator.stack.value.active.configuration)
    }
}
