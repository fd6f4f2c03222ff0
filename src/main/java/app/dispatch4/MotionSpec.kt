package app.dispatch4

import androidx.compose.animation.core.FiniteAnimationSpec

/** The animation spec of a fade, under the name its callers use. */
typealias MotionSpec = FiniteAnimationSpec<Float>
