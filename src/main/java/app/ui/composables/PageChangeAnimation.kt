/*
 * Flashes an Animatable color to half-transparent black and back to transparent, 100 ms each way,
 * running a callback in between.
 */
package app.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

class PageChangeAnimation(
    private val animatable: Animatable<Color, AnimationVector4D>,
    private val onAnimationEnd: () -> Unit,
) {
    suspend operator fun invoke() {
        animatable.animateTo(Color.Black.copy(alpha = 0.5f), tween(100))
        // Runs at the darkest point; animateTo suspends, so the first fade has finished before
        // this call.
        onAnimationEnd()
        animatable.animateTo(Color.Transparent, tween(100))
    }
}
