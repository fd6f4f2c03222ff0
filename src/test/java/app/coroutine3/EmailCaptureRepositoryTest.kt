package app.coroutine3

import app.store.Left
import app.store.Right
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.nio.file.Files

/**
 * The order confirmation's email capture as the app's container makes it: the store (the zip code) and address reach
 * the notify service (the stand-in server) through the REST client.
 */
@RunWith(RobolectricTestRunner::class)
class EmailCaptureRepositoryTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startAndPoint(Files.createTempDirectory("standin"))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun repository() = GlobalContext.get().get<EmailCaptureRepository>()

    @Test
    fun theAddressIsSentToTheNotifyService() = runBlocking {
        val result = repository().notifyEmailCapture("43215", "ann@example.com")

        assertEquals(Right(Unit), result)
        val sent = server.kept("notify/v1/emailcapture").asJsonObject
        assertEquals("43215", sent["first"].asString)
        assertEquals("ann@example.com", sent["second"].asString)
    }

    @Test
    fun aFailedCallReportsOnlyItsStatusCode() = runBlocking {
        val repository = repository()
        server.close()

        val result = repository.notifyEmailCapture("footer_signup", "ann@example.com")

        assertTrue(result is Left)
        assertEquals("0", ((result as Left).value as Error).message)
    }
}
