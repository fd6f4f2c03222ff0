package app.network2

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.connectivity.Connected
import app.connectivity.Disconnected
import app.connectivity.Error
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.mockito.kotlin.any
import org.mockito.kotlin.doThrow
import org.mockito.kotlin.mock

/**
 * The connectivity state as the app's container makes it: it starts disconnected, turns connected when the system
 * reports a network that reaches the internet, and disconnected when that network is lost.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityMonitorTest {
    @Test
    fun followsTheNetworksTheSystemReports() {
        val monitor = GlobalContext.get().get<NetworkConnectivityMonitor>()
        assertEquals(Disconnected, monitor.networkStateCopy.value)

        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(ConnectivityManager::class.java)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        assertEquals(Connected, monitor.networkStateCopy.value)
        callback.onLost(network)
        assertEquals(Disconnected, monitor.networkStateCopy.value)
    }

    /** With two matching networks up (Wi-Fi and cellular), losing one leaves the state connected. */
    @Test
    fun losingOneOfTwoNetworksStaysConnected() {
        val monitor = GlobalContext.get().get<NetworkConnectivityMonitor>()
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(ConnectivityManager::class.java)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)
        val cellular = ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(cellular)
        callback.onLost(wifi)
        assertEquals(Connected, monitor.networkStateCopy.value)
    }

    /** A refused registration leaves the state at Error and hands the failure to the container's logger. */
    @Test
    fun refusedRegistrationIsLogged() {
        val refusing = mock<ConnectivityManager> {
            on { registerNetworkCallback(any<android.net.NetworkRequest>(), any<ConnectivityManager.NetworkCallback>()) } doThrow SecurityException("no permission")
        }
        val monitor = NetworkConnectivityMonitor(refusing)
        assertEquals(Error, monitor.networkStateCopy.value)
        val entry = ShadowLog.getLogs().single { it.msg == "Error requesting network info" }
        assertEquals("no permission", entry.throwable.message)
    }
}
