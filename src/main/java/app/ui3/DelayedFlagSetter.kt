/*
 * Waits delayMillis without blocking, then sets the shared Compose flag to true; cancelling during
 * the wait leaves it unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets [flag] to `true` after [delayMillis].
 */
class DelayedFlagSetter(
    private val delayMillis: Long,
    private val flag: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(delayMillis)
        flag.value = true
    }
}
