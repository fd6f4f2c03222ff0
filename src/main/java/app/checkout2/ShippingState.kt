/*
 * Holds the shipping method choices and the selected method id, either of which may be null.
 */
package app.checkout2

import app.checkout.shippingmethod.ShippingMethodsResponse as ShippingMethodChoices

data class ShippingState(
    val shippingMethodChoices: ShippingMethodChoices?,
    val selectedShippingMethodId: String?
) {
    /**
     * Prints under the name State rather than ShippingState.
     */
    override fun toString(): String =
        "State(shippingMethodChoices=$shippingMethodChoices, selectedShippingMethodId=$selectedShippingMethodId)"
}
