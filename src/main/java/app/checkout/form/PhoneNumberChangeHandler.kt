/*
 * Turns a CheckoutPageComponent into a callback whose input type depends on the index. Indexes 0
 * and 1 take a String, index 2 takes a Boolean, and any other index takes a link tag String. Text
 * and checkbox inputs are written into state through directUpdate with numeric codes, and
 * updateFormState follows. An input of the wrong type for the index fails the cast.
 */
package app.checkout.form

import app.checkout2.CheckoutPageComponent
import app.checkout2.StateSelector
import app.checkout2.SupportLink
import app.auth.StateUpdater
import app.auth.TextUpdater
import app.stateutil.directUpdate

internal class PhoneNumberChangeHandler(
    private val viewModel: CheckoutPageComponent,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val component = viewModel
        when (index) {
            0 -> {
                val value = input as String
                component.state.directUpdate(TextUpdater(value, 21))
                component.updateFormState()
            }
            1 -> {
                val value = input as String
                val stateRef = component.state
                stateRef.directUpdate(TextUpdater(value, 20))
                if (value.isBlank()) {
                    stateRef.directUpdate(StateSelector(17))
                }
                component.updateFormState()
                val digits = value.count { it.isDigit() }
                if (digits > 10) {
                    // trim the stored number back to its first ten digits
                    val phoneState = component.pageData.get()
                    // Example: a stored "+1 555 123 4567" has eleven digits starting with 1, so
                    // the leading 1 is dropped to give "5551234567". Twelve digits such as
                    // "155512345678" keep their first ten, giving "1555123456".
                    val filtered = phoneState.phoneNumber.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it.take(10) }
                    stateRef.directUpdate(TextUpdater(filtered, 19))
                }
            }
            2 -> {
                val checked = input as Boolean
                val stateRef = component.state
                stateRef.directUpdate(StateUpdater(checked, 3))
                // Only a checked box applies the two extra updates; unchecking writes just the
                // first one.
                if (checked) {
                    stateRef.directUpdate(StateSelector(16))
                    stateRef.directUpdate(StateUpdater(checked, 1))
                }
                component.updateFormState()
            }
            else -> {
                val link = input as String
                // Tags other than "0" and "1" open nothing.
                when (link) {
                    "0" -> component.openLinkFor(SupportLink.TELEPHONE_TERMS_AND_CONDITIONS)
                    "1" -> component.openLinkFor(SupportLink.CONTACT_US)
                }
            }
        }
    }
}
