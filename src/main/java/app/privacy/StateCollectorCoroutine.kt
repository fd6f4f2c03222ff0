package app.privacy

import androidx.compose.runtime.MutableState
import app.common.updateState
import app.root.RootComponent
import app.snackbar.SnackBarStateData as OutlinedStateData
import app.snackbar.SnackBarType
import shop.ReducerLambda
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that turns a visible snack bar state into a show event.
 */
class StateCollectorCoroutine(
    private val holder: Ref.ObjectRef<String>,
    private val viewModel: RootComponent,
    private val source: MutableState<OutlinedStateData>,
    private val sink: MutableState<Pair<ShowEvent, Int>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (source.value.shouldShow) {
            // A null message is stored as an empty string, so the holder never receives null.
            holder.element = source.value.message ?: ""
            // The nano time makes every emitted event distinct, even for identical snack bars
            sink.value = Pair(ShowEvent(source.value.snackBarType ?: SnackBarType.SUCCESS), System.nanoTime().toInt())
            // Hides the root's snack bar state (reducer 20) only when a snack bar was shown.
            updateState(viewModel.snackBarState, ReducerLambda(20))
        }
    }
}
