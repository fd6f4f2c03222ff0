package app.home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.components.BffVideoData
import app.strings.appStrings
import app.ui3.VideoPlayerConfig

/**
 * The video of [videoData] (its URL, played by media3's ExoPlayer) in a box of [aspectRatio] (width over height): it
 * starts by itself when [autoPlay] and is muted while [isMuted]; where [onMuteChanged] is given, a mute button at
 * [muteButtonAlignment] toggles the sound and reports it. [onPlaybackStateChanged] hears whether it plays,
 * [onVideoEnded] its end. Until it plays, or when it has no URL, its thumbnail (else [placeholderUrl]) shows.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    aspectRatio: Float,
    isMuted: Boolean = false,
    muteButtonModifier: Modifier = Modifier,
    muteButtonAlignment: Alignment = Alignment.TopEnd,
    placeholderUrl: String? = null,
    autoPlay: Boolean = false,
    playerConfig: VideoPlayerConfig = VideoPlayerConfig(),
    onMuteChanged: ((Boolean) -> Unit)? = null,
    videoData: BffVideoData,
    onPlaybackStateChanged: (Boolean) -> Unit = {},
    onVideoEnded: () -> Unit = {},
) {
    val context = LocalContext.current
    var muted by remember { mutableStateOf(isMuted) }
    var playing by remember { mutableStateOf(false) }
    val playingChanged by rememberUpdatedState(onPlaybackStateChanged)
    val ended by rememberUpdatedState(onVideoEnded)
    val player = remember(videoData.videoUrl) {
        videoData.videoUrl.takeIf { it.isNotBlank() }?.let { url ->
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                playWhenReady = autoPlay
                prepare()
            }
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing = isPlaying
                playingChanged(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) ended()
            }
        }
        player?.addListener(listener)
        onDispose {
            player?.removeListener(listener)
            player?.release()
        }
    }
    LaunchedEffect(player, muted) { player?.volume = if (muted) 0f else 1f }
    Box(modifier.aspectRatio(aspectRatio)) {
        if (player != null) {
            AndroidView(
                factory = { PlayerView(it).apply { useController = false; this.player = player } },
                modifier = Modifier.fillMaxSize(),
            )
        }
        val thumbnail = videoData.thumbImage?.url?.takeIf { it.isNotBlank() } ?: placeholderUrl
        if (!playing && thumbnail != null) {
            SourceImage(thumbnail, videoData.title, Modifier.fillMaxSize())
        }
        if (onMuteChanged != null && player != null) {
            TextButton(
                onClick = {
                    muted = !muted
                    onMuteChanged(muted)
                },
                modifier = muteButtonModifier.align(muteButtonAlignment),
            ) {
                Text(if (muted) appStrings().unmuteLabel() else appStrings().muteLabel())
            }
        }
    }
}
