/*
 * Suspend lambda that ignores its scope argument and suspends until n() on the held ScrollState
 * returns.
 */
package checkout.form

import androidx.compose.foundation.ScrollState
import app.functions.n
import kotlinx.coroutines.CoroutineScope

class ScrollStateCoroutine(
    private val scrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.n()
    }
}
