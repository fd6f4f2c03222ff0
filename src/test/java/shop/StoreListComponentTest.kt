package shop

import android.location.Location
import android.os.Looper
import androidx.activity.ComponentActivity
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.root.BillingAction
import app.root.RootComponent
import app.session3.AuthSessionStore
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.shop.StoreLocatorEmpty
import app.shop.StoreLocatorLoading
import app.store.UserSelectedStoreDetail
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import storelocator.StoreLocatorInfo
import app.root.storeEducationShown

/**
 * The store locator as the root opens it to choose a store for a product: the stores around a zip code or the
 * device's location that hold it, nearest first (the stand-in's store query); the chosen store becomes the
 * session's store and the opener's follow-up runs.
 */
@RunWith(RobolectricTestRunner::class)
class StoreListComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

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
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun StoreListComponent.search(search: StoreListComponent.() -> Unit): StoreLocatorUiState {
        stateHolder.value = StoreLocatorLoading
        search()
        val until = System.currentTimeMillis() + 10_000
        while (state.value == StoreLocatorLoading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    private fun StoreLocatorUiState.ids() = (this as StoreLocatorSuccess).stores!!.map { (it as StoreLocatorInfo).id }

    @Test
    fun theShopperFindsAndChoosesAStore() {
        var followedUp = false
        root.selectStoreThen("P-2001", DeliveryOptionsScreen.QUICK_ADD) { followedUp = true }
        val locator = (root.childStack.value.stack.active.instance as BillingAction).value
        val list = ((locator.childStack.value as ChildStack<*, *>).active.instance as StoreLocatorChild.StoreList).component

        assertEquals(listOf("S-0102", "S-0101"), list.search { onSearchQueryChanged("43017") }.ids())
        // The server answers no store list for this zip code: nothing found.
        assertEquals(StoreLocatorEmpty, list.search { onSearchQueryChanged("99999") })
        val near = Location("test").apply { latitude = 39.96; longitude = -83.0 }
        assertEquals(listOf("S-0101", "S-0102"), list.search { onLocationReceived(near) }.ids())

        val store = (list.state.value as StoreLocatorSuccess).stores!![1] as StoreLocatorInfo
        // A store's details open over the list.
        list.onStoreDetailsClicked(store)
        val details = (locator.childStack.value as ChildStack<*, *>).active.instance as StoreLocatorChild.StoreDetails
        assertEquals("S-0102", details.store.id)
        val chosen = list.onStoreSelected(store)
        assertEquals(listOf(false, true), (list.state.value as StoreLocatorSuccess).stores!!.map { (it as StoreLocatorInfo).isSelected })
        list.saveSelectedStore(chosen)

        assertEquals(UserSelectedStoreDetail("S-0102", "Dublin Mall", "43017"), GlobalContext.get().get<AuthSessionStore>().userStoreSelection)
        assertTrue(followedUp)
    }
}
