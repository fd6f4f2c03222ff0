/*
 * Builds a no-argument callback whose behaviour is fixed by `index` at construction and drives the
 * account form through `AccountComponent`. Indices 0, 1 and 4 run `validateForm()` first and then
 * read `formState`, so the validity check sees the result of that validation. Each of these posts
 * one of two state updates, and only the valid path goes on to call `onComplete()`. Indices 2 and
 * 3 call `onClose()`, and 5 and 7 call `dismiss()`. Index 6 and any index outside 0..7 post an
 * update and emit `CloseEvent`.
 */
package address.form

import app.checkout2.AccountComponent
import checkout.AccountStateUpdate
import checkout.CheckoutStateUpdate
import checkout.CloseEvent
import designsystem.updateState

class AddressFormActions(
    val viewModel: AccountComponent,
    val index: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (index) {
            0 -> {
                viewModel.validateForm()
                // Comparing with `true` makes a null `isFormValid` count as invalid, so completion
                // never runs on an unknown result.
                val isValid = viewModel.formState.value.isFormValid == true
                if (!isValid) {
                    viewModel.uiState.updateState(AccountStateUpdate(1))
                } else {
                    // The success update is posted before `onComplete()`, so the state has already
                    // changed by the time completion runs.
                    viewModel.uiState.updateState(AccountStateUpdate(3))
                    viewModel.onComplete()
                }
            }
            1 -> {
                viewModel.validateForm()
                val isValid = viewModel.formState.value.isFormValid == true
                if (!isValid) {
                    viewModel.uiState.updateState(CheckoutStateUpdate(28))
                } else {
                    viewModel.uiState.updateState(CheckoutStateUpdate(29))
                    viewModel.onComplete()
                }
            }
            2 -> {
                viewModel.onClose()
            }
            3 -> {
                viewModel.onClose()
            }
            4 -> {
                viewModel.validateForm()
                val isValid = viewModel.formState.value.isFormValid == true
                if (!isValid) {
                    viewModel.uiState.updateState(AccountStateUpdate(4))
                } else {
                    viewModel.uiState.updateState(AccountStateUpdate(5))
                    viewModel.onComplete()
                }
            }
            5 -> {
                viewModel.dismiss()
            }
            6 -> {
                // `trySend` returns at once without suspending, so this works from a plain click
                // callback; its result is ignored here.
                viewModel.uiState.updateState(CheckoutStateUpdate(27))
                viewModel.events.trySend(CloseEvent)
            }
            7 -> {
                viewModel.dismiss()
            }
            else -> {
                // Any index above 7, or a negative one, lands here and behaves exactly like index
                // 6.
                viewModel.uiState.updateState(CheckoutStateUpdate(27))
                viewModel.events.trySend(CloseEvent)
            }
        }
    }
}
