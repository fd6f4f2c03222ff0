package captions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * Turns the video's closed captions on and off: [enable] lets the text renderer at the given index
 * play (text without a language included), [disable] switches that renderer off again.
 */
class CaptionController(private val trackSelector: DefaultTrackSelector?) {

    private var captionEnabled = false
    private var textRendererIndex = C.INDEX_UNSET

    fun isCaptionEnabled(): Boolean = captionEnabled

    fun enable(trackInfo: MappingTrackSelector.MappedTrackInfo?, rendererIndex: Int) {
        // An index that the mapped tracks don't hold, or that is not a text renderer, is left alone.
        if (trackInfo != null && (rendererIndex >= trackInfo.rendererCount ||
                    trackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT)) return
        textRendererIndex = rendererIndex
        captionEnabled = true
        trackSelector?.setParameters(
            trackSelector.buildUponParameters()
                .setRendererDisabled(rendererIndex, false)
                .setSelectUndeterminedTextLanguage(true)
        )
    }

    fun disable() {
        captionEnabled = false
        if (textRendererIndex == C.INDEX_UNSET) return
        trackSelector?.setParameters(
            trackSelector.buildUponParameters().setRendererDisabled(textRendererIndex, true)
        )
    }
}
