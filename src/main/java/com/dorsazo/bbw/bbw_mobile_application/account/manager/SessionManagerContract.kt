package com.dorsazo.bbw.bbw_mobile_application.account.manager

import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo
import com.alvenia.libs.network.session.SessionManager

/**
 * Session state and profile accessors layered on the network library's SessionManager; the cookie
 * listener type comes from the app's own SessionManager class, not the library interface.
 */
interface SessionManagerContract : SessionManager {

    val isContainValidCookies: Boolean
    val isUserAuthenticated: Boolean
    val customerId: String
    val loyaltyId: String
    val brand: String
    var refreshTime: Long
    val timeOutPeriod: Long
    val isTokenValid: Boolean
    var isFBAnalyticsEnabled: Boolean
    var isSessionCall: Boolean
    fun resetData()
    fun fetchCookies(cookieListener: com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager.CookieListener?)
    fun destroy()
    /**
     * Callers that pass nothing get sign-out type 1; the Boolean result reports whether sign-out
     * happened.
     */
    fun signOut(signOutType: Int = 1): Boolean
    fun logoutForMemberStatus(memberStatusInfo : LBAMemberStatusInfo)
    fun extendSessionTimeout()
    fun extendCookieTimeout(sessionExpiry: Long)
    fun updateSessionData(response: Customer?)
    fun updateMemberData(data: Member?)
    fun getEmail(): String?
    fun getFirstName(): String?
    fun getLastName(): String?
    fun getPhoneNumber(): String?
    fun getZipCode(): String?
    fun getBirthday(): String?
    fun getPrivateData(): String?
    fun addSessionProperty(key: String, value: String)
    fun setPrivateData(data: String)
    /**
     * These two switch which token key later calls use, so one must be set before the matching
     * request.
     */
    fun setTokenKeyForDefaultCall()
    fun setTokenKeyForAddMemberCall()
}
