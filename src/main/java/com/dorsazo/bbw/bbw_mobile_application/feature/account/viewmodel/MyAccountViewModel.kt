/*
 * Backs an account-profile screen. It loads a member record by loyalty id from MemberService,
 * posts each field into its own LiveData, validates edited fields and sends updates back. Both
 * network calls follow one path: an empty id only hides the state loader; otherwise a loader is
 * shown, the RxJava Single's disposable goes into compositeDisposable, and success or failure
 * becomes LiveData posts. The validate* methods record private pass/fail flags and post them only
 * when isTextChanged is false, and validateAllFields later posts the stored flags and combines
 * them. Fetch failures become MethodToInvoke events, while update failures become
 * ProfileValidation messages or field flags.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Birthday
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.UpdateMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.api.model.BondErrorResponse
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException
import java.net.ConnectException
import java.util.Calendar
import java.util.Date

class MyAccountViewModel(private val memberService: MemberService, private val sessionManager: SessionManagerContract) :
    BaseViewModel() {

    /**
     * Toggled only around the member fetch; updates and both failure handlers use
     * stateLoaderVisibility instead.
     */
    val loaderVisibility = MutableLiveData<Boolean>()
    val stateLoaderVisibility = MutableLiveData<Boolean>()
    val showErrorMessage = MutableLiveData<Boolean>()
    /**
     * Created on first access and carries the MethodToInvoke action chosen in handleMemberFailure
     * or handleUpdateFailure.
     */
    val methodInvoke: SingleLiveData<MethodToInvoke> by lazy { SingleLiveData<MethodToInvoke>() }
    val updateProfileMessage = MutableLiveData<ProfileValidation>()
    val setRetryView = MutableLiveData<Boolean>()

    /**
     * These pre-fill values come from getMemberInfo. A field is posted only when the server value
     * is non-empty, so an absent field leaves whatever the observer last received.
     */
    val setEmail = MutableLiveData<String>()
    val setFirstName = MutableLiveData<String>()
    val setLastName = MutableLiveData<String>()
    val setPhone = MutableLiveData<String>()
    val setZip = MutableLiveData<String>()
    val setBirthday = MutableLiveData<String>()
    /**
     * Posted by the validate* methods and validateAllFields. handleUpdateFailure also sets the
     * phone and zip flags to false when the server rejects those fields.
     */
    val setEmailValidation = MutableLiveData<Boolean>()
    val setFirstNameValidation = MutableLiveData<Boolean>()
    val setLastNameValidation = MutableLiveData<Boolean>()
    val setPhoneValidation = MutableLiveData<Boolean>()
    val setZipValidation = MutableLiveData<Boolean>()

    /**
     * Latest result of each validate* call, kept even when nothing was posted. All start false, so
     * validateAllFields fails until each field has been validated at least once.
     */
    private var firstNameValid = false
    private var lastNameValid = false
    private var phoneValid = false
    private var zipValid = false
    private var emailValid = false

    // An 11-character number is taken to carry a leading country digit, which is dropped
    private fun stripCountryCode(phoneNumber: String?): String? {
        var digits = phoneNumber
        if (phoneNumber?.length == 11) {
            digits = phoneNumber.substring(1)
        }
        return digits
    }

    fun getMemberInfo(loyaltyId: String?) {
        if (loyaltyId.isNullOrEmpty()) {
            // Without an id nothing is fetched; only the state loader is hidden, and
            // loaderVisibility keeps its value.
            stateLoaderVisibility.postValue(false)
            return
        }
        loaderVisibility.postValue(true)
        AppPerformanceReporter.getInstance().leaveBreadcrumb("Get member start")
        memberService.getMember(loyaltyId, true).subscribe(object : SingleObserver<Member> {
            override fun onSuccess(response: Member) {
                loaderVisibility.postValue(false)
                if (!response.email.isNullOrEmpty()) {
                    setEmail.postValue(response.email)
                }
                if (!response.firstName.isNullOrEmpty()) {
                    setFirstName.postValue(response.firstName)
                }
                if (!response.lastName.isNullOrEmpty()) {
                    setLastName.postValue(response.lastName)
                }
                if (!response.phone.isNullOrEmpty()) {
                    // Non-digits are dropped, so "(555) 123-4567" is posted as "5551234567".
                    setPhone.postValue(response.phone?.replace("[^\\d]".toRegex(), ""))
                }
                if (!response.zipCode.isNullOrEmpty()) {
                    setZip.postValue(response.zipCode)
                }
                if (response.birthday != null) {
                    // The display text is whatever Birthday.toString() returns.
                    setBirthday.postValue(response.birthday.toString())
                }
            }

            override fun onSubscribe(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onError(e: Throwable) {
                // True only for a direct ConnectException. A ConnectException wrapped in a
                // CompositeException gives false here, even though handleMemberFailure still
                // reports it as no connection.
                setRetryView.postValue(e is ConnectException)
                loaderVisibility.postValue(false)
                handleMemberFailure(e)
            }
        })
    }

    /**
     * Outcome of an update. Success posts isError false with an empty message, and every failure
     * message posted in this class has isError true and an empty message.
     */
    data class ProfileValidation(val isError: Boolean, val message: String)

    /**
     * Every argument defaults to null. The values go into UpdateMemberRequest as given, apart from
     * birthDay and phoneNumber, which are converted first.
     */
    fun updateProfileInfo(
            loyaltyId: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            phoneNumber: String? = null,
            zipCode: String? = null,
            email: String? = null,
            birthDay: Date? = null
    ) {
        if (loyaltyId.isNullOrEmpty()) {
            stateLoaderVisibility.postValue(false)
            return
        }
        var updateMemberBirthday: Birthday? = null
        birthDay?.let {
            val cal = Calendar.getInstance()
            cal.time = birthDay
            // Calendar.MONTH is zero-based, so March 5 gives MONTH 2, month 3 and Birthday(5, 3);
            // the year is discarded.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            updateMemberBirthday = Birthday(day, month)
        }
        /**
         * Only the 11-character case is altered: "15551234567" becomes "5551234567", while a
         * 10-digit number passes unchanged.
         */
        val digitOnlyNumber = stripCountryCode(phoneNumber)
        val updateMemberRequest = UpdateMemberRequest(firstName, lastName, updateMemberBirthday, email, digitOnlyNumber, zipCode)
        stateLoaderVisibility.postValue(true)
        AppPerformanceReporter.getInstance().leaveBreadcrumb("Updating a member")
        memberService.updateMember(loyaltyId, updateMemberRequest).subscribe(object : SingleObserver<Member> {
            override fun onSuccess(response: Member) {
                stateLoaderVisibility.postValue(false)
                updateProfileMessage.postValue(ProfileValidation(false, ""))
                // The returned Member is handed to the session manager, so stored member data
                // follows the server's copy after a successful update.
                sessionManager.updateMemberData(response)
            }

            override fun onSubscribe(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onError(e: Throwable) {
                // Hiding the state loader is left to handleUpdateFailure.
                handleUpdateFailure(e)
            }
        })
    }

    /**
     * With isTextChanged true, only emailValid is updated and nothing is posted while the user
     * types. With false, the result is also posted to setEmailValidation.
     */
    fun validateEmail(email: String?, isTextChanged: Boolean) {
        emailValid = when {
            email == null -> {
                if (!isTextChanged) {
                    setEmailValidation.postValue(false)
                }
                false
            }
            // The null branch comes first, so email is smart-cast to a non-null String for
            // StringUtils.isValidEmail.
            StringUtils.isValidEmail(email) -> {
                if (!isTextChanged) {
                    setEmailValidation.postValue(true)
                }
                true
            }
            else -> {
                if (!isTextChanged) {
                    setEmailValidation.postValue(false)
                }
                false
            }
        }
    }

    /**
     * A name passes when it is non-null and non-empty, so whitespace-only text such as " " still
     * passes.
     */
    fun validateFirstName(firstName: String?, isTextChanged: Boolean) {
        firstNameValid = if (firstName.isNullOrEmpty()) {
            if (!isTextChanged) {
                setFirstNameValidation.postValue(false)
            }
            false
        } else {
            if (!isTextChanged) {
                setFirstNameValidation.postValue(true)
            }
            true
        }
    }

    /**
     * Same rule as validateFirstName.
     */
    fun validateLastName(lastName: String?, isTextChanged: Boolean) {
        lastNameValid = if (lastName.isNullOrEmpty()) {
            if (!isTextChanged) {
                setLastNameValidation.postValue(false)
            }
            false
        } else {
            if (!isTextChanged) {
                setLastNameValidation.postValue(true)
            }
            true
        }
    }

    fun validatePhoneNumber(phoneNumber: String?, isTextChanged: Boolean) {
        // "5551234567" (10 characters) passes. "1555123456" fails because it starts with 1 and is
        // shorter than 11. "15551234567" passes. Anything under 10 characters fails.
        phoneValid = if (phoneNumber.isNullOrEmpty() || phoneNumber.length < 10 || (phoneNumber.startsWith("1") && phoneNumber.length < 11)) {
            if (!isTextChanged) {
                setPhoneValidation.postValue(false)
            }
            false
        } else {
            if (!isTextChanged) {
                setPhoneValidation.postValue(true)
            }
            true
        }
    }

    fun validateZipCode(zipCode: String?, isTextChanged: Boolean) {
        // "12345" and "12345-6789" pass. "1234" fails for length, and "123 45" fails for the
        // space.
        zipValid = if (zipCode.isNullOrEmpty() || zipCode.length < 5 || zipCode.contains(" ")) {
            if (!isTextChanged) {
                setZipValidation.postValue(false)
            }
            false
        } else {
            if (!isTextChanged) {
                setZipValidation.postValue(true)
            }
            true
        }
    }

    /**
     * Posts the stored flags for four fields, so the screen can mark fields that were only checked
     * while typing. emailValid still gates the result, but setEmailValidation is not posted here.
     */
    fun validateAllFields(): Boolean {
        setFirstNameValidation.postValue(firstNameValid)
        setLastNameValidation.postValue(lastNameValid)
        setPhoneValidation.postValue(phoneValid)
        setZipValidation.postValue(zipValid)
        return firstNameValid && lastNameValid && phoneValid && zipValid && emailValid
    }

    private fun handleMemberFailure(e: Throwable) {
        stateLoaderVisibility.postValue(false)
        // A CompositeException is unwrapped to its first cause for both the connection and HTTP
        // checks; any other failure gets the generic error.
        val error = if (e is CompositeException) e.exceptions[0] else e
        if (error is ConnectException) {
            methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
        } else if (error is HttpException) {
            // The HTTP error body is parsed into a nullable collection of error entries and logged
            // under a fetch-failure label before its type is checked.
            val bondResponse = AppUtils.parseResponse(error)
            AppUtils.logEventsToEmbrace(bondResponse,"Get Member API Failure")
            // Every branch of this when posts SHOW_OOPS_GENERIC_ERROR, so an HTTP failure on fetch
            // shows the generic error whatever its type or codes.
            when (AppUtils.getBondErrorType(bondResponse)) {
                BondErrorResponse.ErrorType.CUSTOMER_EXCEPTION -> {
                    if (AppUtils.shouldShowGenericErrorForValidationException(bondResponse)) {
                        methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
                    } else if (bondResponse?.any { it.errorCode == BondErrorResponse.ErrorCode.LOYALTY_ID_NOT_FOUND } == true) {
                        methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
                    } else {
                        methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
                    }
                }
                else -> {
                    methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
                }
            }
        } else {
            methodInvoke.postValue(MethodToInvoke.SHOW_OOPS_GENERIC_ERROR)
        }
    }

    private fun handleUpdateFailure(e: Throwable) {
        stateLoaderVisibility.postValue(false)
        // Unwrapped as in handleMemberFailure, but the unwrapped error is used only for the
        // connection check; the HTTP check below tests e itself.
        val error = if (e is CompositeException) e.exceptions[0] else e
        if (error is ConnectException) {
            methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
        }
        // A connection failure is not an HttpException, so it also reaches the final else and
        // posts an error ProfileValidation after SHOW_NO_CONNECTION.
        if (e is HttpException) {
            val bondResponse = AppUtils.parseResponse(e)
            AppUtils.logEventsToEmbrace(bondResponse,"Update Member API Failure")
            when (AppUtils.getBondErrorType(bondResponse)) {
                // Validation errors either produce the generic error message or mark the phone or
                // zip field invalid for the matching codes. Both fields can be marked, and when
                // neither code is present nothing further is posted.
                BondErrorResponse.ErrorType.VALIDATION_EXCEPTION -> {
                    if (AppUtils.shouldShowGenericErrorForValidationException(bondResponse)) {
                        updateProfileMessage.postValue(ProfileValidation(true, ""))
                    } else {
                        if (bondResponse?.any { it.errorCode == BondErrorResponse.ErrorCode.INVALID_PHONE_NUMBER_FORMAT } == true) {
                            setPhoneValidation.postValue(false)
                        }
                        if (bondResponse?.any { it.errorCode == BondErrorResponse.ErrorCode.INVALID_ZIP_CODE_FORMAT } == true) {
                            setZipValidation.postValue(false)
                        }
                    }
                }
                BondErrorResponse.ErrorType.CUSTOMER_EXCEPTION -> {
                    // Only the single code chosen by findCustomerExceptionErrorCode is examined.
                    // An ineligible zip marks the zip field, and any other code gets the error
                    // message.
                    val code = AppUtils.findCustomerExceptionErrorCode(bondResponse)
                    if (code  == BondErrorResponse.ErrorCode.INELIGIBLE_ZIP_CODE) {
                        setZipValidation.postValue(false)
                    } else {
                        updateProfileMessage.postValue(ProfileValidation(true, ""))
                    }
                }
                else -> {
                    updateProfileMessage.postValue(ProfileValidation(true, ""))
                }
            }
        } else {
            updateProfileMessage.postValue(ProfileValidation(true, ""))
        }
    }

    /**
     * Screen actions posted through methodInvoke; only handleMemberFailure and handleUpdateFailure
     * choose them.
     */
    enum class MethodToInvoke {
        SHOW_NO_CONNECTION,
        SHOW_OOPS_GENERIC_ERROR
    }
}
