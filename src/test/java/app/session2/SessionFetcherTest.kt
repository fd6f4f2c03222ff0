package app.session2

import app.session3.AuthSessionStore
import app.store.Right
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The commerce site's session hook as the app's container makes it: the app's platform reaches the commerce
 * service (the stand-in, which keeps what it was sent).
 */
@RunWith(RobolectricTestRunner::class)
class SessionFetcherTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun sessionCallSendsThePlatform() = runBlocking {
        assertEquals(Right(Unit), GlobalContext.get().get<SessionFetcher>().requestSession())

        val sent = server.kept("custom/on-session/v1/organizations/YOUR_ORGANIZATION_ID/onSession").asJsonObject
        assertEquals("android", sent.getAsJsonObject("UserAgent").get("isShopInAppPlatform").asString)
    }

    /** A signed-in shopper's session call carries their access token and session id. */
    @Test
    fun aSignedInShoppersSessionCarriesTheirTokenAndSessionId() = runBlocking {
        val store = GlobalContext.get().get<AuthSessionStore>()
        store.saveTokens(1800, 86400, "access-1", "refresh-1")
        store.storage.putString("slas_usid", "usid-1")

        assertEquals(Right(Unit), GlobalContext.get().get<SessionFetcher>().requestSession())

        val auth = server.kept("custom/on-session/v1/organizations/YOUR_ORGANIZATION_ID/onSession").asJsonObject.getAsJsonObject("Auth")
        assertEquals("access-1", auth.get("jwt").asString)
        assertEquals("usid-1", auth.get("usid").asString)
    }
}
