/*
 * Logs every annotation result and event without touching player state, so one class can serve as
 * both the annotation fetch callback and the interactive listener, covering the network reply and
 * the later display, tap, seek and link events.
 */
package app.home.compose

import com.brightcove.player.interactivity.AnnotationsListener
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.network.AnnotationsCallback

class AnnotationLogger : AnnotationsCallback, AnnotationsListener {

    override fun onSuccess(data: Any?) {
        // A null or non-list payload makes this cast throw before anything is logged.
        val list = data as List<*>
        AppLog.d( "Annotations onSuccess: $list")
    }

    override fun onError(error: Throwable?) {
        AppLog.d( "Annotations onFailure", error)
    }

    // AnnotationsListener methods
    override fun onAnnotationDisplayed(annotation: Annotation) {
        AppLog.d("onAnnotationDisplayed $annotation")
    }

    override fun onAnnotationTapped(annotation: Annotation) {
        AppLog.d("onAnnotationTapped $annotation")
    }

    override fun onAnnotationRemoved(annotation: Annotation) {
        AppLog.d("onAnnotationRemoved $annotation")
    }

    override fun onJumpToVideoTime(annotation: Annotation) {
        AppLog.d("onJumpToVideoTime $annotation")
    }

    override fun onOpenURL(annotation: Annotation) {
        AppLog.d("onOpenURL $annotation")
    }
}
