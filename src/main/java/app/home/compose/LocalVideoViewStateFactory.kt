package app.home.compose

import com.dorsazo.bbw.ui.home.LocalVideoViewState
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builder that ignores video settings and yields only the created view with the given aspect
 * ratio.
 */
internal class LocalVideoViewStateFactory(
    private val imageAspectRatio: Float,
) : VideoViewStateBuilder {

    override fun withVideo(videoId: String, play: Boolean, showControls: Boolean): VideoViewStateBuilder
        = this

    /**
     * Each flow is created once and shared across reads, so values emitted or set through one read
     * are seen by the next.
     */
    val stillVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun createView(videoView: BaseVideoView): LocalVideoViewState.Created {
        return LocalVideoViewState.Created(videoView, imageAspectRatio)
    }

    val playbackStateView: MutableSharedFlow<Int> = MutableSharedFlow()

    val positionView: MutableSharedFlow<Int> = MutableSharedFlow()

    val errorMessageView: MutableStateFlow<String?> = MutableStateFlow(null)

    val showControlsView: MutableStateFlow<Boolean> = MutableStateFlow(true)

    val aspectRatioView: MutableStateFlow<Float> = MutableStateFlow(16f / 9f)

    // The builder's members under the names its callers read.
    override fun getVideoStillState() = stillVisibleState
    override fun getPlaybackState() = playbackStateView
    override fun getPositionState() = positionView
    override fun getErrorState() = errorMessageView
    override fun getControlsVisible() = showControlsView
    override fun getAspectRatioState() = aspectRatioView
}
