/*
 * Pauses five seconds when longDelay is positive and three seconds otherwise, including zero, then
 * sets visibleState to true.
 */
package app.animation3

import androidx.compose.runtime.MutableState

suspend fun toggleAfterDelay(longDelay: Int, visibleState: MutableState<Boolean>) {
    if (longDelay > 0) kotlinx.coroutines.delay(5000L) else kotlinx.coroutines.delay(3000L)
    visibleState.value = true
}
