package modules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.content.model.VideoModule
import app.ui3.PlayerManager
import player.PlayerState

/**
 * A content page's video module: its video (by its URL) on the player that [playerManager] keeps under the module's
 * id, which starts by itself when [autoPlay]; the player's own controls show while [showControls]. Whether it plays
 * goes to [onPlayingChanged].
 */
@Composable
fun VideoModuleContent(
    module: VideoModule,
    autoPlay: Boolean,
    showControls: Boolean,
    playerManager: PlayerManager,
    playerState: PlayerState,
    onPlayingChanged: (Boolean) -> Unit = {},
) {
    val video = remember(module.id, module.videoUrl) {
        (playerManager.findItem(module.id) ?: playerManager.createPlayer(module.id)).also {
            it.isAutoPlay = autoPlay
            it.player.setMediaItem(MediaItem.fromUri(module.videoUrl))
            it.player.playWhenReady = autoPlay
            it.player.prepare()
        }
    }
    DisposableEffect(video) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                video.isPlaying.value = isPlaying
                onPlayingChanged(isPlaying)
            }
        }
        video.player.addListener(listener)
        onDispose { video.player.removeListener(listener) }
    }
    Box(Modifier.fillMaxWidth()) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = showControls; player = video.player } },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
