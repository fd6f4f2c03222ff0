/*
 * Holds and validates the billing-address form of checkout. The whole form lives in one
 * MutableValue, seeded at construction from the passed address or a blank US address and exposed
 * read-only as state. Each validate method reads the current billingAddressData, picks a localized
 * Failure or null, and writes back only its own error field through updateState. Lookup lists
 * built from StateCodes turn codes into display names.
 */
package app.checkout2

import app.basket.addressWithName
import app.basket.model.BillingAddressData
import app.basket.model.ShippingAddressData
import app.checkout4.CheckoutRepository
import app.checkout4.CheckoutViewModel
import app.component.base.InputValidation.isPhone
import app.component.base.InputValidation.isZip
import app.component.base.Failure
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.util.AnalyticsTracker
import app.navigation3.NameValidator
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.dorsazo.bbw.R
import kotlinx.coroutines.CoroutineScope

class BillingAddressComponent(
    private val componentContext: ComponentContext,
    val initialAddress: BillingAddressData?,
    val fieldConfig: ShippingAddressData?,
    val dependencies: CheckoutRootComponent
) : ScreenTracker(componentContext, "billing address", "checkout"), ComponentContext by componentContext {

    /**
     * Resolved on first access through getViewModel; the formState initializer reads it, so in
     * practice it resolves while the component is constructed.
     */
    val checkoutRepository: CheckoutRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CheckoutRepository>()
    }

    private val scope: CoroutineScope = AnalyticsTracker.coroutineScope(this)

    /**
     * True only when fieldConfig is non-null and isComplete() returns true. It seeds
     * billingAddressCheckbox once.
     */
    private val isPrefilled = MutableValue(fieldConfig?.isComplete() == true)

    private val regionCodeFlow = MutableValue(BillingAddressIdle)

    val regionCodeState: Value<BillingAddressIdle> = regionCodeFlow

    /**
     * Built from StateCodes.states, so each entry is a state code and name, searched by
     * getCountryName. This list and regions must stay above formState, because property
     * initializers run in order and formState reads both.
     */
    private val countries = StateCodes.states.map { country ->
        AddressState(code = country.first, stateName = country.second)
    }

    internal val regions = StateCodes.countries.map { region ->
        AddressCountry(code = region.first, countryName = region.second)
    }

    /**
     * Null when no entry has code "US"; formState then falls back to the literal "US" code and an
     * empty country name.
     */
    internal val usRegion = regions.find { it.code == "US" }

    /**
     * Every error starts null. isFormValid copies enabledFlow's value once, through a cast to
     * CheckoutViewModel. countryName is always the US name, even when initialAddress is given.
     * stateName comes from initialAddress's state code and is empty without one.
     */
    internal val formState = MutableValue(
        BillingAddressState(
            billingAddressData = initialAddress ?: addressWithName(usRegion?.code ?: "US"),
            firstNameInvalidErrorMessage = null,
            lastNameInvalidErrorMessage = null,
            phoneNumberInvalidErrorMessage = null,
            addressLine1InvalidErrorMessage = null,
            addressLine2InvalidErrorMessage = null,
            cityInvalidErrorMessage = null,
            zipCodeErrorMessage = null,
            isFormValid = (checkoutRepository as CheckoutViewModel).enabledFlow.value,
            countryName = usRegion?.countryName ?: "",
            stateName = getCountryName(country = initialAddress?.state),
            countryCodeInvalidErrorMessage = null,
            stateCodeInvalidErrorMessage = null,
            billingAddressCheckbox = isPrefilled.value,
        )
    )

    val state: Value<BillingAddressState> = formState

    /** The form state under the name the form's updates ([ActionHandler]) write it. */
    internal val formStateFlow get() = formState

    /**
     * Returns an empty string when the code is null or not in regions.
     */
    fun getRegionName(region: String?): String {
        return regions.find { it.code == region }?.countryName ?: ""
    }

    fun getCountryName(country: String?): String {
        return countries.find { it.code == country }?.stateName ?: ""
    }

    fun validateFirstName() {
        val firstName = formState.value.billingAddressData.firstName
        // isValidName is tried first, so an empty name gets the blank message only if isValidName
        // rejects it.
        val errorMessage = when {
            NameValidator.isValidName(firstName) -> null
            firstName.isEmpty() -> Failure(LocalizedString(R.string.blank_first_name))
            else -> Failure(LocalizedString(R.string.invalid_first_name))
        }
        formState.updateState { copy(firstNameInvalidErrorMessage = errorMessage) }
    }

    fun validateLastName() {
        val lastName = formState.value.billingAddressData.lastName
        val errorMessage = when {
            NameValidator.isValidName(lastName) -> null
            lastName.isEmpty() -> Failure(LocalizedString(R.string.blank_last_name))
            else -> Failure(LocalizedString(R.string.invalid_last_name))
        }
        formState.updateState { copy(lastNameInvalidErrorMessage = errorMessage) }
    }

    fun validateStreetAddress() {
        val address = formState.value.billingAddressData.address1
        // Trimming makes a whitespace-only line such as "   " count as blank. Any other text
        // passes with no format check.
        val errorMessage = if (address.trim().isEmpty()) {
            Failure(LocalizedString(R.string.blank_address))
        } else {
            null
        }
        formState.updateState { copy(addressLine1InvalidErrorMessage = errorMessage) }
    }

    fun validateCity() {
        val city = formState.value.billingAddressData.city
        val errorMessage = if (city.trim().isEmpty()) {
            Failure(LocalizedString(R.string.blank_city))
        } else {
            null
        }
        formState.updateState { copy(cityInvalidErrorMessage = errorMessage) }
    }

    /**
     * Empty gives the blank message, a non-empty value failing isZip the invalid one.
     */
    fun validateZipCode() {
        val zipCode = formState.value.billingAddressData.zipCode
        val errorMessage = when {
            isZip(zipCode) -> null
            zipCode.isEmpty() -> Failure(LocalizedString(R.string.blank_zip_code))
            else -> Failure(LocalizedString(R.string.invalid_zip_code))
        }
        formState.updateState { copy(zipCodeErrorMessage = errorMessage) }
    }

    /**
     * Stores the formatted number back into the form on both branches, so the field shows the
     * normalised value even when it is rejected. Returns whether the number passed.
     */
    fun validatePhone(): Boolean {
        // Emptiness and isPhone are judged on the formatted number, not the raw input.
        val phoneNumber = formatPhoneNumber(formState.value.billingAddressData.phoneNumber)
        return if (phoneNumber.isNotEmpty() && isPhone(phoneNumber)) {
            formState.updateState { copy(phoneNumberInvalidErrorMessage = null, billingAddressData = billingAddressData.copy(phoneNumber = phoneNumber)) }
            true
        } else {
            // The blank message is used only when formatting leaves an empty string.
            val errorMessage = if (phoneNumber.isEmpty()) {
                Failure(LocalizedString(R.string.blank_phone))
            } else {
                Failure(LocalizedString(R.string.invalid_phone))
            }
            formState.updateState { copy(phoneNumberInvalidErrorMessage = errorMessage, billingAddressData = billingAddressData.copy(phoneNumber = phoneNumber)) }
            false
        }
    }
}
