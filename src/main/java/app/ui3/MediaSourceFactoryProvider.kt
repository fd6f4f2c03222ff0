package app.ui3

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * Hands the players a factory that reads each video's URL over HTTP.
 */
object MediaSourceFactoryProvider {
    fun create(): MediaSource.Factory = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
}
