/*
 * Wraps a SharedPreferences instance with typed reads and writes. The one-argument getters return
 * null for an absent key, so callers can tell "unset" apart from a stored false, zero or empty
 * string. Each write opens its own editor and finishes it with commit() or apply(), as
 * commitImmediately selects.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceStore(val preferences: SharedPreferences) {

    /**
     * Fixed at false, so every write here finishes with apply().
     */
    val commitImmediately: Boolean = false

    fun getStringOrNull(key: String?): String? {
        return preferences.takeIf { it.contains(key) }?.getString(key, "")
    }

    fun getString(key: String?, default: String? = null): String? {
        return preferences.getString(key, default) ?: default
    }

    fun putString(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply { if (commitImmediately) commit() else apply() }
    }

    /**
     * A missing key gives null; the false default is only reached after contains has already
     * confirmed the key is present.
     */
    fun getBoolean(key: String?): Boolean? {
        return preferences.takeIf { it.contains(key) }?.getBoolean(key, false)
    }

    /** The stored flag, or [defaultValue] while none is stored (the feature flags' reads). */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = getBoolean(key) ?: defaultValue

    fun putBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply { if (commitImmediately) commit() else apply() }
    }


    fun getLong(key: String?): Long? {
        return preferences.takeIf { it.contains(key) }?.getLong(key, 0L)
    }

    fun putLong(key: String?, value: Long) {
        preferences.edit().putLong(key, value).apply { if (commitImmediately) commit() else apply() }
    }

    fun remove(key: String?) {
        preferences.edit().remove(key).apply { if (commitImmediately) commit() else apply() }
    }
}
