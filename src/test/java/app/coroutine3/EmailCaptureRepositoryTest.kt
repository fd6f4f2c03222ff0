package app.coroutine3

import app.auth.TokenClient
import app.config.data.ScentScriptionConfigData
import app.flow4.NetworkAdapter
import app.scent.config.ConfigWrapper
import app.store.Left
import app.store.Right
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.StandInServer
import java.nio.file.Files

/** The email capture: the tag and address reach the notify service (the stand-in server) through the REST client. */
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

    private fun repository() = EmailCaptureRepository(
        ConfigWrapper(ScentScriptionConfigData(NetworkAdapter(TokenClient("https://api.example.com/", { emptyMap() }, { false }, {})))),
    )

    @Test
    fun theAddressIsSentToTheNotifyService() = runBlocking {
        val result = repository().notifyEmailCapture("footer_signup", "ann@example.com")

        assertEquals(Right(Unit), result)
        val sent = server.kept("notify/v1/emailcapture").asJsonObject
        assertEquals("footer_signup", sent["first"].asString)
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
