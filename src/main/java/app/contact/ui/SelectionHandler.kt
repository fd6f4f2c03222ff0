/*
 * Applies pickup-person selection and name edits to the delegate. It calls updateCanContinue after
 * each change, so the continue flag always reflects the newest values.
 */
package app.contact.ui

import app.checkout2.ScreenComponentDelegate
import app.basket.model.PickupPersonType as PickupType

class SelectionHandler(
    private val state: ScreenComponentDelegate
) {
    fun select(type: PickupType) {
        state.updateSelection(type)
        state.updateCanContinue()
    }

    fun firstName(value: String) {
        state.updateFirstName(value)
        state.updateCanContinue()
    }

    fun lastName(value: String) {
        state.updateLastName(value)
        state.updateCanContinue()
    }
}
