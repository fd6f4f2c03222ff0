package app.demo

import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import com.arkivanov.decompose.childContext
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import storelocator.StoreLocatorInfo

/**
 * The debug menu's sample requests (the screen of SampleResponseViews.RenderSampleContent): a store locator button
 * runs its search on the app's store locator and the screen's state becomes the stores it found.
 */
@RunWith(RobolectricTestRunner::class)
class SampleRequestsTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theGeolocationSearchButtonShowsTheStoresItFound() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val requests = PrivacyLegalStore(null, DefaultNavigationDelegate(activity).childContext(key = "Sample Requests"))
        assertTrue(requests.state.value is IdleState)

        requests.onStoreLocatorGeolocationSearchWithoutProduct()
        StartApp.settleUntil { requests.state.value is StoreLocatorSuccess }

        val stores = (requests.state.value as StoreLocatorSuccess).stores!!.map { (it as StoreLocatorInfo).id }
        assertEquals(listOf("S-0103"), stores)
    }
}
