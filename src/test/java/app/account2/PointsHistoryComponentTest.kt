package app.account2

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.coroutines3.PointHistoryRepository
import app.rewards.history.PageHandle
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.root.AccountSettingsAction
import app.root.RootComponent
import app.shop.HomeTab
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.StartApp
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import app.modal.WhereAreMyPointsModalComponent.ModalConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown
import app.ui4.ExpirationCheckJob
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.hours

/**
 * The member's points history as the root opens it: the first page of the member's entries (the latest balance on
 * top), then the next page added below them, from the loyalty service of the stand-in server and its shipped data.
 */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); PointsRoutes.register() }

    init {
        storeEducationShown()
        loadKoinModules(module {
            single { DestinationResolver(MenuConfig(listOf(NavigationTab(NavigationTabType.HOME, "/home")), emptyList(), emptyList())) }
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @After
    fun stop() {
        PointsRoutes.register()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun awaitPage(history: PointsHistoryComponent, done: (ReloadableUiState) -> Boolean): InitialLoadSucceeded {
        val until = System.currentTimeMillis() + 10_000
        while (!done(history.stateHolder.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return history.stateHolder.value.uiState as InitialLoadSucceeded
    }

    @Test
    fun theMembersHistoryLoadsPageByPage() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }

        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload

        val first = awaitPage(history) { it.uiState is InitialLoadSucceeded }
        assertFalse(history.stateHolder.value.isReloading)
        assertEquals(25, first.pointsHistoryRecordsList.size)
        assertEquals(first.pointsHistoryRecordsList.first().balanceAfter, first.totalPoints)

        history.loadNextPage()
        val all = awaitPage(history) { (it.uiState as InitialLoadSucceeded).pointsHistoryRecordsList.size > 25 }
        assertEquals(30, all.pointsHistoryRecordsList.map { it.id }.distinct().size)
        assertEquals(first.pointsHistoryRecordsList, all.pointsHistoryRecordsList.take(25))
        assertNull(all.nextPageHandle)
        assertFalse(all.isNextPageLoading)
    }

    @Test
    fun historyKeptWithinTheHourShowsWithoutAFetch() {
        val kept = runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<PointHistoryRepository>().loadPointsPage(null)!!
        }
        server.close()

        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload

        val shown = history.stateHolder.value.uiState as InitialLoadSucceeded
        assertEquals(kept.items, shown.pointsHistoryRecordsList)
        assertEquals(PageHandle(25), shown.nextPageHandle)
    }

    /** History kept more than an hour ago is not shown: the first page is fetched again and replaces it. */
    @Test
    fun historyKeptOverAnHourAgoIsFetchedAgain() {
        val repository = GlobalContext.get().get<PointHistoryRepository>()
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            repository.loadPointsPage(null)
        }
        val kept = repository.historyFlow.value!!
        repository.historyFlow.value = kept.copy(records = kept.records.take(1), lastUpdatedDate = Clock.System.now() - 2.hours)

        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload
        val shown = awaitPage(history) { (it.uiState as? InitialLoadSucceeded)?.pointsHistoryRecordsList?.size == 25 }

        assertEquals(kept.records, shown.pointsHistoryRecordsList)
    }

    /** A next page that can't be fetched is flagged as failed; the entries shown stay, with their next page. */
    @Test
    fun aNextPageThatFailsIsFlaggedAndTheEntriesStay() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload
        val first = awaitPage(history) { it.uiState is InitialLoadSucceeded }
        server.close()

        history.loadNextPage()
        val failed = awaitPage(history) { (it.uiState as InitialLoadSucceeded).isNextPageLoadingFailed }

        assertTrue(failed.isNextPageLoadingFailed)
        assertFalse(failed.isNextPageLoading)
        assertEquals(first.pointsHistoryRecordsList, failed.pointsHistoryRecordsList)
        assertEquals(PageHandle(25), failed.nextPageHandle)
    }

    /** A next page asked again after it failed, once the service answers: its entries come and the failure flag clears. */
    @Test
    fun aNextPageRetriedAfterAFailureLoadsAndClearsTheFlag() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload
        awaitPage(history) { it.uiState is InitialLoadSucceeded }
        StandInServer.route("v1/members") { answering, _, _, _ -> answering.status(500); JsonObject() }
        history.loadNextPage()
        awaitPage(history) { (it.uiState as InitialLoadSucceeded).isNextPageLoadingFailed }
        PointsRoutes.register()

        history.loadNextPage()
        val all = awaitPage(history) { (it.uiState as InitialLoadSucceeded).pointsHistoryRecordsList.size > 25 }

        assertEquals(30, all.pointsHistoryRecordsList.size)
        assertFalse(all.isNextPageLoadingFailed)
    }

    /** A first page that can't be fetched, with nothing kept, ends the reload and shows no entries. */
    @Test
    fun aFirstPageThatFailsEndsTheReload() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        // The sign-in's own loads (the shop root makes the member's home) end while the server answers, so none of
        // them fails on the closed server and ends the member's session before the history opens.
        StartApp.settle(1)
        server.close()

        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload
        StartApp.settleUntil(10) { !history.stateHolder.value.isReloading }

        assertFalse(history.stateHolder.value.isReloading)
        assertFalse(history.stateHolder.value.uiState is InitialLoadSucceeded)
    }

    /** The screen's effect shows the Where Are My Points modal while it shows the history, and not after a failed next page. */
    @Test
    fun theScreensEffectShowsTheWhereAreMyPointsModal() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        root.openPointsHistory("/account/points")
        val history = (root.childStack.value.stack.active.instance as AccountSettingsAction).payload
        val loaded = awaitPage(history) { it.uiState is InitialLoadSucceeded }
        @Suppress("UNCHECKED_CAST")
        fun effect(shown: Boolean, page: InitialLoadSucceeded) = runBlocking {
            (ExpirationCheckJob(page, history, mutableStateOf(shown), null) as suspend CoroutineScope.() -> Unit)(this)
        }

        effect(false, loaded)
        effect(true, loaded.copy(isNextPageLoadingFailed = true))
        assertNull(history.modal.stateHolder.value.child)
        effect(true, loaded)
        assertTrue(history.modal.stateHolder.value.child?.instance is ModalConfig)
    }
}
