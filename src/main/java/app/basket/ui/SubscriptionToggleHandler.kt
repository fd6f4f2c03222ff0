package app.basket.ui

import androidx.compose.runtime.MutableState
import app.cart.DeliveryOptionsComponent as DeliveryOptionsViewModel
import app.status.AppStatus
import com.dorsazo.bbw.ui.nativeCommerce.components.ReadyState

/**
 * Handles subscription toggle result feedback.
 */
class SubscriptionToggleHandler(
    val viewModel: DeliveryOptionsViewModel,
    val successMessage: String,
    val errorMessage: String,
    val messageState: MutableState<String>,
    val resultState: MutableState<Pair<ReadyState, Int>?>,
) : Function2<Any?, Any?, Unit> {

    /** [p1] tells whether the toggle succeeded, [p2] whether a message should be shown. */
    override fun invoke(p1: Any?, p2: Any?) {
        // Both arguments must be Booleans; any other type throws ClassCastException.
        val succeeded: Boolean = p1 as Boolean
        val showFeedback: Boolean = p2 as Boolean
        if (succeeded) {
            // Resets the view model's state and starts loading again.
            viewModel.refresh()
            if (showFeedback) {
                messageState.value = successMessage
                // The nanoTime stamp makes each result Pair differ, so observers see a new value
                // even when the same status repeats.
                resultState.value = Pair(ReadyState(AppStatus.SUCCESS), System.nanoTime().toInt())
            }
        } else if (showFeedback) {
            messageState.value = errorMessage
            resultState.value = Pair(ReadyState(AppStatus.ERROR), System.nanoTime().toInt())
        }
    }
}
