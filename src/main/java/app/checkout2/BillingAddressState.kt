/*
 * Holds one snapshot of the billing address form: the entered address, an optional error message
 * per field, a nullable validity flag, display names for country and state, and the checkbox flag
 * that CreateOrderContinuation reads to choose how the address is sent.
 */
package app.checkout2

import app.basket.model.BillingAddressData
import app.component.base.ErrorMessage

data class BillingAddressState(
    val billingAddressData: BillingAddressData,
    val firstNameInvalidErrorMessage: ErrorMessage?,
    val lastNameInvalidErrorMessage: ErrorMessage?,
    val phoneNumberInvalidErrorMessage: ErrorMessage?,
    val addressLine1InvalidErrorMessage: ErrorMessage?,
    val addressLine2InvalidErrorMessage: ErrorMessage?,
    val cityInvalidErrorMessage: ErrorMessage?,
    val zipCodeErrorMessage: ErrorMessage?,
    val isFormValid: Boolean?,
    val countryName: String,
    val stateName: String,
    val countryCodeInvalidErrorMessage: ErrorMessage?,
    val stateCodeInvalidErrorMessage: ErrorMessage?,
    val billingAddressCheckbox: Boolean
)
