/*
 * Adds one to the counter state, then snaps the Animatable to 0 and stops any running animation.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableIntState

suspend fun incrementAfterDelay(counterFlow: Animatable<Float, *>, intState: MutableIntState) {
    intState.intValue++
    counterFlow.snapTo(0f)
}
