/*
 * Measures one child, reports a layout exactly the child's measured size, and passes placement to
 * PlaceAtLambda, which shifts the child by a fraction of its own size. The alignment value only
 * picks the PlaceAtLambda kind, and measuring and sizing are the same in every branch.
 */
package ui.gesture

import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.layout.r0_2

/**
 * Layout lambda that measures its child with the incoming constraints and places it
 * shifted by [offset] times its size; [alignment] selects the placement.
 */
class AlignedLayout(val alignment: Int, val offset: Float) : wm.o_2<Any?, Any?, Any?, Any?> {

    override fun d(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val scope = scopeArg as c0_2
        val measurable = measurableArg as Z_2
        val constraints = constraintsArg as x1.a_2
        // Alignment 0 uses kind 1, and any value other than 0 or 1 uses kind 2, which
        // PlaceAtLambda treats like kind 1 by shifting by the height. Alignment 1 uses kind 0,
        // which shifts by the width. For example, offset -0.5 on a 40-pixel-tall child with
        // alignment 0 shifts it by -20.
        when (alignment) {
            0 -> {
                val placeable: r0_2 = measurable.F(constraints.a)
                val width = placeable.a
                val height = placeable.b
                val place = PlaceAtLambda(placeable, offset, 1)
                return scope.x(width, height, im.w_2.a, place)
            }
            1 -> {
                val placeable: r0_2 = measurable.F(constraints.a)
                val width = placeable.a
                val height = placeable.b
                val place = PlaceAtLambda(placeable, offset, 0)
                return scope.x(width, height, im.w_2.a, place)
            }
            else -> {
                val placeable: r0_2 = measurable.F(constraints.a)
                val width = placeable.a
                val height = placeable.b
                val place = PlaceAtLambda(placeable, offset, 2)
                return scope.x(width, height, im.w_2.a, place)
            }
        }
    }
}
