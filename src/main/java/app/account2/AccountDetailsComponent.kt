/*
 * Holds an editable account-details form for the current loyalty member and checks its fields one
 * at a time. At construction the form is filled from the member store, and the reward count comes
 * from the rewards repository. First name, last name, birthday and zip code are then checked at
 * once, and the phone number is reformatted. Each public validate method reads the current value
 * through accountState, which is the same state object as detailsState, may normalize it first,
 * and writes an error message or null back with update. Back navigation calls the supplied
 * accountConfig callback.
 */
package app.account2

import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.guesthome.ReloadState
import app.modal.ModalComponent
import app.modal.ModeSwitchedComponent
import app.navigation3.NameValidator
import app.store2.MemberLoyaltyStore
import app.support.StateFlows.stateOf
import com.arkivanov.decompose.value.MutableValue

class AccountDetailsComponent(
    private val componentContext: ComponentContext,
    private val accountConfig: () -> Any?,
    val repository: () -> Any?,
): ScreenTracker(componentContext, "account details", "account"),
    ComponentContext by componentContext {

    /**
     * Both are resolved during construction, because detailsState's initializer calls
     * getDataStore() and reads rewardsRepository; the synchronized lazy returns that same instance
     * on every later call.
     */
    private val storeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { componentContext.getDataStore() }
    private val rewardsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { componentContext.getRewardsRepository() }

    private val scope = createScope()
    var pendingValue: Any? = null

    private val noInternetModal = this
        .buildChildContext(config = "No Internet Connection Modal")
        .let { context ->
            ModeSwitchedComponent(
                context, 2
            )
        }

    private val _uiState = stateOf(MyRewardsCardState(false))
    private val uiState: MutableValue<MyRewardsCardState> = _uiState


    /**
     * Each field reads the current member separately; with no member or a missing value, each
     * field falls back to an empty string.
     */
    private val detailsState = stateOf(
        EnrollmentFormState(
            prePopulatedEmail = getDataStore().getCurrentMember()?.email?.toString().orEmpty(),
            firstName = getDataStore().getCurrentMember()?.firstName?.toString().orEmpty(),
            lastName = getDataStore().getCurrentMember()?.lastName?.toString().orEmpty(),
            phoneNumber = getDataStore().getCurrentMember()?.phone?.toString().orEmpty(),
            birthday = getDataStore().getCurrentMember()?.birthday?.let { "${getDataStore().getCurrentMember()?.birthday?.month} ${getDataStore().getCurrentMember()?.birthday?.day}" }.orEmpty(),
            zipCode = getDataStore().getCurrentMember()?.zipCode?.toString().orEmpty(),
            rewardCardReloadState = ReloadState.SUCCESS,
            loyaltyMember = getDataStore().getCurrentMember(),
            rewardsCount = rewardsRepository.getOffersAndRewards()?.rewards?.size,
            prePopulatedErrorMessage = null, firstNameInvalidErrorMessage = null, lastNameInvalidErrorMessage = null,
            phoneNumberInvalidErrorMessage = null, isBirthdayEnable = false, birthDayErrorMessage = null,
            zipCodeErrorMessage = null, isFormValid = null, isLoading = false, isUpdateSuccess = null,
            selectedDay = null, selectedMonth = null,
        )
    ).also {
        // Runs once, right after the initial state is built, so the form opens with errors already
        // set for fields that fail; the phone error stays null here and is set only by
        // validatePhoneNumber.
        it.update { copy(
            firstNameInvalidErrorMessage = validateFields(InputFieldType.FIRST_NAME, firstName),
            lastNameInvalidErrorMessage = validateFields(InputFieldType.LAST_NAME, lastName),
            birthDayErrorMessage = validateFields(InputFieldType.CITY, birthday),
            zipCodeErrorMessage = validateFields(InputFieldType.ZIPCODE, zipCode)
        ) }
    }

    init {
        // Must follow detailsState's declaration, since properties and init blocks run in order;
        // formatPhoneNumber reads detailsState directly because accountState is not assigned until
        // the next declaration.
        formatPhoneNumber()
    }

    val accountState = detailsState

    private val privacyLegalComponent = this
        .buildChildContext(config = "Privacy Legal Component")
        .let { context ->
            ModalComponent(
                context, 2
            )
        }



    /**
     * Maps each field type to its validator with a fixed message; CITY carries the birthday text
     * in the initializer above, and any other type returns null, meaning no error.
     */
    private fun validateFields(type: InputFieldType, value: String): Failure? {
        return when (type) {
            InputFieldType.FIRST_NAME -> InputValidators.validateName(value, "Invalid First Name")
            InputFieldType.LAST_NAME -> InputValidators.validateName(value, "Invalid Last Name")
            InputFieldType.CITY -> InputValidators.validateBirthdate(value, "Must be at least 13 years old")
            InputFieldType.ZIPCODE -> InputValidators.validateZipCode(value, "Invalid postal code")
            else -> null
        }
    }

    /** The page's back (the root goes back). */
    fun onBackClicked() {
        // The callback's return value is ignored; only its effect matters.
        accountConfig()
    }

    fun getDataStore(): MemberLoyaltyStore {
        return storeProvider
    }

    // Keeps at most the first five digits of the postal code
    private fun PostalCodeFormatter(zipCode: String): String {
        val digitsOnly = zipCode.filter { it.isDigit() }
        // For example "12345-6789" becomes "123456789" and then "12345"; minOf keeps substring in
        // bounds, so fewer than five digits are kept as they are.
        return digitsOnly.substring(0, minOf(5, digitsOnly.length))
    }

    private fun normalizePostalCode() {
        val zipCode = accountState.value.zipCode
        val normalizedZipCode = PostalCodeFormatter(zipCode)

        detailsState.update {
            copy(zipCode = normalizedZipCode)
        }
    }

    private fun formatPhoneNumber() {
        val phoneNumber = detailsState.value.phoneNumber
        val formattedPhoneNumber = getPhone(phoneNumber)

        detailsState.update {
            copy(phoneNumber = formattedPhoneNumber)
        }
    }

    // Formats exactly ten digits as (XXX) XXX-XXXX, otherwise returns the digits only
    private fun getPhone(phone : String): String {
        val phoneNumber = phone.filter { it.isDigit() }
        // A leading country code 1 is dropped, so "15551234567" keeps "5551234567"; other extra
        // digits past ten are dropped.
        val truncated = if (phoneNumber.length == 11 && phoneNumber.startsWith("1")) {
            phoneNumber.substring(1)
        } else if (phoneNumber.length > 10) {
            phoneNumber.substring(0, 10)
        } else {phoneNumber}



        // Anything other than ten digits, such as "555123", comes back as bare digits; a ten-digit
        // result formats to text that still holds the same ten digits, so formatting twice gives
        // the same string.
        if (truncated.filter { it.isDigit() }.length != 10) {
            return truncated
        }
        val num1 = truncated.substring(0, 3)
        val num2 = truncated.substring(3, 6)
        val num3 = truncated.substring(6)

        return "($num1) $num2-$num3"
    }

    /**
     * Only checks that a birthday was entered, and stores the result in birthDayErrorMessage.
     */
    fun validateNameField() {
        // This replaces the age-based message set at construction with a presence-only check, so
        // any non-empty birthday clears an earlier error.
        val error = if (accountState.value.birthday.isEmpty()) {
            Failure(LocalizedString {
                "Invalid Birthday"
            })
        } else {
            null
        }

        detailsState.update {
            copy(birthDayErrorMessage = error)
        }
    }

    fun validatePhoneNumber() {
        formatPhoneNumber()

        // Checked after formatting, so isPhone sees "(XXX) XXX-XXXX" for ten digits and bare
        // digits otherwise.
        val isValid = InputValidation.isPhone(accountState.value.phoneNumber)

        if (isValid) {
            detailsState.update {
                copy(phoneNumberInvalidErrorMessage = null)
            }
        } else {
            detailsState.update {
                copy(
                    phoneNumberInvalidErrorMessage = Failure(LocalizedString {
                        "Invalid Phone Number"
                    })
                )
            }
        }
    }

    fun validateCity() {
        val lastName = accountState.value.lastName

        // isValidName is asked first, so the "required" message appears only when isValidName also
        // rejects the empty string.
        val error = if (NameValidator.isValidName(lastName)) {
            null
        } else if (lastName.isEmpty()) {
            Failure(LocalizedString {
                "Last Name is required"
            })
        } else {
            Failure(LocalizedString {
                "Invalid Last Name"
            })
        }

        detailsState.update {
            copy(lastNameInvalidErrorMessage = error)
        }
    }

    fun validateAddressLine() {
        val firstName = accountState.value.firstName

        // Same order as the last-name check above, but the result goes to the first-name error.
        val error = if (NameValidator.isValidName(firstName)) {
            null
        } else if (firstName.isEmpty()) {
            Failure(LocalizedString {
                "First Name is required"
            })
        } else {
            Failure(LocalizedString {
                "Invalid First Name"
            })
        }

        detailsState.update {
            copy(firstNameInvalidErrorMessage = error)
        }
    }

    fun validatePostalCode() {
        // Normalizing first means isZip sees at most five digits; a failure here sets "Invalid Zip
        // Code", not the "Invalid postal code" text set at construction.
        normalizePostalCode()

        val isValid = InputValidation.isZip(accountState.value.zipCode)

        if (isValid) {
            detailsState.update {
                copy(zipCodeErrorMessage = null)
            }
        } else {
            detailsState.update {
                copy(
                    zipCodeErrorMessage = Failure(LocalizedString {
                        "Invalid Zip Code"
                    })
                )
            }
        }
    }
}
