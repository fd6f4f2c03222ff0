/*
 * Writes a video's new view state into a list state at a fixed slot. Every caseIndex stores the
 * same result of updateState(slotIndex, newState); cases 4 and above also read a styling value
 * first. Assigning a new value to the MutableState is what lets Compose observe the change.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import app.birthday.CardComposables
import app.birthday.cornerRadius
import app.ui3.VideoListViewState
import app.ui3.VideoViewState

internal class StateUpdateHandler(
    private val slotIndex: Int,
    private val stateHolder: MutableState<VideoListViewState>,
    private val caseIndex: Int
) : (VideoViewState) -> Unit {
    override fun invoke(newState: VideoViewState) {
        when (caseIndex) {
            // Each call starts from the current value, so updates made by earlier calls to other
            // slots are kept.
            0, 1, 2, 3 -> stateHolder.value = stateHolder.value.updateState(slotIndex, newState)
            4 -> {
                // read but not used
                val radius = cornerRadius
                stateHolder.value = stateHolder.value.updateState(slotIndex, newState)
            }

            else -> {
                // read but not used
                val spacing = CardComposables.defaultSpacing
                stateHolder.value = stateHolder.value.updateState(slotIndex, newState)
            }
        }
    }
}
