package app.support

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import api.LoyaltyApi
import app.auth.TokenClient
import app.auth4.SlasAuthManager
import app.config.data.ScentScriptionConfigData
import app.flow4.NetworkAdapter
import app.prefs.PreferenceStore
import app.session3.AuthSessionStore
import app.store2.MemberLoyaltyStore
import app.ui3.FileStorage
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import loyalty.LoyaltyStatus
import network.GraphQlExecutor
import network.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShopperLogin
import standin.StandInServer

/**
 * The loyalty service's member record as the member store reads it (StateReader): a status the app doesn't know is
 * UNKNOWN, and a birthday without a real month and a date that can't be read are left out, the rest kept.
 */
@RunWith(RobolectricTestRunner::class)
class MemberRecordReadingTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceStore(context.getSharedPreferences("account", Context.MODE_PRIVATE))
    private val auth = SlasAuthManager(AuthSessionStore(prefs), "https://www.store.example")

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun oddValuesOfTheRecordAreLeftOutOrUnknown() = runBlocking {
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val record = server.data("rest/v1/members/L-1001.json").asJsonObject.apply {
            addProperty("loyaltyStatus", "Paused")
            add("dateOfBirth", JsonParser.parseString("""{"day": 14, "month": 0}"""))
            addProperty("statusChangeDate", "last spring")
        }
        server.keep("v1/members/L-1001", record)

        val loyaltyService = ScentScriptionConfigData(NetworkAdapter(TokenClient(
            "https://loyalty.store.example/",
            { mapOf("Authorization" to "Bearer ${auth.tokenStorage.slasAccessToken}") },
            { false },
            {},
        )))
        val store = MemberLoyaltyStore(
            LoyaltyApi(loyaltyService, GraphQlExecutor("https://api.store.example/graphql")),
            FileStorage(context.filesDir), auth, prefs, auth, NetworkMonitor(context),
        )
        assertTrue(store.syncMember())
        val member = store.getCurrentMember()!!
        assertEquals(LoyaltyStatus.UNKNOWN, member.loyaltyStatus)
        assertEquals(null to null, member.birthday to member.statusChangeDate)
        assertEquals(340 to "2027-03-31T00:00:00Z", member.pointsBalance to member.pointsExpirationDate.toString())
    }
}
