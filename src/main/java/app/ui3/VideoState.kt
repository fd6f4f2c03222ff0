/*
 * Ties an ExoPlayer to observable Compose states that VideoPlayerListener updates. isAutoPlay is a
 * plain var, so changing it doesn't notify observers.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer

data class VideoState(
    val videoId: String,
    var isAutoPlay: Boolean = true,
    val isPlaying: MutableState<Boolean> = mutableStateOf(false),
    val isAudioAvailable: MutableState<Boolean> = mutableStateOf(false),
    val isPrepared: MutableState<Boolean> = mutableStateOf(false),
    val player: ExoPlayer,
)
