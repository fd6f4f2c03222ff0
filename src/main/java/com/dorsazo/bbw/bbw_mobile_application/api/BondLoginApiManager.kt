/*
 * Logs a customer in, then exchanges the session's JWT for a member access token, and reports the
 * customer or the error through LiveData. Both doLogin overloads build one Single:
 * accountService.login, then getMemberAccessToken with the JWT read back from the AUTH_HEADER
 * entry, then a pair of token and customer. subscribeToLogin runs that Single, adds its Disposable
 * to the shared CompositeDisposable, and routes the result to onLoginSucceeded or onLoginFailed.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class BondLoginApiManager(
    val sessionManager: SessionManagerContract,
    val compositeDisposable: CompositeDisposable,
    val accountService: AccountService,
    val bondAuthService: BondAuthService,
    val sharedPreferences: LBDSharedPreferencesContract
) {
    private var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val error: MutableLiveData<Throwable>
        get() {
            return errorLiveData
        }

    private var successLiveData: MutableLiveData<Customer> = MutableLiveData()
    val success: MutableLiveData<Customer>
        get() {
            return successLiveData
        }

    /**
     * Recomputed on every read, so the flatMap steps see the AUTH_HEADER value as it is after
     * login returns. For example, "Bearer abc " becomes "abc". It is null when no AUTH_HEADER
     * token exists.
     */
    val jwtToken: String?
        get() {
            return sessionManager.getToken(SessionManager.AUTH_HEADER)?.replace("Bearer ", "")?.trim()
        }

    /**
     * privateData may be null and is passed through unchanged. Login failures are wrapped under
     * "loginError" before the token step.
     */
    private fun loginWithPrivateData(privateData: String?): Single<Pair<TokenResponse, Customer>> {
        return accountService
            .login(privateData)
            .resumeErrorWithWrappedError("loginError")
            .flatMap { fetchMemberTokenForPrivateLogin(it) }
    }

    private fun loginWithEmail(email: String, password: String): Single<Pair<TokenResponse, Customer>> {
        return accountService
            .login(email, password)
            .resumeErrorWithWrappedError("loginError")
            .flatMap { fetchMemberTokenForEmailLogin(it) }
    }

    /**
     * Reads jwtToken only after login succeeds. A null value is logged and fails the chain with
     * "jwtTokenError", which ends in onLoginFailed.
     */
    private fun fetchMemberTokenForPrivateLogin(customer: Customer): Single<Pair<TokenResponse, Customer>> {
        return jwtToken
            ?.let {
                AppPerformanceReporter.instance.leaveBreadcrumb("Fetching a new Bond member access token")
                bondAuthService
                    .getMemberAccessToken(it)
                    .resumeErrorWithWrappedError("memberAccessToken")
                    .map { pairCustomerWithToken(customer, it) }
            }
            ?: run {
                AppPerformanceReporter.instance.logEvent(
                    AppPerformanceReporter.LogLevel.ERROR,
                    "Required token not available"
                )
                Single.error(
                    AppError(
                        "jwtTokenError",
                        Throwable()
                    )
                )
            }
    }

    private fun pairCustomerWithToken(customer: Customer, memberAccessTokeResponse: TokenResponse): Pair<TokenResponse, Customer> {
        return Pair(memberAccessTokeResponse, customer)
    }

    /**
     * Same steps as fetchMemberTokenForPrivateLogin. Both produce the same (token, customer) pair
     * shape, so subscribeToLogin handles either.
     */
    private fun fetchMemberTokenForEmailLogin(customer: Customer): Single<Pair<TokenResponse, Customer>> {
        return jwtToken
            ?.let {
                AppPerformanceReporter.instance.leaveBreadcrumb("Fetching a new Bond member access token")
                bondAuthService
                    .getMemberAccessToken(it)
                    .resumeErrorWithWrappedError("memberAccessToken")
                    .map { pairCustomerWithEmailToken(customer, it) }
            }
            ?: run {
                AppPerformanceReporter.instance.logEvent(
                    AppPerformanceReporter.LogLevel.ERROR,
                    "Required token not available"
                )
                Single.error(
                    AppError(
                        "jwtTokenError",
                        Throwable()
                    )
                )
            }
    }

    private fun pairCustomerWithEmailToken(customer: Customer, memberAccessTokeResponse: TokenResponse): Pair<TokenResponse, Customer> {
        return Pair(memberAccessTokeResponse, customer)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToLogin(response: Single<Pair<TokenResponse, Customer>>) {
        // The Disposable is kept in compositeDisposable, so it is disposed along with the owner's
        // other subscriptions.
        compositeDisposable.add(response.subscribe(
            { onLoginSucceeded(it) },
            { onLoginFailed(it) }
        ))
    }

    private fun onLoginSucceeded(pair: Pair<TokenResponse, Customer>) {
        // Stores the token under "MEMBER_ACCESS_TOKEN" with a "Bearer " prefix.
        // BondAddMemberApiManager.requestCreateAccount checks this same key to skip the guest
        // flow. A null token is reported as a "memberAccessToken" error.
        pair.first.accessToken?.let {
            sharedPreferences.saveStringValue("MEMBER_ACCESS_TOKEN", "Bearer $it")
            successLiveData.postValue(pair.second)
        } ?: run {
            onLoginFailed(AppError("memberAccessToken", Throwable()))
        }
    }

    private fun onLoginFailed(throwable: Throwable) {
       errorLiveData.postValue(throwable)
    }

    /**
     * Email login needs both values. If either is null, for example a non-null email with a null
     * password, the stored session private data is used instead.
     */
    fun doLogin(email: String?, password: String?) {
        subscribeToLogin(
            if (email != null && password != null) loginWithEmail(email, password)
            else loginWithPrivateData(sessionManager.privateData)
        )
    }

    /**
     * Logs in with the caller's private data rather than the session's; null is passed through to
     * accountService.login.
     */
    fun doLogin(privateData: String?) {
        subscribeToLogin(loginWithPrivateData(privateData))
    }
}
