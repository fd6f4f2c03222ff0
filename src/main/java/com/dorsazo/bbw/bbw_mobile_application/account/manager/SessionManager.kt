/*
 * Keeps the signed-in user's session state: token and cookie expiry stamps, cached profile fields
 * and an encrypted private value, all held in the shared preferences store from the application's
 * data kit. Profile fields are read lazily from preferences into memory and written back by
 * updateMemberData and updateSessionData, which also start a session fetch through SessionService
 * when the session-call flag is unset. A successful fetch moves both the cookie expiry and the
 * session timeout forward by the refresh period; isContainValidCookies and isTokenValid later
 * compare those stamps with the clock, and isUserAuthenticated signs out once the stored stamp is
 * older than the timeout period. Signing out goes through clearSession, which wipes preferences
 * and caches but first snapshots, then restores, onboarding flags, opt-ins, the stored email and,
 * for types 0 and 1, the private data.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.manager

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo
import com.dorsazo.bbw.bbw_mobile_application.api.session.service.SessionService
import com.dorsazo.bbw.bbw_mobile_application.api.session.service.SessionServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.crypto.CryptoHelper
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/*
 * SessionManager
 *
 * This class is used for keeping track of user authentication status and
 * storing session relating information
 */
class SessionManager private constructor(private val context: Context) :
    SessionManagerContract {

    // Fetch Cookie listener
    private var cookieListener: CookieListener? = null

    // User Account info
    private var customerId: String? = null
    /**
     * Each profile field is a memory copy of a preference value; the getters below refill it from
     * preferences when it is empty, and clearSession sets all of them back to null.
     */
    private var loyaltyId: String? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var zipCode: String? = null
    private var birthday: String? = null
    private var phoneNumber: String? = null

    /**
     * Replaced by a new SessionServiceImpl on every fetchCookies call that gets past the
     * in-progress check.
     */
    private var sessionService: SessionService? = null
    /**
     * Holds the fetch and private-data subscriptions until destroy; with RxJava, anything added
     * after destroy has disposed the container is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keys that isTokenValid removes on expiry; the two setTokenKey methods switch it between
     * AUTH_HEADER and "x-jwt".
     */
    private lateinit var currentTokenKeys: Array<String>
    /**
     * Shared by token and cookie checks: isTokenValid fills it from TIME_OUT_STAMP,
     * isContainValidCookies overwrites it with EXTEND_COOKIE_SESSION_TIME, and the extend methods
     * and clearSession set it directly, so its value depends on which of these ran last.
     */
    private var expiryTime: Long = 0L

    // Fetch flag
    private var isFetching: Boolean = false

    // Cookie flag
    private var sessionCall: Boolean = false

    /**
     * Matched as case-insensitive substrings of the cookie string for the environment URL, not as
     * exact cookie names.
     */
    private val validCookieKeys: Array<String> = arrayOf(
            "dwsid")

    /**
     * The data kit, the shop view and the wish list manager are all reached through this
     * application object.
     */
    private val application: BBWApplication = BBWApplication.application

    // Local Persistent Storage
    private val sharedPreferences: LBDSharedPreferencesContract =
        application.lbDataKit.sharedPreferences

    // Local Caches
    private val lruCache: LBDCacheContract =
        application.lbDataKit.lruCache
    private val diskCache: LBDDiskCacheContract =
        application.lbDataKit.diskCache
    /**
     * Used with an alias built from the device ID, so data encrypted on one device ID cannot be
     * read back under another.
     */
    private val cryptoHelper =
        CryptoHelper.newInstance(context, sharedPreferences)

    init {
        // Copies AUTH_HEADER's value at construction time; a later change to the companion field
        // only reaches this instance through setTokenKeyForDefaultCall.
        currentTokenKeys = arrayOf(AUTH_HEADER)
    }

    override fun setCookie(key: String?, value: String?) {
        // Null or empty keys and values are dropped without writing anything, so an existing value
        // cannot be cleared through this method.
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            sharedPreferences.saveStringValue(key, value)
        }
    }

    override fun getCookie(key: String?): String? {
        // Cookie values stay hidden until setSessionCall(true) has been called, even if they are
        // stored.
        if (!isSessionCall()) {
            return null
        }

        if (key == null) {
            return null
        }

        // Cookies share the preferences store with tokens and profile fields, so clearSession's
        // full wipe removes them too.
        return sharedPreferences.getStringValue(key)
    }

    override fun getCookieForUrl(url: String?): String? {
        // A bare host (as the session interceptor passes it) is read as an https address; an
        // address with its own scheme as it stands.
        val cookieValue = CookieManager.getInstance().getCookie(
                if (url != null && url.contains("://")) url
                else "https://" + url)
        // An empty cookie string is turned into null so callers need only one check.
        return if (cookieValue.isNullOrEmpty()) null else cookieValue
    }

    override fun setCookieForUrl(cookie: String?, url: String?) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        if (!url.isNullOrEmpty()) {
            cookieManager.setCookie(
                    if (!url.contains("://")) "https://"
                    + url else url, cookie)
        }
    }

    override fun clearCookies(clearAll: Boolean) {
        // Removes every WebView cookie whatever the flag; passing null means no callback is wanted
        // when removal finishes.
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun getToken(key: String?): String? {
        if (key == null) {
            return null
        }

        return sharedPreferences.getStringValue(key)
    }

    override fun setToken(key: String?, value: String?) {
        // Each token write pushes TIME_OUT_STAMP to now plus the refresh period, so saving a token
        // also keeps the session alive.
        sharedPreferences.saveStringValue(key ?: "", value)
        this.extendSessionTimeout()
    }

    private fun onFetchComplete(response: Response<*>) {
        // Zero makes extendCookieTimeout derive the expiry from the clock, which also extends the
        // session timeout.
        this.extendCookieTimeout(0L)

        // Cleared before the listener runs, so a listener that starts another fetch is not blocked
        // by the in-progress check.
        isFetching = false
        cookieListener?.fetchComplete()
    }

    private fun onFetchError(throwable: Throwable) {
        isFetching = false
        cookieListener?.fetchError()

        // Zeroing the cookie stamp makes isContainValidCookies return false until a later fetch
        // succeeds.
        sharedPreferences.saveLongValue("EXTEND_COOKIE_SESSION_TIME", 0L)
    }

    // Checks whether the token is still valid; an expired token is removed.
    override fun isTokenValid(): Boolean {
        // A zero in-memory value means nothing has been loaded yet, so the persisted stamp is read
        // once and cached.
        var time = this.expiryTime
        if (time == 0L) {
            time = sharedPreferences.getLongValue("TIME_OUT_STAMP")
            expiryTime = time
        }

        val currentTime = System.currentTimeMillis()
        if (expiryTime > currentTime) {
            return true
        }
        // clear token since it is expired
        for (key in tokenKeys) {
            // Removes only the keys currently selected by the setTokenKey methods, so an "x-jwt"
            // token survives while the default key is active, and the reverse.
            sharedPreferences.removeStoredValue(key)
        }
        return false
    }

    override fun isUserAuthenticated(): Boolean {

        val userData =
            sharedPreferences.getStringValue(privateDataKey())

        val authType =
            sharedPreferences.getStringValue("USER_AUTH_TYPE")

        // If not, return as false
        if (userData.isNullOrEmpty() || "guest".equals(authType, true)) {
            return false
        }

        // If we have a stored timeout, lets check it
        val timeOutStamp =
            sharedPreferences.getLongValue("TIME_OUT_STAMP")

        val currentStamp = System.currentTimeMillis()
        // TIME_OUT_STAMP holds a future time (now plus refresh), so with the default 30-day period
        // a stamp set on day 0 at 00:30 expires the user just after day 30 at 00:30.
        val difference = currentStamp - timeOutStamp
        if (difference > timeOutPeriod) {

            // clear session and return false
            addSessionProperty("authStatus", "recognized")
            // Both types keep the stored private data in clearSession; the value passed depends
            // only on the touch-login opt-in.
            val signOutType = if (isFingerprintOptedIn) 0 else 1
            signOut(signOutType)
            return false
        }

        return true
    }

    override fun logoutForMemberStatus(memberStatusInfo: LBAMemberStatusInfo) {
        // log the user out then take them to the status update activity
        signOut()
        val extras = Bundle()
        if ("Cancelled" == memberStatusInfo.status) {
            // A cancelled status goes to the login screen; any other status goes to the expiry
            // screen with its grace period and change date.
            extras.putInt("EXTRA_STATE", 1008)
            RouterUtil.startActivity(context, "ACTIVITY_LOGIN", extras, 1, true)
        } else {
            extras.putString("MEMBER_STATUS", memberStatusInfo.status)
            extras.putLong("EXPIRY_DATE", memberStatusInfo.remainingGracePeriod)
            extras.putLong("SHOW_STATUS_CHANGE_DATE", memberStatusInfo.statusChangeDate)

            RouterUtil.startActivity(context, "ACCOUNT_EXPIRY_INFO_SCREEN", extras, 1, true)
        }
    }

    /**
     * Email and private data are nulled before clearSession(-1); type -1 also drops the private
     * data there, and clearSession carries over the now-null USER_EMAIL.
     */
    override fun resetData() {
        this.email = null
        // removed session data
        sharedPreferences.saveStringValue("USER_EMAIL", null)
        sharedPreferences.removeStoredValue("USER_FB_CONSENT")
        sharedPreferences.saveStringValue(privateDataKey(), null)
        clearSession(-1)
    }

    override fun isSessionCall(): Boolean {
        return sessionCall
    }

    override fun isContainValidCookies(): Boolean {
        // Loads the cookie stamp into the shared expiryTime, replacing whatever session stamp
        // isTokenValid had cached.
        this.expiryTime =
            sharedPreferences.getLongValue("EXTEND_COOKIE_SESSION_TIME")
        val currentTime = System.currentTimeMillis()


        // BBW only validates the dwsid cookie
        val cookieKeysFound = validCookieKeys.filter {
            // The cookie string is read again for each valid key, once per entry in
            // validCookieKeys.
            getCookieForUrl(AppUtils.getEnvUrl(context))?.contains(it, true) == true
        }

        // A still-valid stamp with no matching cookie is reported as an error event, since the
        // fetch succeeded but the cookie is gone.
        if (this.expiryTime > currentTime && cookieKeysFound.isNullOrEmpty()) {
            val params: MutableMap<String, Boolean> = HashMap()
            params["dwsid"] = true

            AppPerformanceReporter.getInstance().logEvent(AppPerformanceReporter.LogLevel.ERROR,
                    "Missing DWSID Cookie", params)
        }

        // True only when both checks pass; an expired stamp returns false even if the cookie is
        // present.
        return this.expiryTime > currentTime && !cookieKeysFound.isNullOrEmpty()
    }

    override fun getCustomerId(): String {
        // Always returns a string: "" when neither memory nor preferences holds an ID.
        if (customerId.isNullOrEmpty()) {
            customerId =
                sharedPreferences.getStringValue("CUSTOMER_ID")
        }
        return customerId ?: ""
    }

    override fun getLoyaltyId(): String {
        if (loyaltyId.isNullOrEmpty()) {
            loyaltyId =
                    sharedPreferences.getStringValue("USER_LOYALTY_ID")
        }
        return loyaltyId ?: ""
    }

    override fun getZipCode(): String? {
        if (zipCode.isNullOrEmpty()) {
            zipCode =
                    sharedPreferences.getStringValue("ZIP_CODE")
        }
        return zipCode
    }

    override fun getEmail(): String? {
        if (email.isNullOrEmpty()) {
            email =
                sharedPreferences.getStringValue("USER_EMAIL")
        }
        return email
    }

    override fun getFirstName(): String? {
        if (firstName.isNullOrEmpty()) {
            firstName =
                sharedPreferences.getStringValue("USER_NAME")
        }
        return firstName
    }

    override fun getLastName(): String? {
        if (lastName.isNullOrEmpty()) {
            lastName =
                    sharedPreferences.getStringValue("USER_LAST_NAME")
        }
        return lastName
    }

    override fun getPhoneNumber(): String? {
        // Re-reads only on null, so an empty stored number stays cached instead of being fetched
        // again.
        if (phoneNumber == null) {
            phoneNumber =
                    sharedPreferences.getStringValue("PHONE_NUMBER")
        }
        return phoneNumber
    }

    override fun getBirthday(): String? {
        // Birthday is kept only in memory and never written to preferences, so a new instance or a
        // sign-out leaves it null until member or session data arrives again.
        return birthday
    }

    override fun setSessionCall(isSessionCall: Boolean) {
        this.sessionCall = isSessionCall
    }

    override fun isFBAnalyticsEnabled(): Boolean {
        // If using FB trackers, let's check if they are enabled. If user is authenticated and haven't permitted - disable trackers.
        return !isUserAuthenticated() || sharedPreferences.getIntValue("USER_FB_CONSENT") != 0
    }

    override fun setFBAnalyticsEnabled(enabled: Boolean) {
        sharedPreferences.saveIntValue("USER_FB_CONSENT", if (enabled) 1 else 0)
    }

    override fun signOut(signOutType: Int): Boolean {
        return clearSession(signOutType)
    }

    override fun setPrivateData(data: String) {
        // Encryption and storage run on the IO scheduler, so getPrivateData called right after may
        // still see the old value.
        disposables.add(Completable.fromCallable {
            storePrivateData(data)
        }
            .subscribeOn(Schedulers.io())
            .subscribe())
    }

    override fun getPrivateData(): String? {
        // Rebuilt on every call from a fixed prefix plus the device ID, matching the alias
        // storePrivateData uses.
        val alias = Base64.encodeToString(
            ("com.dorsazo.bbw.bbw_mobile_application.account.manager.alias" + AppUtils.getDeviceID(
                context
            )).toByteArray(Charsets.UTF_8), Base64.NO_WRAP
        )
        val privateData =
            sharedPreferences.getStringValue(privateDataKey())
        // Decrypts the value stored under the device-derived key with that alias; the result is
        // whatever CryptoHelper returns for missing or unreadable input.
        return cryptoHelper.decrypt(privateData, alias)
    }

    override fun updateMemberData(data: Member?) {
        if (!isSessionCall()) {
            // Starts a cookie fetch without a listener whenever the session-call flag is off,
            // before the member fields are copied.
            fetchCookies(null)
        }
        // Only non-null fields overwrite; a null field keeps the earlier memory and stored value.
        if (data != null) {
            if (data.sfccCustomerNo != null) {
                customerId = data.sfccCustomerNo
                sharedPreferences.saveStringValue("CUSTOMER_ID",
                        customerId)
            }
            if (data.firstName != null) {
                firstName = data.firstName
                sharedPreferences.saveStringValue("USER_NAME", firstName)
            }
            if (data.lastName != null) {
                this.lastName = data.lastName
                sharedPreferences.saveStringValue("USER_LAST_NAME", lastName)
            }
            if (data.email != null) {
                this.email = data.email
                sharedPreferences.saveStringValue("USER_EMAIL", email)
            }
            if (data.loyaltyId != null) {
                loyaltyId = data.loyaltyId
                sharedPreferences.saveStringValue("USER_LOYALTY_ID",
                        loyaltyId)
            }
            if (data.birthday != null) {
                // Converted with toString because the member model's birthday type is not
                // necessarily a String.
                birthday = data.birthday.toString()
            }
            if (data.phone != null) {
                this.phoneNumber = data.phone
                sharedPreferences.saveStringValue("PHONE_NUMBER", phoneNumber)
            }
            if (data.zipCode != null) {
                this.zipCode = data.zipCode
                sharedPreferences.saveStringValue("ZIP_CODE", zipCode)
            }
        }
    }

    override fun updateSessionData(response: Customer?) {
        if (!isSessionCall()) {
            // Same rule as updateMemberData: fetch when the flag is off, then copy only the
            // non-null fields.
            fetchCookies(null)
        }
        if (response != null) {
            if (response.customerId != null) {
                customerId = response.customerId
                sharedPreferences.saveStringValue("CUSTOMER_ID",
                        customerId)
            }
            if (response.firstName != null) {
                firstName = response.firstName
                sharedPreferences.saveStringValue("USER_NAME", firstName)
            }
            if (response.lastName != null) {
                this.lastName = response.lastName
                sharedPreferences.saveStringValue("USER_LAST_NAME", lastName)
            }
            if (response.login != null) {
                // The login value is stored as the user's email.
                this.email = response.login
                sharedPreferences.saveStringValue("USER_EMAIL", email)
            }

            if (response.loyaltyID != null) {
                loyaltyId = response.loyaltyID
                sharedPreferences.saveStringValue("USER_LOYALTY_ID", loyaltyId)
            }
            if (response.birthday != null) {
                birthday = response.birthday
            }
            if (response.phoneHome != null) {
                this.phoneNumber = response.phoneHome
                sharedPreferences.saveStringValue("PHONE_NUMBER", phoneNumber)
            }
            if (response.loyaltyPostalCode != null) {
                this.zipCode = response.loyaltyPostalCode
                sharedPreferences.saveStringValue("ZIP_CODE", zipCode)
            }
            if (response.authType != null) {
                // Only this path stores the auth type that isUserAuthenticated checks for "guest".
                sharedPreferences.saveStringValue("USER_AUTH_TYPE", response.authType)
            }
        }

    }

    override fun setRefreshTime(time: Long) {
        sharedPreferences.saveLongValue("REFRESH_PERIOD", time)
    }

    override fun setTokenKeyForDefaultCall() {
        // Restores the default token key, so isTokenValid again clears AUTH_HEADER.
        currentTokenKeys = arrayOf(AUTH_HEADER)
    }

    override fun setTokenKeyForAddMemberCall() {
        // Only "x-jwt" is cleared on expiry while this is in effect.
        currentTokenKeys = arrayOf("x-jwt")
    }

    override fun getRefreshTime(): Long {
        val refreshPeriod: Long =
                sharedPreferences.getLongValue("REFRESH_PERIOD")
        // An unset value reads as 0 and falls back to 30 * 60 * 1000 = 1,800,000 ms, i.e. 30
        // minutes.
        return if (refreshPeriod == 0L) 30 * 60 * 1000L else refreshPeriod
    }

    override fun addSessionProperty(key: String, value: String) {
        AppPerformanceReporter.getInstance().addSessionProperty(key, value)
    }

    override fun destroy() {
        // Disposes the pending fetch and private-data work; this instance should not be used for
        // fetches afterwards.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun fetchCookies(cookieListener: CookieListener?) {
        // Store the listener
        this.cookieListener = cookieListener

        // While a fetch is in flight, new calls return without starting another or calling
        // fetchStart.
        if (isFetching) {
            return
        }

        cookieListener?.fetchStart()
        isFetching = true

        sessionService = SessionServiceImpl.newInstance(
                application.bbwServiceAPI.frameworkFactory)
        // Success goes to onFetchComplete and failure to onFetchError; both clear isFetching and
        // notify the stored listener.
        sessionService?.fetchSession()?.subscribe(
                { response -> onFetchComplete(response) }
        ) { throwable -> onFetchError(throwable) }?.let { disposables.add(it) }
    }

    private fun privateDataKey(): String {
        // The preferences key for private data comes from the device ID, so it changes if the
        // device ID changes.
        return Base64.encodeToString(AppUtils.getDeviceID(context).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    override fun extendSessionTimeout() {
        // Example: at now = 1,000,000 with the default refresh, the stamp becomes 2,800,000.
        val timeOutInterval =
                System.currentTimeMillis() + getRefreshTime()
        expiryTime = timeOutInterval
        sharedPreferences.saveLongValue("TIME_OUT_STAMP", timeOutInterval)
    }

    override fun extendCookieTimeout(sessionExpiry: Long) {
        var expiryTime = sessionExpiry
        // Zero means "derive from the clock"; any other value is used as an absolute expiry time.
        if (expiryTime == 0L) {
            val currentStamp = System.currentTimeMillis()
            expiryTime =
                (currentStamp + getRefreshTime())
        }
        this.expiryTime = expiryTime
        sharedPreferences.saveLongValue("EXTEND_COOKIE_SESSION_TIME",
                expiryTime)

        // Extending the cookie also extends the session, which overwrites the expiryTime just set
        // with a fresh clock-based value.
        this.extendSessionTimeout()
    }

    override val tokenKeys: Array<String>
        get() = this.currentTokenKeys

    override val webSessionCookies: String?
        get() = null

    override val cookieKeys: Array<String>?
        get() = null

    /**
     * This manager always reports token auth and has no web session cookies or cookie key list of
     * its own.
     */
    override val isTokenAuth: Boolean
        get() = true

    override fun getTimeOutPeriod(): Long {
            val timeOutPeriod = sharedPreferences.getLongValue("TIME_OUT_PERIOD")
            // An unset value falls back to 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, i.e. 30
            // days.
            return if (timeOutPeriod == 0L) 30 * 24 * 60 * 60 * 1000L else timeOutPeriod
        }


    /**
     * Returns a fixed brand string.
     */
    override fun getBrand(): String = "BBW"

    // handling different sign out types
    // type 0 or 1: clear session data but keep the stored private data
    // any other type: clear the stored private data as well
    private fun clearSession(signOutType: Int): Boolean {
        // Every value to keep is read before removeAllStoredValues, which would otherwise erase
        // it.
        val currentDataVersion: Int =
                sharedPreferences.getIntValue("CURRENT_DATA_VERSION")
        this.customerId = null
        this.loyaltyId = null
        this.email = null
        this.firstName = null
        this.lastName = null
        this.zipCode = null
        this.birthday = null
        this.phoneNumber = null
        expiryTime = 0L
        // Clears the in-app shop view and WebView cookies before storage is wiped.
        BBWApplication.application.destroyShopView()
        clearCookies(true)
        var privateData: String? = null
        // Types 0 and 1 read the private data so it can be written back; for any other type it
        // stays null.
        if (signOutType == 0 || signOutType == 1) {
            privateData = sharedPreferences.getStringValue(privateDataKey())
        }
        // The stored email is kept across sign-out; only resetData nulls it first.
        val storedUserEmail: String? = sharedPreferences.getStringValue("USER_EMAIL")
        val onBoardingShown: Boolean = sharedPreferences.getBooleanValue("NEVER_SHOW_ME_TIPS")
        val homeScreenOnboarding: Boolean = sharedPreferences.getBooleanValue("HOME_SCREEN_ONBOARDING")
        val walletOnboarding: Boolean = sharedPreferences.getBooleanValue("WALLET_ONBOARDING")
        val pdpOnboarding: Boolean = sharedPreferences.getBooleanValue("PDP_ONBOARDING")
        val homeScreenOnboardingOne: Boolean = sharedPreferences.getBooleanValue("HOME_SCREEN_ONBOARDING_ONE")
        val homeScreenOnboardingTwo: Boolean = sharedPreferences.getBooleanValue("HOME_SCREEN_ONBOARDING_TWO")
        val geoNotificationOptIn = sharedPreferences.getBooleanValue("GEO_NOTIFICATION_OPT_IN");
        val fingerPrintOptIn: Int = sharedPreferences.getIntValue("FINGER_PRINT_OPT_IN")

        // These three cached JSON files survive in both the disk and LRU caches; everything else
        // is evicted.
        val cacheFilterList = ArrayList<String>()

        cacheFilterList.add("navigation_menu.json")
        cacheFilterList.add("app_config.json")
        cacheFilterList.add("module_service.json")

        diskCache.removeAllFromDiskExcept(cacheFilterList)
        lruCache.evictAllExcept(cacheFilterList);
        // Wipes every preference, including tokens, cookies, stamps and profile fields, before the
        // saved values are written back.
        sharedPreferences.removeAllStoredValues()
        sharedPreferences.saveIntValue("FINGER_PRINT_OPT_IN", fingerPrintOptIn)
        sharedPreferences.saveBooleanValue("NEVER_SHOW_ME_TIPS",onBoardingShown)
        sharedPreferences.saveBooleanValue("HOME_SCREEN_ONBOARDING", homeScreenOnboarding)
        sharedPreferences.saveBooleanValue("WALLET_ONBOARDING", walletOnboarding)
        sharedPreferences.saveBooleanValue("PDP_ONBOARDING", pdpOnboarding)
        sharedPreferences.saveBooleanValue("HOME_SCREEN_ONBOARDING_ONE", homeScreenOnboardingOne)
        sharedPreferences.saveBooleanValue("HOME_SCREEN_ONBOARDING_TWO", homeScreenOnboardingTwo)
        sharedPreferences.saveStringValue("USER_EMAIL", storedUserEmail)
        // The data version is restored only when the value read was above -1.
        if (currentDataVersion > -1) {
            sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", currentDataVersion)
        }
        // Writes null for types other than 0 and 1, which clears the private data.
        sharedPreferences.saveStringValue(privateDataKey(), privateData)
        sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", geoNotificationOptIn)
        // Wish list caches are cleared too; the method always returns true.
        BBWApplication.application.wishListManager.clearLocalCaches()
        return true
    }

    /**
     *
     * @return true if the user is opted in for touch login
     */
    private val isFingerprintOptedIn: Boolean
        get() = sharedPreferences.getIntValue("FINGER_PRINT_OPT_IN") == 1

    /**
     * Store encrypted private data in shared preferences
     * @param data
     */
    private fun storePrivateData(data: String) {
        // Same alias as getPrivateData, so the two stay paired.
        val alias = Base64.encodeToString(
            ("com.dorsazo.bbw.bbw_mobile_application.account.manager.alias" + AppUtils.getDeviceID(
                context
            )).toByteArray(Charsets.UTF_8), Base64.NO_WRAP
        )
        // The alias is built from a non-empty prefix, so this block runs even for empty data.
        if (data.isNotEmpty() || alias.isNotEmpty()) {
            // The data is Base64-encoded before encryption, and this encoded form is what gets
            // encrypted and stored.
            val base64EncodedPwd = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val encryptedData = cryptoHelper.encryptString(base64EncodedPwd, alias)
            sharedPreferences.saveStringValue(privateDataKey(), encryptedData)
        }
    }

    /**
     * Receives progress from fetchCookies; only the most recently passed listener is called.
     */
    interface CookieListener {
        /**
         * Cookie fetch has started
         */
        fun fetchStart()

        /**
         * Cookie fetch has completed
         */
        fun fetchComplete()

        /**
         * Cookie fetch has failed
         */
        fun fetchError()
    }

    /**
     * newInstance builds a new manager each time, so in-memory fields such as birthday are not
     * shared between instances.
     */
    companion object {
        /**
         * Mutable and exposed as a plain Java field; changing it affects only instances created
         * later and calls to setTokenKeyForDefaultCall.
         */
        @JvmField
        var AUTH_HEADER: String = "AUTHORIZATION"
        @JvmStatic
        fun newInstance(context: Context): SessionManager {
            return SessionManager(context)
        }
    }
}
