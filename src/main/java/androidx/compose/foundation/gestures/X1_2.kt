package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Compose's tap detection under the coded name the pointer handlers call: [e] is `detectTapGestures`' `$default`
 * form, its press slot (always left to the default, the null) and its tap callback, then the continuation and the
 * default mask; it returns the suspension marker while the gesture loop waits for the pointer.
 */
object X1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(scope: PointerInputScope, onPress: Any?, onTap: Function1<*, *>, continuation: Continuation<*>, mask: Int): Any? {
        val loop: suspend () -> Unit = { scope.detectTapGestures(onTap = { (onTap as (Any?) -> Any?)(it) }) }
        return loop.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
