package checkout.form

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class FieldScrollCoroutine(
    private val scrollState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; this suspends until show() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.show()
    }
}
