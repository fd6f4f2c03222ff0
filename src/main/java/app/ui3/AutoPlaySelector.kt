/*
 * Chooses which video may auto-play and writes the changed states back to the shared MutableState.
 * It leaves that state untouched when nothing changes, and every change is made through
 * VideoViewState.resetPlayback.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class AutoPlaySelector (
    private val videoStates: MutableState <VideoListViewState >,
    private val comparatorHolder: ScrollState2,
) {

    fun selectAutoPlay() {

        val before = videoStates.value.videoStates

        fun getUpdatedStates() = when {

            before.isEmpty() -> null

            before.size == 1 -> {
                val state = before.values.single()

                // A lone video is changed only when its visibility and its permission disagree.
                if (state.isScrolledIntoView != state.isAllowed) {
                    val key = state.id
                    val newValue = state.resetPlayback()

                    mapOf(key to newValue)

                } else null
            }
            else -> before.values.filter {
                it.isScrolledIntoView || it.isAllowed
            }.takeIf { it.isNotEmpty() }?.let { scrolledIntoView ->

                    val sorted = before.toSortedMap(comparatorHolder.comparator)

                    // The candidate is the first visible video in the comparator's key order; for
                    // example, if keys 3 and 5 are both visible and the comparator is ascending,
                    // key 3 is picked.
                    val toEnableAutoPlay = sorted.values.firstOrNull {
                        it.isScrolledIntoView
                    }

                // An update is also needed when several kept videos are allowed. Matching below is
                // by id, not by map key, so when there is no candidate every allowed video is
                // reset.
                val needUpdate = toEnableAutoPlay?.isAllowed != true ||
                        scrolledIntoView.count { it.isAllowed } > 1

                if (needUpdate) {
                    before.mapValues { (_, videoState) ->
                        val isTopVideo = toEnableAutoPlay?.id == videoState.id

                        if (isTopVideo != videoState.isAllowed) {

                            videoState.resetPlayback()

                        }else {
                            videoState
                        }
                    }
                } else {
                    null
                }
            }
        }

        getUpdatedStates()?.let {
            videoStates.value = videoStates.value.copyWith(newStates = it)
        }
    }
}
