/*
 * Shows an error snackbar for a pending effect and marks the component's UI signal as consumed;
 * nothing happens when stateFlow holds anything other than ViewEffect.None.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import app.home.state.HomeComponent
import app.home.state.ViewEffect
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType

internal class ErrorMessageEffect(private val viewModel: HomeComponent, private val message: String, private val stateFlow: MutableState<ViewEffect>) {
    operator fun invoke() {
        if (stateFlow.value == ViewEffect.None) {
            viewModel.componentContext.showSnackBar(SnackBarStateData(true, SnackBarType.ERROR, message))
            // retries until the signal has been swapped to Consumed
            while (true) {
                val expected = viewModel.ncUiSignal.value
                if (viewModel.ncUiSignal.compareAndSet(expected, ViewEffect.Consumed)) break
            }
        }
    }
}
