/*
 * Runs as a suspend step for a BillingAddressComponent. It sends the billing address for the
 * current basket, either by saving the form's own fields or by calling submitBillingAddress, and
 * then passes mappers to TextLayoutUtils.updateState. On success, eventState gets
 * RegionCodeUpdate, mutableState gets the address the server returned, and dependencies() is
 * called. On failure, eventState gets an error event built from the ApiError.
 */
package app.checkout2

import app.basket.request.UpdateBillingAddressRequest
import app.store.Left
import app.store.Right
import app.support.TextLayoutUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateOrderContinuation(
    private val component: BillingAddressComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a basket there is no basket id to send against, so the step ends with no state
        // touched.
        val basket = component.repository.basket.value ?: return
        val basketId = basket.basketId
        // The flag is read from mutableState while the address comes from state; an unchecked box
        // saves the form's fields as a request, a checked one submits with no request body.
        val flowOfResult = if (!component.mutableState.value.billingAddressCheckbox) {
            val billingAddressData = component.state.value.billingAddressData
            component.repository.saveBillingAddress(
                basketId = basketId,
                request = UpdateBillingAddressRequest(
                    address1 = billingAddressData.address1,
                    address2 = billingAddressData.address2,
                    city = billingAddressData.city,
                    country = billingAddressData.country,
                    firstName = billingAddressData.firstName,
                    lastName = billingAddressData.lastName,
                    phoneNumber = billingAddressData.phoneNumber,
                    zipCode = billingAddressData.zipCode,
                    state = billingAddressData.state
                )
            )
        } else {
            component.repository.submitBillingAddress()
        }
        when (flowOfResult) {
            is Right -> {
                val updatedBasket = flowOfResult.value
                TextLayoutUtils.updateState(component.eventState) { RegionCodeUpdate }
                // A null basket or null billing address leaves the form as it is; otherwise
                // PickupTextMapper overwrites its address fields with the server's values.
                updatedBasket?.billingAddress?.let {
                    TextLayoutUtils.updateState(
                        component.mutableState,
                        PickupTextMapper(it)
                    )
                }
                // Called only on the success path, after both state updates.
                component.dependencies()
            }

            is Left -> {
                TextLayoutUtils.updateState(
                    component.eventState, ErrorStateMapper(
                        errorSource = flowOfResult.value
                    )
                )
            }
        }
    }
}
