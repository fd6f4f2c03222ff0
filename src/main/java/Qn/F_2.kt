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
}
