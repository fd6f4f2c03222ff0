/*
 * Declares the typed save, read and remove operations that LBDSharedPreferences implements over
 * encrypted storage.
 */
package com.alvenia.libs.datakit.sharedpref

abstract class LBDSharedPreferencesContract {

    abstract fun saveStringValue(key: String, value: String?)

    abstract fun getStringValue(key: String): String?

    @JvmOverloads
    open fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean {
        return false
    }

    abstract fun saveBooleanValue(key: String, value: Boolean)

    abstract fun saveIntValue(key: String, value: Int)

    abstract fun getIntValue(key: String): Int

    abstract fun saveLongValue(key: String, value: Long)

    abstract fun getLongValue(key: String): Long

    abstract fun removeStoredValue(key: String)

    abstract fun removeAllStoredValues()

}
