/*
 * Handles callbacks for a GiftMessageComponent, with the branch chosen by variant. Variant 0
 * submits the message held in shared state. Any other variant dismisses the component and replaces
 * that state with an error pair.
 */
package app.checkout.form

import androidx.compose.runtime.MutableState
import app.checkout2.GiftMessageComponent
import app.checkout2.ContentComponentItemAdapter
import app.snackbar.SnackBarType as SnackbarType
import com.dorsazo.bbw.ui.nativeCommerce.components.ErrorState

class MessageActionHandler(
    private val controller: GiftMessageComponent,
    private val messageState: MutableState<Any?>,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val message = p1 as String
                // The submitted text comes from messageState, which must hold a
                // ContentComponentItemAdapter, not from p1, though p1 must still cast to String.
                controller.submitGiftMessage((messageState.value as ContentComponentItemAdapter).message)
            }
            else -> {
                val snackbarType = p1 as SnackbarType
                controller.onDismiss()
                val errorState = ErrorState()
                val zero = 0
                messageState.value = Pair(errorState, zero)
            }
        }
    }
}
