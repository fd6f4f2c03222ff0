/*
 * Value type for a fade setting, holding an alpha and a MotionSpec; equality, hash and text are
 * all built from these two fields.
 */
package androidx.compose.animation

import app.dispatch4.MotionSpec

class W_2(@JvmField val alpha: Float, @JvmField val animationSpec: MotionSpec) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is W_2).not()) return false
        other as W_2

        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals in step with hashCode.
        if (java.lang.Float.compare(alpha, other.alpha) != 0) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alpha.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(alpha=$alpha, animationSpec=$animationSpec)"
    }
}
