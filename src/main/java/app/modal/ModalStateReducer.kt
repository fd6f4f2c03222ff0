/*
 * Update function for LinkPageAdapter state. Every kind resets the button state to not loading and
 * records whether one form field is valid.
 */
package app.modal

import app.component.base.InputValidation

// Rebuilds the current state from the latest state, with the field validity picked by kind
class ModalStateReducer(
  private val config: ShopRootState,
  private val isNewsletterSubscribeEnabled: Boolean,
  private val newsletterInput: String,
  private val kind: Int,
) : (LinkPageAdapter) -> LinkPageAdapter {
  override fun invoke(current: LinkPageAdapter): LinkPageAdapter {
    val state = config.uiState.value
    // Valid when the flag is on or the input is non-empty; for example false with "" gives false,
    // and false with "a" gives true.
    val isInputValid = isNewsletterSubscribeEnabled || newsletterInput.length > 0
    // Kind 0 writes the email flag, kind 1 the name flag, and any other kind the two gift card
    // flags.
    return when (kind) {
      0 -> state.copy(
          signUpNewsletterButtonState = config.buttonState(
              isLoading = false,
          ),
          isNewsletterEmailValid = isInputValid,
      )
      1 -> state.copy(
          signUpNewsletterButtonState = config.buttonState(
              isLoading = false,
          ),
          isNewsletterNameValid = isInputValid,
      )
      else -> {
        // The format check reads the email from formDataState rather than newsletterInput, and it
        // is skipped when the flag is true.
        val isEmailFormatValid =
            isNewsletterSubscribeEnabled || InputValidation.isEmail(config.formDataState.value.email)
        state.copy(
            signUpNewsletterButtonState = config.buttonState(
                isLoading = false,
            ),
            isGiftCardEmailValid = isInputValid,
            isGiftCardEmailFormatValid = isEmailFormatValid,
        )
      }
    }
  }
}
