package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import app.functions.l
import kotlin.math.roundToInt

// Scrolls to the captured offset, rounded to whole pixels
suspend fun scrollRestore(scrollState: ScrollState, targetOffset: Animatable<Float, AnimationVector1D>) {
    // roundToInt rounds half up. For example, 12.5 becomes 13 and 12.4 becomes 12.
    val targetScroll = targetOffset.value.roundToInt()
    scrollState.l(targetScroll)
}
