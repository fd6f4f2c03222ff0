/*
 * Drives the account step of onboarding. It turns either a full account request or an existing
 * customer profile into an AddMemberRequest, sends it through a BondAddMemberApiManager, and turns
 * that manager's success and error LiveData into signals for the view. The view reads
 * loaderVisibility, invokeMethodTypes and showAccountExists. Every observer here posts false to
 * loaderVisibility and usually one InvokeMethodTypes value. The observers are attached with
 * observeForever on each request and detached in onCleared, and after a success the next screen
 * depends on a stored geo-notification opt-in flag.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.BondAddMemberApiManager
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.AddMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

import io.reactivex.exceptions.CompositeException

import java.net.ConnectException

import retrofit2.HttpException

/**
 * The manager gets compositeDisposable from BaseViewModel, so its subscriptions are held in the
 * same container as the base view model's own subscriptions.
 */
class TermsAndConditionsViewModel(
    cacheContract: LBDCacheContract,
    sharedPreferencesContract: LBDSharedPreferencesContract,
    memberService: MemberService,
    bondAuthService: BondAuthService,
    sessionManager: SessionManagerContract
) : BaseViewModel() {

    /**
     * Set to true when a request starts and back to false by every success and error path below.
     */
    val loaderVisibility = MutableLiveData<Boolean>()
    /**
     * One stream carries every command for the view, from error dialogs to tracking and
     * navigation, and it is written with postValue so observers may post from any thread.
     */
    val invokeMethodTypes = MutableLiveData<InvokeMethodTypes>()
    /**
     * Carries the email from the request when the server reports that the account already exists,
     * and null when the request had no customer.
     */
    val showAccountExists = MutableLiveData<String?>()

    private val bondAddMemberApiManager = BondAddMemberApiManager(
        bondAuthService,
        memberService,
        sharedPreferencesContract,
        sessionManager,
        compositeDisposable,
        cacheContract
    )
    private val cache: LBDCacheContract = cacheContract
    private val sharedPreferences: LBDSharedPreferencesContract = sharedPreferencesContract
    private val memberService: MemberService = memberService
    private val sessionManager: SessionManagerContract = sessionManager

    /**
     * Nullable because requestCreateAccount builds a new observer on each call that captures that
     * call's request, and onCleared can run before any call.
     */
    private var createAccountErrorObserver: Observer<Throwable>? = null
    private val createAccountSuccessObserver = Observer<Boolean> {
        loaderVisibility.postValue(false)
        invokeMethodTypes.postValue(InvokeMethodTypes.TRACK_CREATE_ACCOUNT)
        navigateAfterOnboarding()
    }

    private val completeProfileErrorObserver = Observer<Throwable> {
        this.handleGenericError(it)
    }

    /**
     * Besides tracking and navigating, this removes the stored USER_STATE when isFromCancelledUser
     * is true, so later checks no longer see the user as cancelled.
     */
    private val completeProfileSuccessObserver = Observer<Boolean> {
        loaderVisibility.postValue(false)
        invokeMethodTypes.postValue(InvokeMethodTypes.TRACK_COMPLETE_PROFILE)
        if (isFromCancelledUser()) {
            sharedPreferences.removeStoredValue("USER_STATE")
        }
        navigateAfterOnboarding()
    }

    enum class InvokeMethodTypes {
        SHOW_NO_CONNECTION, SHOW_INVALID_EMAIL, SHOW_INVALID_PASSWORD, SHOW_INVALID_ZIP_CODE_ERROR, SHOW_GENERIC_ERROR, TRACK_CREATE_ACCOUNT, TRACK_COMPLETE_PROFILE, NAVIGATE_TO_DASHBOARD, SHOW_ONBOARDING
    }

    /**
     * A null throwable only hides the loader. A CompositeException with no inner exceptions
     * unwraps to null and falls through to SHOW_GENERIC_ERROR.
     */
    private fun handleGenericError(rawThrowable: Throwable?) {
        loaderVisibility.postValue(false)
        rawThrowable?.let { throwable ->
            // A CompositeException is reduced to its first cause
            when (val unwrappedThrowable = if (throwable is CompositeException) throwable.exceptions.getOrNull(0) else throwable) {
                is ConnectException -> {
                    invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_NO_CONNECTION)
                }
                else -> {
                    invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                }
            }
        }
    }

    /**
     * Same unwrapping as handleGenericError, but a non-connection error is first parsed by
     * memberService into an ApiError so that known server error types get their own message.
     */
    private fun handleCreateAccountError(
        rawThrowable: Throwable?,
        accountRequest: CreateAccountRequest
    ) {
        loaderVisibility.postValue(false)
        rawThrowable?.let { throwable ->
            // A CompositeException is reduced to its first cause
            when (val unwrappedThrowable = if (throwable is CompositeException) throwable.exceptions.getOrNull(0) else throwable) {
                is ConnectException -> {
                    invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_NO_CONNECTION)
                }
                else -> {
                    val bbwError = memberService.getErrorFromThrowable(unwrappedThrowable)
                    // If the parsed error or its type is null, the run block below shows the
                    // generic error.
                    bbwError?.type?.let {
                        when (it) {
                            ApiError.ErrorType.InvalidLoginException,
                            ApiError.ErrorType.InvalidEmailException -> {
                                invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_INVALID_EMAIL)
                            }
                            ApiError.ErrorType.CustomerAlreadyRegisteredException, ApiError.ErrorType.LoginAlreadyInUseException -> {
                                showAccountExists.postValue(accountRequest.customer?.email)
                            }
                            ApiError.ErrorType.InvalidPasswordException -> {
                                invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_INVALID_PASSWORD)
                            }
                            ApiError.ErrorType.HookStatusException -> {
                                // A null arguments or statusCode makes this comparison false, so
                                // the generic error is shown.
                                if (bbwError.arguments?.statusCode.equals(
                                        "SER-ACC-INVALID-ZIPCODE",
                                        ignoreCase = true
                                    )
                                ) {
                                    invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_INVALID_ZIP_CODE_ERROR)
                                } else {
                                    invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                                }
                            }
                            else -> {
                                invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                            }
                        }
                    } ?: run {
                        invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                    }
                }
            }
        }
    }

    /**
     * The geo opt-in flag picks the destination: true goes straight to the dashboard, false goes
     * to the onboarding screens.
     */
    private fun navigateAfterOnboarding() {
        if (sharedPreferences.getBooleanValue("GEO_NOTIFICATION_OPT_IN")) {
            invokeMethodTypes.postValue(InvokeMethodTypes.NAVIGATE_TO_DASHBOARD)
        } else {
            invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_ONBOARDING)
        }
    }

    /**
     * A stored value that is null or empty becomes "N/A", so callers always get a non-empty
     * string.
     */
    fun getInstallReferrer(): String {
        return sharedPreferences.getStringValue("INSTALL_REFERRER").let {
            if (it?.isEmpty() == true || it == null) {
                "N/A"
            } else {
                it
            }
        }
    }

    fun isFromCancelledUser(): Boolean {
        // True only when the stored USER_STATE integer equals exactly 1008.
        return sharedPreferences.getIntValue("USER_STATE") == 1008
    }

    /**
     * Observers attached with observeForever are not tied to a lifecycle, so they stay attached
     * until removed here. Removing an observer that was never attached does nothing, so either
     * flow may be the one that ran.
     */
    public override fun onCleared() {
        bondAddMemberApiManager.success.removeObserver(createAccountSuccessObserver)
        createAccountErrorObserver?.let { bondAddMemberApiManager.error.removeObserver(it) }
        bondAddMemberApiManager.success.removeObserver(completeProfileSuccessObserver)
        bondAddMemberApiManager.error.removeObserver(completeProfileErrorObserver)
        super.onCleared()
    }

    /**
     * Sends no password and uses userType "Web". Both request methods attach to the same success
     * and error LiveData of the manager, so observers from either flow stay attached until
     * onCleared.
     */
    fun requestCompleteAccount(customer: Customer) {
        loaderVisibility.postValue(true)

        val request =
            AddMemberRequest(
                firstName = customer.firstName,
                lastName = customer.lastName,
                email = customer.email,
                phone = customer.phoneHome,
                zipCode = customer.loyaltyPostalCode,
                userType = "Web"
            )
        // The same observer instances are attached on every call, and LiveData ignores a repeat
        // observeForever with the same instance, so repeat calls do not stack observers.
        bondAddMemberApiManager.error.observeForever(completeProfileErrorObserver)
        bondAddMemberApiManager.success.observeForever(completeProfileSuccessObserver)
        bondAddMemberApiManager.requestCreateAccount(request)
    }

    /**
     * Every customer field is read through a safe call, so a request without a customer sends an
     * AddMemberRequest whose name, email, phone and zip are null.
     */
    fun requestCreateAccount(request: CreateAccountRequest) {
        loaderVisibility.postValue(true)
        val addMemberRequest =
            AddMemberRequest(
                firstName = request.customer?.firstName,
                lastName = request.customer?.lastName,
                email = request.customer?.email,
                phone = request.customer?.phoneHome,
                zipCode = request.customer?.loyaltyPostalCode,
                password = request.password
            )
        // Detaches the observer built by an earlier call, which still holds that call's request,
        // before a new one replaces it.
        createAccountErrorObserver?.let { bondAddMemberApiManager.error.removeObserver(it) }
        createAccountErrorObserver = Observer<Throwable> {
            loaderVisibility.postValue(false)
            // Throwables that are not AppError, and AppError types not listed below, only hide the
            // loader and post no command.
            when (it) {
                is AppError -> {
                    when (it.errorType) {
                        "memberAccessToken" -> {
                            invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                        }
                        "guestTokenError" -> {
                            invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                        }
                        "jwtTokenError" -> {
                            invokeMethodTypes.postValue(InvokeMethodTypes.SHOW_GENERIC_ERROR)
                        }
                        "addMemberError" -> {
                            // Only addMemberError goes through the detailed mapping. An
                            // HttpException wrapped inside it is also parsed and logged under the
                            // label "Add Member API Failure".
                            handleCreateAccountError(it.wrappedError, request)

                            if (it.wrappedError is HttpException) {
                                val errorResponse = AppUtils.parseResponse(it.wrappedError as HttpException)
                                AppUtils.logEventsToEmbrace(
                                    errorResponse,
                                    "Add Member API Failure"
                                )
                            }
                        }
                    }
                }
            }
        }
        // The error observer is kept in a field so that a later call and onCleared can detach
        // it. Each call detaches the observer attached by an earlier call before replacing the
        // stored observer.
        createAccountErrorObserver?.let { bondAddMemberApiManager.error.observeForever(it) }
        // The success observer is one fixed instance, so attaching it again on a retry has no
        // effect.
        bondAddMemberApiManager.success.observeForever(createAccountSuccessObserver)
        bondAddMemberApiManager.requestCreateAccount(addMemberRequest)
    }
}
