/*
 * Drives an email lookup screen that decides where a shopper goes next. On construction it loads a
 * background image from the app config, trying the memory cache first and then the disk cache, and
 * it wipes cached profile, email, enrollment and session state. On submit, onClick validates the
 * email, then searchEmailEnrollmentState fetches a guest token, stores it, and searches for the
 * member by email. The first returned data item is routed by userType and loyaltyStatus into
 * navigation events on benefitUiEvents, or into the setErrorMessage flag. Every Rx subscription is
 * added to the inherited compositeDisposable, and the stored guest token is removed whether the
 * lookup succeeds or fails.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel

import androidx.databinding.ObservableField

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.resumeErrorWithWrappedError
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.BondSearchResponse
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.DataItem
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.TorreBexBondService
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.EmailModelBaseObservable
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.google.common.base.Strings
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import java.net.ConnectException

import retrofit2.HttpException

/**
 * analyticsTracker is optional; when it is null, trackSubmitEvent builds its attributes but sends
 * nothing.
 */
class BenefitsShowcaseViewModel(
    private val diskCache: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract,
    private val lbdSharedPreferencesContract: LBDSharedPreferencesContract,
    private val sessionManager: SessionManagerContract,
    private val bondAuthService: BondAuthService,
    private val torreBexBondService: TorreBexBondService,
    private val analyticsTracker: AnalyticsTracker? = null
) : BaseViewModel() {

    /**
     * onClick reads emailAddress from this object, so whatever the view writes into it is the
     * address that gets searched.
     */
    var benefitModelBaseObservable: EmailModelBaseObservable = EmailModelBaseObservable()
    /**
     * This class only ever sets this to true, from validateEmailField when the check is not a
     * text-change check.
     */
    val invalidEmail: ObservableField<Boolean> by lazy { ObservableField<Boolean>() }
    /**
     * Set to true when a search starts and back to false in both onSuccess and onError, alongside
     * the Show/HideLoadingState events.
     */
    val loading: ObservableField<Boolean> by lazy { ObservableField<Boolean>() }
    /**
     * Holds the config's benefitsShowcaseBackground, or null when the config lacks a usable image
     * or cannot be read.
     */
    val backGroundImage: ObservableField<BBWImageConfig> by lazy { ObservableField<BBWImageConfig>() }
    /**
     * A one-shot flag posted as true for every outcome that cannot be routed to a screen.
     */
    val setErrorMessage: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }
    val hideKeyBoard: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }
    val eventActionDone: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }
    val loadEnvironment: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }

    /**
     * These calls run on every construction, so each new instance of the screen starts from
     * cleared profile, email, enrollment and session state.
     */
    init {
        loadAppConfig()
        clearLocalState()
    }

    private fun clearLocalState() {
        memoryCacheContract.evictFromCache("SAVED_PROFILE_FILE")
        memoryCacheContract.evictFromCache("SAVED_EMAIL")
        lbdSharedPreferencesContract.removeStoredValue("ENROLLMENT_STATE")
        lbdSharedPreferencesContract.removeStoredValue("USER_STATE")
        sessionManager.resetData()
    }

    private fun loadAppConfig() {
        // A cached value of another type would throw ClassCastException here, because the cast is
        // not a safe cast.
        var data: BBWAppConfigResponse? = memoryCacheContract.get("app_config.json") as BBWAppConfigResponse?
        if (data != null) {
            applyBackgroundImage(data)
        } else {
            // This is the fallback when the memory cache holds no config; the loaded response is
            // applied to the view but is not written back to the memory cache.
            diskCache
                .getAsync(
                    BBWAppConfigResponse::class.java,
                    "app_config.json",
                    "app_config.json"
                )
                .subscribe(object : SingleObserver<BBWAppConfigResponse> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(response: BBWAppConfigResponse) {
                        applyBackgroundImage(response)
                    }

                    // The failure is logged and the image is cleared, so the view shows no
                    // background instead of a stale one.
                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                        backGroundImage.set(null)
                    }
                })
        }
    }


    sealed class BenefitUiEvents {
        object ShowLoadingState : BenefitUiEvents()
        object HideLoadingState : BenefitUiEvents()
        /**
         * The 1004, 1005 and 1008 values passed in below are sent to the login screen unchanged.
         */
        class MoveToLoginScreen(val loginState: Int) : BenefitUiEvents()
        class MoveToMemberStatusScreen(
            val memberStatusInfo: DataItem
            , val enrollmentState: String) : BenefitUiEvents()

        /**
         * The property is nullable, but every post in this class passes a non-null item.
         */
        class MoveToMemberStatusScreenForLoyaltyUser(val memberStatusInfo: DataItem?) : BenefitUiEvents()
        object ShowNoConnection : BenefitUiEvents()
        object MoveToCreateAccountScreen : BenefitUiEvents()
    }

    val benefitUiEvents: SingleLiveData<BenefitUiEvents> by lazy {
         SingleLiveData<BenefitUiEvents>()
    }

    /**
     * Only the first exception inside a CompositeException is inspected. For example,
     * [ConnectException, X] yields ShowNoConnection, while [X, ConnectException] sets the error
     * flag.
     */
    private fun handleSearchFailure(wrappedError: Throwable) {

        var error = wrappedError
        if (wrappedError is CompositeException) {
            error = wrappedError.exceptions[0]
        }
        if (error is ConnectException) {
            benefitUiEvents.postValue(BenefitUiEvents.ShowNoConnection)
        } else {
            setErrorMessage.postValue(true)
        }
    }

    /**
     * Both the image object and a non-empty src are required. An image whose src is "" resolves to
     * null, just like a missing image.
     */
    private fun applyBackgroundImage(data: BBWAppConfigResponse) {
        if(data.appImageConfig?.benefitsShowcaseBackground != null &&
            !data.appImageConfig?.benefitsShowcaseBackground?.src.isNullOrEmpty()){
            this.backGroundImage.set(data.appImageConfig?.benefitsShowcaseBackground)
        }else{
            this.backGroundImage.set(null)
        }
    }

    private fun trackSubmitEvent(
        responseType: String?,
        loyaltyStatus: String?
    ) {
        val attributeSet = AnalyticsAttributeSet()
        // Null inputs are sent as the literal text "null", so the attributes are always present.
        attributeSet.add("Channel of Enrollment", responseType?:"null")
        attributeSet.add("Member Program Status", loyaltyStatus?:"null")
        analyticsTracker?.trackCustomEvent("Email Sniffer Submit", attributeSet)
    }


    /**
     * Each matched status first records a memberStatus session property and then navigates.
     * Cancelled goes to login with 1008; Active and Inactive go to login with 1004; the grace,
     * Terminated and Frozen statuses go to the loyalty member-status screen. An unmatched status
     * records nothing and only sets the error flag.
     */
    private fun handleLoyaltyStatus(memberStatusInfo: DataItem) {
        when (memberStatusInfo.loyaltyStatus) {
            "Cancelled" -> {
                sessionManager.addSessionProperty("memberStatus", "cancelled")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToLoginScreen(1008))
            }
            "CancelledGrace" -> {
                sessionManager.addSessionProperty("memberStatus", "cancelledGrace")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(memberStatusInfo))
            }
            "TerminatedGrace" -> {
                sessionManager.addSessionProperty("memberStatus", "terminateGrace")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(memberStatusInfo))
            }
            "Inactive" -> {
                sessionManager.addSessionProperty("memberStatus", "inActive")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToLoginScreen(1004))
            }
            "Terminated" -> {
                sessionManager.addSessionProperty("memberStatus", "terminated")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(memberStatusInfo))
            }

            "Active" -> {
                sessionManager.addSessionProperty("memberStatus", "active")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToLoginScreen(1004))
            }

            "Frozen" -> {
                sessionManager.addSessionProperty("memberStatus", "frozen")
                benefitUiEvents.postValue(BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(memberStatusInfo))
            }
            else ->{
                setErrorMessage.postValue(true)
            }
        }
    }

    /**
     * Active, Cancelled and Inactive open the member-status screen tagged "POSPending", while
     * Terminated, Frozen and both grace statuses open the loyalty variant. Unlike
     * handleLoyaltyStatus, no memberStatus session property is recorded here.
     */
    private fun handlePosPendingStatus(memberStatusInfo: DataItem) {
        when (memberStatusInfo.loyaltyStatus) {
            "Active" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreen(
                    memberStatusInfo,
                    "POSPending"
                )
            )

            "Cancelled" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreen(
                    memberStatusInfo,
                    "POSPending"
                )
            )
            "Inactive" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreen(
                    memberStatusInfo,
                    "POSPending"
                )
            )
            "Terminated" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(
                    memberStatusInfo
                )
            )
            "Frozen" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(
                    memberStatusInfo
                )
            )
            "TerminatedGrace" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(
                    memberStatusInfo
                )
            )
            "CancelledGrace" -> benefitUiEvents.postValue(
                BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser(
                    memberStatusInfo
                )
            )
            else ->{
                setErrorMessage.postValue(true)
            }

        }
    }


    /**
     * Passing false for isTextChange means invalid input raises invalidEmail, so the user sees
     * feedback on submit.
     */
    fun onClick() {
        val isValidateEmail: Boolean =
            validateEmailField(benefitModelBaseObservable.emailAddress, false)
        if (isValidateEmail) {
            searchEmailEnrollmentState(benefitModelBaseObservable.emailAddress)
        }
    }

    fun searchEmailEnrollmentState(email: String) {

        benefitUiEvents.postValue(BenefitUiEvents.ShowLoadingState)
        loading.set(true)

        AppPerformanceReporter.getInstance().leaveBreadcrumb("Fetching a new Bond guest token")

        // The tag strings passed to resumeErrorWithWrappedError are the values onError matches
        // against AppError.errorType to tell a token failure from a search failure.
        bondAuthService.getGuestToken()
            .resumeErrorWithWrappedError("guestTokenError")
            .flatMap { tokenResponse ->


                    val accessToken = tokenResponse.accessToken
                    if (accessToken != null) {
                        // The token stays under GUEST_TOKEN only while the search runs; both
                        // onSuccess and onError remove it.
                        lbdSharedPreferencesContract.saveStringValue(
                            "GUEST_TOKEN",
                            accessToken
                        )

                        AppPerformanceReporter.getInstance().leaveBreadcrumb("Searching a member")

                        torreBexBondService.searchEmail(email)
                            .resumeErrorWithWrappedError("searchMemberError")
                    }else{
                        null
                    }
            }
            .subscribe(object : SingleObserver<BondSearchResponse> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(response: BondSearchResponse) {

                    // The searched email becomes the performance reporter's user id only after a
                    // successful response.
                    AppPerformanceReporter.getInstance()
                        .setUserId(email)

                    lbdSharedPreferencesContract.removeStoredValue("GUEST_TOKEN")


                    // Only the first item counts. A null or empty list gives null, which falls
                    // into the error branch below.
                    val data: DataItem? = if (response.data.isNullOrEmpty()) null else response.data?.get(0)
                    benefitUiEvents.postValue(BenefitUiEvents.HideLoadingState)
                    loading.set(false)
                    // Loyalty and POSPending users need a loyaltyStatus to be routed. For example,
                    // a Web user with a null status passes this check, but a Loyalty user with a
                    // null status sets the error flag.
                    if (data == null || ((data.userType == "Loyalty" || data.userType == "POSPending")&& data.loyaltyStatus == null)) {
                        setErrorMessage.postValue(true)
                    } else {
                        // The email is cached before routing; the else branch below evicts it
                        // again when the userType is unrecognised.
                        memoryCacheContract.set("SAVED_EMAIL", email)
                        lbdSharedPreferencesContract.saveStringValue(
                            "TRACKING_ENROLLMENT_STATE",
                            data.userType
                        )
                        // Stored as "" when there is no status, for example for a New user.
                        memoryCacheContract.set("MEMBER_STATUS", data.loyaltyStatus ?: "")

                        // Most branches post the navigation event first and then tag the session.
                        // The Loyalty branch tags the session first, because handleLoyaltyStatus
                        // adds its own memberStatus property and posts the event itself.
                        when (data.userType) {
                            "New" -> {
                                benefitUiEvents.postValue(BenefitUiEvents.MoveToCreateAccountScreen)
                                sessionManager.addSessionProperty("userEnrollmentState", "newUser")
                            }
                            "Web" ->{
                                benefitUiEvents.postValue(BenefitUiEvents.MoveToLoginScreen(1005))
                                sessionManager.addSessionProperty("userEnrollmentState", "webUser")
                            }
                            "POSPending" -> {
                                handlePosPendingStatus(data)
                                sessionManager.addSessionProperty("userEnrollmentState", "posEnrolled")
                            }

                            "Legacy" -> {
                                benefitUiEvents.postValue(
                                    BenefitUiEvents.MoveToMemberStatusScreen(
                                        data, "Legacy"
                                    )
                                )
                                sessionManager.addSessionProperty("userEnrollmentState", "legacyUser")
                            }

                            "Loyalty" -> {
                                sessionManager.addSessionProperty("userEnrollmentState", "loyaltyUser")
                                handleLoyaltyStatus(data)
                            }
                            else ->{
                                memoryCacheContract.evictFromCache("SAVED_EMAIL")
                                setErrorMessage.postValue(true)
                            }
                        }

                        // This runs for every response that reaches this branch, including ones
                        // with an unrecognised userType that were just turned into an error.
                        trackSubmitEvent(data.userType, data.loyaltyStatus)

                    }
                }

                // The loading state is cleared and the guest token removed before the error is
                // classified, so neither outlives a failed attempt.
                override fun onError(error: Throwable) {
                    loading.set(false)
                    lbdSharedPreferencesContract.removeStoredValue("GUEST_TOKEN")
                    if (error is AppError) {
                        benefitUiEvents.postValue(BenefitUiEvents.HideLoadingState)
                        // Token failures always show the generic error; search failures go through
                        // handleSearchFailure, which can report no connection instead.
                        when (error.errorType) {
                            "searchMemberError" -> {
                               handleSearchFailure(error.wrappedError)

                                val wrapped = error.wrappedError
                                // HTTP failures are also parsed and logged as a "Search Member API
                                // Failure" event after the user-facing outcome has been posted.
                                if(wrapped is HttpException){
                                    val info = AppUtils.parseResponse(wrapped)
                                    AppUtils.logEventsToEmbrace(
                                            info, "Search Member API Failure")
                                }

                            }

                            "guestTokenError" -> {
                                setErrorMessage.postValue(true)
                            }
                        }
                    } else {
                      // Errors that are not AppError, for example a plain ConnectException, get
                      // the same connection-versus-generic handling as search failures.
                      benefitUiEvents.postValue(BenefitUiEvents.HideLoadingState)
                      handleSearchFailure(error)
                    }
                }

            })

    }

    /**
     * An address is valid only when it is non-empty and StringUtils.isValidEmail accepts it. For
     * example, "" returns false and sets invalidEmail when isTextChange is false, but leaves the
     * flag alone while the user is typing.
     */
    fun validateEmailField(email: String?, isTextChange: Boolean): Boolean {
        if (!Strings.isNullOrEmpty(email) && (email == null || StringUtils.isValidEmail(email))) {
            return true
        } else {
            if (!isTextChange)
                invalidEmail.set(true)
            return false
        }
    }
}
