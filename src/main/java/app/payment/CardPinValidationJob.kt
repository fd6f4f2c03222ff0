/*
 * Runs as a suspend block that takes a coroutine scope. Once the submitted flag is set, it pushes
 * a validity result to the balance state for each field whose validated flag is still false. The
 * card number is checked with isDigitsOfLength(19, …) under field type 23 and the PIN with
 * isDigitsOfLength(4, …) under 22. These are the same types the input handler reports.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.giftcard.PinEntryFieldUpdate as StateUpdater
import app.common.updateState
import app.giftcard.AccountLoadComponent
import app.validation.isDigitsOfLength
import kotlinx.coroutines.CoroutineScope

// Re-checks the card number and PIN whose fields are no longer flagged, once input has started.
class CardPinValidationJob(
    private val viewModel: AccountLoadComponent,
    private val isSubmitted: MutableState<Boolean>,
    private val cardNumberValidated: MutableState<Boolean>,
    private val cardNumber: MutableState<String>,
    private val pinValidated: MutableState<Boolean>,
    private val pin: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Before submission nothing is reported at all.
        if (isSubmitted.value) {
            // Each field is checked on its own, so one run can report both.
            if (!cardNumberValidated.value) {
                updateState(
                    viewModel.balanceState,
                    StateUpdater(
                        isValid = isDigitsOfLength(19, cardNumber.value),
                        fieldType = 23
                    )
                )
            }
            if (!pinValidated.value) {
                updateState(
                    viewModel.balanceState,
                    StateUpdater(
                        isValid = isDigitsOfLength(4, pin.value),
                        fieldType = 22
                    )
                )
            }
        }
    }
}
