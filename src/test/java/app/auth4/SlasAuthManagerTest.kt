package app.auth4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.prefs.PreferenceStore
import app.session3.AuthSessionStore
import app.store.Left
import app.store.Right
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ShopperLogin
import standin.StandInServer
import java.nio.file.Files

/** The shopper session: guest session, sign-in, token expiry and refresh, sign-out, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SlasAuthManagerTest {
    private val data = Files.createTempDirectory("shopper").also { dir ->
        Files.createDirectories(dir.resolve("rest/shopper/auth"))
        Files.writeString(dir.resolve("rest/shopper/accounts.json"),
            """[{"customerId":"c-7","email":"ann@example.com","password":"s3cret","firstName":"Ann","lastName":"Lee","loyaltyID":"L-7"}]""")
    }
    private val server = StandInServer.startAndPoint(data).also { ShopperLogin.register() }
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("slas", Context.MODE_PRIVATE)
    private val store = AuthSessionStore(PreferenceStore(prefs))
    private val auth = SlasAuthManager(store, "https://www.store.example")

    @After
    fun stop() {
        ShopperLogin.register()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun lifetimes(accessSeconds: Long, refreshSeconds: Long) = Files.writeString(
        data.resolve("rest/shopper/auth/settings.json"), """{"expires_in":$accessSeconds,"refresh_token_expires_in":$refreshSeconds}""")

    @Test
    fun guestSignsInAndTheBasketSessionPassesToTheMember() = runBlocking {
        assertTrue(auth.ensureGuestSession() is Right)
        val guestUsid = prefs.getString("slas_usid", null)
        assertEquals(Unauthenticated(null), auth.tokenState.value)

        val result = auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)

        assertEquals("Ann", ((result as Right).value).firstName)
        assertEquals(Authenticated("ann@example.com"), auth.tokenState.value)
        assertTrue(auth.isAuthenticated())
        assertEquals("c-7", store.getCustomerId())
        assertEquals(guestUsid, prefs.getString("slas_usid", null))
    }

    @Test
    fun wrongPasswordIsRefusedAndTheGuestSessionStays() = runBlocking {
        auth.ensureGuestSession()
        val guestToken = store.getToken()

        val result = auth.transferGuestBasket("ann@example.com", "wrong", isLoyaltyLogin = true)

        assertEquals(SlasAuthManager.UNAUTHORIZED, ((result as Left).value as AuthFailure).code)
        assertFalse(auth.isAuthenticated())
        assertEquals(guestToken, store.getToken())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndAnExpiredSessionEnds() = runBlocking {
        lifetimes(accessSeconds = 60, refreshSeconds = 3600)
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        val first = store.getToken()
        val now = System.currentTimeMillis()

        assertEquals(Right(first), auth.ensureValidToken(now))
        val refreshed = auth.ensureValidToken(now + 61_000)
        assertNotEquals(Right(first), refreshed)
        assertEquals(Right(store.getToken()), refreshed)
        assertEquals(Authenticated("ann@example.com"), auth.tokenState.value)
        assertFalse(auth.tokenInvalidated)

        // Past the refresh token's lifetime the member's session is over: a guest session replaces it.
        assertTrue(auth.ensureValidToken(now + 3_700_000) is Right)
        assertTrue(auth.tokenInvalidated)
        assertFalse(auth.isAuthenticated())
        assertTrue(prefs.getString("slas_customer_id", "")!!.startsWith("guest-"))
    }

    @Test
    fun refusedRefreshStartsAGuestSessionAndSignOutForgetsTheMember() = runBlocking {
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        val memberRefresh = store.slasRefreshToken

        assertTrue(auth.logout(false) is Right)
        // Signed out, the last member's email stays known for the next sign-in.
        assertEquals(Unauthenticated("ann@example.com"), auth.tokenState.value)
        assertEquals(null, prefs.getString("user_email", null))
        assertNotEquals(memberRefresh, store.slasRefreshToken)

        // The signed-out member's refresh token is no longer honoured.
        prefs.edit().putString("slas_refresh_token", memberRefresh).commit()
        assertEquals(SlasAuthManager.UNAUTHORIZED, ((auth.refreshSlasToken() as Left).value as AuthFailure).code)
    }

    /** The token service answers a gateway's text instead of a JSON object: the guest sign-in fails, nothing is thrown. */
    @Test
    fun anAnswerThatIsNoJsonObjectIsAFailure() = runBlocking {
        StandInServer.route("shopper") { answering, _, _, _ -> answering.status(503); JsonPrimitive("Service Unavailable") }

        assertEquals("HTTP_503", ((auth.ensureGuestSession() as Left).value as AuthFailure).code)
    }
}
