/*
 * Turns one renderer of an ExoPlayer DefaultTrackSelector on or off for subtitles by rebuilding
 * the selector's parameters. hideSubtitleTrack and showSubtitleTrack only store the renderer
 * index, the disabled flag, the track groups and the override in fields. applyParameters then
 * reads those fields. rendererIndex starts at 0, so a hide called before any show acts on renderer
 * 0. When the selector is null, calls still update the fields but change no parameters.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.mediaplayer

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

class TrackSelectionHelper(private val trackSelector: DefaultTrackSelector?) {
  private var rendererIndex: Int = 0

  private var rendererDisabled: Boolean = false

  private var trackGroups: TrackGroupArray? = null
  private var selectionOverride: DefaultTrackSelector.SelectionOverride? = null
  var isEnable: Boolean = false
    private set

  fun hideSubtitleTrack() {
    rendererDisabled = true
    selectionOverride = null
    isEnable = false
    applyParameters()
  }

  fun showSubtitleTrack(trackInfo: MappingTrackSelector.MappedTrackInfo?, rendererIndex: Int) {
    this.rendererIndex = rendererIndex
    trackGroups = trackInfo?.getTrackGroups(rendererIndex)
    selectionOverride =
        if (trackGroups != null) trackSelector?.parameters?.getSelectionOverride(rendererIndex, trackGroups!!) else null
    rendererDisabled = false
    // The override always selects group 0, track 0 of the renderer, replacing whatever was read
    // from the current parameters above.
    selectionOverride = DefaultTrackSelector.SelectionOverride(0, 0)
    isEnable = true
    applyParameters()
  }

  private fun applyParameters() {
    val builder = trackSelector?.buildUponParameters()
    builder?.setRendererDisabled(rendererIndex, rendererDisabled)

    val override = selectionOverride

    // An override is set only when track groups were found for the renderer. Otherwise, including
    // after hide has cleared the override, the renderer's existing overrides are removed.
    val result = if (override != null && trackGroups != null && builder != null) {
      builder.setSelectionOverride(rendererIndex, trackGroups!!, override)
    } else {
      null
    }
    if (result == null && builder != null) {
      builder.clearSelectionOverrides(rendererIndex)
    }
    // With a null selector the builder is null too, so the default parameters are evaluated but
    // the ?. assignment does nothing.
    trackSelector?.parameters = builder?.build() ?: DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT
  }
}
