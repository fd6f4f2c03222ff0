/*
 * Handles billing-address form events, with the branch chosen by kind. Kinds 0 and 1 take a
 * BillingAddressState and return an updated copy. Kinds 2 to 8 take entered text and push updates
 * into viewModel.formStateFlow, and kinds 3 and 4 then run validation. Any other kind takes a
 * Boolean and toggles the checkbox. That last branch builds ActionHandler instances of kinds 0 and
 * 1 and passes them to updateState, so those two kinds act as reducers over the current state.
 */
package app.checkout2

import app.auth.FieldUpdater
import app.auth.TextUpdater
import app.basket.addressWithName
import app.basket.toAddress
import app.component.base.Failure
import app.component.base.LocalizedString
import kotlin.math.min

class ActionHandler(val viewModel: BillingAddressComponent, val kind: Int) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		when (kind) {
			0 -> {
				val it: BillingAddressState = p1 as BillingAddressState
				// Resets the address to one built from usRegion's code, or "US" when usRegion is
				// null. The country name falls back to an empty string and the state name is
				// cleared.
				return it.copy(billingAddressData = addressWithName(viewModel.usRegion?.code
							?: "US"),
					countryName = viewModel.usRegion?.countryName ?: "",
					stateName = "",
				)
			}
			1 -> {
				val it: BillingAddressState = p1 as BillingAddressState
				// Throws if fieldConfig is null. The last branch only builds this kind after
				// checking that fieldConfig is not null.
				val config = viewModel.fieldConfig!!
				return it.copy(billingAddressData = config.toAddress(),
					countryName = viewModel.getRegionName(config.country),
					stateName = viewModel.getCountryName(config.state),
				)
			}
			2 -> {
				val zip: String = p1 as String
				// The raw text is stored first, then read back from formState, reduced to its
				// digits and cut to five. The result goes through a second TextUpdater with a
				// different number; for example "12a-3456 7" becomes "12345".
				viewModel.formStateFlow.updateState(TextUpdater(zip, 14))
				val formState: BillingAddressState = viewModel.formState.value() as BillingAddressState
				val currentZip: String = formState.billingAddressData.zipCode
				// Keep only the digits, at most five of them
				val digits: StringBuilder = StringBuilder()
				for (char in currentZip) {
					if (char.isDigit()) {
						digits.append(char)
					}
				}
				val trimmedZip: String = digits.toString()
				viewModel.formStateFlow.updateState(TextUpdater(trimmedZip.substring(0, min(trimmedZip.length, 5)), 9))
				return Unit
			}
			3 -> {
				val it: String = p1 as String
				viewModel.formStateFlow.updateState(TextUpdater(it, 10))
				viewModel.validateFirstName()
				return Unit
			}
			4 -> {
				val it: String = p1 as String
				viewModel.formStateFlow.updateState(TextUpdater(it, 11))
				viewModel.validateLastName()
				return Unit
			}
			5 -> {
				val it: String = p1 as String
				viewModel.formStateFlow.updateState(TextUpdater(it, 8))
				return Unit
			}
			6 -> {
				val it: String = p1 as String
				viewModel.formStateFlow.updateState(TextUpdater(it, 12))
				return Unit
			}
			7 -> {
				val selectedCountryName: String = p1 as String
				val country: AddressCountry? = viewModel.regions.firstOrNull {
					it.countryName == selectedCountryName
				}
				// Finds the region whose countryName equals the selected name. If none matches, an
				// empty code is written, so the next update sets the required-country failure
				// because the trimmed country is empty.
				viewModel.formStateFlow.updateState(StateUpdater2(country?.code ?: "", viewModel, 1))
				viewModel.formStateFlow.updateState(FieldUpdater(if ((viewModel.formState.value() as BillingAddressState).billingAddressData.country.trim().length == 0) {
					Failure(LocalizedString(StateSelector(3)))
				} else {
					null
				}, 2))
				return Unit
			}
			8 -> {
				val it: String = p1 as String
				viewModel.formStateFlow.updateState(TextUpdater(it, 15))
				return Unit
			}
			else -> {
				val it: Boolean = p1 as Boolean
				// The checkbox is flipped first so the check below sees the new value. Unchecked
				// resets to the default address through kind 0. Checked copies fieldConfig through
				// kind 1 when it is present, and otherwise leaves the address unchanged.
				viewModel.formStateFlow.updateState(StateSelector(0))
				if (!(viewModel.formStateFlow.value() as BillingAddressState).billingAddressCheckbox) {
					viewModel.formStateFlow.updateState(ActionHandler(viewModel, 0))
				} else if (viewModel.fieldConfig != null) {
					viewModel.formStateFlow.updateState(ActionHandler(viewModel, 1))
				}
				return Unit
			}
		}
	}
}
