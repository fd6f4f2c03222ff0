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
     * Each getter builds a new flow per access, so values emitted or set through one read are not
     * seen by the next.
     */
    val stillVisibleState: MutableStateFlow<Boolean>
        get() = MutableStateFlow(false)

    override fun createView(videoView: BaseVideoView): LocalVideoViewState.Created {
        return LocalVideoViewState.Created(videoView, imageAspectRatio)
    }

    val playbackStateView: MutableSharedFlow<Int>
        get() = MutableSharedFlow()

    val positionView: MutableSharedFlow<Int>
        get() = MutableSharedFlow()

    val errorMessageView: MutableStateFlow<String?>
        get() = MutableStateFlow(null)

    val showControlsView: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    val aspectRatioView: MutableStateFlow<Float>
        get() = MutableStateFlow(16f / 9f)

    // The builder's members under the names its callers read.
    override fun getVideoStillState() = stillVisibleState
    override fun getPlaybackState() = playbackStateView
    override fun getPositionState() = positionView
    override fun getErrorState() = errorMessageView
    override fun getControlsVisible() = showControlsView
    override fun getAspectRatioState() = aspectRatioView
}
