/*
 * Springs an animated float value back to zero, then runs a completion callback.
 */
package app.ui3

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.isFinished
import androidx.compose.animation.core.spring

class ScrollToTopCoroutine(
    private val scrollState: AnimationState<Float, AnimationVector1D>,
    private val onAnimationEnd: () -> Unit,
) {
    suspend fun animateToTop() {
        // If the state is still running, timing continues from its last frame instead of the next
        // one. If animateTo is cancelled, onAnimationEnd is skipped.
        scrollState.animateTo(
            targetValue = 0f,
            animationSpec = spring(),
            sequentialAnimation = !scrollState.isFinished,
        )
        onAnimationEnd.invoke()
    }


}
