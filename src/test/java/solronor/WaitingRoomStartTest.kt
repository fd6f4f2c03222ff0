package solronor

import android.os.Looper
import app.session3.AuthSessionStore
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorsazo.bbw.MainActivity
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.QueueRoutes
import standin.StandInServer
import app.root.storeEducationShown

/**
 * The launcher activity's start goes through the waiting room: its host enqueues the visitor at the queue server,
 * and the app stays blocked, its root not resumed, until the queue lets the visitor in; then the waiting-room
 * session is kept and the root resumes. When the queue server can't be reached, the host's error path lets the app
 * go on, as the app's code does, without a waiting-room session.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomStartTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }
    private val event = "queue/your-customer-id/your-event-or-alias-id"

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun settle(until: () -> Boolean) {
        repeat(60) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    private fun homeTab() = loadKoinModules(module {
        factory<HomeTab> {
            object : HomeTab {
                override val contentState = MutableValue<LoadState>(InitialLoadPending)
                override fun withContent(current: LoadState, contentId: String) = current
            }
        }
    })

    @Test
    fun theStartWaitsUntilTheQueueLetsTheVisitorIn() {
        homeTab()
        server.keep(event, JsonParser.parseString("""{"letThrough": 0}"""))
        val navigator = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel

        settle { false }
        assertTrue(navigator.caldaTraLiveData.value.isAppBlocked)
        assertFalse(navigator.rootComponent.lifecycle.state == Lifecycle.State.RESUMED)

        server.keep(event, JsonParser.parseString("""{"letThrough": 1}"""))
        settle { !navigator.caldaTraLiveData.value.isAppBlocked }
        assertEquals(Lifecycle.State.RESUMED, navigator.rootComponent.lifecycle.state)
        assertTrue(GlobalContext.get().get<AuthSessionStore>().isCaldaTraSessionExpired)
    }

    @Test
    fun anUnreachableQueueLetsTheAppGoOnWithoutASession() {
        homeTab()
        server.close()
        val navigator = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel

        settle { !navigator.caldaTraLiveData.value.isAppBlocked }
        assertEquals(Lifecycle.State.RESUMED, navigator.rootComponent.lifecycle.state)
        assertFalse(GlobalContext.get().get<AuthSessionStore>().isCaldaTraSessionExpired)
    }
}
