/*
 * Acts as a one-argument function whose behaviour is chosen by index. Some indices take a
 * StringCatalog and return one of its texts, while others take a BillingAddressState or FormState
 * and return an updated copy. The error-setting branches put a new StateSelector inside
 * Failure(LocalizedString(...)), so the failure holds a selector rather than a ready string.
 * Several indices give the same result; for example, 16, 17 and 26 all set isFormValid to false.
 */
package app.checkout2

import app.component.base.Failure
import app.component.base.LocalizedString
import app.strings.StringCatalog
import java.util.Locale

class StateSelector(val index: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any {
		return when (index) {
			0 -> {
				// Index 0 flips billingAddressCheckbox, and ActionHandler's last branch applies it
				// before reading the flag.
				val it: BillingAddressState = p1 as BillingAddressState
				it.copy(billingAddressCheckbox = !it.billingAddressCheckbox,
				)
			}
			1 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.firstNameText()
			}
			2 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.lastNameText()
			}
			3 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.countryRequiredText()
			}
			4 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.addressText()
			}
			5 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.cityText()
			}
			6 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.stateText()
			}
			7 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.zipCodeText()
			}
			8 -> {
				val localizedString: StringCatalog = p1 as StringCatalog
				// Indices 8, 23, 24 and 25 all return the invalid-phone text.
				localizedString.phoneNumberInvalidText()
			}
			9 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.emailText()
			}
			10 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.stateText()
			}
			11 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.phoneNumberText()
			}
			12 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.contactInfoText()
			}
			13 -> {
				val it: StringCatalog = p1 as StringCatalog
				// Indices 13 and 14 both return requiredFieldText, and 6 and 10 both return
				// stateText.
				it.requiredFieldText()
			}
			14 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.requiredFieldText()
			}
			15 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.invalidFieldText()
			}
			16 -> {
				val it: FormState = p1 as FormState
				it.copy(isFormValid = false,
				)
			}
			17 -> {
				val it: FormState = p1 as FormState
				it.copy(isFormValid = false,
				)
			}
			18 -> {
				val it: FormState = p1 as FormState
				// Index 18 clears the email error, and 19 sets one whose text comes from index 22.
				it.copy(emailAddressMessage = null,
				)
			}
			19 -> {
				val it: FormState = p1 as FormState
				it.copy(emailAddressMessage = Failure(LocalizedString(StateSelector(22))),
				)
			}
			20 -> {
				val it: StringCatalog = p1 as StringCatalog
				// Titles are upper-cased with Locale.ROOT so the result does not depend on the
				// device locale; a Turkish locale, for instance, would change how "i" is
				// upper-cased.
				it.billingAddressTitle().uppercase(Locale.ROOT)
			}
			21 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.contactInfoTitle().uppercase(Locale.ROOT)
			}
			22 -> {
				val localizedString: StringCatalog = p1 as StringCatalog
				localizedString.emailAddressInvalidText()
			}
			23 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.phoneNumberInvalidText()
			}
			24 -> {
				val localizedString: StringCatalog = p1 as StringCatalog
				localizedString.phoneNumberInvalidText()
			}
			25 -> {
				val it: StringCatalog = p1 as StringCatalog
				it.phoneNumberInvalidText()
			}
			26 -> {
				val it: FormState = p1 as FormState
				it.copy(isFormValid = false,
				)
			}
			27 -> {
				val it: FormState = p1 as FormState
				// Index 27 only sets the consent flag to true, and no branch here sets it back to
				// false.
				it.copy(isSmsConsentChecked = true,
				)
			}
			28 -> {
				val it: FormState = p1 as FormState
				// Index 28 and the else branch both set the phone error from indices 23 and 25,
				// which return the same text. Any index above 28 falls into the else branch and
				// expects a FormState.
				it.copy(phoneNumberInvalidErrorMessage = Failure(LocalizedString(StateSelector(23))),
				)
			}
			else -> {
				val it: FormState = p1 as FormState
				it.copy(phoneNumberInvalidErrorMessage = Failure(LocalizedString(StateSelector(25))),
				)
			}
		}
	}
}
