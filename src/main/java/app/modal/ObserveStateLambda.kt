/*
 * Collects the repository's gift card price values, handing each one to an ObserveCallback.
 */
package app.modal

import observer.ObserveCallback

class ObserveStateLambda(private val viewModel: GiftCardComponent) {
    public suspend fun invoke() {
        viewModel.giftCardRepository.observeGiftCardPriceValues().collect(ObserveCallback(viewModel, 4))
    }
}
