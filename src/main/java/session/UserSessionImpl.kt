package session

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/** Keeps the session key in the app's preferences, so it lasts across starts until [clear]. */
class UserSessionImpl private constructor(private val preferences: SharedPreferences) : UserSession {

    override val sessionKey: String
        get() = preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY, it).apply()
        }

    override fun clear() {
        preferences.edit().remove(KEY).apply()
    }

    companion object {
        private const val KEY = "session_key"

        fun create(context: Context): UserSessionImpl =
            UserSessionImpl(context.getSharedPreferences("user_session", Context.MODE_PRIVATE))
    }
}
