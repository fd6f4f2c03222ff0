package app.checkout2

import app.component.base.ErrorMessage

/** The payment page's gift card form ([CheckoutRootComponent.giftCardState]): its number's and PIN's errors, none when valid. */
data class GiftCardFormState(val numberError: ErrorMessage?, val pinError: ErrorMessage?)
