/*
 * Runs the sign-in screen's logic: it checks the password field, sends credentials to
 * BondLoginApiManager, and turns that manager's success and error LiveData into navigation and UI
 * commands. A successful login stores session data, then either leaves early for profile
 * completion or terms, or asks memberManager for loyalty data, which comes back through the
 * MemberListener callbacks deliverLoyaltyData or deliverError. The integer state set through
 * setState picks the branches; 1002 and 1010 count as re-authentication. Both observers are
 * registered forever in init and removed in onCleared. The view receives results through
 * moveToScreen, the other navigation LiveData and the one-shot methodInvoke commands.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.BondLoginApiManager
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberCustomerMapper
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException

class LoginViewModel(private val accountService: AccountService,
                     private val bondAuthService: BondAuthService,
                     private val sharedPreferencesContract: LBDSharedPreferencesContract,
                     private val memoryCacheContract: LBDCacheContract,
                     private val sessionManager: SessionManagerContract,
                     private val memberManager: MemberManagerContract
) : BaseViewModel(), MemberManager.MemberListener {

    /**
     * Screen codes the view receives through moveToScreen.
     */
    companion object {
        const val DASHBOARD = 2
        const val COMPLETE_PROFILE = 3
        const val MY_ACCOUNT = 4
        const val ON_BOARDING = 5
        const val GIFT_CARD = 6
        const val FORGOT_PASSWORD = 7
        const val TERMS_AND_CONDITIONS = 1
    }

    /**
     * Only validatePasswordField sets this; doLogin refuses non-null credentials while it is
     * false.
     */
    private var passwordValidated = false
    private var email: String? = null
    private var password: String? = null
    /**
     * Set through setState before login; 0 by default, which falls into every else branch. 1010
     * also switches the performance moment from "signIn" to "showPin", and 1007 and 1008 select
     * the member-status and terms branches.
     */
    private var state = 0
    /**
     * When true, a non-re-authentication login that has a loyalty ID goes to terms even if state
     * is not 1008.
     */
    var isPosCancelled = false
    
    /**
     * Its success and error LiveData are the only inputs to handleLoginResponse and
     * handleSignInError.
     */
    private val loginApiManager = BondLoginApiManager(sessionManager, compositeDisposable,
            accountService, bondAuthService, sharedPreferencesContract)

    /**
     * Kept as fields so onCleared can remove these exact instances, because observeForever is not
     * tied to any lifecycle.
     */
    private lateinit var successObserver: Observer<Customer>
    private lateinit var errorObserver: Observer<Any?>

    val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val methodInvoke: SingleLiveData<MethodToInvoke> by lazy { SingleLiveData<MethodToInvoke>() }

    val setEmail: MutableLiveData<String> = MutableLiveData()
    val moveToScreen: MutableLiveData<Int> = MutableLiveData()
    val moveToTermsConditions: MutableLiveData<Customer> = MutableLiveData()
    val moveToMemberStatusScreen: MutableLiveData<String> = MutableLiveData()

    /**
     * prefillEmail runs first, so setEmail or NAVIGATE_TO_BENEFITS_SCREEN is posted while the view
     * model is being built.
     */
    init {
        prefillEmail()

        // Reads the email and password fields when a result arrives, so it uses the values stored
        // by the latest doLogin.
        successObserver = Observer {
            val mEmail = this.email
            val mPassword = this.password
            handleLoginResponse(mEmail, mPassword, it)
        }
        loginApiManager.success.observeForever(successObserver)

        // The loader is hidden for any value, but only AppError values of the three listed types
        // trigger more; other error types end here.
        errorObserver = Observer {
            loaderVisibility.postValue(false)
            if (it is AppError) {
                loaderVisibility.postValue(false)
                when (it.errorType) {
                    "loginError" -> handleSignInError(it.wrappedError)
                    "memberAccessToken" -> methodInvoke.postValue(MethodToInvoke.SHOW_GENERIC_ERROR)
                    "jwtTokenError" -> methodInvoke.postValue(MethodToInvoke.SHOW_GENERIC_ERROR)
                }
            }
        }
        loginApiManager.error.observeForever(errorObserver)
    }
    
    /**
     * Tries the memory-cache "SAVED_EMAIL" first, then the session's last email. If both are null
     * or empty, the user is sent to the benefits screen instead of having the field filled.
     */
    private fun prefillEmail() {
        val cachedEmail = memoryCacheContract.get("SAVED_EMAIL") as String?

        if (!cachedEmail.isNullOrEmpty()) {
            setEmail.postValue(cachedEmail)
        } else {
            val lastEmail = sessionManager.getEmail()
            if (!lastEmail.isNullOrEmpty()) {
                setEmail.postValue(lastEmail)
            } else {
                methodInvoke.postValue(MethodToInvoke.NAVIGATE_TO_BENEFITS_SCREEN)
            }
        }
    }

    /**
     * Closes the performance moment for this flow with failure details, clears the password field,
     * then posts exactly one error message.
     */
    private fun handleSignInError(throwable: Throwable) {
        // May be null; errorCode is then recorded as null and the invalid-login branch cannot
        // match.
        val error = accountService.getErrorFromThrowable(throwable)
        val map = HashMap<String, Any?>()
        map["status"] = "failure"
        map["errorCode"] = error?.errorCode
        map["errorMessage"] = throwable.message

        if (state == 1010) {
            AppPerformanceReporter.getInstance().endMoment("showPin", "showPin", map)
        } else {
            AppPerformanceReporter.getInstance().endMoment("signIn", "signIn", map)
        }

        // Set at once (this runs on the main thread): a post would be replaced by the error posted next.
        methodInvoke.value = MethodToInvoke.EMPTY_PASSWORD_FIELD

        // For a CompositeException only the first inner exception is checked, e.g.
        // [ConnectException, other] shows no-connection, while [other, ConnectException] does not.
        var tempThowable = throwable
        if (throwable is CompositeException) {
            tempThowable = throwable.exceptions[0]
        }

        if (tempThowable is ConnectException) {
            methodInvoke.postValue(MethodToInvoke.SHOW_NO_CONNECTION)
        }else if(error!= null && error.type == ApiError.ErrorType.AuthenticationFailedException){
            methodInvoke.postValue(MethodToInvoke.SHOW_INVALID_LOGIN)
        } else {
            methodInvoke.postValue(MethodToInvoke.SHOW_DEFAULT_ERROR)
        }
    }

    /**
     * email and password come from the fields captured by successObserver; loginResponse is the
     * customer returned by the API.
     */
    private fun handleLoginResponse(email: String?, password: String?, loginResponse: Customer) {
        AppUtils.setSessionEmail(loginResponse.email)

        // A forced password change posts "POSPending" in state 1007 and "Legacy" otherwise, then
        // signs out, skipping every session write below.
        if (loginResponse.mustChangePassword) {
            moveToMemberStatusScreen.postValue(if (state == 1007) "POSPending" else "Legacy")
            sessionManager.signOut()
        } else {
            // Stored as "email:password" only when both are non-null.
            if (email != null && password != null) {
                sessionManager.setPrivateData(email + ":" + password)
            }

            sessionManager.updateSessionData(loginResponse)

            //If sign in is successful save the time recently for future use
            if (state != 1010 && state != 1002) {
                sharedPreferencesContract.saveLongValue("LAST_MANUAL_LOGIN_TIME", System.currentTimeMillis())
            }

            // Outside re-authentication, incomplete profiles and pending enrollments leave the login flow here
            if (!isReAuthState()) {
                // Caches the mapped member for the profile screen and returns before the loyalty
                // fetch, so deliverLoyaltyData never runs for this login.
                if (loginResponse.loyaltyID.isNullOrEmpty()) {
                    memoryCacheContract.set("SAVED_PROFILE_FILE", MemberCustomerMapper.getMember(loginResponse))
                    moveToScreen.postValue(COMPLETE_PROFILE)
                    return
                } else {
                    // Persists 1008 under USER_STATE before going to terms; deliverLoyaltyData's
                    // default branch removes that key after a later full login.
                    if (state == 1008 || isPosCancelled) {
                        sharedPreferencesContract.saveIntValue("USER_STATE", 1008)
                        moveToTermsConditions.postValue(loginResponse)
                        return
                    }
                }
            }

            // Gift-card re-authentication (1010) records the time in memory cache before
            // continuing to the loyalty fetch.
            if (state == 1010) {
                memoryCacheContract.set("TRACKING_UNMASKED_TIME", System.currentTimeMillis())
            }

            // The loyalty result returns asynchronously through deliverLoyaltyData or deliverError
            // on this listener.
            memberManager.getLoyaltyData(this, true, true)
        }
    }

    /**
     * Empty: doLogin already shows the loader.
     */
    override fun startLoading() {}

    override fun loadComplete() {}

    /**
     * In state 1002 the session survives a failed loyalty fetch; every other state signs out
     * before the generic error.
     */
    override fun deliverError() {
        if (state != 1002) {
            sessionManager.signOut()
        }
        loaderVisibility.postValue(false)
        methodInvoke.postValue(MethodToInvoke.SHOW_GENERIC_ERROR)
    }

    /**
     * Closes the success moment and routes by state: 1002 goes to MY_ACCOUNT, 1010 goes to
     * GIFT_CARD, and any other state clears the cached login and enrollment keys. That last branch
     * then chooses DASHBOARD when GEO_NOTIFICATION_OPT_IN is true, otherwise ON_BOARDING. The
     * loader is not hidden here.
     */
    override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {
        val map = HashMap<String, Any?>()
        map["status"] = "success"
        when (state) {
            1002 -> {
                AppPerformanceReporter.getInstance().endMoment("signIn", "signIn", map)
                AppPerformanceReporter.getInstance().addSessionProperty("userEnrollmentState", "reAuthentication")
                moveToScreen.postValue(MY_ACCOUNT)
            }

            1010 -> {
                AppPerformanceReporter.getInstance().addSessionProperty("userEnrollmentState", "giftCardReAuthentication")
                AppPerformanceReporter.getInstance().endMoment("showPin", "showPin", map)
                moveToScreen.postValue(GIFT_CARD)
            }

            else -> {
                AppPerformanceReporter.getInstance().endMoment("signIn", "signIn", map)
                memoryCacheContract.evictFromCache("SAVED_EMAIL")
                memoryCacheContract.evictFromCache("SAVED_PROFILE_FILE")
                sharedPreferencesContract.removeStoredValue("ENROLLMENT_STATE")
                sharedPreferencesContract.removeStoredValue("USER_STATE")
                if (sharedPreferencesContract.getBooleanValue("GEO_NOTIFICATION_OPT_IN")) {
                    moveToScreen.postValue(DASHBOARD)
                } else {
                    moveToScreen.postValue(ON_BOARDING)
                }
            }
        }
    }


    fun doLogin(email: String?, password: String?) {
        if ((email != null || password != null) && !passwordValidated) {
            methodInvoke.postValue(MethodToInvoke.SET_HIGH_LEVEL_ERROR)
        } else {
            this.email = email
            this.password = password
            loaderVisibility.postValue(true)
            methodInvoke.postValue(MethodToInvoke.REMOVE_HIGH_LEVEL_ERROR)
            loginApiManager.doLogin(email, password)
        }
    }

    fun forgotPassword() {
        moveToScreen.postValue(FORGOT_PASSWORD)
    }

    /**
     * as? yields null when the entry is missing or is not a String.
     */
    fun getMemberStatus() : String? {
        return memoryCacheContract.get("MEMBER_STATUS") as? String
    }

    fun setState(state: Int) {
        this.state = state
    }

    fun getState(): Int {
        return this.state
    }

    /**
     * handleLoginResponse uses this to skip the profile and terms branches during
     * re-authentication.
     */
    fun isReAuthState() = (getState() == 1002 ||
            getState() == 1010)

    /**
     * Removes the listener and both forever observers so loginApiManager and memberManager stop
     * delivering to a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        memberManager.removeListener(this)
        loginApiManager.error.removeObserver(errorObserver)
        loginApiManager.success.removeObserver(successObserver)
    }

    /**
     * One-shot UI commands posted on methodInvoke.
     */
    enum class MethodToInvoke {
        SHOW_NO_CONNECTION,
        SHOW_GENERIC_ERROR,
        SHOW_DEFAULT_ERROR,
        REMOVE_HIGH_LEVEL_ERROR,
        SET_HIGH_LEVEL_ERROR,
        SHOW_INVALID_LOGIN,
        NAVIGATE_TO_BENEFITS_SCREEN,
        EMPTY_PASSWORD_FIELD,
    }

    /**
     * Null or empty input returns false and posts the high-level error; the result is kept in
     * passwordValidated for doLogin's guard.
     */
    fun validatePasswordField(password: String?): Boolean {
        if (password.isNullOrEmpty()) {
            passwordValidated = false
            methodInvoke.postValue(MethodToInvoke.SET_HIGH_LEVEL_ERROR)
        } else {
            passwordValidated = true
        }
        return passwordValidated
    }
}
