/*
 * A checkout event that carries an optional CheckoutComponent for prefill and a FormType.
 */
package app.checkout2

import checkout.pickupinfo.FormType

class FormFieldSection(
    val prefill: CheckoutComponent?,
    val formType: FormType
) : CheckoutEvent()
