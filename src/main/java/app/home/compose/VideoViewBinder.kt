/*
 * Applies one snapshot of a module's wanted state to a video view each time it is invoked. It
 * first swaps a factory state for a view-bound one and records poster and playing flags. It
 * reloads the view only when the video id changed, then sets volume, start or pause, and
 * full-screen mode.
 */
package app.home.compose

import androidx.compose.runtime.MutableState
import com.brightcove.player.interactivity.InteractivityComponent
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView

class VideoViewBinder(
    val stateHolder: MutableState<VideoViewStateBuilder>,
    val isVisible: Boolean,
    val isPlaying: Boolean,
    val video: Video?,
    val showAnnotations: Boolean,
    val muted: Boolean,
    val fullScreen: Boolean
) : (BaseVideoView) -> Unit {

    override fun invoke(view: BaseVideoView) {
        // Initialize or update state
        val vs = stateHolder.value
        // A factory state is replaced with one created for this view before withVideo is applied.
        if (vs is LocalVideoViewStateFactory) {
            stateHolder.value = vs.createView(view)
        }

        val state = stateHolder.value.withVideo(
            video?.posterImage?.toString(),
            isVisible && isPlaying,
            video != null
        )
        stateHolder.value = state

        // Load video if changed
        if ((view.currentVideo?.id ?: "") != (video?.id ?: "")) {
            view.clear()
            view.videoDisplay.destroyPlayer()
            if (video != null) {
                view.add(video)
                view.setContentDescription(video.description)

                if (showAnnotations) {
                    val interactivity = InteractivityComponent(view)
                    val annotationsCallback = AnnotationLogger()
                    interactivity.getAnnotations(
                        "YOUR_ACCOUNT_ID",
                        video.id ?: "",
                        annotationsCallback
                    )
                    val annotationsListener = AnnotationLogger()
                    interactivity.setAnnotationsListener(annotationsListener)
                }
            }
        }

        // Apply modifiers (mute, auto-play)
        if (video != null) {
            // Volume is resent on every bind with a video: 0 when muted, 1 otherwise.
            view.eventEmitter.emit(
                "setVolume",
                mapOf(Pair("volume", if (muted) 0.0f else 1.0f))
            )
            // Only a mismatch calls start or pause, so repeated binds do not restart playback.
            if (isPlaying && !view.isPlaying) {
                view.start()
            } else if (!isPlaying && view.isPlaying) {
                view.pause()
            }
        }

        // Full screen handling
        view.eventEmitter.emit(if (fullScreen) "enterFullScreen" else "exitFullScreen")
    }
}
