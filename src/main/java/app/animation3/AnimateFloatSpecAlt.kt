/*
 * Runs the same one-second tween to targetValue as animateFloatSpec and suspends until it
 * finishes. The per-frame ProgressWatcher here gets 1 as its last argument instead of 0.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

suspend fun animateFloatSpecAlt(
    targetValue: Float,
    intState: MutableIntState,
    scope: CoroutineScope,
    floatFlow: Animatable<Float, AnimationVector1D>,
) {
    val spec = tween<Float>(durationMillis = 1000)
    // Starting this call stops any earlier animation on floatFlow, so that animation's per-frame
    // block stops being called.
    floatFlow.animateTo(
        targetValue = targetValue,
        animationSpec = spec,
        block = ProgressWatcher(
            scope,
            floatFlow,
            intState,
            1,
        ),
    )
}
