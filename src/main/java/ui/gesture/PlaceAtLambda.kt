/*
 * Places a measured child at an offset proportional to its own size, using the width for kind 0
 * and the height for every other kind.
 */
package ui.gesture

import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2

/**
 * Places [placeable] shifted by [offsetFactor] times its width (kind 0)
 * or its height (other kinds).
 */
class PlaceAtLambda(val placeable: r0_2, val offsetFactor: Float, val kind: Int) : wm.k<Any?, Any?> {

    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as q0_2
        when (kind) {
            0 -> {
                val target = placeable
                // toInt truncates the offset toward zero, so a width of 101 with factor 0.5 gives
                // 50, and with factor -0.5 gives -50.
                q0_2.q((target.a * offsetFactor).toInt(), target, 0, scope)
                return hm.A_2.a
            }
            1 -> {
                val target = placeable
                q0_2.q(0, target, (target.b * offsetFactor).toInt(), scope)
                return hm.A_2.a
            }
            else -> {
                val target = placeable
                q0_2.q(0, target, (target.b * offsetFactor).toInt(), scope)
                return hm.A_2.a
            }
        }
    }
}
