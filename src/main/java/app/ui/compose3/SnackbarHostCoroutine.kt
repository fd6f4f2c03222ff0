package app.ui.compose3

import androidx.compose.material.N0_2
import androidx.compose.material.e
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that calls e on the given state. The scope argument is not used.
 */
internal class SnackbarHostCoroutine(private val state: N0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.e()
    }
}
