/*
 * Calls update for each playbackState emission; it reads the holder once, so later replacements
 * are not followed.
 */
package app.home.compose

import androidx.compose.runtime.MutableState
import app.flow.CallbackCollector

suspend fun ObserveStateCoroutine(stateHolder: MutableState<VideoViewStateBuilder>, update: () -> Unit) {
    stateHolder.value.playbackState.collect(CallbackCollector(update, 5))
}
