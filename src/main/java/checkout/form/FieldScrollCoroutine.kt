package checkout.form

import androidx.compose.material.N0_2
import androidx.compose.material.e
import kotlinx.coroutines.CoroutineScope

class FieldScrollCoroutine(
    private val scrollState: N0_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; this suspends until e() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.e()
    }
}
