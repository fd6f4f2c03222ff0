package app.loyalty2

import app.auth4.SlasAuthManager
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.MessagingRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The loyalty enrollment email as the app's container makes its sender: with the marketing cloud's token that the
 * session fetched, the send of the enrollment message to the member's address is accepted by the stand-in's
 * messaging service; a send that the service refuses counts as not sent.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentMessengerTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); MessagingRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun enrollmentEmailIsSentToTheMember() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        auth.ensureGuestSession()
        auth.fetchSfmcToken()
        val messenger = GlobalContext.get().get<EnrollmentMessenger>()

        assertTrue(messenger.sendEnrollment("ann@example.com"))
        val sends = server.kept(EnrollEndpoint.removePrefix("/")).asJsonArray
        assertEquals(1, sends.size())
        val to = (sends[0] as JsonObject).getAsJsonObject("To")
        assertEquals("ann@example.com", to["SubscriberKey"].asString)
        assertEquals("ann@example.com", to.getAsJsonObject("ContactAttributes").getAsJsonObject("SubscriberAttributes")["LOGIN"].asString)
        assertEquals("ASYNC", (sends[0] as JsonObject).getAsJsonObject("Options")["RequestType"].asString)

        assertFalse(messenger.sendEnrollment(""))
        assertEquals(1, server.kept(EnrollEndpoint.removePrefix("/")).asJsonArray.size())
    }
}
