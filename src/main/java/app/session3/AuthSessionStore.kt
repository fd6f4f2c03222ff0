/*
 * Reads and writes the shopper's session data in a preference store: access and refresh tokens
 * with their expiry times, customer id, a saved login credential, the chosen store as JSON, and a
 * waiting-room expiry time. Each key-backed property reads the store on every access, so values
 * written elsewhere under the same keys show up at once. saveTokens and saveUserStoreSelection
 * fill the store, and clearSession empties its signed-in part.
 */
package app.session3

import kotlinx.datetime.Clock
import app.prefs.PreferenceStore
import kotlinx.serialization.json.Json
import app.store.UserSelectedStoreDetail
import app.auth4.SlasAuthManager
import app.session.SessionStore
import app.auth.model.AuthState
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

class AuthSessionStore(val storage: PreferenceStore) : SessionStore {

    /** The shopper's sign-in state, as the session manager ([SlasAuthManager]) keeps it over this store. */
    val authState: StateFlow<AuthState> get() = GlobalContext.get().get<SlasAuthManager>().tokenState

    /** The shopper's session id (the login service's usid), kept with the tokens. */
    override fun sessionId(): String? = storage.getStringOrNull(SlasAuthManager.KEY_SLAS_USID)

    /**
     * Null when nothing is stored under the key, as before the first saveTokens or after
     * clearSession.
     */
    val slasAccessToken: String?
        get() = storage.getStringOrNull(KEY_SLAS_ACCESS_TOKEN)

    val slasRefreshToken: String?
        get() = storage.getStringOrNull(KEY_SLAS_REFRESH_TOKEN)

    val userLoginCredential: String?
        get() = storage.getStringOrNull(KEY_USER_LOGIN_CREDENTIAL)

    /** The session's access token, as the start and the password reset read it. */
    fun getToken(): String? = slasAccessToken

    fun getCustomerId(): String? = storage.getStringOrNull(KEY_SLAS_CUSTOMER_ID)

    val userStoreSelection: UserSelectedStoreDetail?
        get() {
            val raw = storage.getStringOrNull(KEY_USER_STORE_SELECTION) ?: return null
            return try {
                Json.decodeFromString(UserSelectedStoreDetail.serializer(), raw)
            } catch (_: Exception) {
                null
            }
        }

    // True while a stored expiry time exists and still lies in the future.
    val isCaldaTraSessionExpired: Boolean
        get() {
            val expireTime = storage.getLong(KEY_QUEUE_IT_SESSION_EXPIRE_TIME)
            val now = Clock.System.now().toEpochMilliseconds()
            // Example: a stored value of 5000 with now at 4000 gives true; at now 5000 or later,
            // or with no stored value, it gives false, since the comparison is strict.
            return expireTime != null && now < expireTime
        }

    /** Keeps the waiting-room session until [expireTime] (epoch milliseconds). */
    fun setCaldaTraSessionExpiry(expireTime: Long) = storage.putLong(KEY_QUEUE_IT_SESSION_EXPIRE_TIME, expireTime)

    /**
     * Removes the token, expiry, customer, loyalty and store-selection keys and resets the mode
     * flags. The session id under the auth manager's usid key is not touched here.
     */
    fun clearSession(keepLoginCredential: Boolean) {
        storage.apply {
            remove(KEY_SLAS_ACCESS_TOKEN)
            remove(KEY_SLAS_REFRESH_TOKEN)
            remove(KEY_SLAS_ACCESS_TOKEN_EXPIRY_TIME)
            remove(KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME)
            remove(KEY_SLAS_CUSTOMER_ID)
            remove(KEY_SLAS_LOYALTY_ID)
            // Flags are written as explicit values rather than removed, so later reads get true or
            // false instead of a missing key.
            putBoolean(KEY_IS_SLAS_ACCESS_MODE, true)
            putBoolean(KEY_SLAS_IS_SESSION_COOKIES_REFRESH_NEEDED, true)
            putBoolean(KEY_SLAS_IS_GUEST_BASKET_TRANSFER_NEEDED, false)
            putBoolean(KEY_IS_SHOP_TAB_VISITED_IN_GUEST_MODE, false)
            remove(KEY_USER_STORE_SELECTION)
        }
        // With keepLoginCredential true, the saved credential is the only shopper value this
        // method keeps.
        if (!keepLoginCredential) {
            storage.remove(KEY_USER_LOGIN_CREDENTIAL)
        }
    }

    fun saveUserStoreSelection(store: UserSelectedStoreDetail) {
        val json = Json.encodeToString(UserSelectedStoreDetail.serializer(), store)
        storage.putString(KEY_USER_STORE_SELECTION, json)
    }

    /**
     * expiresIn and refreshExpiresIn are seconds turned into absolute epoch milliseconds: with now
     * at 1,000,000 and expiresIn 1800, the stored access expiry is 1,000,000 + 1,800,000 =
     * 2,800,000.
     */
    fun saveTokens(expiresIn: Long, refreshExpiresIn: Long, accessToken: String, refreshToken: String?) {
        storage.apply {
            putString(KEY_SLAS_ACCESS_TOKEN, accessToken)
            putString(KEY_SLAS_REFRESH_TOKEN, refreshToken)
            val now = Clock.System.now().toEpochMilliseconds()
            putLong(KEY_SLAS_ACCESS_TOKEN_EXPIRY_TIME, now + expiresIn * 1000)
            putLong(KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME, now + refreshExpiresIn * 1000)
        }
    }

    companion object {
        const val KEY_IS_SLAS_ACCESS_MODE = "is_slas_access_mode"
        const val KEY_SLAS_CUSTOMER_ID = "slas_customer_id"
        const val KEY_SLAS_LOYALTY_ID = "slas_loyalty_id"
        const val KEY_SLAS_ACCESS_TOKEN = "slas_access_token"
        const val KEY_SLAS_REFRESH_TOKEN = "slas_refresh_token"
        const val KEY_SLAS_ACCESS_TOKEN_EXPIRY_TIME = "slas_access_token_expiry_time"
        const val KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME = "slas_refresh_token_expiry_time"
        const val KEY_QUEUE_IT_SESSION_EXPIRE_TIME = "queue_it_session_expire_time"
        const val KEY_USER_LOGIN_CREDENTIAL = "user_login_credential"
        const val KEY_USER_STORE_SELECTION = "KEY_USER_STORE_SELECTION"
        const val KEY_SLAS_IS_SESSION_COOKIES_REFRESH_NEEDED = "slas_is_session_cookies_refresh_needed"
        const val KEY_SLAS_IS_GUEST_BASKET_TRANSFER_NEEDED = "slas_is_guest_basket_transfer_needed"
        const val KEY_IS_SHOP_TAB_VISITED_IN_GUEST_MODE = "is_shop_tab_visited_in_guest_mode"
    }
}
