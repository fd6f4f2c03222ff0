package app.checkout2

import api.model.ApiError
import api.model.ApiErrorDTO
import app.auth4.AuthSession
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right
import app.strings.AppStrings
import app.support.parseItemList
import kotlinx.serialization.json.Json
import app.basket.model.AddressData as CheckoutAddressForm
import app.basket.model.ShippingAddressData
import app.checkout4.CheckoutRepository
import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.component2.ComponentContext
import app.modal.ModeSwitchedComponent
import app.modal.ShippingAddressModel
import app.navigation3.NameValidator
import app.checkout2.State
import app.checkout2.State as UiState
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import shipping.SuggestedAddress

class AccountComponent(
    componentContext: ComponentContext,
    account: ShippingAddressModel?,
    private val onClose: () -> Unit,
    private val onComplete: () -> Unit,
) : ComponentContext by componentContext {

    /**
     * One AddressState per pair in StateCodes.states, kept in that list's order; formState looks
     * states up here by code to find the name it shows.
     */
    val subdivisions = ArrayList<AddressState>().apply {
        StateCodes.states.forEach {
            add(AddressState(it.first, it.second))
        }
    }

    /**
     * One AddressCountry per pair in StateCodes.countries; formState picks the entry whose code is
     * "US" from this list.
     */
    val countries = ArrayList<AddressCountry>().apply {
        StateCodes.countries.forEach {
            add(AddressCountry(it.first, it.second))
        }
    }

    /**
     * Starts as State.Initial; events exposes it read-only to observers.
     */
    private val mutableEvents = MutableValue<State>(State.Initial)
    val events: Value<State> = mutableEvents

    /**
     * Koin resolves this lazily on first use, which is the savedAddress initializer just below, so
     * it has to be resolvable when the component is built.
     */
    private val viewModel: CheckoutRepository by inject()
    /**
     * Decompose needs child context keys to be unique among this component's children, so another
     * child must not reuse this name.
     */
    val noInternetModal =
        ModeSwitchedComponent(childContext("No Internet Connection Modal"), 2)

    init {
        // Built and dropped; nothing keeps this value.
        MutableValue(LocalizedString { "No internet connection" })
    }

    private val connectivity: AuthSession by inject()
    /**
     * The scope follows this component's lifecycle, so the loads and saves launched on it are
     * cancelled when the component is destroyed.
     */
    private val scope = coroutineScope()

    var addressId = ""
    var addressLabel = ""

    /**
     * Read once, during construction and before fetchBasket is launched below, so this holds
     * whatever basket was already loaded then (or null); a later fetch does not change it.
     */
    private val savedAddress: ShippingAddressData? = viewModel.basket.value?.getShipToAddress()

    private val mutableSaveState = MutableValue<SaveState>(SaveState.Idle)
    val saveState: Value<SaveState> = mutableSaveState

    // Copy of the given address with missing values replaced by empty strings.
    val address: MutableValue<ShippingAddressModel> = run {
        // Property initializers run in declaration order, so scope and viewModel already exist
        // when these launches start.
        val initialAddress = MutableValue(
            ShippingAddressModel(
                account?.firstName ?: "",
                account?.lastName ?: "",
                account?.email ?: "",
                account?.phoneNumber ?: "",
                account?.addressLine1 ?: "",
                account?.addressLine2 ?: "",
                account?.city ?: "",
                account?.zipCode ?: "",
                account?.country ?: "",
                account?.state ?: "",
                account?.preferred ?: false,
            )
        )
        // The two loads run as separate coroutines, so neither waits for the other and they may
        // finish in either order.
        scope.launch {
            viewModel.loadAddress(account)
        }
        scope.launch {
            viewModel.fetchBasket()
        }
        initialAddress
    }

    private val formState: MutableValue<UiState> = run {
        // Null when StateCodes has no "US" entry; the country name and code then start out empty
        // in both branches.
        val usCountry = countries.firstOrNull { it.code == "US" }
        // Only a user who is not signed in gets the form prefilled from the basket's ship-to
        // address; a signed-in user starts with a blank form apart from the US country.
        if (!connectivity.isAuthenticated) {
            val firstName = savedAddress?.firstName ?: ""
            val lastName = savedAddress?.lastName ?: ""
            val phoneNumber = savedAddress?.phoneNumber ?: ""
            val addressLine1 = savedAddress?.address1 ?: ""
            val addressLine2 = savedAddress?.address2 ?: ""
            val city = savedAddress?.city ?: ""
            val zipCode = savedAddress?.zipCode ?: ""
            val country = savedAddress?.country ?: ""
            val stateCode = savedAddress?.state ?: ""
            // A saved code with no match in subdivisions leaves the shown state name empty while
            // stateCode keeps the code.
            val stateName = subdivisions.firstOrNull { it.code == stateCode }?.stateName ?: ""
            // The saved address counts as complete when every required field is filled in.
            val isComplete = listOf(
                !firstName.isBlank(),
                !lastName.isBlank(),
                !phoneNumber.isBlank() && phoneNumber.length >= 10,
                !addressLine1.isBlank(),
                !city.isBlank(),
                !zipCode.isBlank(),
                !country.isBlank(),
                !stateCode.isBlank(),
            ).all { it }
            // Both the country shown and its code start as the US entry, whatever the saved
            // address says; the saved country only counts toward isComplete.
            MutableValue(
                UiState(
                    firstName, null, lastName, null, phoneNumber, null, addressLine1, null,
                    addressLine2, null, city, usCountry?.countryName ?: "", stateName, null,
                    zipCode, null, false, usCountry?.code ?: "", null, stateCode, null,
                    "", false, "", "", SuggestedAddress(), isComplete,
                )
            )
        } else {
            MutableValue(
                UiState(
                    "", null, "", null, "", null, "", null, "", null, "",
                    usCountry?.countryName ?: "", "", null, "", null, false,
                    usCountry?.code ?: "", null, "", null, "", false, "", "",
                    SuggestedAddress(), null,
                )
            )
        }
    }
    val uiState: Value<UiState> = formState

    /**
     * Each check runs only on a non-empty field, so an empty field keeps its previous error (null
     * at first); allFilled is what blocks it instead. With an empty first name, no error is set,
     * but allFilled is false, so isFormValid is false.
     */
    fun validateForm() {
        if (formState.value.firstName.isNotEmpty()) validateFirstName()
        if (formState.value.lastName.isNotEmpty()) validateLastName()
        if (formState.value.phoneNumber.isNotEmpty()) formatPhoneNumber()
        if (formState.value.addressLine1.isNotEmpty()) validateStreet()
        if (formState.value.city.isNotEmpty()) validateCity()
        if (formState.value.zipCode.isNotEmpty()) validateZip()
        if (formState.value.countryCode.isNotEmpty()) validateCountry()
        if (formState.value.stateCode.isNotEmpty()) validateRegion()

        val currentState = formState.value
        val noErrors = listOf(
            currentState.firstNameInvalidErrorMessage,
            currentState.lastNameInvalidErrorMessage,
            currentState.phoneNumberInvalidErrorMessage,
            currentState.addressLine1InvalidErrorMessage,
            currentState.cityInvalidErrorMessage,
            currentState.zipCodeErrorMessage,
            currentState.countryCodeInvalidErrorMessage,
            currentState.stateCodeInvalidErrorMessage,
        ).all { it == null }
        // This checks the country and state names, while the validators above check their codes,
        // so each form needs both a name and a code.
        val allFilled = listOf(
            currentState.firstName.trim(),
            currentState.lastName.trim(),
            currentState.phoneNumber.trim(),
            currentState.addressLine1.trim(),
            currentState.city.trim(),
            currentState.zipCode.trim(),
            currentState.country.trim(),
            currentState.state.trim(),
        ).all { it.isNotEmpty() }
        formState.update { it.copy(isFormValid = noErrors && allFilled) }
    }

    fun close() {
        onClose()
    }

    /**
     * NameValidator is asked first, so "required" appears only when it rejects an empty name, and
     * a blank or whitespace-only name is judged by NameValidator alone.
     */
    fun validateFirstName() {
        val currentState = formState.value

        val nameVal = if (NameValidator.isValid(currentState.firstName)) {
            null
        } else if (currentState.firstName.isEmpty()) {
            Failure(LocalizedString { "First name is required" })
        } else {
            Failure(LocalizedString { "Invalid first name" })
        }
        formState.update { it.copy(firstNameInvalidErrorMessage = nameVal) }
    }

    fun validateLastName() {
        val currentState = formState.value

        val nameVal = if (NameValidator.isValid(currentState.lastName)) {
            null
        } else if (currentState.lastName.isEmpty()) {
            Failure(LocalizedString { "Last name is required" })
        } else {
            Failure(LocalizedString { "Invalid last name" })
        }
        formState.update { it.copy(lastNameInvalidErrorMessage = nameVal) }
    }

    /**
     * Trimming makes a street of only spaces count as missing; the region, city and country checks
     * below work the same way.
     */
    fun validateStreet() {
        val currentState = formState.value
        val streetVal = if (currentState.addressLine1.trim().isEmpty()) {
            Failure(LocalizedString { "Street address is required" })
        } else {
            null
        }
        formState.update { it.copy(addressLine1InvalidErrorMessage = streetVal) }
    }

    fun validateRegion() {
        val currentState = formState.value
        val stateVal = if (currentState.stateCode.trim().isEmpty()) {
            Failure(LocalizedString { "State is required" })
        } else {
            null
        }
        formState.update { it.copy(stateCodeInvalidErrorMessage = stateVal) }
    }

    fun validateCity() {
        val currentState = formState.value
        val cityVal = if (currentState.city.trim().isEmpty()) {
            Failure(LocalizedString { "City is required" })
        } else {
            null
        }
        formState.update { it.copy(cityInvalidErrorMessage = cityVal) }
    }

    /**
     * Same order as the name checks: InputValidation.isValidZip decides first, and the "required"
     * message is used only for an empty, rejected zip.
     */
    fun validateZip() {
        val currentState = formState.value
        val zipVal = if (InputValidation.isValidZip(currentState.zipCode)) {
            null
        } else if (currentState.zipCode.isEmpty()) {
            Failure(LocalizedString { "Zip code is required" })
        } else {
            Failure(LocalizedString { "Invalid zip code" })
        }
        formState.update { it.copy(zipCodeErrorMessage = zipVal) }
    }

    fun validateCountry() {
        val currentState = formState.value
        val countryVal = if (currentState.countryCode.trim().isEmpty()) {
            Failure(LocalizedString { "Country is required" })
        } else {
            null
        }
        formState.update { it.copy(countryCodeInvalidErrorMessage = countryVal) }
    }

    /**
     * The phone field is rewritten in place, so running this again works on the formatted text.
     * "(555) 123-4567" strips back to 10 digits and comes out unchanged.
     */
    fun formatPhoneNumber() {
        val input = formState.value.phoneNumber.filter { it.isDigit() }
        val formattedPhone = when {
            // A leading country code 1 is dropped: "+1 555 123 4567" becomes 5551234567. Anything
            // else past ten digits is cut off.
            input.length == 11 && input.startsWith("1") -> input.drop(1)
            // For example, "123456789012" becomes "1234567890", which is then shown as "(123)
            // 456-7890".
            input.length > 10 -> input.take(10)
            else -> input
        }.let { input ->
            val digitsOnly = input.filter { it.isDigit() }
            if (digitsOnly.length == 10) {
                val areaCode = digitsOnly.substring(0, 3)
                val firstPart = digitsOnly.substring(3, 6)
                val secondPart = digitsOnly.substring(6)
                "($areaCode) $firstPart-$secondPart"
            } else {
                // Fewer than ten digits stay as bare digits, for example "555123" stays "555123",
                // and are then checked as they are.
                digitsOnly
            }
        }
        formState.update { it.copy(phoneNumber = formattedPhone) }

        // uiState is the same MutableValue as formState, so this check sees the formatted number
        // written just above.
        if (InputValidation.isValidPhone(uiState.value.phoneNumber)) {
            formState.update { it.copy(phoneNumberInvalidErrorMessage = null) }
        } else {
            formState.update { it.copy(phoneNumberInvalidErrorMessage = Failure(LocalizedString { "Invalid Number" })) }
        }
    }

    /**
     * Only marks the save state as Verifying and starts the repository call; this method does not
     * read the result.
     */
    fun verifyAddress() {
        mutableSaveState.update { SaveState.Verifying }
        scope.launch {
            viewModel.verifyAddress()
        }
    }

    fun saveAddress(useSuggestedAddress: Boolean) {
        // The suggested branch takes street, city, country, postal code and state from
        // suggestedAddressFromAPI, but keeps the names and phone typed into the form.
        val request = if (useSuggestedAddress) {
            formState.update { it.copy(showSuggestedAddressBottomSheet = true) }
            val suggested = uiState.value.suggestedAddressFromAPI
            val currentState = formState.value
            CheckoutAddressForm(
                suggested.address1,
                suggested.address2,
                suggested.city,
                suggested.country,
                currentState.firstName,
                currentState.lastName,
                currentState.phoneNumber,
                suggested.postal,
                suggested.state,
            )
        } else {
            formState.update { it.copy(showSuggestedAddressBottomSheet = false) }
            val currentState = formState.value
            CheckoutAddressForm(
                currentState.addressLine1,
                currentState.addressLine2,
                currentState.city,
                currentState.countryCode,
                currentState.firstName,
                currentState.lastName,
                currentState.phoneNumber,
                currentState.zipCode,
                currentState.stateCode,
            )
        }
        // Saving is set before the launch and put back to Idle as soon as the repository answers,
        // whether the save worked or not.
        mutableSaveState.value = SaveState.Saving
        scope.launch {
            val result = viewModel.saveAddress(request)
            mutableSaveState.value = SaveState.Idle
            when (result) {
                is Right -> onComplete()
                is Left -> {
                    // The address check's answer: the address that it suggests, offered on the form, else why it
                    // refused the address.
                    val answer = (result.value as? ApiError)?.message
                    // An error without a message gives a null answer, so there is nothing to parse
                    // as a suggestion and the refusal branch below handles it.
                    val suggested = answer.parseItemList().firstOrNull()
                    if (suggested != null) {
                        formState.update { StateUpdater(suggested, 0)(it) as UiState }
                    } else {
                        // runCatching catches a missing or undecodable message, and the generic
                        // error text is shown in its place; ignoreUnknownKeys lets a body with
                        // extra fields still decode.
                        val refusal = runCatching { Json { ignoreUnknownKeys = true }.decodeFromString(ApiErrorDTO.serializer(), answer.orEmpty()) }
                        showSnackBar(SnackBarStateData(true, SnackBarType.ERROR,
                            refusal.getOrNull()?.statusMessage ?: AppStrings.current().genericErrorMessage()))
                    }
                }
            }
        }
    }
}
