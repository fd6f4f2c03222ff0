/*
 * Holds the settings of one shadow: radius, spread, packed offset, packed color, clamped alpha and
 * an int blend mode. Equality and hashing are written by hand over the same seven properties, so
 * two ShadowKey values that hold equal parameters compare equal. toString prints each field in
 * declaration-like order for debugging.
 */
package app.graphics.shadow

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import outline.Outlines

internal class ShadowParams(
    val radius: Float,
    val spread: Float,
    val offset: Long,
    color: Long,
    alpha: Float,
    val blendMode: Int
) {

    // 16L is the packed value of an unspecified color; it falls back to Color.a
    constructor(
        radius: Float,
        color: Long,
        spread: Float,
        offset: Long,
        alpha: Float,
        blendMode: Int
    ): this(radius, spread, offset, if (color != 16L) color else Color.a, alpha, blendMode)

    /**
     * Stored as passed; when built through the secondary constructor, whose argument order puts
     * color before spread, an unspecified color has already been swapped for Color.a.
     */
    val color: Long = color
    /**
     * Clamped once at construction, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0, so inputs of 1.5
     * and 1.0 give objects that are equal and hash alike.
     */
    val alpha = alpha.coerceIn(0.0f, 1.0f)
    /**
     * Only ever null here, so equals sees null on both sides, hashCode adds 0 for it and toString
     * prints null.
     */
    val brush: androidx.compose.ui.graphics.Brush? = null

    /**
     * Compares the same seven properties that hashCode mixes, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowParams) return false

        if (!x1.f_2.a(radius, other.radius)) return false
        if (!x1.f_2.a(spread, other.spread)) return false
        if (offset != other.offset) return false
        if (alpha != other.alpha) return false
        if (!BlendMode.a(blendMode, other.blendMode)) return false
        if (!Color.c(color, other.color)) return false
        if (brush != other.brush) return false

        return true
    }

    /**
     * Classic 31-multiplier hash over the same properties in the same order as equals; a null
     * brush adds 0.
     */
    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + spread.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + blendMode.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ShadowParams(radius=")
        // Each appendDp call is passed the label of the field that follows, which keeps the
        // separators in order.
        Outlines.appendDp(radius, builder, ", spread=")
        Outlines.appendDp(spread, builder, ", offset=")
        return builder.append(x1.g_2.a(offset))
            .append(", alpha=").append(alpha)
            .append(", blendMode=").append(BlendMode.b(blendMode))
            .append(", color=").append(Color.i(color))
            .append(", brush=").append(brush)
            .append(")")
            .toString()
    }
}
