/*
 * Runs as a coroutine block that takes a scope. It makes one repository call with the component's
 * basket id and the gift card's item id, then branches on the Either result. Left replaces uiState
 * with ShippingAddressErrorState holding the error, and Right applies ShippingStateUpdates(5)
 * through updateValue.
 */
package app.checkout2

import app.basket.model.GiftCardDetails
import app.store.Either
import app.support.updateValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/** Applies the gift card to the basket and updates the component state with the outcome. */
internal class GiftCardApplyCoroutine(
    private val component: ShippingAddressComponent,
    private val giftCard: GiftCardDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = component.checkoutRepository.applyGiftCard(component.basketId, giftCard.itemId)
        if (result is Either.Left) {
            val error = result.value
            component.uiState.update { ShippingAddressErrorState(error) }
        }
        if (result is Either.Right) {
            val basket = result.value
            component.uiState.updateValue(ShippingStateUpdates(5))
        }
    }
}
