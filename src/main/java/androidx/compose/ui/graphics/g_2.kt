/*
 * Wraps an android.graphics.Path held in a and offers bounds, line, boolean path operations,
 * reset, fill type, translation, and adding rectangles or rounded rectangles. The scratch objects
 * b (RectF), c (eight-entry FloatArray) and d (Matrix) are created on first use and then reused.
 * Each call therefore overwrites whatever the previous call left in them. Offsets and corner radii
 * arrive as Longs with the x float's bits in the high 32 bits and the y float's bits in the low 32
 * bits.
 */
package androidx.compose.ui.graphics

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import errors.UnhandledCaseException
import geometry.Rect
import geometry.RoundRect

class g_2(
    @JvmField val a: Path,
) {
    /**
     * Bounds are computed into the shared RectF b, then copied into a new Rect, so the scratch
     * object is never handed out.
     */
    fun c(): Rect {
        if (this.b == null) {
            this.b = RectF()
        }
        val bounds = this.b!!
        this.a.computeBounds(bounds, true)
        return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun d(x: Float, y: Float) {
        this.a.lineTo(x, y)
    }

    /**
     * The result of combining first and second is stored in this path, and the Boolean reports
     * whether Path.op succeeded. Codes map as 0 DIFFERENCE, 1 INTERSECT, 2 UNION, 4
     * REVERSE_DIFFERENCE; 3 and any other value give XOR.
     */
    fun e(first: g_2?, second: g_2?, operation: Int): Boolean {
        val op = when (operation) {
            0 -> {
                Path.Op.DIFFERENCE
            }
            1 -> {
                Path.Op.INTERSECT
            }
            4 -> {
                Path.Op.REVERSE_DIFFERENCE
            }
            2 -> {
                Path.Op.UNION
            }
            else -> {
                Path.Op.XOR
            }
        }

        // Both parameters are typed g_2?, so these checks only reject null, and a null operand
        // throws UnsupportedOperationException.
        if (first !is g_2) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val firstPath = first.a
        if (second !is g_2) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val secondPath = second.a
        return this.a.op(firstPath, secondPath, op)
    }

    fun f() {
        this.a.reset()
    }

    fun g(fillType: Int) {
        // Only 1 selects EVEN_ODD; every other value, including 0, gives WINDING.
        val type = when (fillType) {
            1 -> Path.FillType.EVEN_ODD
            else -> Path.FillType.WINDING
        }
        this.a.setFillType(type)
    }

    /**
     * The matrix d is created or reset, set to a pure translation, and then used to transform the
     * path in place.
     */
    fun h(offset: Long) {
        val matrix = this.d
        if (matrix == null) {
            this.d = Matrix()
        } else {
            matrix.reset()
        }
        val translation = this.d!!
        // Example: an offset with the bits of 3f in the high half and the bits of 4f in the low
        // half translates the path by (3, 4).
        translation.setTranslate(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
        val transform = this.d!!
        this.a.transform(transform)
    }

    companion object {

        /**
         * Adds the rectangle to target's path using the fixed direction G_2.CounterClockwise.
         * Before adding, the rectangle is passed through target's scratch RectF b.
         */
        @JvmStatic
        fun a(target: g_2, rect: Rect) {
            val direction = G_2.CounterClockwise
            val left = rect.left
            val leftIsNaN = left.isNaN()
            val bottom = rect.bottom
            val right = rect.right
            val top = rect.top
            // If any edge is NaN, the message is passed to j_2.b before the rectangle is added.
            if (leftIsNaN || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                j_2.b("Invalid rectangle, make sure no value is NaN")
            }
            if (target.b == null) {
                target.b = RectF()
            }
            val bounds = target.b!!
            bounds.set(left, top, right, bottom)
            val rectF = target.b!!
            // The direction's ordinal maps 0 to CCW and 1 to CW; any other ordinal throws.
            val pathDirection = when (direction.ordinal) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw UnhandledCaseException(20)
            }
            target.a.addRect(rectF, pathDirection)
        }

        /**
         * Unlike a, this method runs no NaN check. It fills the scratch RectF b and the radii
         * array c, then adds the rounded rectangle to target's path.
         */
        @JvmStatic
        fun b(target: g_2, roundRect: RoundRect) {
            val direction = G_2.CounterClockwise
            if (target.b == null) {
                target.b = RectF()
            }
            val bounds = target.b!!
            val bottom = roundRect.bottom
            val top = roundRect.top
            bounds.set(roundRect.left, top, roundRect.right, bottom)
            if (target.c == null) {
                target.c = FloatArray(8)
            }
            val radii = target.c!!
            val topLeft = roundRect.topLeftRadius
            // Each corner's packed radius becomes an (x, y) pair. The corners are stored as
            // top-left, top-right, bottom-right, bottom-left, which is the eight-float order
            // Path.addRoundRect reads.
            radii[0] = Float.fromBits((topLeft shr 32).toInt())
            radii[1] = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val topRight = roundRect.topRightRadius
            radii[2] = Float.fromBits((topRight shr 32).toInt())
            radii[3] = Float.fromBits((topRight and 0xffffffffL).toInt())
            val bottomRight = roundRect.bottomRightRadius
            radii[4] = Float.fromBits((bottomRight shr 32).toInt())
            radii[5] = Float.fromBits((bottomRight and 0xffffffffL).toInt())
            val bottomLeft = roundRect.bottomLeftRadius
            radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
            radii[7] = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
            val rectF = target.b!!
            val cornerRadii = target.c!!
            val pathDirection = when (direction.ordinal) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw UnhandledCaseException(20)
            }
            target.a.addRoundRect(rectF, cornerRadii, pathDirection)
        }
    }

    /**
     * Scratch rectangle shared by c(), a and b; created lazily.
     */
    @JvmField var b: RectF? = null

    /**
     * Eight corner-radius floats reused by b.
     */
    @JvmField var c: FloatArray? = null

    /**
     * Translation matrix reused by h.
     */
    @JvmField var d: Matrix? = null
}
