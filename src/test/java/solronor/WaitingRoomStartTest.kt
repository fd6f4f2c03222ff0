package solronor

import android.os.Looper
import app.session3.AuthSessionStore
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.coroutine.BottomNavigation
import app.shop.HomeTab
import app.shop.ShopConfig
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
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
 * session is kept, the root resumes and the landing page that the global settings name opens. When the queue server can't be reached, the host's error path lets the app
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

    /** Let in, the app opens the landing page that the global settings name (here the wallet tab of the menu). */
    @Test
    fun aVisitorLetInIsTakenToTheSettingsLandingPage() {
        homeTab()
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        val settings = data.resolve("graphql/GlobalAppSettings.json")
        Files.writeString(settings, Files.readString(settings).replace("\"/offers\"", "\"/pages/wallet\""))
        val landing = StandInServer.startAndPoint(data)
        try {
            landing.keep(event, JsonParser.parseString("""{"letThrough": 1}"""))
            // The menu that the landing page's path names is the navigation service's.
            runBlocking { GlobalContext.get().get<BottomNavigation>().refreshNavigation() }
            val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel.rootComponent

            settle { root.findShopComponent()!!.childStack.active.configuration == ShopConfig.Wallet }
            assertEquals(ShopConfig.Wallet, root.findShopComponent()!!.childStack.active.configuration)
        } finally {
            landing.close()
            data.toFile().deleteRecursively()
        }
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
