/*
 * Saves a gift message for a card through the repository and publishes Success or GiftMessageError
 * to messageState. Failures are also logged.
 */
package app.checkout2

import api.model.ApiError
import app.logging.logApiError
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils

suspend fun giftCardMessageCoroutine(
    viewModel: GiftMessageComponent,
    cardNumber: String,
    pin: String,
    message: String,
) {
    val result = viewModel.checkoutRepository.addGiftCardMessage(cardNumber, pin, message)
    when (result) {
        is Right -> {
            TextLayoutUtils.updateState(viewModel.messageState) { Success() }
            // On success with an empty message, the text box is cleared by setting the field on
            // the current value directly, not through updateState.
            if (message.length == 0) {
                viewModel.giftMessageState.value.textInputBoxData = ""
            }
        }
        is Left -> {
            val error = result.value as ApiError
            logApiError(error, "Failed to add gift card message", logger = viewModel.logger)
            TextLayoutUtils.updateState(viewModel.messageState) { GiftMessageError(error) }
        }
    }
}
