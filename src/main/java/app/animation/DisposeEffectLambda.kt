/*
 * Wraps a callback in one of three ways chosen by kind: kind 0 returns CleanupAction(callback, 4),
 * and other kinds call the callback at once and return its result.
 */
package app.animation

import B0.N_2
import P0.b_2
import app.ui.callbacks.CleanupAction

class DisposeEffectLambda(
    val kind: Int,
    val callback: () -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as N_2
            CleanupAction(callback, 4)
        }
        1 -> {
            p1 as Throwable?
            callback()
        }
        else -> {
            p1 as b_2
            callback()
        }

    }
}
