/*
 * Suspending callback that shows the modal bottom sheet held in the shared reference.
 */
package app.emailentry

import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class HiddenStateCollector(
    private val sheetState: Ref.ObjectRef<ModalBottomSheetState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read when this runs, so whichever sheet state it holds then is shown.
        sheetState.element.show()
    }
}
