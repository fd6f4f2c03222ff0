package app.ui.compose3

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that calls show on the given host state, with no checks of its own.
 */
class SnackbarDismissJob(
    private val hostState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hostState.show()
    }
}
