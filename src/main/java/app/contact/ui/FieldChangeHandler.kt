/*
 * Forwards each typed first name, last name, email and phone value to the matching update on the
 * wrapped component's state. It runs no validation and no can-continue refresh.
 */
package app.contact.ui

import app.checkout2.CheckoutComponent2

class FieldChangeHandler(
    private val state: CheckoutComponent2
) {
    fun firstName(value: String) {
        state.state.updateFirstName(value)
    }

    fun lastName(value: String) {
        state.state.updateLastName(value)
    }

    fun email(value: String) {
        state.state.updateEmail(value)
    }

    fun phone(value: String) {
        state.state.updatePhone(value)
    }
}
