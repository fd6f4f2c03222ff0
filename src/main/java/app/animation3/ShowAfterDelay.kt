/*
 * Pauses five seconds unless delayMillis is negative, then sets visibleState to true.
 */
package app.animation3

import androidx.compose.runtime.MutableState

suspend fun showAfterDelay(delayMillis: Int, visibleState: MutableState<Boolean>) {
    if (delayMillis >= 0) kotlinx.coroutines.delay(5000L)
    visibleState.value = true
}
