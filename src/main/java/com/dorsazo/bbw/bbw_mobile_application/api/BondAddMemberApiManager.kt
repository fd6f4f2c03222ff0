/*
 * Creates a member account over one of two paths and reports the outcome through two LiveData
 * streams. requestCreateAccount checks for a stored member access token. Without one, it chains a
 * guest token request, the add-member call and a member access token request into one Single. With
 * one, it calls add-member directly. It first switches the session manager to the add-member token
 * key, and every success and error handler switches it back to the default key. Results are posted
 * with postValue, so observers get them on the main thread.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.AddMemberRequest
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class BondAddMemberApiManager(
    private val bondAuthService: BondAuthService,
    private val bondMemberService: MemberService,
    private val sharedPreferences: LBDSharedPreferencesContract,
    private val sessionManager: SessionManagerContract,
    private val compositeDisposable: CompositeDisposable,
    private val cacheContract: LBDCacheContract
) {
    private var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Exposes the same MutableLiveData instance, so any caller can also post to it.
     */
    val error: MutableLiveData<Throwable>
        get() {
            return errorLiveData
        }

    private var successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only ever receives true, and only from onAccountCreated.
     */
    val success: MutableLiveData<Boolean>
        get() {
            return successLiveData
        }

    /**
     * Drops the guest token saved in createMemberWithGuestToken; it runs on every guest-flow
     * outcome and at the start of the existing-member path.
     */
    private fun clearGuestToken() {
        sharedPreferences.removeStoredValue("GUEST_TOKEN")
    }

    private fun clearSessionData() {
        // Called before updateMemberData, so the cached profile, the cached email and the
        // enrollment state are emptied before the new member is stored.
        cacheContract.evictFromCache("SAVED_PROFILE_FILE")
        cacheContract.evictFromCache("SAVED_EMAIL")
        sharedPreferences.removeStoredValue("ENROLLMENT_STATE")
    }

    /**
     * First step of the guest chain. A getGuestToken failure is wrapped under "guestTokenError",
     * the flatMap is skipped, and the error reaches onGuestFlowError.
     */
    private fun fetchGuestToken(request: AddMemberRequest): Single<Pair<TokenResponse, Member>> {
        AppPerformanceReporter.instance.leaveBreadcrumb("Fetching a new Bond guest token")
        return bondAuthService
            .getGuestToken()
            .resumeErrorWithWrappedError("guestTokenError")
            .flatMap { createMemberWithGuestToken(request, it) }
    }

    private fun createMemberWithGuestToken(request: AddMemberRequest, guestTokenResponse: TokenResponse): Single<Pair<TokenResponse, Member>> {
        // This runs inside the flatMap callback, so the token is saved only after it arrives and
        // before the addMember Single is built. A null token fails the chain with
        // "guestTokenError" without calling addMember.
        val guestToken = guestTokenResponse.accessToken
        val addMemberSingle = if (guestToken != null) {
            sharedPreferences.saveStringValue("GUEST_TOKEN", guestToken)
            AppPerformanceReporter.instance.leaveBreadcrumb("Creating an account")
            bondMemberService.addMember(request).resumeErrorWithWrappedError("addMemberError")
        } else {
            Single.error(AppError("guestTokenError", Throwable()))
        }

        return addMemberSingle.flatMap { fetchMemberAccessToken(it) }
    }

    private fun fetchMemberAccessToken(member: Member): Single<Pair<TokenResponse, Member>> {
        // The member access token request needs the "x-jwt" token from sessionManager. If it is
        // absent, the event is logged and the chain fails with "jwtTokenError". The return
        // statements inside let and run exit this method directly.
        return sessionManager
            .getToken("x-jwt")
            ?.let {
                AppPerformanceReporter.instance.leaveBreadcrumb("Fetching a new Bond member access token")
                return bondAuthService
                    .getMemberAccessToken(it)
                    .resumeErrorWithWrappedError("memberAccessToken")
                    .map { pairMemberWithToken(member, it) }
            }
            ?: run {
                AppPerformanceReporter.instance.logEvent(
                    AppPerformanceReporter.LogLevel.ERROR,
                    "Required token not available"
                )
                return Single.error(AppError("jwtTokenError", Throwable()))
            }
    }

    /**
     * Puts the token first and the member second, which is the order onMemberAccessTokenReceived
     * reads them in.
     */
    private fun pairMemberWithToken(member: Member, memberAccessTokenResponse: TokenResponse): Pair<TokenResponse, Member> {
        return Pair(memberAccessTokenResponse, member);
    }

    private fun onAccountCreated(member: Member, request: AddMemberRequest) {
        clearSessionData()
        sessionManager.updateMemberData(member)
        // Joins email and password with a colon as the private data. BondLoginApiManager.doLogin
        // falls back to sessionManager.privateData when it gets no email or password.
        sessionManager.setPrivateData("${request.email}:${request.password}")
        successLiveData.postValue(true)
    }

    private fun onMemberAccessTokenReceived(
        pair: Pair<TokenResponse, Member>,
        request: AddMemberRequest
    ) {
        // A null token in the final response is sent to onGuestFlowError rather than to success.
        // On success, AUTH_HEADER is rebuilt from "x-jwt" with a "Bearer " prefix, which
        // BondLoginApiManager.jwtToken strips again.
        pair.first.accessToken?.let {
            sessionManager.setTokenKeyForDefaultCall()
            clearGuestToken()
            sessionManager.setToken(SessionManager.AUTH_HEADER, "Bearer ${sessionManager.getToken("x-jwt")}")
            sharedPreferences.saveStringValue("MEMBER_ACCESS_TOKEN", "Bearer $it")
            onAccountCreated(pair.second, request)
        } ?: run { onGuestFlowError(AppError("memberAccessToken", Throwable())) }
    }

    private fun onGuestFlowError(throwable: Throwable) {
        sessionManager.setTokenKeyForDefaultCall()
        clearGuestToken()
        errorLiveData.postValue(throwable)
    }

    /**
     * Path for a member who already has an access token. The guest token was already cleared in
     * requestCreateAccount, so only the key reset is needed here.
     */
    private fun onExistingMemberAdded(request: AddMemberRequest, member: Member) {
        sessionManager.setTokenKeyForDefaultCall()
        onAccountCreated(member, request)
    }

    /**
     * addMember errors on this path are not wrapped by resumeErrorWithWrappedError, so they are
     * wrapped here under "addMemberError".
     */
    private fun onAddMemberError(throwable: Throwable) {
        sessionManager.setTokenKeyForDefaultCall()
        val appError = AppError("addMemberError", throwable)
        errorLiveData.postValue(appError)
    }

    @SuppressLint("CheckResult")
    fun requestCreateAccount(request: AddMemberRequest) {
        sessionManager.setTokenKeyForAddMemberCall()
        // An empty stored value counts as missing just like null; for example, a stored "" takes
        // the guest path.
        val isMemberAccessTokenMissing =
            sharedPreferences.getStringValue("MEMBER_ACCESS_TOKEN").isNullOrEmpty()

        if (isMemberAccessTokenMissing) {
            compositeDisposable.add(fetchGuestToken(request).subscribe(
                { onMemberAccessTokenReceived(it, request) },
                { onGuestFlowError(it) }
            ))
        } else {
            clearGuestToken()
            AppPerformanceReporter.instance.leaveBreadcrumb("Completing a profile")
            compositeDisposable.add(bondMemberService.addMember(request).subscribe(
                { onExistingMemberAdded(request, it) },
                { onAddMemberError(it) }
            ))
        }
    }
}
