package app.store2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import api.LoyaltyApi
import app.auth4.SlasAuthManager
import app.auth.TokenClient
import app.config.data.ScentScriptionConfigData
import app.flow4.NetworkAdapter
import app.prefs.PreferenceStore
import app.session3.AuthSessionStore
import app.ui3.FileStorage
import kotlinx.coroutines.runBlocking
import network.GraphQlExecutor
import network.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.ShopperLogin
import standin.StandInServer

/**
 * The signed-in member's loyalty account (points, points to the next reward, rewards): the shopper signs in
 * through the shopper session, whose customer record names the loyalty id, and the member store loads that
 * member from the loyalty service's record (the device offline for the GraphQL gateway), against the stand-in
 * server and its shipped data.
 */
@RunWith(RobolectricTestRunner::class)
class MemberLoyaltyStoreTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceStore(context.getSharedPreferences("account", Context.MODE_PRIVATE))
    private val auth = SlasAuthManager(AuthSessionStore(prefs), "https://www.store.example")
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    /** The loyalty service's client as the dependency modules make it: the session's token on each call. */
    private val loyaltyService = ScentScriptionConfigData(NetworkAdapter(TokenClient(
        "https://loyalty.store.example/",
        { mapOf("Authorization" to "Bearer ${auth.tokenStorage.slasAccessToken}") },
        { false },
        {},
    )))

    private fun memberStore() = MemberLoyaltyStore(
        LoyaltyApi(loyaltyService, GraphQlExecutor("https://api.store.example/graphql")),
        FileStorage(context.filesDir),
        auth,
        prefs,
        auth,
        NetworkMonitor(context),
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun signedInMemberSeesTheirPointsAndRewards() = runBlocking {
        auth.ensureGuestSession()
        // A guest has no loyalty account to load.
        assertFalse(memberStore().syncMember())
        assertNull(memberStore().getCurrentMember())

        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        shadowOf(connectivity).setDefaultNetworkActive(false)

        val store = memberStore()
        assertTrue(store.syncMember())

        assertEquals("M-1001", store.getCurrentMember()!!.bondLoyaltyId)
        assertEquals(340, store.getCurrentMember()!!.pointsBalance)
    }

    /** Online, the member comes from the GraphQL gateway, read by the member query's own adapters. */
    @Test
    fun onlineTheMemberComesFromTheGateway() = runBlocking {
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val store = memberStore()
        assertTrue(store.syncMember())
        assertEquals("M-1001", store.getCurrentMember()!!.bondLoyaltyId)
        assertEquals(340, store.getCurrentMember()!!.pointsBalance)
    }
}
