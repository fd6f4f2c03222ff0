/*
 * Passes each positionState emission to update; only the holder value present at call time is
 * collected.
 */
package app.home.compose

import androidx.compose.runtime.MutableState
import app.flow.CallbackCollector

suspend fun ObserveUpdatesCoroutine(stateHolder: MutableState<VideoViewStateBuilder>, update: (PlaybackState) -> Unit) {
    stateHolder.value.positionState.collect(CallbackCollector(update, 6))
}
