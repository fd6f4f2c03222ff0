package Qn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** kotlinx.coroutines' builders under the names the coded calls use. */
object F_2 {
    /** withTimeoutOrNull. */
    @JvmStatic
    suspend fun <T> V(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)

    /** launch. */
    @JvmStatic
    fun I(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** launch with its defaults, as compiled callers pass it: the context and start left out (null) under the default mask 3. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun I(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job = scope.launch(block = block)
}
