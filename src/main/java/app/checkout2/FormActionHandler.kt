/*
 * Routes one untyped callback argument to a form operation chosen by the action code fixed at
 * construction. Code 0 turns an AppStrings into a title based on the component state. Codes 1 to 7
 * cast the argument to String, write it into a field of component.uiState through updateState, and
 * most then call validateForm. Code 8 and any other code pass a Boolean to handleEvent, and every
 * branch except 0 returns Unit.
 */
package app.checkout2

import app.form.CouponSaveRequested
import app.strings.AppStrings
import serialization.lazy.updateState

class FormActionHandler(
    private val component: CheckoutComponent,
    private val action: Int
) : (Any?) -> Any? {
    /**
     * Any argument of the wrong type for its action throws ClassCastException at the cast.
     */
    override fun invoke(p: Any?): Any? {
        return when (action) {
            0 -> {
                val strings = p as AppStrings
                // Any state other than CouponSaveRequested yields the default title.
                if (component.state.value is CouponSaveRequested) strings.saveRequestedTitle() else strings.defaultTitle()
            }
            1 -> {
                val value = p as String
                updateState(component.uiState) { it.copy(firstName = value) }
                component.validateForm()
                Unit
            }
            2 -> {
                // The raw input is stored, then replaced by its first five digits before the form
                // is validated, so validation sees the stored value.
                val zip = p as String
                updateState(component.uiState) { it.copy(previousValue = zip) }
                // Keep at most five digits of the stored zip code
                val formatted = component.formState.value.previousValue.filter { it.isDigit() }.take(5)
                updateState(component.uiState) { it.copy(previousValue = formatted) }
                component.validateForm()
                Unit
            }
            3 -> {
                val value = p as String
                updateState(component.uiState) { it.copy(lastName = value) }
                component.validateForm()
                Unit
            }
            4 -> {
                val value = p as String
                updateState(component.uiState) { it.copy(addressLine1 = value) }
                component.validateForm()
                Unit
            }
            5 -> {
                val enteredPhone = p as String
                updateState(component.uiState) { it.copy(endDragPointerId = enteredPhone) }
                // The digit count decides whether to trim, so "(555) 123-4567", which has ten
                // digits, is kept as typed.
                if (enteredPhone.count { it.isDigit() } > 10) {
                    // Trim the stored phone number down to ten digits
                    val formatted_number = component.formState.value.endDragPointerId.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it.take(10) }
                    updateState(component.uiState) { it.copy(endDragPointerId = formatted_number) }
                }
                Unit
            }
            6 -> {
                val value = p as String
                updateState(component.uiState) { it.copy(addressLine2 = value) }
                Unit
            }
            7 -> {
                val value = p as String
                updateState(component.uiState) { it.copy(city = value) }
                component.validateForm()
                Unit
            }
            // Code 8 and every unmatched code, including negative ones, behave the same.
            8 -> {
                component.handleEvent(p as Boolean)
                Unit
            }
            else -> {
                component.handleEvent(p as Boolean)
                Unit
            }
        }
    }
}
