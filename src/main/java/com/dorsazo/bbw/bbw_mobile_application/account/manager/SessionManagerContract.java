package com.dorsazo.bbw.bbw_mobile_application.account.manager;

import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer;
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member;
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo;

/**
 * Session state and profile accessors layered on the network library's SessionManager; the cookie
 * listener type comes from the app's own SessionManager class, not the library interface.
 * Its accessors are getters, so callers read them as properties or call them.
 */
public interface SessionManagerContract extends com.alvenia.libs.network.session.SessionManager {

    boolean isContainValidCookies();
    boolean isUserAuthenticated();
    String getCustomerId();
    String getLoyaltyId();
    String getBrand();
    void setRefreshTime(long time);
    long getRefreshTime();
    long getTimeOutPeriod();
    boolean isTokenValid();
    boolean isFBAnalyticsEnabled();
    void setFBAnalyticsEnabled(boolean enabled);
    boolean isSessionCall();
    void setSessionCall(boolean isSessionCall);
    default boolean getSessionCall() { return isSessionCall(); }
    void resetData();
    void fetchCookies(SessionManager.CookieListener cookieListener);
    void destroy();
    /**
     * Callers that pass nothing get sign-out type 1; the Boolean result reports whether sign-out
     * happened.
     */
    boolean signOut(int signOutType);
    default boolean signOut() { return signOut(1); }
    void logoutForMemberStatus(LBAMemberStatusInfo memberStatusInfo);
    void extendSessionTimeout();
    void extendCookieTimeout(long sessionExpiry);
    void updateSessionData(Customer response);
    void updateMemberData(Member data);
    String getEmail();
    String getFirstName();
    String getLastName();
    String getPhoneNumber();
    String getZipCode();
    String getBirthday();
    String getPrivateData();
    void addSessionProperty(String key, String value);
    void setPrivateData(String data);
    /**
     * These two switch which token key later calls use, so one must be set before the matching
     * request.
     */
    void setTokenKeyForDefaultCall();
    void setTokenKeyForAddMemberCall();
}
