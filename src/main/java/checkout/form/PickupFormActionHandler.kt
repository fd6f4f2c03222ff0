/*
 * Runs one gift card form callback, chosen by actionType at construction, and casts the untyped
 * input to what that branch expects. Branches 0–5 act on the view model and return Unit, while 6–9
 * and the fallback return updated copies of validation or message state. Branch 10 returns form
 * data filled from the view model's gift card, and no returned copy is stored here.
 */
package checkout.form

import app.checkout.VideoItem
import app.component.base.InputValidation
import app.demo.StringStateMapper
import app.modal.GiftCardComponent
import app.modal.GiftCardFormDataModel
import app.modal.LoadingState
import app.modal.RecipientMessageState
import app.state.StateUpdate
import app.support.updateState
import app.validation.ValidationUpdate

/**
 * Gift card form callbacks; [actionType] selects which callback this instance performs.
 */
class PickupFormActionHandler(
    private val viewModel: GiftCardComponent,
    private val actionType: Int
) : (Any) -> Any {
    /**
     * Any actionType outside 0–10, negatives included, falls through to the last branch; an input
     * of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(input: Any): Any = when (actionType) {
        0 -> {
            val link = input as String
            // Only the exact strings "privacy" and "terms" trigger a click; any other link is
            // ignored.
            if (link == "privacy") {
                viewModel.onLinkClick(LoadingState.PRIVACY)
            } else if (link == "terms") {
                viewModel.onLinkClick(LoadingState.GIFT_CARD_TERMS)
            }
            Unit
        }

        // Branches 1–4 follow the same order: a uiState update, then a formData write of the text,
        // then a follow-up call; they differ only in the mapper code and in that follow-up.
        1 -> viewModel.run {
            val value = input as String
            updateState(uiState, StateUpdate(13))
            updateState(formData, StringStateMapper(value, 11))
            updateRecipientMessage(value, false)
            Unit
        }

        2 -> viewModel.run {
            val value = input as String
            updateState(uiState, StateUpdate(13))
            updateState(formData, StringStateMapper(value, 9))
            updateRecipientEmail(value, false)
            Unit
        }

        3 -> viewModel.run {
            val value = input as String
            updateState(uiState, StateUpdate(13))
            updateState(formData, StringStateMapper(value, 10))
            updateState(validationState, ValidationUpdate(value, this))
            Unit
        }

        4 -> viewModel.run {
            val value = input as String
            updateState(uiState, StateUpdate(13))
            updateState(formData, StringStateMapper(value, 8))
            updateRecipientName(value, false)
            Unit
        }

        5 -> viewModel.run {
            val value = input as String
            // Unlike branches 1–4, this only writes formData and leaves uiState untouched.
            updateState(formData, StringStateMapper(value, 12))
            Unit
        }

        // Returns a copy; viewModel.validationState itself is not changed.
        6 -> viewModel.validationState.value.copy(isFieldOnFocusChanged = false)

        7 -> viewModel.validationState.value.copy(isValid = false)

        8 -> viewModel.run {
            val current = validationState.value
            // The amount counts as valid when it is non-empty: "25" gives true, "" gives false.
            val isAmountValid = formDataState.value.amount.isNotEmpty()
            current.copy(isValid = isFormValid(false), isAmountValid = isAmountValid)
        }

        9 -> viewModel.validationState.value.copy(isFieldOnFocusChanged = true)

        10 -> viewModel.run {
            // The amount goes through toInt() and then toString(), so the form holds whole-number
            // text; a null email becomes an empty string.
            val amount = giftCard.amount.toInt().toString()
            (input as GiftCardFormDataModel).copy(
                cardType = if (giftCard.isElectronic) VideoItem.ELECTRONIC else VideoItem.PHYSICAL,
                amount = amount,
                to = giftCard.to,
                from = giftCard.from,
                email = giftCard.email ?: "",
                message = giftCard.message
            )
        }

        else -> viewModel.run {
            val state = input as RecipientMessageState
            val isAmountValid = formDataState.value.amount.isNotEmpty()
            // For PHYSICAL cards both email flags are true whatever the email holds; an ELECTRONIC
            // card with an empty email gets isEmailValid false.
            state.copy(
                isAmountValid = isAmountValid,
                isFieldRecipientNameValid = formDataState.value.to.isNotEmpty(),
                isFieldFromValid = formDataState.value.from.isNotEmpty(),
                isEmailValid = formDataState.value.email.isNotEmpty() ||
                        formDataState.value.cardType == VideoItem.PHYSICAL,
                isEmailJsValid = InputValidation.isEmail(formDataState.value.email) ||
                        formDataState.value.cardType == VideoItem.PHYSICAL,
                isValid = isFormValid(true)
            )
        }
    }
}
