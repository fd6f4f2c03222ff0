package app.ui3

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.nio.file.Files

/**
 * A video module's player is prepared with the source that the video catalog (the stand-in server) gives for its id.
 */
@RunWith(RobolectricTestRunner::class)
class LoadSourceAndPrepareTest {
    private val server = StandInServer.startAndPoint(Files.createTempDirectory("standin"))
    private val manager = PlayerManager(ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        manager.releaseAll()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theCatalogsSourcePreparesThePlayer() = runBlocking {
        server.keep(
            "playback/v1/accounts/YOUR_BRIGHTCOVE_ACCOUNT_ID/videos/spring",
            JsonParser.parseString(
                """{"id":"spring","sources":[{"src":"http://media.example/spring.mp4","type":"video/mp4"},""" +
                    """{"src":"https://media.example/spring.m3u8","type":"application/x-mpegURL"}]}""",
            ),
        )
        val video = manager.createPlayer("spring")

        LoadSourceAndPrepare(manager, video, "spring").run()

        assertTrue(video.isPrepared.value)
        assertEquals("spring", manager.currentId)
        assertEquals("https://media.example/spring.m3u8", video.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun anUnknownVideoLeavesThePlayerUnprepared() = runBlocking {
        val video = manager.createPlayer("missing")

        LoadSourceAndPrepare(manager, video, "missing").run()

        assertFalse(video.isPrepared.value)
        assertEquals(null, video.player.currentMediaItem)
    }
}
