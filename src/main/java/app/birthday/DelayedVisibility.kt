/*
 * Suspends 500 ms when delay is enabled, then marks the given state visible.
 */
package app.birthday

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedVisibility(
    delayEnabled: Boolean, visibleState: MutableState<Boolean>
) {
    if (delayEnabled) {
        delay(500)
    }

    visibleState.value = true
}
