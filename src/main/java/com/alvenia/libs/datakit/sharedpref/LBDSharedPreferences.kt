/*
 * Stores app settings in encrypted shared preferences, and on construction moves any entries found
 * in the plain default preferences into the encrypted file, then empties the plain file. Every
 * save goes through the private set operator, which picks the typed put call. Every read goes
 * through getValue on the encrypted map. When an entry has another type, the typed getters decode
 * the stored string with Base64Util and write the result back in its native type, so later reads
 * skip that path.
 */
package com.alvenia.libs.datakit.sharedpref

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.alvenia.libs.datakit.Base64Util

/**
 * The encrypted store comes from the given retriever, whose getter is open; newInstance supplies
 * the default one.
 */
class LBDSharedPreferences(
    context: Context,
    encryptedSharedPreferences: EncryptedPreferencesRetriever
) : LBDSharedPreferencesContract() {

    /**
     * Resolved on first use, but the init block already touches it, so building an instance opens
     * the encrypted file.
     */
    private val encryptedPreferences by lazy { encryptedSharedPreferences.getEncryptedPreferencesValue() }

    // get regular default shared preferences object
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /**
     * Runs after sharedPreferences is assigned, which depends on that property being declared
     * above this block.
     */
    init {
        // Migrate values only when the current shared prefs have values
        if (sharedPreferences.all.isNotEmpty()) {
            sharedPreferences.copyTo(encryptedPreferences)
            // Clearing follows copying, so the plain file is emptied only after every supported
            // entry has been queued into the encrypted one.
            sharedPreferences.clear()
        }
    }

    companion object {
        /**
         * Suffix of a companion entry that removeStoredValue deletes together with its base key.
         */
        private const val BACKUP = "_BACKUP"

        @JvmStatic
        fun newInstance(context: Context): LBDSharedPreferencesContract {
            return LBDSharedPreferences(context, EncryptedPreferencesRetriever(context))
        }
    }

    open class EncryptedPreferencesRetriever(context: Context) {
        private val encryptedPreferences: SharedPreferences by lazy {
            // Fetches the AES-256-GCM master key from the Android Keystore, creating it on the
            // first call.
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            // Key names are encrypted deterministically with AES-256-SIV so lookups by name still
            // work; values use AES-256-GCM.
            EncryptedSharedPreferences.create(
                    "${context.packageName}_app_preferences",
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        open fun getEncryptedPreferencesValue(): SharedPreferences {
            return encryptedPreferences
        }

    }

    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // apply updates memory at once and writes to disk in the background, one editor per call.
        edit().also { operation(it) }.apply()
    }

    private operator fun SharedPreferences.set(key: String, value: Any?) {
        // Only null, String, Int, Boolean and Long are written; a value of any other type matches
        // no branch and is not stored, also during migration.
        when (value) {
            null, is String -> {
                edit {
                    // putString with a null value removes the key.
                    it.putString(key, value as String?)
                }
            }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Long -> edit { it.putLong(key, value) }
        }
    }

    private fun SharedPreferences.remove(key: String) {
        edit { it.remove(key) }
    }

    private fun SharedPreferences.clear() {
        edit { it.clear() }
    }

    private fun SharedPreferences.copyTo(dest: SharedPreferences) {
        all.forEach { (key, value) -> dest[key] = value }
    }


    private fun getValue(key: String, defaultValue: Any?): Any? {
        // A missing key gives defaultValue; the caller's cast throws ClassCastException when the
        // stored entry has a different type.
        return encryptedPreferences.all[key] ?: defaultValue
    }

    // Boolean
    override fun saveBooleanValue(key: String, value: Boolean) {
        encryptedPreferences[key] = value
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        var returnValue = defaultValue

        try {
            returnValue = getValue(key, defaultValue) as Boolean
        } catch (cce: java.lang.ClassCastException) {
            // Example: a String entry is passed through Base64Util.decode and parsed with
            // toBoolean, so only "true" in any letter case yields true.
            val preSavedJsonString = Base64Util.decode(encryptedPreferences.getString(key, defaultValue.toString()))

            if (!preSavedJsonString.isNullOrEmpty()) {
                returnValue = preSavedJsonString.toBoolean()
            }
            // Re-save the decoded value in its native type
            saveBooleanValue(key, returnValue)
        }

        return returnValue
    }

    // Int
    override fun saveIntValue(key: String, value: Int) {
        encryptedPreferences[key] = value
    }

    override fun getIntValue(key: String): Int {
        // -1 is returned for a missing key or text that does not parse.
        var returnValue = -1
        val defaultValue = -1

        try {
            returnValue = getValue(key, defaultValue) as Int
        } catch (cce: java.lang.ClassCastException) {
            // Example: a decoded "42" is saved back as Int 42, so the next call takes the cast
            // path; non-numeric text gives -1, which is saved too.
            val preSavedJsonString = Base64Util.decode(encryptedPreferences.getString(key, defaultValue.toString()))

            if (!preSavedJsonString.isNullOrEmpty()) {
                returnValue = preSavedJsonString.toIntOrNull() ?: defaultValue
            }
            // Re-save the decoded value in its native type
            saveIntValue(key, returnValue)
        }

        return returnValue
    }

    // Long
    override fun saveLongValue(key: String, value: Long) {
        encryptedPreferences[key] = value
    }

    override fun getLongValue(key: String): Long {
        var returnValue = 0L
        val defaultValue = 0L

        try {
            returnValue = getValue(key, defaultValue) as Long
        } catch (cce: java.lang.ClassCastException) {
            // Same recovery as getIntValue, with 0L for a missing key or text that does not parse.
            val preSavedJsonString = Base64Util.decode(encryptedPreferences.getString(key, defaultValue.toString()))

            if (!preSavedJsonString.isNullOrEmpty()) {
                returnValue = preSavedJsonString.toLongOrNull() ?: defaultValue
            }
            // Re-save the decoded value in its native type
            saveLongValue(key, returnValue)
        }

        return returnValue
    }

    // String
    override fun saveStringValue(key: String, value: String?) {
        encryptedPreferences[key] = value
    }

    override fun getStringValue(key: String): String? {
        // No fallback here: a non-String entry under this key throws ClassCastException.
        return getValue(key, null) as String?
    }

    // General
    override fun removeStoredValue(key: String) {
        // Each removal is its own apply.
        if (encryptedPreferences.contains(key + BACKUP)) {
            encryptedPreferences.remove(key + BACKUP)
        }

        encryptedPreferences.remove(key)
    }

    override fun removeAllStoredValues() {
        // Clears only the encrypted file; the plain default preferences were emptied at
        // construction.
        encryptedPreferences.clear()
    }
}
