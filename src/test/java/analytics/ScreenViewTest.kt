package analytics

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.RootComponent
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.auth4.SlasAuthManager
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.BBWApplication
import com.urbanairship.UAirship
import kotlinx.coroutines.runBlocking
import logging.TealiumProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.ProviderType
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown

/**
 * A screen that starts reports its view (ScreenTracker), and the app's analytics hand it to Tealium as a view,
 * with the signed-in member's loyalty id and email, and to the push service's screen tracking.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** The member signs in at the stand-in server; the analytics' Tealium provider once its tracker is set up. */
    private fun memberSignedIn(): TealiumProvider {
        // The member signs in and the member store loads the member (from the loyalty service: offline for the gateway).
        val koin = GlobalContext.get()
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        runBlocking {
            koin.get<SlasAuthManager>().ensureGuestSession()
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        // The home tab's screen belongs to another part, which registers it as it comes in.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
        val provider = ApplicationProvider.getApplicationContext<BBWApplication>().analytics
            .providersByType[ProviderType.TEALIUM] as TealiumProvider
        val deadline = System.currentTimeMillis() + 10_000
        while (provider.tealium == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return provider
    }

    private fun openSignIn(): Any {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

        root.reauthenticateToAccount("ann@example.com")
        return root.childStack.value.stack.active.instance
    }

    @Test
    fun theSignInScreenReportsItsViewToTealium() {
        val provider = memberSignedIn()

        assertTrue(openSignIn() is IRootComponent.Child.SignIn)
        val view = provider.tealium!!.tracker.tracked.last { it["tealium_event_type"] == "view" }
        assertEquals("authenticate", view["tealium_event"])
        assertEquals("authenticate", view["Screen_Name"])
        assertEquals("account", view["screen_type"])
        assertEquals("L-1001", view["Loyalty_ID"])
        assertEquals("ann@example.com", view["customer_email"])
        assertEquals("authenticate", UAirship.shared().analytics.screens.last())
    }

    /** Once the shopper signs out, a view still carries the member's loyalty id but no longer the member's email. */
    @Test
    fun aSignedOutShoppersViewCarriesNoEmail() {
        val provider = memberSignedIn()
        runBlocking { GlobalContext.get().get<SlasAuthManager>().logout(keepLoginCredential = false) }

        assertTrue(openSignIn() is IRootComponent.Child.SignIn)
        val view = provider.tealium!!.tracker.tracked.last { it["tealium_event_type"] == "view" }
        assertEquals("authenticate", view["Screen_Name"])
        assertEquals("L-1001", view["Loyalty_ID"])
        assertFalse(view.containsKey("customer_email"))
    }
}
