package caldatra

import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The activity's navigator: the landing page that the global settings name, and the waiting room's check, which
 * keeps the app blocked until a waiting-room session is kept and unblocks it while that session lasts.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun landingPageFromTheSettingsAndTheWaitingRoomCheck() = runBlocking {
        // The root opens on the shop's home tab, whose screen belongs to another part.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val navigator = AppNavigator(DefaultNavigationDelegate(activity))

        assertEquals("/offers", navigator.fetchLandingPageUrl())

        navigator.showCaldaTraScreenIfApplicable()
        assertTrue(navigator.caldaTraLiveData.value.isAppBlocked)

        navigator.setSessionExpiry()
        navigator.showCaldaTraScreenIfApplicable()
        assertFalse(navigator.caldaTraLiveData.value.isAppBlocked)
    }

    /** Global settings that can't be loaded name no landing page, so the waiting room's landing page is the home. */
    @Test
    fun withoutTheSettingsTheLandingPageIsTheHome() = runBlocking {
        server.close()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

        assertEquals("/home", AppNavigator(DefaultNavigationDelegate(activity)).fetchLandingPageUrl())
    }
}
