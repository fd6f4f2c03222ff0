package app.flow5

import Jf.j_2
import P0.b_2
import Z0.J_2
import Z0.l_2
import androidx.compose.foundation.gestures.X1_2

// Consumes the first down, reports its position, then waits for the main-pass follow-up and consumes it.
internal suspend inline fun J_2.mainCollect(
    crossinline block: (value: b_2) -> Unit
) {
    // Nothing runs after a suspension, so the block fires only once the first down has arrived.
    val down = j_2.b(this)
    down.a()
    block(b_2(down.c))
    X1_2.i(this, l_2.Main)?.a()
}
