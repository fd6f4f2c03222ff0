/*
 * Billing form data: option lists for the dropdowns, the billing-address checkbox flag, and
 * nullable payment and address data.
 */
package app.checkout2

data class BillingFormState(
    val states: List<String>,
    val countries: List<String>,
    val months: List<String>,
    val year: List<String>,
    val billingAddressCheckbox: Boolean,
    val paymentInfo: PaymentInfo?,
    val billingAddress: BillingAddress?
) {
    /**
     * Labels the output "State" rather than the class name.
     */
    override fun toString(): String =
        "State(states=$states, countries=$countries, months=$months, year=$year, billingAddressCheckbox=$billingAddressCheckbox, paymentInfo=$paymentInfo, billingAddress=$billingAddress)"
}
