package app.ui3

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {
    private val manager = PlayerManager(ApplicationProvider.getApplicationContext())

    @After
    fun release() {
        manager.releaseAll()
    }

    @Test
    fun toggleMuteFollowsThePlayingPlayerAndSwitchesAllTogether() {
        val first = manager.createPlayer("first")
        val second = manager.createPlayer("second")
        // Nothing is playing: the mute state stays as it is.
        manager.toggleMute()
        assertTrue(manager.muted.value)
        assertEquals(1f, first.player.volume)

        second.isPlaying.value = true
        manager.toggleMute()
        assertTrue(manager.muted.value)
        assertEquals(0f, first.player.volume)
        assertEquals(0f, second.player.volume)

        manager.toggleMute()
        assertFalse(manager.muted.value)
        assertEquals(1f, first.player.volume)
        assertEquals(1f, second.player.volume)
    }

    @Test
    fun releaseAllLeavesNoPlayerToFind() {
        manager.createPlayer("video")
        manager.releaseAll()
        assertNull(manager.findItem("video"))
    }

    @Test
    fun playStartsOnlyPreparedAutoPlayPlayers() {
        val video = manager.createPlayer("video")
        assertFalse(video.player.playWhenReady)

        manager.play("video")
        assertFalse(video.player.playWhenReady)

        video.isPrepared.value = true
        video.isAutoPlay = false
        manager.play("video")
        assertFalse(video.player.playWhenReady)

        video.isAutoPlay = true
        manager.play("unknown")
        manager.play("video")
        assertTrue(video.player.playWhenReady)
    }
}
