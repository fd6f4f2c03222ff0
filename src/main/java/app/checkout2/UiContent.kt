/*
 * Checkout screen content: an optional basket, CVV state defaulting to an empty card number with
 * checkout disabled, and optional order and hazmat shipping errors.
 */
package app.checkout2

import app.basket.model.Basket
import app.basket.model.ShipmentLine

internal data class UiContent(
    val basket: Basket?,
    val cvvValidationState: CvvValidationState = CvvValidationState(
        cardNumber = "",
        showSaveCardAndCvvErrorMessage = true,
        enableCheckoutButton = false,
        isCVVToolTipVisible = false
    ),
    val createOrderError: ShipmentLine?,
    val hazmatProductShippingError: String? = null
)
