package app.checkout

import app.checkout2.OrderConfirmation

/** What the order confirmation shows: the order's [summary], and whether its shopper checked out as a guest. */
data class OrderConfirmationState(val summary: OrderConfirmation, val isGuest: Boolean)
