package app.bag

import kotlinx.coroutines.flow.first

suspend fun CartComponent.basketRefreshContinuation() {
    val basket = bagState.value.basket ?: return

    // Only the first emitted value is read, so this suspends until the flow emits once.
    val checkoutIsAvailable = orderReviewRepository.orderReviewIsAvailable().first()
    // Success is invoked only when checkout is available and the basket passes order-review
    // validation; every other case changes fulfillment.
    return if (checkoutIsAvailable && basket.isValidForOrderReview) {
        onCheckoutSuccess.invoke()
    } else {
        changeFulfillment.invoke()
    }
}
