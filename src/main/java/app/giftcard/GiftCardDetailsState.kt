package app.giftcard

/** The gift card page's state (the card shown, whether its PIN shows) under the name the page gives it. */
typealias GiftCardDetailsState = PinState
