/*
 * Adapts a one-argument callback to a three-argument function chosen by kind. Kind 0 forwards only
 * the success flag. Any other kind treats the arguments as a drag start and forwards the changed
 * pointer's position. Unit is always returned.
 */
package app.basket.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DispatchFunction3(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val success: Boolean = p1 as Boolean
                val result: String = p2 as String
                // The unused casts still run, so arguments of the wrong type throw even though
                // only p1 is forwarded.
                val url: String? = p3 as String?
                callback(success)
            }
            else -> {
                val down: PointerInputChange = p1 as PointerInputChange
                val change: PointerInputChange = p2 as PointerInputChange
                val overSlop: Offset = p3 as Offset
                // Reports where the drag actually started.
                callback(change.position)
            }
        }
        return Unit
    }
}
