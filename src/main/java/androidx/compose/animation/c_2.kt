/*
 * Packs seventeen one-argument function bodies into one class, with one shared instance per body
 * in the companion, each tagged with a case number in b that invoke switches on. The bodies cast
 * or pass values through, split a color or packed offset into float components, rebuild an offset
 * from a FloatPair, or return fixed results. Cases 0 to 15 each have their own branch. Case 16 and
 * any other value reach the final branch.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.O_2
import androidx.compose.ui.graphics.x_2
import app.dispatch4.FloatPair
import app.dispatch4.FloatQuad
import app.dispatch4.SpecFactory
import app.dispatch4.StateSegment
import colors.ColorSpaceSet
import kotlin.jvm.internal.Lambda
import units.PackedOffset

class c_2(arity: Int, case: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Case selector fixed at construction. Values 0 to 15 choose an explicit branch, and anything
     * else takes the last one.
     */
    @JvmField val b: Int = case

    /**
     * One preallocated instance for each case 0 to 16, so each body is reached through a single
     * shared object.
     */
    companion object {
        @JvmField val c = c_2(1, 0)
        @JvmField val d = c_2(1, 1)
        @JvmField val e = c_2(1, 2)
        @JvmField val f = c_2(1, 3)
        @JvmField val g = c_2(1, 4)
        @JvmField val h = c_2(1, 5)
        @JvmField val i = c_2(1, 6)
        @JvmField val j = c_2(1, 7)
        @JvmField val k = c_2(1, 8)
        @JvmField val l = c_2(1, 9)
        @JvmField val m = c_2(1, 10)
        @JvmField val n = c_2(1, 11)
        @JvmField val o = c_2(1, 12)
        @JvmField val p = c_2(1, 13)
        @JvmField val q = c_2(1, 14)
        @JvmField val r = c_2(1, 15)
        @JvmField val s = c_2(1, 16)
    }

    // Each instance runs one of the merged lambda bodies, chosen by [b].
    override fun invoke(it: Any?): Any? = when (b) {
        0 -> it
        // Cases 1 to 4 only cast the argument, so a non-Boolean input throws ClassCastException
        // instead of being converted.
        1 -> it as Boolean
        2 -> it as Boolean
        3 -> it as Boolean
        4 -> it as Boolean

        5 -> {
            // The color is first converted into ColorSpaceSet.conversionSpace. The four values
            // read from the converted color then fill a FloatQuad, in the order d, h, g, e.
            val color =
                Color.a(
                    (it as Color).j(),
                    ColorSpaceSet.conversionSpace,
                )
            FloatQuad(
                Color.d(color),
                Color.h(color),
                Color.g(color),
                Color.e(color),
            )
        }

        6 -> it

        7 -> {
            // Reads the packed field of the O_2 and builds a FloatPair from it. Case 8 goes the
            // other way, from a FloatPair back to an O_2.
            val packed = (it as O_2).a
            FloatPair(
                O_2.b(packed),
                O_2.c(packed),
            )
        }

        8 -> {
            val pair = it as FloatPair
            O_2(x_2.e(pair.first, pair.second))
        }

        9 -> {
            // The segment is cast only to check its type. The spec is built from fixed arguments,
            // so the segment never affects it.
            it as StateSegment
            SpecFactory.defaultSpec(0.0f, 7, null)
        }

        // Cases 10, 12, 13 and 15 require a Number argument, otherwise the cast throws, and always
        // return 0.
        10 -> {
            (it as Number).toInt()
            0
        }

        // Cases 11 and 14 cast the argument, then build from packed = 0, so (0 and 0xffffffff) or
        // (0 shl 32) gives a PackedOffset of 0L.
        11 -> {
            (it as PackedOffset).packed
            val packed = 0L
            PackedOffset(packed and 0xffffffffL or (packed shl 32))
        }

        12 -> {
            (it as Number).toInt()
            0
        }

        13 -> {
            (it as Number).toInt()
            0
        }

        14 -> {
            (it as PackedOffset).packed
            val packed = 0L
            PackedOffset(packed and 0xffffffffL or (packed shl 32))
        }

        15 -> {
            (it as Number).toInt()
            0
        }

        else -> {
            // Case 16 and any unknown selector require a StateSegment, otherwise the cast throws,
            // and return M_2.c.
            it as StateSegment
            M_2.c
        }
    }
}
