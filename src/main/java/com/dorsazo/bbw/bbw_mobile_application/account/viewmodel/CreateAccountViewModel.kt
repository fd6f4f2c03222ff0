package com.dorsazo.bbw.bbw_mobile_application.account.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.account.utils.PasswordUtils
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.BondAddMemberApiManager
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.AddMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.api.model.BondErrorResponse
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.network.util.ConnectionManager
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException
import retrofit2.HttpException

/**
 * ViewModel for the create account and complete profile screens.
 * Validates the form fields and calls the Bond add member API,
 * processing its response:
 * - Create Account on Bond Service
 * - Complete Member Profile on Bond Service
 */
class CreateAccountViewModel(private val sessionManagerContract: SessionManagerContract, private
val cacheContract: LBDCacheContract, private val connectionManager: ConnectionManager, private
val
preferencesContract:
LBDSharedPreferencesContract, bondAuthService:
BondAuthService, bondMemberService:
MemberService) : BaseViewModel() {


	val
			setEmail = MutableLiveData<String>()

	val
			setFirstName = MutableLiveData<String>()

	val
			setLastName = MutableLiveData<String>()

	val
			setPhone = MutableLiveData<String>()

	val
			setZip = MutableLiveData<String>()

	val
			setBirthday = MutableLiveData<String>()

	private var presenterState = 0

	private val errorFields = HashSet<String>()
	private var focusOnFirstTime = true

	/**
	 * invokes the correct method in view depending on the code
	 */
	val methodInvoke: SingleLiveData<CreateAccountViewModel.MethodToInvoke> by lazy {
		SingleLiveData<CreateAccountViewModel.MethodToInvoke>()
	}

	private val mainHandler = Handler(Looper.getMainLooper())

	private fun postInOrder(event: MethodToInvoke) {
		mainHandler.post { methodInvoke.value = event }
	}

	private val errorObserver = Observer<Throwable> { handleApiError(it) }
	private val createAccountObserver = Observer<Boolean?> { onCreateAccountSuccess(it) }
	private val completeProfileObserver = Observer<Boolean?> { onCompleteProfileSuccess(it) }

	/**
	 * This method will return the correct instance of AddMemberApiManager
	 */
	private val apiManager: BondAddMemberApiManager by lazy {
		BondAddMemberApiManager(bondAuthService,
				bondMemberService,
				preferencesContract,
				sessionManagerContract,
				compositeDisposable, cacheContract)
	}

	/**
	 * shows and hides progress dialog while the api is working
	 */
	val loaderVisibility = MutableLiveData<Boolean>()

	enum class MethodToInvoke { SHOW_NO_CONNECTION, SHOW_OOPS_GENERIC_ERROR, SHOW_ON_BOARDING, NAVIGATE_TO_DASHBOARD, TRACK_COMPLETE_PROFILE, TRACK_CREATE_ACCOUNT, REMOVE_HIGH_LEVEL_ERROR, SUBMIT_PROFILE, SCROLL_TO_TOP, SET_HIGH_LEVEL_ERROR, NAVIGATE_TO_NOT_ELIGIBILITY, SHOW_INVALID_EMAIL
	}

	fun init() {

		// A presenterState of 1 prefills the profile fields from the saved profile and session.
		// Any other value restores only the cached email. setPresenterState must therefore run
		// before init.
		if (presenterState == 1) prefillFromSavedProfile() else checkForSavedEmail()
		//Observe errors from the add member API
		apiManager.error.observeForever(errorObserver)
	}

	//Handles errors posted by the add member API manager
	private fun handleApiError(error: Throwable) {
		// Every error posted by the manager hides the loader, including error types this handler
		// does not otherwise act on.
		loaderVisibility.postValue(false)
		//Check if the error is an AppError
		if (error is AppError) {
			// The three token errors all lead to the generic screen. Unlisted error types only
			// hide the loader.
			when (error.errorType) {
				"memberAccessToken" -> {
					methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
				}
				"guestTokenError" -> {
					methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
				}
				"jwtTokenError" -> {
					methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
				}
				//Check if the provided error is related to Add a new member
				"addMemberError" -> handleAddMemberError(error.wrappedError)
			}
		}
	}

	private fun checkForSavedEmail() {
		val savedEmail = cacheContract.get("SAVED_EMAIL") as String?
		if (!savedEmail.isNullOrEmpty()) {
			setEmail.postValue(savedEmail)
		}
	}

	/**
	 * A USER_STATE of 1008 is cleared from preferences after a successful profile completion.
	 */
	private fun isFromCancelledUser() = prefillState() == 1008

	private fun routeAfterAccountCreated() {
		// Users who have already opted in to geo notifications go straight to the dashboard.
		// Everyone else sees onboarding first.
		if (preferencesContract.getBooleanValue("GEO_NOTIFICATION_OPT_IN")) {
			methodInvoke.postValue(MethodToInvoke.NAVIGATE_TO_DASHBOARD)
		} else {
			methodInvoke.postValue(MethodToInvoke.SHOW_ON_BOARDING)
		}
	}

	private fun onCompleteProfileSuccess(response: Boolean?) {
		loaderVisibility.postValue(false)
		methodInvoke.value = MethodToInvoke.TRACK_COMPLETE_PROFILE
		// USER_STATE is removed only when it equals 1008. Any other stored value is left in place.
		if (isFromCancelledUser())
			preferencesContract.removeStoredValue("USER_STATE")
		routeAfterAccountCreated()
	}

	/**
	 * Handles a successful create account call
	 */
	private fun onCreateAccountSuccess(success: Boolean?) {
		loaderVisibility.postValue(false)
		BBWApplication.getApplication().analyticsTracker.trackCustomerRegisteredEvent(true)
		routeAfterAccountCreated()
	}


	/**
	 * Maps an add member API failure to the matching error screen or field error
	 */
	private fun handleAddMemberError(wrappedError: Throwable) {
		loaderVisibility.postValue(false)
		//Use the first cause of a composite error
		var error = wrappedError
		// Both the no-connection check and the HTTP branch below use the unwrapped error.
		if (error is CompositeException) {
			// For a composite failure, only the first wrapped exception is used for the checks
			// below.
			error = error.exceptions[0]
		}
		//Check the error is of network error type
		if (error is ConnectException) {
			methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
		}
		//check if error is due to HTTP exception
		if (error is HttpException) {
			//Parse Bond error response from the HTTP exception
			val listOfBondErrors = AppUtils.parseResponse(error)
			AppUtils.logEventsToEmbrace(listOfBondErrors, "Add Member API Failure")

			//Find error type from the error response
			val type = AppUtils.getBondErrorType(listOfBondErrors)
			when (type) {
				// 1. Server internal errors [Ex. Errors with type System Exception]  >> Show Generic "Oops" Error Screen
				BondErrorResponse.ErrorType.SYSTEM_EXCEPTION -> {
					methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
				}

				// 2. Customer Exceptions [Ex. Errors with type Customer Exception]  >> Do as per type of Error code
				BondErrorResponse.ErrorType.CUSTOMER_EXCEPTION -> {
					//Find error given by Bond Service from the error response
					//Process as per Bond error code
					when (AppUtils.findCustomerExceptionErrorCode(listOfBondErrors)) {
						BondErrorResponse.ErrorCode.INELIGIBLE_ZIP_CODE ->
							methodInvoke.postValue(MethodToInvoke.NAVIGATE_TO_NOT_ELIGIBILITY)
						BondErrorResponse.ErrorCode.EMAIL_ADDRESS_ALREADY_EXIST ->
							methodInvoke.postValue(MethodToInvoke.SHOW_INVALID_EMAIL)
						else ->
							//   Other Error Codes >> Show Generic "Oops" Error Screen
							methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
					}
				}

				// 3. Validation Exception >> Check the validation Error Code & set Error tag on respective field
				BondErrorResponse.ErrorType.VALIDATION_EXCEPTION -> {
					//Check if the Generic Error should shown as per error type
					val shouldShow = AppUtils.shouldShowGenericErrorForValidationException(listOfBondErrors)
					// When the validation errors call for the generic screen, no field-level
					// markers are set.
					if (shouldShow) {
						methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
					} else {
						//Email format rejected
						if (listOfBondErrors?.any { it.errorCode == BondErrorResponse.ErrorCode.INVALID_EMAIL_FORMAT } == true) {
							methodInvoke.postValue(MethodToInvoke.SHOW_INVALID_EMAIL)
						}
						//Phone number format rejected
						if (listOfBondErrors?.any { it.errorCode == BondErrorResponse.ErrorCode.INVALID_PHONE_NUMBER_FORMAT } == true) {
							setPhoneNumberValidation.postValue(false)
						}
						//Zip code format rejected
						if (listOfBondErrors?.any { it.errorCode == BondErrorResponse.ErrorCode.INVALID_ZIP_CODE_FORMAT } == true) {
							setZipcodeValidation.postValue(false)
						}
					}
				}

				else ->
					//   Unknown Error Type >> Show Generic "Oops" Error Screen
					methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
			}
		}
	}

	private fun prefillState(): Int {
		return preferencesContract.getIntValue("USER_STATE")
	}

	private fun prefillFromSavedProfile() {
		val preFillState = preferencesContract.getIntValue("ENROLLMENT_STATE")
		updateUI.postValue(preFillState)
		val profile = cacheContract.get("SAVED_PROFILE_FILE") as Member?
		if (preFillState == 1006) {
			// For each field, a blank cached profile value falls back to the session value. If
			// both are empty, nothing is posted and the field keeps its current value.
			var name = profile?.firstName?.let { StringUtils.emptyToNull(it) }
			if (name == null) name = sessionManagerContract.firstName
			if (!name.isNullOrEmpty()) {
				setFirstName.postValue(name)
			}
			name = profile?.lastName?.let { StringUtils.emptyToNull(it) }
			if (name == null) name = sessionManagerContract.lastName
			if (!name.isNullOrEmpty()) {
				setLastName.postValue(name)
			}
		}
		var name = profile?.zipCode?.let { StringUtils.emptyToNull(it) }
		if (name == null) name = sessionManagerContract.zipCode
		if (!name.isNullOrEmpty()) {
			setZip.postValue(name)
		}

		name = profile?.phone?.let { StringUtils.emptyToNull(it) }
		if (name == null) name = sessionManagerContract.phoneNumber
		if (!name.isNullOrEmpty()) {
			setPhone.postValue(name)
		}

		var birthday: String? = null
		val profileBirthday = profile?.birthday
		if (profileBirthday != null) {
			birthday = profileBirthday.toString()
			// The raw birthday string from the profile is posted first. It is then replaced by the
			// formatted value below when parsing succeeds.
			setBirthday.postValue(birthday)
		} else {
			if (!sessionManagerContract.birthday.isNullOrEmpty()) {
				birthday = sessionManagerContract.birthday
			}
		}

		if (!birthday.isNullOrEmpty()) {
			val date = DateUtils.cleanupBirthdayDate(birthday!!)
			val longBirthday = DateUtils.parseDateYyyyMmdd(date)
			// A parse result of 0 is treated as failure, so an unparseable birthday leaves
			// whatever value was posted above.
			if (longBirthday != 0L) {
				setBirthday.postValue(DateUtils.formatToMmmmDd(longBirthday, false))
			}
		}
	}

	/**
	 * Prepare add a new member request for Oauth user and call the add member api
	 * when a data connection is available
	 */
	fun prepareCompleteRequest(phoneNumber: String?, birthDay: String?, zipCode: String?) {

		var cleanPhoneNumber = phoneNumber

		if (phoneNumber != null && phoneNumber.length == 11) {
			// An 11-digit number has its first digit dropped and is sent as the remaining ten, so
			// "15551234567" becomes "5551234567". Numbers of any other length are sent unchanged,
			// and null stays null.
			cleanPhoneNumber = phoneNumber.substring(1)
		}

		// Blank values in the cached profile fall back to the session's email and names.
		val userProfile = cacheContract.get("SAVED_PROFILE_FILE") as Member?
		var email = userProfile?.email?.let { StringUtils.emptyToNull(it) }

		if (email == null) {
			email = sessionManagerContract.email
		}

		var firstName = userProfile?.firstName?.let { StringUtils.emptyToNull(it) }
		if (firstName == null) {
			firstName = sessionManagerContract.firstName
		}
		var lastName = userProfile?.lastName?.let { StringUtils.emptyToNull(it) }
		if (lastName == null) {
			lastName = sessionManagerContract.lastName
		}

		val addMemberRequest = AddMemberRequest(
		                                        firstName = firstName,
		                                        lastName = lastName,
		                                        email = email,
		                                        phone = cleanPhoneNumber,
		                                        zipCode = zipCode,
		                                        userType = "Web"
		)

		if (!birthDay.isNullOrEmpty()) {
			// The birthday field holds month and day only ("MMMM dd", for example "March 05"). A
			// result of 0 means parsing failed, and dateOfBirth is then left unset.
			val longBirthday = DateUtils.parseDateWithFormat(birthDay!!, "MMMM dd")
			if (longBirthday != 0L) addMemberRequest.dateOfBirth = DateUtils.getBirthday(longBirthday)
		}

		try {
			// The cached profile keeps the names, email, zip and user type, but not the phone or
			// birthday. prefillFromSavedProfile therefore takes those two from the session.
			val user = Member(firstName = addMemberRequest.firstName, lastName = addMemberRequest.lastName, email = addMemberRequest.email, zipCode = addMemberRequest.zipCode, userType = addMemberRequest.userType)
			cacheContract.set("SAVED_PROFILE_FILE", user)

			//Check if we have active internet connection
			loaderVisibility.postValue(false)
			if (connectionManager.isDataConnectionAvailable()) {
				requestCompleteProfileCreation(addMemberRequest)
			} else {
				//Send no connection event to base view model
				methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
			}
		} catch (e: Exception) {
			AppPerformanceReporter.getInstance().logException(e)
			loaderVisibility.postValue(false)
		}
	}

	/**
	 * Prepare new add member api request by setting the phone number in the correct format
	 */
	fun prepareCreateRequest(email: String?, password: String?, firstName: String?, lastName: String?, phoneNumber: String?, birthDay: String?, zipCode: String?) {
		val addMemberRequest = AddMemberRequest(
		                                        firstName = firstName,
		                                        lastName = lastName,
		                                        email = email,
		                                        zipCode = zipCode,
		                                        userType = "New",
		                                        password = password
		)

		var cleanPhoneNumber = phoneNumber
		// An 11-digit number is trimmed to its last ten digits, so "15551234567" is sent as
		// "5551234567". Any other length passes through unchanged.
		if (phoneNumber != null && phoneNumber.length == 11) {
			cleanPhoneNumber = phoneNumber.substring(1)
		}
		addMemberRequest.phone = cleanPhoneNumber

		if (!birthDay.isNullOrEmpty()) {
			val longBirthday = DateUtils.parseDateWithFormat(birthDay!!, "MMMM dd")
			if (longBirthday != 0L) addMemberRequest.dateOfBirth = DateUtils.getBirthday(longBirthday)
		}

		try {
			val user = Member(firstName = addMemberRequest.firstName, lastName = addMemberRequest.lastName, email = addMemberRequest.email, zipCode = addMemberRequest.zipCode, userType = addMemberRequest.userType)
			cacheContract.set("SAVED_PROFILE_FILE", user)

			//Check if we have active internet connection
			loaderVisibility.postValue(false)
			if (connectionManager.isDataConnectionAvailable()) {
				//Call Create Account API
				requestCreateAccount2(addMemberRequest)
			} else {
				//Send no connection event to base view model
				methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
			}
		} catch (e: Exception) {
			AppPerformanceReporter.getInstance().logException(e)
			loaderVisibility.postValue(false)
		}
	}

	/**
	 * Make a network request to add member API with request
	 */
	private fun requestCreateAccount2(request: AddMemberRequest) {
		//Show loader
		loaderVisibility.postValue(true)
		//Observe the result of the add member call
		apiManager.success.observeForever(createAccountObserver)
		//Call Add a new member
		apiManager.requestCreateAccount(request)

	}

	/**
	 * Make a network request to create account API
	 */
	private fun requestCompleteProfileCreation(request: AddMemberRequest) {
		//Show loader
		loaderVisibility.postValue(true)
		//Call Add a new member
		apiManager.requestCreateAccount(request)
		//Observe the result of the add member call
		apiManager.success.observeForever(completeProfileObserver)
	}

	/**
	 * Clears the session data, keeping the saved email in the cache
	 */
	fun resetData() {
		// The saved email is read before the session reset and written back afterwards, so the
		// email outlives the reset.
		val email = cacheContract.get("SAVED_EMAIL") as String?
		sessionManagerContract.resetData()
		if (!email.isNullOrEmpty()) cacheContract.set("SAVED_EMAIL", email)
	}

	fun saveEnrollmentState(enrollmentState: Int) {
		// -1 means there is no state to save, and any earlier ENROLLMENT_STATE is kept.
		if (enrollmentState != -1)
			preferencesContract.saveIntValue("ENROLLMENT_STATE", enrollmentState)
	}

	override fun onCleared() {
		super.onCleared()
		apiManager.success.removeObserver(createAccountObserver)
		apiManager.success.removeObserver(completeProfileObserver)
		apiManager.error.removeObserver(errorObserver)
	}

	val updateUI = MutableLiveData<Int>()

	val setFirstNameValidation = MutableLiveData<Boolean>()
	val setLastNameValidation = MutableLiveData<Boolean>()

	val setPhoneNumberValidation = MutableLiveData<Boolean>()
	val setZipcodeValidation = MutableLiveData<Boolean>()
	val setEmailValidation = MutableLiveData<Boolean>()


	val setPasswordLengthRequirementMet = MutableLiveData<Boolean>()
	val setPasswordContainsNumber = MutableLiveData<Boolean>()
	val setPasswordContainsUpperCase = MutableLiveData<Boolean>()
	val setPasswordContainsLowerCase = MutableLiveData<Boolean>()
	val setPasswordContainsNoSpace = MutableLiveData<Boolean>()
	val setPasswordEmpty = MutableLiveData<Unit>()

	val setInvalidPassword = MutableLiveData<Boolean>()



	fun setPresenterState(presenterState: Int) {
		this.presenterState = presenterState
	}

	fun validatePassword(password: String?, isTextChange: Boolean) {
		// An empty password fails every rule. The visible invalid-password error is only raised
		// when the check is not coming from a text change.
		if (password.isNullOrEmpty()) {
			errorFields.add("password")
			// Only the first non-typing check of an empty password clears focusOnFirstTime. After
			// that it stays false.
			if (!isTextChange && focusOnFirstTime) {
				focusOnFirstTime = false
			}
			setPasswordLengthRequirementMet.postValue(false)
			setPasswordContainsNumber.postValue(false)
			setPasswordContainsUpperCase.postValue(false)
			setPasswordContainsLowerCase.postValue(false)
			setPasswordContainsNoSpace.postValue(false)
			setPasswordEmpty.postValue(Unit)
			if (!isTextChange) {
				setInvalidPassword.postValue(true)
			}
			return
		}

		//Check the length requirement
		val isValidLength = PasswordUtils.isValidLength(password)
		if (isValidLength) {
			setPasswordLengthRequirementMet.postValue(true)
		} else {
			setPasswordLengthRequirementMet.postValue(false)
		}

		val isNumber = PasswordUtils.containsAtLeastOneNumber(password)
		if (isNumber) {
			setPasswordContainsNumber.postValue(true)
		} else {
			setPasswordContainsNumber.postValue(false)
		}

		val isUpperCase = PasswordUtils.containsUppercase(password)
		if (isUpperCase) {
			setPasswordContainsUpperCase.postValue(true)
		} else {
			setPasswordContainsUpperCase.postValue(false)
		}

		val isLowerCase = PasswordUtils.containsLowerCase(password)
		if (isLowerCase) {
			setPasswordContainsLowerCase.postValue(true)
		} else {
			setPasswordContainsLowerCase.postValue(false)
		}

		val noSpaces = PasswordUtils.containsNoSpace(password)
		if (noSpaces) {
			setPasswordContainsNoSpace.postValue(true)
		} else {
			setPasswordContainsNoSpace.postValue(false)
		}

		// The password is accepted only when all five rules hold. Any single failure keeps
		// "password" in errorFields.
		if (isValidLength && noSpaces && isLowerCase && isNumber && isUpperCase) {
			errorFields.remove("password")
		} else {
			errorFields.add("password")
		}
		// While the user types, only the rule indicators update. The overall invalid-password
		// state is posted on other checks, such as losing focus.
		if (!isTextChange) {
			setInvalidPassword.postValue(errorFields.contains("password"))
		}
	}

	fun validateFirstName(firstName: String?) {
		if (firstName.isNullOrEmpty()) {
			setFirstNameValidation.postValue(false)
			errorFields.add("first_name")
		} else {
			setFirstNameValidation.postValue(true)
			errorFields.remove("first_name")
		}
	}

	fun validateLastName(lastName: String?) {
		if (lastName.isNullOrEmpty()) {
			setLastNameValidation.postValue(false)
			errorFields.add("last_name")
		} else {
			setLastNameValidation.postValue(true)
			errorFields.remove("last_name")
		}
	}

	fun validateZipCode(zipCode: String?) {
		// A zip code is rejected when it is null, empty, shorter than five characters, or contains
		// a space. There is no upper length limit and no digit check, so "12345-6789" passes.
		if (zipCode.isNullOrEmpty() || zipCode.length < 5 || zipCode.contains(" ")) {
			setZipcodeValidation.postValue(false)
			errorFields.add("zip_code")
		} else {
			setZipcodeValidation.postValue(true)
			errorFields.remove("zip_code")
		}
	}


	fun validatePhoneNumber(phoneNumber: String?) {
		if (phoneNumber.isNullOrEmpty() ||
				phoneNumber.length < 10 ||
				(phoneNumber.startsWith("1") && phoneNumber.length < 11)) {
			setPhoneNumberValidation.postValue(false)
			errorFields.add("phone_number")
		} else {
			setPhoneNumberValidation.postValue(true)
			errorFields.remove("phone_number")
		}
	}

	fun validateEmail(email: String?) {
		// A null email always fails. Any other value is checked by StringUtils.isValidEmail.
		if (email == null || !StringUtils.isValidEmail(email)) {
			errorFields.add("email")
			setEmailValidation.postValue(false)
		} else {
			errorFields.remove("email")
			setEmailValidation.postValue(true)
		}
	}

	fun isFocusOnFirstTime(): Boolean = focusOnFirstTime

	fun submitUserDetails() {
		postInOrder(MethodToInvoke.REMOVE_HIGH_LEVEL_ERROR)
		// Submitting is only allowed when no validator has left a field name in errorFields. A
		// field that was never validated is never added, so it cannot block submission.
		if (errorFields.size == 0) {
			postInOrder(MethodToInvoke.SUBMIT_PROFILE)
		} else {
			// These are posted back to back, in order, and each one is delivered to observers of
			// methodInvoke.
			postInOrder(MethodToInvoke.SCROLL_TO_TOP)
			postInOrder(MethodToInvoke.SET_HIGH_LEVEL_ERROR)
		}
	}

	fun getReferrer(): String {
		val referrer = preferencesContract.getStringValue("INSTALL_REFERRER")
		// When there is no stored install referrer, the value "N/A" is returned instead of an
		// empty or null string.
		return if (referrer.isNullOrEmpty()) "N/A" else referrer
	}
}
