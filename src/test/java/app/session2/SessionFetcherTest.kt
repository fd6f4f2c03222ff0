package app.session2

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
}
