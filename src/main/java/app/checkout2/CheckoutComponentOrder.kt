package app.checkout2

// The order placement of CheckoutComponent and its two repository collections, as the first commit wrote
// them there; moved out of the built component because they wait on names in no file (the repository's
// events, alerts, processOrder and setBasketError, BasketError, the order error's fault and target,
// PurchaseEventTracker, AnalyticsTracker.trackPurchase, collectWithLifecycle). Not built (build-excludes.txt).

private val checkoutEvents: PurchaseEventTracker by lazy { RendavoEventTracker() }

    // Repository events are collected from create until destroy, while alerts are collected
    // only between resume and pause.
    checkoutRepository.events.collectWithLifecycle(
        ObserveLifecycleMode.CREATE_DESTROY,
        componentContext.lifecycle,
        scope
    ) { }
    checkoutRepository.alerts.collectWithLifecycle(
        ObserveLifecycleMode.RESUME_PAUSE,
        componentContext.lifecycle,
        scope
    ) { }


/**
 * Places the order for the current basket. On failure, [errorMessage] is shown
 * when the server returned no message of its own.
 */
private suspend fun placeOrder(errorMessage: String) {
    val basket = checkoutRepository.basket.value ?: return
    when (val result = checkoutRepository.placeOrder(basket.id)) {
        is ApiResult.Success -> {
            val order = result.data ?: return
            AnalyticsTracker().trackPurchase(
                basket = basket,
                componentContext = componentContext,
                order = order
            )
            // Rendavo purchase event
            val purchases = basket.productItems.map {
                RendavoPurchaseLineItem(sku = it.productId, quantity = it.quantity, price = it.price.toString())
            }
            checkoutEvents.firePurchaseEvent(
                items = purchases.toTypedArray(),
                orderId = order.orderNo
            )
            checkoutRepository.processOrder(order.orderNo, order.orderToken)
            // Line items are read again after processing the order, and nothing is sent when
            // the basket is gone by then; the order total still comes from the basket captured
            // before placing the order.
            val lineItems = checkoutRepository.basket.value?.productItems
            if (lineItems != null) {
                fireShippingEvent(order, lineItems, basket.orderTotal)
            }
            // The basket is cleared only after the analytics, purchase and shipping events,
            // since those read its items.
            checkoutRepository.clearBasket()
        }
        is ApiResult.Failure -> {
            val error = result.error
            val message = error.fault.message
            // A null or empty server message counts as no message: the UI then gets no
            // checkout error and the caller's fallback text appears in a snackbar instead.
            val hasMessage = !message.isNullOrEmpty()
            _uiState.value = ReadyState.Ready(
                CheckoutData(basket = basket, checkoutError = if (hasMessage) error else null),
                LoadStatus.SUCCESS,
                false
            )
            if (!hasMessage) {
                componentContext.showSnackBar(SnackBarStateData(true, SnackBarType.ERROR, errorMessage))
            }
            // A cart-targeted failure stores the fault as a basket error and leaves checkout
            // for home.
            when (error.target) {
                "cart" -> {
                    checkoutRepository.setBasketError(BasketError(error.fault, false))
                    onShowHome()
                }
                "billing" -> {}
            }
        }
    }
}

