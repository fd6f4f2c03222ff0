package com.dorsazo.bbw.ui.nativeCommerce.components

import app.functions.MutableState
import app.ui3.VideoListViewState
import app.ui3.VideoViewState

/**
 * Stores the new state of the entry at [intRef] in the list state held by [state].
 */
class StateSelectionUpdater(private val intRef: Int, private val state: MutableState<VideoListViewState>): Function1<VideoViewState, Unit> {
    override fun invoke(p0: VideoViewState) {
        // Read, update and write back happen in one call so the list state is replaced whole
        // rather than changed in place.
        val current = state.value
        // intRef is fixed at construction, so each updater only ever changes one entry.
        val updated = current.updateState(intRef, p0)
        state.value = updated
    }
}
