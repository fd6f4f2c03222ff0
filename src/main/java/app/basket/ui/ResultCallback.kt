package app.basket.ui

/** Told whether an operation succeeded (the checkout's save of a card as the basket's payment: [app.checkout2.SavePaymentCoroutine]). */
typealias ResultCallback = (Boolean) -> Unit
