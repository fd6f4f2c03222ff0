/*
 * Sends a submitted address to the shipping-address endpoint in a supervised coroutine, then sets
 * the UI step from the Right or Left result and dismisses.
 */
package app.checkout2

import app.basket.model.AddressData
import app.store.Left
import app.store.Right

internal fun AccountComponent.submitAddress(addressRequest: AddressData) {
    componentScope.launchSupervised {
        val result = checkoutApi.updateShippingAddress(
            address = addressRequest,
            addToGoogleReviews = true,
            addToEmailList = true,
            source = fromCartDetail,
            region = region 
        )
        when (result) {
            is Right -> {
                uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_SUCCESS) }

                dismiss()
            }

            is Left -> {
                // A failure message of exactly "0" consumes the connectivity event and shows the
                // fail step. Any other failure returns to address entry. Both failure paths still
                // dismiss.
                if (result.value.message == "0") {
                    connectivity.consumeEvent()
                    uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_FAIL) }
                } else {
                    uiState.updateState { copy(step = StepID.ADD_ADDRESS) }
                }
                dismiss()
            }
        }
    }
}
