/*
 * On each focus change, reads one field of the current form data and passes it with the new focus
 * flag to a view model update; fieldType picks the pairing, and any value other than 0 or 1 reads
 * the email field.
 */
package checkout.form

import androidx.compose.ui.focus.FocusState
import app.functions.MutableState
import app.modal.GiftCardComponent
import app.modal.GiftCardFormDataModel

class FocusChangeHandler(
    private val viewModel: GiftCardComponent,
    private val formDataState: MutableState<GiftCardFormDataModel>,
    private val fieldType: Int // 0 = to, 1 = from, other = email
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        when (fieldType) {
            0 -> viewModel.updateRecipientMessage(formDataState.value.to, focusState.isFocused)

            1 -> viewModel.updateRecipientEmail(formDataState.value.from, focusState.isFocused)

            else -> viewModel.updateRecipientName(formDataState.value.email, focusState.isFocused)
        }
    }
}
