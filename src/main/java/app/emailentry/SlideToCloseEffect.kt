/*
 * Suspending callback that reports a slide-to-close dismissal to the view model once the
 * referenced sheet state has reached Hidden.
 */
package app.emailentry

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import app.torrebex.DismissType
import app.torrebex.TorreBexComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SlideToCloseEffect(
    private val sheetState: Ref.ObjectRef<ModalBottomSheetState>,
    private val viewModel: TorreBexComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other sheet value, such as Expanded or HalfExpanded, leaves the view model
        // untouched.
        if (sheetState.element.currentValue == ModalBottomSheetValue.Hidden) {
            viewModel.onDismissAction(DismissType.SlideToClose)
        }
    }
}
