package app.ui.compose3

import androidx.compose.material.N0_2
import androidx.compose.material.e
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that calls e on the given host state, with no checks of its own.
 */
class SnackbarDismissJob(
    private val hostState: N0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hostState.e()
    }
}
