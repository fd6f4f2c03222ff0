/*
 * Writes a chosen value into billingAddressData and refreshes the matching display name. Kind 0
 * stores it as city and resolves stateName through getCountryName. Any other kind stores it as
 * country, with countryName from getRegionName, which is how ActionHandler's country picker uses
 * kind 1.
 */
package app.checkout2

class StateUpdater2(val city: String, val viewModel: BillingAddressComponent, val kind: Int) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		when (kind) {
			0 -> {
				val it: BillingAddressState = p1 as BillingAddressState
				return it.copy(billingAddressData = it.billingAddressData.copy(city = city),
					stateName = viewModel.getCountryName(city),
				)
			}
			else -> {
				val it: BillingAddressState = p1 as BillingAddressState
				return it.copy(billingAddressData = it.billingAddressData.copy(country = city),
					countryName = viewModel.getRegionName(city),
				)
			}
		}
	}
}
