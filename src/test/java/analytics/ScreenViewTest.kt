package analytics

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.RootComponent
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.BBWApplication
import logging.TealiumProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import provider.ProviderType

/** A screen that starts reports its view (ScreenTracker), and the app's analytics hand it to Tealium as a view. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {
    @Test
    fun theSignInScreenReportsItsViewToTealium() {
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
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

        root.reauthenticateToAccount("ann@example.com")

        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.SignIn)
        val view = provider.tealium!!.tracker.tracked.last { it["tealium_event_type"] == "view" }
        assertEquals("authenticate", view["tealium_event"])
        assertEquals("authenticate", view["Screen_Name"])
        assertEquals("account", view["screen_type"])
    }
}
