package app.prefs

import android.content.SharedPreferences

object PreferenceHelper {
    /** The boolean kept under [key], or [default] when none is kept. */
    @JvmStatic
    fun readBoolean(default: Boolean, preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, default)
}
