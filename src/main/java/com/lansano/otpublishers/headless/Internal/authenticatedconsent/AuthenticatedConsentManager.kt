/*
 * Keeps consent state in SharedPreferences in step across SDK upgrades and profile changes, builds
 * GPP strings, and also serves raw resources, fonts, location checks and a dialer intent. The
 * integer kind picks what createLoader, runConsentFlow and buildGppString do. The main path starts
 * at migrateLegacyData. It compares a stored version code with the current one and runs
 * handleSdkUpgrade, migrateNonStandardStackKeys and migrateGppData as the stored version calls
 * for. It then records the new version and calls runConsentFlow. Shared state lives in the default
 * user file, in per-profile files named with the OTT_USER_ prefix, and in the app's default
 * SharedPreferences, which hold the IABGPP and IABTCF keys.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.preference.PreferenceManager
import android.util.TypedValue
import consent.helper.WebviewConsentHelper
import callbacks.FontCallback
import com.adobe.marketing.mobile.GppCategoryHelper
import com.lansano.otpublishers.headless.Internal.Constants.ProfileConstants
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Utils
import com.lansano.otpublishers.headless.Internal.profile.ProfileHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.gpp.GppComposer
import com.lansano.otpublishers.headless.gpp.GppEncoder
import app.util.ButtonShowcase
import common.ConsentStoreCheck
import common.DebugLogs
import app.util.FormScreens
import app.util.HyperlinkUtils
import common.JsonPrefWriter
import app.util.MediaModules
import app.util.OfferUtils
import app.util.OrderScreens
import common.ProviderListenerType
import app.util.SensitiveDataMapper
import config.ConsentConfigLoader
import consent.ConsentStore
import app.sdk3.SdkDispatcher
import fonts.ShopNavigationConfig
import app.support.TypefaceUtils
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.content.GlobalAppSettingsQuery
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.ResourceLoaderFactory
import loading.ResourceFetcher
import app.consent3.EdgeUtils
import model.DrawableResourceProvider
import model.ModelLoader
import model.ModelLoaderImpl
import model.ModelLoaderRegistry
import model.ProviderListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permissions.PermissionUtils
import resources.FontRequestWorker
import resources.FontResultCallback
import settings.HashCombiner
import storage.ConsentDataStore
import tasks.LoadTask
import threading.LoadingState
import typeface.FontRequest

/**
 * The class keeps the given context as it is; only the secondary constructor swaps it. The kind
 * value is the one switch in the class. createLoader checks 9 and 10, runConsentFlow branches on
 * 0, 1, 3 and every other value, and buildGppString checks 3. The flag parameter is not stored or
 * read in the class body.
 */
class AuthenticatedConsentManager(context: Context, val kind: Int, flag: Boolean) :
    ResourceFetcher, ProviderListener, DrawableResourceProvider {

    /**
     * For kinds 6 and 7 the application context is stored in place of the one passed in, so the
     * instance does not hold on to a shorter-lived context such as an Activity. All other kinds
     * keep the passed context, and flag is always false on this path. Because the application
     * context is not an Activity, dialPhoneNumber adds the new-task flag for these two kinds.
     */
    constructor(context: Context, kind: Int) : this(
        if (kind == 6 || kind == 7) context.applicationContext else context,
        kind,
        false,
    )

    /**
     * Declared without an initializer and assigned only in the init block, which sets it during
     * construction before any method can run. Every method in the class reads its preferences,
     * system services and resources through this field.
     */
    val context: Context

    /**
     * Opens the raw resource as an AssetFileDescriptor and ignores the theme. Android throws
     * Resources.NotFoundException for an unknown id. The returned descriptor holds an open file,
     * so the caller must pass it to release to close it.
     */
    override fun loadResource(resId: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResourceFd(resId)
    }

    /**
     * Casts without a type check, so any data other than an AssetFileDescriptor from loadResource
     * fails with ClassCastException. An IOException from close goes to the caller, as the
     * annotation declares.
     */
    @Throws(IOException::class)
    override fun release(data: Any) {
        (data as AssetFileDescriptor).close()
    }

    /**
     * Kind 9 passes this instance to ModelLoaderImpl, so loading goes through this class's
     * loadResource and release. Kind 10 gets a ResourceLoaderFactory instead. Every other kind,
     * for example 5, gets a ModelLoaderImpl around the loader the registry builds from boxed
     * Integer ids to AssetFileDescriptor.
     */
    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader {
        return if (this.kind == 9) {
            ModelLoaderImpl(this.context, this)
        } else if (this.kind != 10) {
            // javaObjectType yields java.lang.Integer and not the primitive int class. A registry
            // keyed by class would treat these as two different keys.
            ModelLoaderImpl(this.context, registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java))
        } else {
            ResourceLoaderFactory(this.context, 2)
        }
    }


    /**
     * Matches the object loadResource returns and release expects, so callers can check the data
     * type before handing it back.
     */
    override fun getType(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    /**
     * Starts the load work on a background thread and returns at once. Any result reaches the
     * caller only through the callback that is handed to LoadTask. Each call builds a new
     * executor, so repeated calls do not share a thread.
     */
    override fun initialize(callback: ProviderListenerType) {
        val threadFactory = LoadingState("EmojiCompatInitializer", 1)
        // Core size 0, maximum 1 and an unbounded deque mean tasks run one at a time on at most
        // one thread. That thread ends after 15 idle seconds, so nothing lingers once the work is
        // done.
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(), threadFactory,
        )
        // Lets even core threads end after the 15-second keep-alive. Without it the pool could
        // keep a thread parked for the life of the process.
        executor.allowCoreThreadTimeOut(true)

        // The executor itself is passed into the task along with this provider and the callback,
        // so the task can reach the pool it runs on.
        executor.execute(
            LoadTask(
                this,
                callback,
                executor, 1,
            ),
        )
    }

    /**
     * The only assignment of context, taken from the primary constructor's parameter, which is the
     * application context for kinds 6 and 7.
     */
    init {
        this.context = context
    }

    /**
     * Dispatches on kind. Kind 0 runs the authenticated consent flow, kind 1 repairs the
     * multi-profile file-name map, kind 3 builds and saves the California GPP string, and any
     * other kind builds and saves the US national GPP string. migrateLegacyData calls this at its
     * end on every run.
     */
    fun runConsentFlow() {
        when (this.kind) {
            0 -> {
                val b2 = this.context
                // The default user file name joins the prefix and OTT_DEFAULT_USER with no dot
                // between them. Per-profile files use the prefix followed by .OTT_USER_ and a file
                // name.
                val sharedPref = b2.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                var sharedPreferences: SharedPreferences? = null
                // The result is the multi-profile switch, whatever the local is called. When it is
                // true, both reads and the final write of the configuration go through
                // MultiProfilePreferences for the active profile id.
                val enableGpp = HyperlinkUtils.isMultiProfileEnabled(b2)
                if (enableGpp) {
                    val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferences = MultiProfilePreferences(b2, sharedPref, activeProfileId)
                }
                // The configuration value steers the rest of the flow. "0", the default, or null
                // stops at once. "1" checks the generic profile, "2" checks the active profile,
                // and any other value is treated as having no device consent date.
                val currProfile = (if (enableGpp) sharedPreferences!! else sharedPref)
                    .getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")

                MediaModules.logWithPrefix("getOTSDKAuthenticatedConsentConfiguration = ", 3, currProfile, "authenticatedConsentFlow")
                if (currProfile == null || "0".equals(currProfile, true)) {
                    return
                }

                // Supplies both the profile sync status read by getProfileSyncStatus and, later in
                // buildConsentedGroups, the consent status to save again.
                val consentDataStore = ConsentDataStore(b2)
                val ds: String = currProfile
                // With the server flag on, both new users and existing users whose device consent
                // is newer than the synced consent may continue. With it off, only new users may
                // continue.
                val z = (if (enableGpp) sharedPreferences!! else sharedPref)
                    .getBoolean("OT_AUTHENTICATED_CONSENT_SERVER_FLAG", false)

                DebugLogs.logBoolean(3, "isAuthenticatedConsentEnabled = ", "authenticatedConsentFlow", z)
                if (z) {
                    OTLogger.log("authenticatedConsentFlow", 3, "isAuthenticatedConsentEnabled =  true")
                    // Only a status code of exactly 200 lets the flow go on. getProfileSyncStatus
                    // returns 0 when the formatted data is absent or malformed, so such data also
                    // ends the flow here without resetting the configuration.
                    if (200 != getProfileSyncStatus(consentDataStore)) {
                        return
                    }

                    // check if new user
                    if (!isNewUserProfile()) {
                        // This branch runs for existing users only. It fills lastConsentedDate
                        // from the profile the configuration names, then compares that date with
                        // the synced preferences. New users skip straight to buildConsentedGroups.
                        val sharedPreferences2 = b2.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                        val lastConsentedDate: Long

                        // With configuration "1", the device consent date comes from the generic
                        // profile's own file. A missing generic id or a date of 0 or less stops
                        // the flow. A stored value that is not numeric makes toLong throw
                        // NumberFormatException.
                        if ("1".equals(ds, ignoreCase = true)) {
                            val genericProfileId = sharedPreferences2.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                            if (Utils.isNullOrEmpty(genericProfileId)) {
                                return
                            }
                            val profileHelper = ProfileHelper(b2)
                            // When the helper has no file name for the id, the default profile
                            // file name is used, so the preference file name always gets a suffix.
                            val file11 = profileHelper.getProfileFileName(genericProfileId)
                            val sposUserDataSharedPref = b2.getSharedPreferences(
                                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                                    (file11 ?: profileHelper.getDefaultProfileFileName()),
                                0,
                            )
                            val lastConsentDate = sposUserDataSharedPref.getString("OTT_LAST_GIVEN_CONSENT", "0")
                            lastConsentedDate = if (Utils.isNullOrEmpty(lastConsentDate)) 0L else lastConsentDate!!.toLong()

                            if (lastConsentedDate <= 0L) {
                                OTLogger.log("authenticatedConsentFlow", 3, "User is not consented in generic profile, so aborting authenticated consent flow.")
                                return
                            }
                        } else if (!"2".equals(ds, ignoreCase = true)) {
                            // Any configuration other than "1" or "2" leaves the device date at 0.
                            // hasNewerConsent returns true only when this date is strictly greater
                            // than the latest synced date, which starts at 0. So 0 can never win,
                            // and existing users with such a configuration stop at the check
                            // below.
                            lastConsentedDate = 0L
                        } else {
                            // With configuration "2", the active profile must exist and differ
                            // from the generic id, ignoring case. Its own stored consent date must
                            // also be above 0 before the comparison with the synced data runs.
                            val activeProfileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "")
                            val genericGroupId = sharedPreferences2.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                            if (activeProfileId == null || activeProfileId.equals(genericGroupId, true)) {
                                return
                            }
                            val profileHelper = ProfileHelper(b2)
                            val file12 = profileHelper.getProfileFileName(activeProfileId)
                            val lastConsentDate = b2.getSharedPreferences(
                                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                                    (file12 ?: profileHelper.getDefaultProfileFileName()),
                                0,
                            ).getString("OTT_LAST_GIVEN_CONSENT", "0")
                            lastConsentedDate = if (Utils.isNullOrEmpty(lastConsentDate)) 0L else lastConsentDate!!.toLong()
                            if (lastConsentedDate <= 0L) {
                                OTLogger.log("authenticatedConsentFlow", 3, "Existing user is not consented in device, so aborting authenticated consent flow.")
                                return
                            }
                        }

                        // check whether the device consent is newer than the synced profile consent
                        val sp = b2.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                        // This check reads the multi-profile switch through EdgeUtils on the
                        // OrderScreens preferences, not through HyperlinkUtils as at the top of
                        // the branch.
                        val multiProfileEnabled = EdgeUtils.readBooleanFlag(false, OrderScreens.preferences(b2), "OT_ENABLE_MULTI_PROFILE")

                        var prefs: SharedPreferences? = null
                        if (multiProfileEnabled) {
                            val profileId = sp.getString("OT_ACTIVE_PROFILE_ID", "")
                            prefs = MultiProfilePreferences(b2, sp, profileId)
                        }
                        var jsonResponse: JSONObject
                        try {
                            // Profile data is stored as JSON text. An empty value becomes an empty
                            // object, and malformed text is logged and also becomes an empty
                            // object. An empty object has no "sync" key, so
                            // existingUserWithOldProfileConsent stays false and the flow stops.
                            val userProfileResponseJson = (if (multiProfileEnabled) prefs!! else sp).getString("OT_PROFILE_DATA", "")
                            jsonResponse = if (Utils.isNullOrEmpty(userProfileResponseJson)) JSONObject() else JSONObject(userProfileResponseJson)
                        } catch (e: JSONException) {
                            EdgeUtils.logJsonException("error while getting profile data json, err: ", e, "OneTrust", 6)
                            jsonResponse = JSONObject()
                        }
                        var existingUserWithOldProfileConsent = false
                        // Example: a device date of 5000 against synced consent dates that parse
                        // to 3000 and 4000 gives 5000 > 4000, so the flow continues. A device date
                        // of 4000 would stop it, because the comparison is strict. A JSONException
                        // while parsing leaves the flag false.
                        if (jsonResponse.has("sync")) {
                            try {
                                existingUserWithOldProfileConsent = hasNewerConsent(lastConsentedDate, jsonResponse.getJSONObject("sync"))
                            } catch (e: JSONException) {
                                OTLogger.log("authenticatedConsentFlow", 6, "Error on parsing profile data.")
                            }
                        }

                        DebugLogs.logBoolean(3, "existingUserWithOldProfileConsent flow = ", "authenticatedConsentFlow", existingUserWithOldProfileConsent)
                        if (!existingUserWithOldProfileConsent) {
                            return
                        }
                    }

                    OTLogger.log("authenticatedConsentFlow", 3, "Its new user or existing user with old consent flow.")
                    // A true result means buildConsentedGroups stopped early. In that case the
                    // method returns without resetting the configuration, so the flow runs again
                    // next time. A false result falls through to the reset below.
                    if (buildConsentedGroups(consentDataStore, ds)) {
                        return
                    }
                } else {
                    OTLogger.log("authenticatedConsentFlow", 3, "isAuthenticatedConsentEnabled =  false")
                    // With the server flag off, the sync status must still be 200, and the user
                    // must be new by isNewUserProfile. An existing user or any other status
                    // returns without changing stored data.
                    if (200 == getProfileSyncStatus(consentDataStore)) {
                        if (!isNewUserProfile()) {
                            return
                        }
                        OTLogger.log("authenticatedConsentFlow", 3, "Its new user flow with isAuthenticatedConsentEnabled =  false")
                        if (buildConsentedGroups(consentDataStore, ds)) {
                            return
                        }
                    } else {
                        return
                    }
                }

                // Setting the configuration back to "0" makes every later call stop at the early
                // "0" check, so a finished flow runs once. The write goes to the same preferences
                // the configuration was read from: the active profile's when multi-profile is on,
                // otherwise the default user file.
                OTLogger.log("authenticatedConsentFlow", 3, "saveOTSDKAuthenticatedConsentConfiguration = 0")
                (if (enableGpp) sharedPreferences!! else sharedPref).edit()
                    .putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0").apply()
            }
            1 -> {
                val b = this.context
                val sharedPreferences3 = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                // The profile id map is a JSON array of ids, and the file map is a JSON object
                // from each id to a file name. This branch rebuilds the file map only when the id
                // map is present and the file map is empty or absent.
                val str = sharedPreferences3.getString("OT_MULTI_PROFILE_ID_MAP", null)
                val str2 = sharedPreferences3.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null)
                // When a profile id map exists without a file map, map each profile id to a usable file name.
                if (!Utils.isNullOrEmpty(str) && Utils.isNullOrEmpty(str2)) {
                    val sharedPreferences42 = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                    // The JSONArray constructor throws JSONException on malformed text. That
                    // exception is not caught here but in migrateLegacyData around its
                    // runConsentFlow call.
                    val array = JSONArray(sharedPreferences42.getString("OT_MULTI_PROFILE_ID_MAP", null))
                    val jSONObject = JSONObject()
                    for (i5 in 0 until array.length()) {
                        val string = array.getString(i5)
                        try {
                            // Opening the file tests whether the id is usable as a file name.
                            // Android rejects names that contain a path separator with
                            // IllegalArgumentException. Example: the ids ["abc", "x/y"] map to
                            // {"abc": "abc", "x/y": a random UUID}.
                            b.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + string, 0)
                        } catch (e: IllegalArgumentException) {
                            OTLogger.log("OneTrust", 6, "Error on file creation, file name = $string")
                            OTLogger.log("OneTrust", 6, "Error on file creation, error = " + e.message)
                            // The random UUID becomes that id's file name. continue skips the put
                            // below, so the UUID is kept rather than overwritten by the raw id.
                            jSONObject.put(string, UUID.randomUUID().toString())
                            continue
                        }
                        jSONObject.put(string, string)
                    }

                    // Once this write is stored, the file map is no longer empty, so later runs
                    // skip the rebuild and leave existing file names unchanged.
                    JsonPrefWriter.write(jSONObject, sharedPreferences42.edit(), "OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP")
                    return
                }
                return
            }
            // Kind 3 saves a California string in two cases: when GPP is on and the effective
            // template is CPRA, or when GPP is on and the template is CCPA. The effective template
            // is "USNATIONAL" whenever OT_USE_GPP_USNATIONAL is true, which rules out both cases.
            // Every other combination returns without writing.
            3 -> {
                val b = this.context
                try {
                    val sharedPreferences = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)

                    val multiProfileEnabled = HyperlinkUtils.isMultiProfileEnabled(b)
                    var preferences: SharedPreferences? = null
                    if (multiProfileEnabled) {
                        val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        preferences = MultiProfilePreferences(b, sharedPreferences, profileId)
                    }

                    val sharedPref5 = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                    // The switch is stored as the text "true" or "false" and read here with
                    // ConsentStoreCheck.isTrue. handleSdkUpgrade writes it in this same text form.
                    val multiProfileEnabled5 = ConsentStoreCheck.isTrue(b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0).getString("OT_ENABLE_MULTI_PROFILE", false.toString()))
                    var prefs5: SharedPreferences? = null
                    if (multiProfileEnabled5) {
                        val profileId = sharedPref5.getString("OT_ACTIVE_PROFILE_ID", "")
                        prefs5 = MultiProfilePreferences(b, sharedPref5, profileId)
                    }

                    // The instance is built and dropped with no reference kept, so any effect it
                    // has comes from its constructor.
                    ConsentConfigLoader(b, 17)

                    val enableGpp = if (multiProfileEnabled5) prefs5!!.getBoolean("OT_GPP_IS_ENABLED", false) else sharedPref5.getBoolean("OT_GPP_IS_ENABLED", false)

                    var isCpra = false
                    if (enableGpp) {
                        val templateType = if (multiProfileEnabled) preferences!!.getString("OT_TEMPLATE_TYPE", "") else sharedPreferences.getString("OT_TEMPLATE_TYPE", "")
                        val templateTypeValue = if (Utils.isNullOrEmpty(templateType)) "" else templateType
                        val useGppUsNational = if (multiProfileEnabled) preferences!!.getBoolean("OT_USE_GPP_USNATIONAL", false) else sharedPreferences.getBoolean("OT_USE_GPP_USNATIONAL", false)
                        // Matching ignores case. Example: a template of "cpra" with the national
                        // override off gives isCpra true and skips the CCPA check below.
                        isCpra = "CPRA".equals(if (useGppUsNational) "USNATIONAL" else templateTypeValue, ignoreCase = true)
                    }

                    if (!isCpra) {
                        val sharedPref6 = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)

                        val multiProfileEnabled6 = ConsentStoreCheck.isTrue(b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0).getString("OT_ENABLE_MULTI_PROFILE", false.toString()))

                        val prefs6 = if (multiProfileEnabled6) {
                            val profileId = sharedPref6.getString("OT_ACTIVE_PROFILE_ID", "")
                            MultiProfilePreferences(b, sharedPref6, profileId)
                        } else {
                            null
                        }

                        ConsentConfigLoader(b, 17)

                        if (!(if (multiProfileEnabled6) prefs6!!.getBoolean("OT_GPP_IS_ENABLED", false) else sharedPref6.getBoolean("OT_GPP_IS_ENABLED", false))) {
                            return
                        }
                        val templateTypeCheck = if (multiProfileEnabled) preferences!!.getString("OT_TEMPLATE_TYPE", "") else sharedPreferences.getString("OT_TEMPLATE_TYPE", "")
                        val templateType5 = if (!Utils.isNullOrEmpty(templateTypeCheck)) templateTypeCheck else ""
                        val useGppUsNationalCheck = if (multiProfileEnabled) preferences!!.getBoolean("OT_USE_GPP_USNATIONAL", false) else sharedPreferences.getBoolean("OT_USE_GPP_USNATIONAL", false)
                        // Example: a template of "CCPA" with the override off passes. The same
                        // template with the override on compares as "USNATIONAL" and returns.
                        if (!"CCPA".equals(if (useGppUsNationalCheck) "USNATIONAL" else templateType5, ignoreCase = true)) {
                            return
                        }
                    }

                    // For kind 3, buildGppString goes to computeCaliforniaString. That method
                    // returns an empty string when the server data has no usable categoryIds, in
                    // which case nothing is saved.
                    val californiaString = buildGppString()
                    OTLogger.log("OneTrust", 4, "Gpp - California/CPRA String : $californiaString")
                    if (!Utils.isNullOrEmpty(californiaString)) {
                        val sharedPreferences7: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(b)
                        // The string goes to the app's default SharedPreferences rather than the
                        // consent files, under the key IABGPP_8_String.
                        ButtonShowcase.saveString(sharedPreferences7, "IABGPP_8_String", californiaString)
                    }
                } catch (exception2: Exception) {
                    OTLogger.log("OneTrust", 6, "compute California/CPRA String failed:$exception2")
                }
            }
            else -> {
                // This branch serves every kind other than 0, 1 and 3. It builds a string only
                // when GPP is on and the effective template equals USNATIONAL, ignoring case. The
                // string is saved under IABGPP_7_String in the default SharedPreferences, and any
                // exception is logged and swallowed.
                val b = this.context
                try {
                    val sharedPreferences = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                    val cfg = HyperlinkUtils.isMultiProfileEnabled(b)
                    var sharedPreferences5: SharedPreferences? = null
                    if (cfg) {
                        val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        sharedPreferences5 = MultiProfilePreferences(b, sharedPreferences, profileId)
                    }

                    val sharedPref = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                    var multiProfileEnabled = false
                    var sharedPreferences2: SharedPreferences? = null
                    if (HyperlinkUtils.isMultiProfileEnabled(b)) {
                        val profileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                        sharedPreferences2 = MultiProfilePreferences(b, sharedPref, profileId)
                        multiProfileEnabled = true
                    }

                    ConsentConfigLoader(b, 17)

                    // The GPP switch comes from the active profile's preferences when
                    // multi-profile is on, otherwise from the default user file.
                    val enableGpp = if (multiProfileEnabled) {
                        sharedPreferences2!!.getBoolean("OT_GPP_IS_ENABLED", false)
                    } else {
                        sharedPref.getBoolean("OT_GPP_IS_ENABLED", false)
                    }

                    if (enableGpp) {
                        val templateType7 = if (cfg) sharedPreferences5!!.getString("OT_TEMPLATE_TYPE", "")
                        else sharedPreferences.getString("OT_TEMPLATE_TYPE", "")
                        val templateType7_ = if (!Utils.isNullOrEmpty(templateType7)) templateType7 else ""
                        val useGppUsNational = if (cfg) sharedPreferences5!!.getBoolean("OT_USE_GPP_USNATIONAL", false)
                        else sharedPreferences.getBoolean("OT_USE_GPP_USNATIONAL", false)
                        // Example: a template of "usnational" with the override off matches. Any
                        // other template matches only when OT_USE_GPP_USNATIONAL is true.
                        if ("USNATIONAL".equals(if (useGppUsNational) "USNATIONAL" else templateType7_, ignoreCase = true)) {
                            val usNationalString = buildGppString()
                            OTLogger.log("OneTrust", 4, "Gpp - US NATIONAL String : $usNationalString")
                            if (!Utils.isNullOrEmpty(usNationalString)) {
                                val sharedPreferences_ = PreferenceManager.getDefaultSharedPreferences(b)
                                ButtonShowcase.saveString(sharedPreferences_, "IABGPP_7_String", usNationalString)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    OTLogger.log("OneTrust", 6, "computeUSNationalString failed:$exception")
                }
            }
        }
    }

    /**
     * Moves data from an older install into the profile layout. It needs domain data and either a
     * last consent date or a data subject identifier in the given preferences. It then makes sure
     * an identifier exists, switches to that profile, turns on multi-profile mode if needed, and
     * copies the listed keys into the active profile's file before backing that file up.
     */
    fun handleSdkUpgrade(preferences: SharedPreferences) {
        val b = this.context
        val csc = ConsentStore(b, 3)

        // No domain data means there is nothing to attach a profile to, so the method ends before
        // any write.
        if (Utils.isNullOrEmpty(csc.getDomainData())) {
            OTLogger.log("OTSDKUpgrade", 5,
                "Domain data not exist, so no need to create profile.")
            return
        }

        OTLogger.log("OTSDKUpgrade", 3,
            "Creating the profile data on SDK upgrade case.")

        // Example: preferences holding an identifier but no consent date still continue, because a
        // user with an identifier may have a synced profile. Holding neither key ends the method.
        if (!preferences.contains("OTT_LAST_GIVEN_CONSENT")) {
            OTLogger.log("OTSDKUpgrade", 5,
                "OTT_LAST_GIVEN_CONSENT not exist, so user is not interacted. Checking identifier exist to confirm profile sync flow.")
            if (!preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
                OTLogger.log("OTSDKUpgrade", 5,
                    "OTT_DATA_SUBJECT_IDENTIFIER not exist, so user is not interacted and profile not synced so not creating the profile.")
                return
            }
        }

        var dataSubjectIdentifier: String? = null
        if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
            dataSubjectIdentifier = preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null)
        }

        // An empty stored identifier counts the same as an absent one. The generic profile id is
        // reused when present. Otherwise a random UUID is made and saved as the generic id, so
        // later runs reuse it.
        if (Utils.isNullOrEmpty(dataSubjectIdentifier)) {
            val dsName: SharedPreferences = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
            dataSubjectIdentifier = dsName.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
            if (Utils.isNullOrEmpty(dataSubjectIdentifier)) {
                dataSubjectIdentifier = UUID.randomUUID().toString()
                ButtonShowcase.saveString(dsName, "OT_GENERIC_PROFILE_IDENTIFIER", dataSubjectIdentifier)
            }
            OTLogger.log("OneTrust", 4, "Generated random dsid in multiprofile upgrade case and storing that key.")
            val sharedPreferences: SharedPreferences = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
            var cfg = false
            var profilePrefs: SharedPreferences? = null
            if (HyperlinkUtils.isMultiProfileEnabled(b)) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePrefs = MultiProfilePreferences(b, sharedPreferences, activeProfileId)
                cfg = true
            }
            val prefs = if (cfg) profilePrefs else sharedPreferences
            // The identifier and its type 1 are written to the active profile's preferences under
            // multi-profile, otherwise to the default user file.
            prefs!!.edit().putString("OTT_DATA_SUBJECT_IDENTIFIER", dataSubjectIdentifier).apply()
            HashCombiner.putIntPref(
                if (cfg) profilePrefs else sharedPreferences, "OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1)
        }

        val sdkDispatcher = SdkDispatcher(b, 3)

        // Setting flag for enable multiprofile
        val switchToProcessSharedPref: SharedPreferences = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
        // switchProfile runs first, and the multi-profile flag is read only when it returns true.
        // The flag is written as the text "true", the same form kind 3 of runConsentFlow reads
        // with ConsentStoreCheck.isTrue.
        if (sdkDispatcher.switchProfile(null, dataSubjectIdentifier, false, false) &&
            !EdgeUtils.readBooleanFlag(false, switchToProcessSharedPref, "OT_ENABLE_MULTI_PROFILE")) {
            OTLogger.log("multiProfileEnabled", 3,
                "handleSDKUpgradeIfNeeded flow ,calling enableMultiProfile.")
            OTLogger.log("multiProfileEnabled", 3, "enableMultiProfile called.")
            switchToProcessSharedPref.edit().putString("OT_ENABLE_MULTI_PROFILE", true.toString()).apply()
        }

        // Storing previous keys to the recently created user profile for SDK upgrade case.
        val currSyncProfile = b.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
            .getString("OT_ACTIVE_PROFILE_ID", "")
        // The active profile id is read after switchProfile has run. It is lowercased with
        // Locale.US before the file lookup, so ids that differ only in case map to the same file.
        // An empty id skips the copy and the backup.
        if (!Utils.isNullOrEmpty(currSyncProfile)) {
            val lowerCaseProfile = currSyncProfile!!.lowercase(Locale.US)
            val profileHelper = ProfileHelper(b)
            val profileFileName = profileHelper.getProfileFileName(lowerCaseProfile)
            val userContext = b.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    (profileFileName ?: profileHelper.getDefaultProfileFileName()),
                0,
            ).edit()

            // Each key is copied only when the source holds it, so the fallback values passed to
            // the getters are never used. The getter must match the stored type; for example,
            // getInt on a key stored as a string throws ClassCastException, which reaches the
            // caller.
            if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
                userContext.putString("OTT_DATA_SUBJECT_IDENTIFIER",
                    preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", ""))
            }
            if (preferences.contains("OneTrustBannerShownToUser")) {
                userContext.putInt("OneTrustBannerShownToUser",
                    preferences.getInt("OneTrustBannerShownToUser", -1))
            }
            if (preferences.contains("OT_IAB_DEFAULT_AVL")) {
                userContext.putString("OT_IAB_DEFAULT_AVL",
                    preferences.getString("OT_IAB_DEFAULT_AVL", ""))
            }
            if (preferences.contains("FIRST_TIME_CONSENT_LOG")) {
                userContext.putBoolean("FIRST_TIME_CONSENT_LOG",
                    preferences.getBoolean("FIRST_TIME_CONSENT_LOG", true))
            }
            if (preferences.contains("OT_CL_DEFAULT_PAYLOAD")) {
                userContext.putString("OT_CL_DEFAULT_PAYLOAD",
                    preferences.getString("OT_CL_DEFAULT_PAYLOAD", ""))
            }
            if (preferences.contains("OT_CL_DEFAULT_TRANSACTION_VALUES")) {
                userContext.putString("OT_CL_DEFAULT_TRANSACTION_VALUES",
                    preferences.getString("OT_CL_DEFAULT_TRANSACTION_VALUES", ""))
            }
            if (preferences.contains("OTT_USER_CONSENT_LOCATION")) {
                userContext.putString("OTT_USER_CONSENT_LOCATION",
                    preferences.getString("OTT_USER_CONSENT_LOCATION", ""))
            }
            if (preferences.contains("OT_DATA_DOWNLOADED_GEO_LOCATION")) {
                userContext.putString("OT_DATA_DOWNLOADED_GEO_LOCATION",
                    preferences.getString("OT_DATA_DOWNLOADED_GEO_LOCATION",
                        ""))
            }
            if (preferences.contains("OT_CONSENTED_LOCATION")) {
                userContext.putString("OT_CONSENTED_LOCATION",
                    preferences.getString("OT_CONSENTED_LOCATION", ""))
            }
            if (preferences.contains("OTT_CONSENT_STATUS")) {
                userContext.putString("OTT_CONSENT_STATUS",
                    preferences.getString("OTT_CONSENT_STATUS", ""))
            }
            if (preferences.contains("OTT_USER_CONSENT_STATUS")) {
                userContext.putInt("OTT_USER_CONSENT_STATUS",
                    preferences.getInt("OTT_USER_CONSENT_STATUS", -1))
            }
            if (preferences.contains("OTT_LAST_GIVEN_CONSENT")) {
                userContext.putString("OTT_LAST_GIVEN_CONSENT",
                    preferences.getString("OTT_LAST_GIVEN_CONSENT", "0"))
            }
            if (preferences.contains("OTT_LAST_RE_CONSENT_DATE")) {
                userContext.putString("OTT_LAST_RE_CONSENT_DATE",
                    preferences.getString("OTT_LAST_RE_CONSENT_DATE", (-1L).toString()))
            }
            if (preferences.contains("OTT_PROFILE_SYNC_PROFILE_STRING")) {
                userContext.putString("OTT_PROFILE_SYNC_PROFILE_STRING",
                    preferences.getString("OTT_PROFILE_SYNC_PROFILE_STRING", null))
            }
            if (preferences.contains("OTT_PROFILE_SYNC_PROFILE_AUTH")) {
                userContext.putString("OTT_PROFILE_SYNC_PROFILE_AUTH",
                    preferences.getString("OTT_PROFILE_SYNC_PROFILE_AUTH", null))
            }
            if (preferences.contains("OTT_PROFILE_TENANT_ID")) {
                userContext.putString("OTT_PROFILE_TENANT_ID",
                    preferences.getString("OTT_PROFILE_TENANT_ID", null))
            }
            if (preferences.contains("OTT_PROFILE_SYNC_GROUP_ID")) {
                userContext.putString("OTT_PROFILE_SYNC_GROUP_ID",
                    preferences.getString("OTT_PROFILE_SYNC_GROUP_ID", null))
            }
            if (preferences.contains("OTT_PROFILE_CONSENT_RECEIPT")) {
                userContext.putString("OTT_PROFILE_CONSENT_RECEIPT",
                    preferences.getString("OTT_PROFILE_CONSENT_RECEIPT", null))
            }
            if (preferences.contains(
                    "OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC")) {
                userContext.putString(
                    "OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC",
                    preferences.getString(
                        "OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC",
                        "false"))
            }
            if (preferences.contains("OT_ProfileSyncETag")) {
                userContext.putString("OT_ProfileSyncETag",
                    preferences.getString("OT_ProfileSyncETag", null))
            }
            if (preferences.contains(
                    "OTT_CREATE_CONSENT_PROFILE_STRING")) {
                userContext.putString(
                    "OTT_CREATE_CONSENT_PROFILE_STRING",
                    preferences.getString("OTT_CREATE_CONSENT_PROFILE_STRING", null))
            }
            if (preferences.contains("OT_IAB_ACTIVE_VENDORLIST")) {
                userContext.putString("OT_IAB_ACTIVE_VENDORLIST",
                    preferences.getString("OT_IAB_ACTIVE_VENDORLIST", null))
            }
            if (preferences.contains("OT_IAB_TCStr_Created")) {
                userContext.putString("OT_IAB_TCStr_Created",
                    preferences.getString("OT_IAB_TCStr_Created", ""))
            }
            if (preferences.contains("OT_IAB_TCStr_LastUpdated")) {
                userContext.putString("OT_IAB_TCStr_LastUpdated",
                    preferences.getString("OT_IAB_TCStr_LastUpdated", ""))
            }
            if (preferences.contains("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS")) {
                userContext.putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS",
                    preferences.getLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", -1L))
            }
            if (preferences.contains(
                    "OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS")) {
                userContext.putLong(
                    "OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS",
                    preferences.getLong(
                        "OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", -1L))
            }
            if (preferences.contains("INTERACTION_TYPE")) {
                userContext.putString("INTERACTION_TYPE",
                    preferences.getString("INTERACTION_TYPE", ""))
            }
            if (preferences.contains("OT_GOOGLE_ACTIVE_VENDOR_LIST")) {
                userContext.putString("OT_GOOGLE_ACTIVE_VENDOR_LIST",
                    preferences.getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null))
            }
            if (preferences.contains("OT_GENERAL_VENDORS")) {
                userContext.putString("OT_GENERAL_VENDORS",
                    preferences.getString("OT_GENERAL_VENDORS", ""))
            }
            if (preferences.contains("OTT_IAB_CONSENTABLE_PURPOSES")) {
                userContext.putString("OTT_IAB_CONSENTABLE_PURPOSES",
                    preferences.getString("OTT_IAB_CONSENTABLE_PURPOSES", ""))
            }
            if (preferences.contains("OT_INTERNAL_SDK_STATUS_MAP")) {
                userContext.putString("OT_INTERNAL_SDK_STATUS_MAP",
                    preferences.getString("OT_INTERNAL_SDK_STATUS_MAP", ""))
            }
            if (preferences.contains("OTT_DATA_SUBJECT_IDENTIFIER_TYPE")) {
                userContext.putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE",
                    preferences.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1))
            }
            // One apply commits every queued put together. It writes to disk in the background, so
            // a failure there is not reported to this method.
            userContext.apply()

            // The backup runs after the copy, so it captures the keys just written. A failure is
            // logged and leaves the copied keys in place.
            val helper = WebviewConsentHelper(b, 6, false)
            try {
                helper.backupDefaultPreferences(
                    lowerCaseProfile, true, false, true, true, true, false)
            } catch (exception: Exception) {
                EdgeUtils.logException("Error on backupDataWithExceptionHandling,Error = ", exception,
                    "OTSDKExceptions", 6)
            }
        }
    }

    /**
     * Returns true to tell runConsentFlow to stop without resetting the configuration, and false
     * when the work is done. Only configuration "1" copies data from the generic profile into the
     * active profile. Every configuration other than "0" then clears the group-config-changed flag
     * and saves the stored consent status again; for example, "2" skips the copy and returns
     * false.
     */
    fun buildConsentedGroups(consentDataStore: ConsentDataStore, authConfig: String?): Boolean {
        if ("1".equals(authConfig, true)) {
            val sp: SharedPreferences = this.context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
            val generic_user_id = sp.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
            if (Utils.isNullOrEmpty(generic_user_id)) {
                // The steps below each return true when the copy is not possible or not needed.
                // Those cases are: no generic id, a generic profile with no consent, an active
                // profile equal to the generic one, and an active profile that already has
                // consent.
                return true
            }

            val genericHelper = ProfileHelper(this.context)
            val file = genericHelper.getProfileFileName(generic_user_id)
            val sposUserDataSharedPref: SharedPreferences = this.context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    (file ?: genericHelper.getDefaultProfileFileName()),
                0,
            )
            val lastConsentDate3 = sposUserDataSharedPref.getString("OTT_LAST_GIVEN_CONSENT", "0")
            val lastConsentedDate3: Long = if (Utils.isNullOrEmpty(lastConsentDate3)) 0L else lastConsentDate3!!.toLong()
            if (lastConsentedDate3 <= 0L) {
                OTLogger.log("authenticatedConsentFlow", 3, "User is not consented in generic profile, so aborting authenticated consent flow.")
                return true
            }

            val currProfile = sp.getString("OT_ACTIVE_PROFILE_ID", "")
            // Matching ignores case. An active profile that is the generic one has nothing to copy
            // into.
            if (currProfile == null || generic_user_id!!.equals(currProfile, true)) {
                return true
            }

            val activeHelper = ProfileHelper(this.context)
            val file1 = activeHelper.getProfileFileName(currProfile)
            val sp3: SharedPreferences = this.context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    (file1 ?: activeHelper.getDefaultProfileFileName()),
                0,
            )
            val lastConsentDate2_ = sp3.getString("OTT_LAST_GIVEN_CONSENT", "0")
            val lastConsentedDate2_: Long = if (Utils.isNullOrEmpty(lastConsentDate2_)) 0L else lastConsentDate2_!!.toLong()
            // A consent date above 0 in the active profile means it already has its own consent,
            // and the generic data must not overwrite it.
            if (lastConsentedDate2_ > 0L) {
                OTLogger.log("authenticatedConsentFlow", 3, "User is already consented in active profile, so aborting authenticated consent flow.")
                return true
            }

            val editor: SharedPreferences.Editor = sp3.edit()
            OTLogger.log("authenticatedConsentFlow", 3, "Updating activeProfile $currProfile with generic profile data.")
            // Keys carry a type suffix that selects how the value is copied.
            for (str_ in ProfileConstants.PROFILE_KEYS as HashSet<String>) {
                if (str_.endsWith(".string")) {
                    // replace removes every occurrence of the suffix, not only the one at the end.
                    // Keys with any suffix other than .string, .int, .long or .bool are not
                    // copied.
                    val str = str_.replace(".string", "")
                    if (sposUserDataSharedPref.contains(str)) {
                        editor.putString(str, sposUserDataSharedPref.getString(str, ""))
                    }
                } else if (str_.endsWith(".int")) {
                    val str = str_.replace(".int", "")

                    if (sposUserDataSharedPref.contains(str)) {
                        editor.putInt(str, sposUserDataSharedPref.getInt(str, -1))
                    }
                } else if (str_.endsWith(".long")) {
                    val str = str_.replace(".long", "")
                    if (sposUserDataSharedPref.contains(str)) {
                        editor.putLong(str, sposUserDataSharedPref.getLong(str, -1L))
                    }
                } else if (str_.endsWith(".bool")) {
                    val str = str_.replace(".bool", "")

                    if (sposUserDataSharedPref.contains(str)) {
                        editor.putBoolean(str, sposUserDataSharedPref.getBoolean(str, false))
                    }
                }
            }
            // Queued puts reach the active profile's file only at this apply, and they are all
            // written together.
            editor.apply()

            val helper = WebviewConsentHelper(this.context, 6, false)
            try {
                // The restore takes the generic id, so it works from that profile's data after the
                // key copy above. A failure is logged and the method still goes on to save consent
                // below.
                helper.restoreDefaultPreferences(generic_user_id, true, true, true)
            } catch (exception: Exception) {
                EdgeUtils.logException("Error on restoreDataWithExceptionHandling,Error = ", exception,
                    "OTSDKExceptions", 6)
            }
        }

        // Configuration "1" reaches this step only after a finished copy, while "2" and any other
        // value other than "0" reach it directly. The group-config-changed flag is set to false
        // before the consent status is saved again.
        if (!"0".equals(authConfig, ignoreCase = true)) {
            consentDataStore.getPreferences().edit().putBoolean("OT_HAS_GROUP_CONFIG_CHANGED", false).apply()
            val consentStatus = Utils.parseJsonObject(
                consentDataStore.getPreferences().getString("OTT_CONSENT_STATUS", ""),
            )
            // Only a non-null parse result is saved, so an empty or unparsable status leaves the
            // consent store as it is. The method still returns false in that case.
            if (consentStatus != null) {
                ConsentStore(this.context, 2).saveConsent(consentStatus, false)
            }
        }

        return false
    }

    // Returns true when the fetched profile data holds no preferences.
    fun isNewUserProfile(): Boolean {
        // Reads OT_PROFILE_DATA from the active profile's preferences under multi-profile,
        // otherwise from the default user file. It returns true only when "fetch" holds a
        // "preferences" array of length 0. For example, {"fetch":{"preferences":[]}} gives true,
        // while {"fetch":{}}, a missing "fetch" or a parse error gives false.
        val sharedPref: SharedPreferences = this.context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
        val profPrefs: SharedPreferences?
        val currSyncProfile: String?
        val cfg = HyperlinkUtils.isMultiProfileEnabled(
            this.context)
        var jsonResponse: JSONObject
        if (cfg) {
            currSyncProfile = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
            profPrefs = MultiProfilePreferences(this.context, sharedPref, currSyncProfile)
        } else {
            profPrefs = null
        }

        try {
            val userProfileResponseJson = (if (cfg) profPrefs else sharedPref)!!
                .getString("OT_PROFILE_DATA", "")
            jsonResponse = if (Utils.isNullOrEmpty(userProfileResponseJson)) JSONObject() else JSONObject(userProfileResponseJson)
        } catch (e: JSONException) {
            EdgeUtils.logJsonException("error while getting profile data json, err: ", e, "OneTrust", 6)
            jsonResponse = JSONObject()
        }

        var userProfileResponse = false
        if (jsonResponse.has("fetch")) {
            try {
                val fetch = jsonResponse.getJSONObject("fetch")
                if (fetch.has("preferences") &&
                    fetch.getJSONArray("preferences").length() == 0) {
                    userProfileResponse = true
                }
            } catch (e: JSONException) {
                OTLogger.log("authenticatedConsentFlow", 6, "Error on parsing profile data.")
            }
        }

        DebugLogs.logBoolean(3, "New user profile flow = ", "authenticatedConsentFlow", userProfileResponse)
        return userProfileResponse
    }

    /**
     * Both conditions must hold: at least one of the GPS or network providers is on, and a
     * location permission is granted. Permission is checked last, so a device with both providers
     * off returns false without asking about permissions.
     */
    fun isLocationEnabled(): Boolean {
        val lm = this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) && this.hasLocationPermission()
    }

    /**
     * Either fine or coarse location is enough. A checkPermission result of 0 counts as granted,
     * and any other value as denied.
     */
    fun hasLocationPermission(): Boolean {
        val ctx = this.context
        return PermissionUtils.checkPermission(
            ctx,
            "android.permission.ACCESS_FINE_LOCATION"
        ) == 0 || PermissionUtils.checkPermission(
            ctx,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == 0

    }

    /**
     * Any request that is not a FontRequest, null included, throws IllegalArgumentException before
     * any work starts. The coroutine stays suspended until the FontCallback passes a result to the
     * continuation it wraps. A restricted context gets a failure code delivered through that
     * callback at once, without calling FontRequestWorker.
     */
    suspend fun loadFont(request: FontRequest?): Typeface {
        val b1 = this.context
        if (request !is FontRequest) {
            throw IllegalArgumentException("Unknown font type: $request")
        }
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val resId = request.resId
            val callback: FontResultCallback = FontCallback(continuation, request)
            if (b1.isRestricted()) {
                callback.deliverFailure(-4)
            } else {
                FontRequestWorker.loadFont(
                    b1,
                    resId,
                    TypedValue(),
                    0,
                    callback,
                    false,
                    false,
                )
            }
        }
        // The loaded typeface is passed through TypefaceUtils with the request's variation
        // settings, and that result is what the caller gets.
        return TypefaceUtils.applyWeightVariation(
            typeface,
            request.variationSettings,
            b1,
        )
    }

    @Throws(JSONException::class)
    fun buildGppString(): String {
        // Kind 3 builds the California string, and every other kind builds the US national one.
        // Both return an empty string when the stored GPP server data has no non-empty categoryIds
        // object.
        return if (this.kind != 3) {
            computeUsNationalString()
        } else {
            computeCaliforniaString()
        }
    }

    /**
     * Reads OT_GPP_SERVER_DATA from the active profile or the default user file and parses it. It
     * looks up each category id under categoryIds and turns it into a notice flag or an opt-out
     * value. Each value is encoded and placed into a named field, and the fields are joined in a
     * fixed order by encodeFields and GppComposer. Malformed server data is logged and treated as
     * empty, which yields an empty string.
     */
    @Throws(JSONException::class)
    private fun computeCaliforniaString(): String {
        var gppString = ""
        val ctx = this.context
        val sp: SharedPreferences = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)

        var multiProfileEnabled = false
        var profilePrefs: SharedPreferences? = null
        if (HyperlinkUtils.isMultiProfileEnabled(ctx)) {
            val currSyncProfile = sp.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePrefs = MultiProfilePreferences(ctx, sp, currSyncProfile)
            multiProfileEnabled = true
        }

        ConsentConfigLoader(ctx, 17)
        val gppRepo: String? = (if (multiProfileEnabled) profilePrefs!! else sp)
            .getString("OT_GPP_SERVER_DATA", "")

        var gppData: JSONObject
        if (!Utils.isNullOrEmpty(gppRepo)) {
            try {
                gppData = JSONObject(gppRepo)
            } catch (e: JSONException) {
                FormScreens.logJsonError("GPPStringHandlergetGppData failed :", e, "OneTrust", 6)
                gppData = JSONObject()
            }
        } else {
            gppData = JSONObject()
        }

        // Both checks must pass before anything is encoded: categoryIds must exist and must not be
        // empty. A "general" object that is absent or empty leaves purposes empty, so every
        // applicability and MSPA flag reads as false.
        if (gppData.has("categoryIds")) {
            val categories = gppData.getJSONObject("categoryIds")
            var purposes = JSONObject()
            if (gppData.has("general") && !GlobalAppSettingsQuery.isEmptyObject(
                    gppData.getJSONObject("general"))) {
                purposes = gppData.getJSONObject("general")
            }
            if (!GlobalAppSettingsQuery.isEmptyObject(categories)) {
                val sps = GppCategoryHelper(ctx, 3)

                // A notice is 1 when hasNotice returns true for the category id, else 0. A missing
                // id is passed on as the empty string, because optString returns "" for absent
                // keys.
                val sharePersonalInfoConsent = if (sps.hasNotice(categories.optString("sharePI"))) 1 else 0
                val salePersonalInfoConsent = if (sps.hasNotice(categories.optString("salePI"))) 1 else 0
                val saleLimit = sps.optOutValue(categories.optString("salePI"))
                val shareLimit = sps.optOutValue(categories.optString("sharePI"))
                val personalInfoLimit = sps.optOutValue(categories.optString("personalData"))
                var knownChildSellLimit = 0
                var knownChildShareLimit = 0
                // Known-child values are looked up only when general.knownChildApplicable is true;
                // otherwise both stay 0. The loop below joins them in the order knownChildSell
                // then knownChildShare, each encoded with width argument 2.
                if (purposes.optBoolean("knownChildApplicable")) {
                    knownChildSellLimit = sps.optOutValue(categories.optString("knownChildSell"))
                    knownChildShareLimit = sps.optOutValue(categories.optString("knownChildSharePI"))
                }
                val personalDataConsentsMap: MutableMap<String, Int> = HashMap()
                personalDataConsentsMap["knownChildSell"] = knownChildSellLimit
                personalDataConsentsMap["knownChildShare"] = knownChildShareLimit
                val personalDataConsentsBuilder = StringBuilder()
                for (key in arrayOf("knownChildSell", "knownChildShare")) {
                    val personalDataConsent: Int? = personalDataConsentsMap[key]
                    if (personalDataConsent != null) {
                        personalDataConsentsBuilder.append(GppEncoder.encode(personalDataConsent, 2))
                    }
                }

                var sensitivePiLimit = 0
                var sensitiveSiLimit = 0
                var geolocationLimit = 0
                var rrepInfoLimit = 0
                var communicationLimit = 0
                var geneticLimit = 0
                var biometricLimit = 0
                var healthLimit = 0
                var sexualOrientationLimit = 0
                // The nine sensitive-data values are looked up only when
                // general.sensitiveDataProcessApplicable is true; otherwise all stay 0. They fill
                // sdp1 to sdp9 in the order set by the joinValues key array.
                if (purposes.optBoolean("sensitiveDataProcessApplicable")) {
                    sensitivePiLimit = sps.optOutValue(categories.optString("sensitivePI"))
                    sensitiveSiLimit = sps.optOutValue(categories.optString("sensitiveSI"))
                    geolocationLimit = sps.optOutValue(categories.optString("geolocation"))
                    rrepInfoLimit = sps.optOutValue(categories.optString("rrepInfo"))
                    communicationLimit = sps.optOutValue(categories.optString("communication"))
                    geneticLimit = sps.optOutValue(categories.optString("genetic"))
                    biometricLimit = sps.optOutValue(categories.optString("biometric"))
                    healthLimit = sps.optOutValue(categories.optString("health"))
                    sexualOrientationLimit = sps.optOutValue(categories.optString("sexualOrientation"))
                }
                val sensitiveDataStatusConsentMap: MutableMap<String, Int> = HashMap()
                SensitiveDataMapper.putPair(sensitivePiLimit, sensitiveDataStatusConsentMap, "sdp1", sensitiveSiLimit, "sdp2")
                SensitiveDataMapper.putPair(geolocationLimit, sensitiveDataStatusConsentMap, "sdp3", rrepInfoLimit, "sdp4")
                SensitiveDataMapper.putPair(communicationLimit, sensitiveDataStatusConsentMap, "sdp5", geneticLimit, "sdp6")
                SensitiveDataMapper.putPair(biometricLimit, sensitiveDataStatusConsentMap, "sdp7", healthLimit, "sdp8")
                sensitiveDataStatusConsentMap["sdp9"] = sexualOrientationLimit
                val sensitiveDataStatusConsentBuilder = GppCategoryHelper.joinValues(sensitiveDataStatusConsentMap,
                    arrayOf("sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9"))
                // The notice is 1 when the joined sensitive-data text contains the character "1"
                // anywhere, else 0. With processing not applicable, every value is 0 and the
                // notice is 0.
                val sensitiveDataStatus = if (sensitiveDataStatusConsentBuilder.toString().contains("1")) 1 else 0

                val isMSPAEnabled = purposes.optBoolean("isMSPAEnabled")
                val coveredTransactionValue = GppCategoryHelper.toFlag(isMSPAEnabled)
                var optOutModeTransaction = 0
                var serviceProviderModeTransaction = 0
                // MSPA mode flags stay 0 unless MSPA is on and mspaOptionMode is non-empty. An
                // exact, case-sensitive "Opt-Out" sets the opt-out flag from true and the
                // service-provider flag from false. Any other non-empty value does the reverse.
                if (isMSPAEnabled) {
                    val mspaOptOutMode = purposes.optString("mspaOptionMode")
                    if (!Utils.isNullOrEmpty(mspaOptOutMode)) {
                        val isOptOutModeTypeOptOut = "Opt-Out" == mspaOptOutMode
                        optOutModeTransaction = GppCategoryHelper.toFlag(isOptOutModeTypeOptOut)
                        serviceProviderModeTransaction = GppCategoryHelper.toFlag(!isOptOutModeTypeOptOut)
                    }
                }

                val gppValuesMap: MutableMap<String, String> = HashMap()
                // Version is encoded with a second argument of 6, and every other single-value
                // field with 2. The sensitive-data and known-child fields are already joined text.
                gppValuesMap["Version"] = GppEncoder.encode(1, 6)
                gppValuesMap["saleOptOutNotice"] = GppEncoder.encode(salePersonalInfoConsent, 2)
                gppValuesMap["sharingOptOutNotice"] = GppEncoder.encode(sharePersonalInfoConsent, 2)
                gppValuesMap["sensitiveDataLimitNotice"] = GppEncoder.encode(sensitiveDataStatus, 2)
                gppValuesMap["saleOptOut"] = GppEncoder.encode(saleLimit, 2)
                gppValuesMap["sharingOptOut"] = GppEncoder.encode(shareLimit, 2)
                gppValuesMap["sensitiveDataOptOut"] = sensitiveDataStatusConsentBuilder.toString()
                gppValuesMap["knownChildApplicable"] = personalDataConsentsBuilder.toString()
                gppValuesMap["personalData"] = GppEncoder.encode(personalInfoLimit, 2)
                gppValuesMap["mspaCovered"] = GppEncoder.encode(coveredTransactionValue, 2)
                gppValuesMap["mspaOptOutMode"] = GppEncoder.encode(optOutModeTransaction, 2)
                gppValuesMap["mspaServiceProvMode"] = GppEncoder.encode(serviceProviderModeTransaction, 2)

                // The map is a HashMap and keeps no order, so this array alone sets the order of
                // the twelve fields in the output. Reordering it changes the resulting string.
                val gppStringSegments = arrayOf(
                    "Version",
                    "saleOptOutNotice",
                    "sharingOptOutNotice",
                    "sensitiveDataLimitNotice",
                    "saleOptOut",
                    "sharingOptOut",
                    "sensitiveDataOptOut",
                    "knownChildApplicable",
                    "personalData",
                    "mspaCovered",
                    "mspaOptOutMode",
                    "mspaServiceProvMode"
                )
                gppString = GppComposer.compose(OfferUtils.encodeFields(gppValuesMap, gppStringSegments))
            }
        }
        return gppString
    }

    /**
     * Follows the same steps as computeCaliforniaString, with a different field set. It adds
     * targeted-ad notice and opt-out fields and reads twelve sensitive-data categories. Its
     * known-child values come from personalDataConsentAboveAge and personalDataConsentBelowAge.
     * The sharePI notice fills both sharingNotice and sharingOptOutNotice, and the sensitive-data
     * status fills both of its notice fields.
     */
    @Throws(JSONException::class)
    private fun computeUsNationalString(): String {
        var gppString = ""
        val ctx = this.context
        val sp: SharedPreferences = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)

        var multiProfileEnabled = false
        var profilePrefs: SharedPreferences? = null
        if (HyperlinkUtils.isMultiProfileEnabled(ctx)) {
            val currSyncProfile = sp.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePrefs = MultiProfilePreferences(ctx, sp, currSyncProfile)
            multiProfileEnabled = true
        }

        ConsentConfigLoader(ctx, 17)
        val gppRepo: String? = (if (multiProfileEnabled) profilePrefs!! else sp)
            .getString("OT_GPP_SERVER_DATA", "")

        var usnat: JSONObject
        if (!Utils.isNullOrEmpty(gppRepo)) {
            try {
                usnat = JSONObject(gppRepo)
            } catch (e: JSONException) {
                FormScreens.logJsonError("GPPStringHandlergetGppData failed :", e, "OneTrust", 6)
                usnat = JSONObject()
            }
        } else {
            usnat = JSONObject()
        }

        if (usnat.has("categoryIds")) {
            val categories = usnat.getJSONObject("categoryIds")
            var purposes = JSONObject()
            if (usnat.has("general") && !GlobalAppSettingsQuery.isEmptyObject(
                    usnat.getJSONObject("general"))) {
                purposes = usnat.getJSONObject("general")
            }
            if (!GlobalAppSettingsQuery.isEmptyObject(categories)) {
                val sps = GppCategoryHelper(ctx, 3)

                val sharePersonalInfoConsent = if (sps.hasNotice(categories.optString("sharePI"))) 1 else 0
                val salePersonalInfoConsent = if (sps.hasNotice(categories.optString("salePI"))) 1 else 0
                val targetedAdConsent = if (sps.hasNotice(categories.optString("targetedAd"))) 1 else 0
                val saleLimit = sps.optOutValue(categories.optString("salePI"))
                val shareLimit = sps.optOutValue(categories.optString("sharePI"))
                val targetedAdLimit = sps.optOutValue(categories.optString("targetedAd"))
                val personalInfoLimit = sps.optOutValue(categories.optString("personalData"))
                var salePersonalInfoLimitAbove16 = 0
                var salePersonalInfoLimitBelow16 = 0

                // Without knownChildApplicable both values stay 0. They are stored under the
                // knownChildSell and knownChildShare keys and joined in that order.
                if (purposes.optBoolean("knownChildApplicable")) {
                    salePersonalInfoLimitAbove16 = sps.optOutValue(categories.optString("personalDataConsentAboveAge"))
                    salePersonalInfoLimitBelow16 = sps.optOutValue(categories.optString("personalDataConsentBelowAge"))
                }
                val personalDataConsentsMap: MutableMap<String, Int> = HashMap()
                personalDataConsentsMap["knownChildSell"] = salePersonalInfoLimitAbove16
                personalDataConsentsMap["knownChildShare"] = salePersonalInfoLimitBelow16
                val personalDataConsentsBuilder = StringBuilder()
                for (key in arrayOf("knownChildSell", "knownChildShare")) {
                    val personalDataConsent: Int? = personalDataConsentsMap[key]
                    if (personalDataConsent != null) {
                        personalDataConsentsBuilder.append(GppEncoder.encode(personalDataConsent, 2))
                    }
                }

                var raceLimit = 0
                var religionLimit = 0
                var healthLimit = 0
                var sexualOrientationLimit = 0
                var immigrationLimit = 0
                var geneticLimit = 0
                var biometricLimit = 0
                var geolocationLimit = 0
                var sensitivePiLimit = 0
                var sensitiveSiLimit = 0
                var unionMembershipLimit = 0
                var communicationLimit = 0
                // All twelve categories are looked up only when sensitive processing applies. They
                // fill sdp1 to sdp12 in race, religion, health, sexual orientation, immigration,
                // genetic, biometric, geolocation, sensitivePI, sensitiveSI, union membership and
                // communication order.
                if (purposes.optBoolean("sensitiveDataProcessApplicable")) {
                    raceLimit = sps.optOutValue(categories.optString("race"))
                    religionLimit = sps.optOutValue(categories.optString("religion"))
                    healthLimit = sps.optOutValue(categories.optString("health"))
                    sexualOrientationLimit = sps.optOutValue(categories.optString("sexualOrientation"))
                    immigrationLimit = sps.optOutValue(categories.optString("immigration"))
                    geneticLimit = sps.optOutValue(categories.optString("genetic"))
                    biometricLimit = sps.optOutValue(categories.optString("biometric"))
                    geolocationLimit = sps.optOutValue(categories.optString("geolocation"))
                    sensitivePiLimit = sps.optOutValue(categories.optString("sensitivePI"))
                    sensitiveSiLimit = sps.optOutValue(categories.optString("sensitiveSI"))
                    unionMembershipLimit = sps.optOutValue(categories.optString("unionMembership"))
                    communicationLimit = sps.optOutValue(categories.optString("communication"))
                }
                val sensitiveDataStatusConsentMap: MutableMap<String, Int> = HashMap()
                SensitiveDataMapper.putPair(raceLimit, sensitiveDataStatusConsentMap, "sdp1", religionLimit, "sdp2")
                SensitiveDataMapper.putPair(healthLimit, sensitiveDataStatusConsentMap, "sdp3", sexualOrientationLimit, "sdp4")
                SensitiveDataMapper.putPair(immigrationLimit, sensitiveDataStatusConsentMap, "sdp5", geneticLimit, "sdp6")
                SensitiveDataMapper.putPair(biometricLimit, sensitiveDataStatusConsentMap, "sdp7", geolocationLimit, "sdp8")
                SensitiveDataMapper.putPair(sensitivePiLimit, sensitiveDataStatusConsentMap, "sdp9", sensitiveSiLimit, "sdp10")
                SensitiveDataMapper.putPair(unionMembershipLimit, sensitiveDataStatusConsentMap, "sdp11", communicationLimit, "sdp12")
                val sensitiveDataStatusConsentBuilder = GppCategoryHelper.joinValues(sensitiveDataStatusConsentMap,
                    arrayOf("sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9",
                        "sdp10", "sdp11", "sdp12"))
                val sensitiveDataStatus = if (sensitiveDataStatusConsentBuilder.toString().contains("1")) 1 else 0

                val isMSPAEnabled = purposes.optBoolean("isMSPAEnabled")
                val coveredTransactionValue = GppCategoryHelper.toFlag(isMSPAEnabled)
                var optOutModeTransaction = 0
                var serviceProviderModeTransaction = 0
                if (isMSPAEnabled) {
                    val mspaOptOutMode = purposes.optString("mspaOptionMode")
                    if (!Utils.isNullOrEmpty(mspaOptOutMode)) {
                        val isOptOutModeTypeOptOut = "Opt-Out" == mspaOptOutMode
                        optOutModeTransaction = GppCategoryHelper.toFlag(isOptOutModeTypeOptOut)
                        serviceProviderModeTransaction = GppCategoryHelper.toFlag(!isOptOutModeTypeOptOut)
                    }
                }

                val gppValuesMap: MutableMap<String, String> = HashMap()
                gppValuesMap["Version"] = GppEncoder.encode(1, 6)
                gppValuesMap["sharingNotice"] = GppEncoder.encode(sharePersonalInfoConsent, 2)
                gppValuesMap["saleOptOutNotice"] = GppEncoder.encode(salePersonalInfoConsent, 2)
                gppValuesMap["sharingOptOutNotice"] = GppEncoder.encode(sharePersonalInfoConsent, 2)
                gppValuesMap["targetingAdNotice"] = GppEncoder.encode(targetedAdConsent, 2)
                gppValuesMap["sensitiveDataProcessingNotice"] = GppEncoder.encode(sensitiveDataStatus, 2)
                gppValuesMap["sensitiveDataLimitNotice"] = GppEncoder.encode(sensitiveDataStatus, 2)
                gppValuesMap["saleOptOut"] = GppEncoder.encode(saleLimit, 2)
                gppValuesMap["sharingOptOut"] = GppEncoder.encode(shareLimit, 2)
                gppValuesMap["targetOptOut"] = GppEncoder.encode(targetedAdLimit, 2)
                gppValuesMap["personalData"] = GppEncoder.encode(personalInfoLimit, 2)
                gppValuesMap["knownChildApplicable"] = personalDataConsentsBuilder.toString()
                gppValuesMap["sensitiveDataOptOut"] = sensitiveDataStatusConsentBuilder.toString()
                gppValuesMap["mspaCovered"] = GppEncoder.encode(coveredTransactionValue, 2)
                gppValuesMap["mspaOptOutMode"] = GppEncoder.encode(optOutModeTransaction, 2)
                gppValuesMap["mspaServiceProvMode"] =
                    GppEncoder.encode(serviceProviderModeTransaction, 2)


                // Sixteen fields in this fixed order make up the string. The HashMap above keeps
                // no order of its own, so this array decides it.
                val gppStringSegments = arrayOf(
                    "Version",
                    "sharingNotice",
                    "saleOptOutNotice",
                    "sharingOptOutNotice",
                    "targetingAdNotice",
                    "sensitiveDataProcessingNotice",
                    "sensitiveDataLimitNotice",
                    "saleOptOut",
                    "sharingOptOut",
                    "targetOptOut",
                    "sensitiveDataOptOut",
                    "knownChildApplicable",
                    "personalData",
                    "mspaCovered",
                    "mspaOptOutMode",
                    "mspaServiceProvMode"
                )
                gppString = GppComposer.compose(OfferUtils.encodeFields(gppValuesMap, gppStringSegments))
            }


        }
        return gppString
    }

    /**
     * Runs the version-gated upgrade steps when no version code is stored or the stored one is
     * lower than the current one. It then calls runConsentFlow every time. A fresh install reads a
     * stored code of 0, so every threshold below applies. Example: a stored code of 202311000
     * passes only the last threshold, so only migrateGppData runs.
     */
    fun migrateLegacyData() {
        val b2 = this.context

        var mainPref1: SharedPreferences = b2.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)

        if (!mainPref1.contains("OT_SDK_VERSION_CODE") ||
            b2.getString(2131886519).toLong() >
            mainPref1.getLong("OT_SDK_VERSION_CODE", 0)) {
            try {
                mainPref1 = b2.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                    0)
                val versionCode = b2.getString(2131886519).toLong()
                val storedVersionCode = mainPref1.getLong("OT_SDK_VERSION_CODE", 0)
                if (storedVersionCode < 63500L) {
                    // A missing identifier type counts as 1. The generic profile id is filled only
                    // when it is absent, so an existing generic id is never replaced.
                    if (1 == mainPref1.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE",
                            1)) {
                        // Copies the data subject identifier to the generic profile key when it is missing.
                        val dsId = mainPref1.getString("OTT_DATA_SUBJECT_IDENTIFIER", null)
                        if (!Utils.isNullOrEmpty(dsId) &&
                            !mainPref1.contains("OT_GENERIC_PROFILE_IDENTIFIER")) {
                            val profilePref = b2.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
                            profilePref.edit().putString("OT_GENERIC_PROFILE_IDENTIFIER",
                                dsId).apply()
                        }
                    }
                    // The default user file is the source handleSdkUpgrade copies keys from into
                    // the active profile's file.
                    this.handleSdkUpgrade(mainPref1)
                }

                // The stack-key rename runs only when profile sync is enabled. Otherwise the
                // IABTCF keys in the default preferences are left as they are.
                if (storedVersionCode < 202310100L && ConsentStore(b2, 3).isProfileSyncEnabled()) {
                    this.migrateNonStandardStackKeys()
                }

                if (storedVersionCode < 202402100L) {
                    this.migrateGppData(mainPref1)
                }
                OTLogger.log("OTSDKUpgrade", 3,
                    "Setting SDK version code = $versionCode")
                // The new version code is written only after every step above has succeeded. An
                // exception skips this write, so the steps run again on the next call.
                mainPref1.edit().putLong("OT_SDK_VERSION_CODE", versionCode).apply()
            } catch (exception: Exception) {
                EdgeUtils.logException("Error on handleSDKUpgradeIfNeeded,Error = ", exception,
                    "OTSDKExceptions", 6)
            }
        }

        try {
            // Runs whether or not an upgrade took place. Only JSONException is caught here, so
            // other exceptions from the kind 0 or kind 1 branches reach the caller. The GPP
            // branches catch their own exceptions.
            this.runConsentFlow()
        } catch (e: JSONException) {
            OTLogger.log("OneTrust", 6,
                "Error on handling upgrade case for multiprofile file name change.")
        }
    }

    // Copies GPP data from the given preferences into the active profile file when it is missing there.
    fun migrateGppData(sharedPref: SharedPreferences) {
        // Copies the GPP backup and the GPP-enabled flag from the given preferences into the
        // active profile's file, but only keys that the profile does not hold yet. An empty active
        // profile id ends the method without any write.
        val pref: SharedPreferences = this.context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
        val subId = pref.getString("OT_ACTIVE_PROFILE_ID", "")

        if (Utils.isNullOrEmpty(subId)) {
            return
        }

        val profileHelper = ProfileHelper(this.context)
        // The id is lowercased with Locale.US, as in handleSdkUpgrade, so both methods resolve the
        // same profile file.
        val fileName = profileHelper.getProfileFileName(subId!!.lowercase(Locale.US))
        val profileFileName = "com.lansano.otpublishers.headless.preference.OTT_USER_" +
            (fileName ?: profileHelper.getDefaultProfileFileName())
        val profileSync = this.context.getSharedPreferences(profileFileName, 0)

        val editor = profileSync.edit()

        var anyGPPData = false
        if (sharedPref.contains("OT_GPP_DATA_BACKUP") && !profileSync.contains("OT_GPP_DATA_BACKUP")) {
            val gppData = sharedPref.getString("OT_GPP_DATA_BACKUP", "")
            editor.putString("OT_GPP_DATA_BACKUP", gppData)
            anyGPPData = true
        }

        if (sharedPref.contains("OT_GPP_IS_ENABLED") && !profileSync.contains("OT_GPP_IS_ENABLED")) {
            val gppEnabled = sharedPref.getBoolean("OT_GPP_IS_ENABLED", false)
            editor.putBoolean("OT_GPP_IS_ENABLED", gppEnabled)
            anyGPPData = true
        }

        // apply runs only when at least one key was queued, so nothing is written when the profile
        // already held both keys.
        if (anyGPPData) {
            editor.apply()
        }
    }

    /**
     * Renames two keys in the app's default SharedPreferences and keeps each int value. Example:
     * IABTCF_UseNonStandardStacks = 1 becomes IABTCF_UseNonStandardTexts = 1, and the old key is
     * removed. A value stored with a type other than int throws ClassCastException, which the
     * caller migrateLegacyData logs, leaving the version code unsaved.
     */
    fun migrateNonStandardStackKeys() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context)
        val editor = sharedPreferences.edit()
        if (sharedPreferences.contains("IABTCF_UseNonStandardStacks")) {
            OTLogger.log("UpgradeHelper", 3, "Migrating IABTCF_USENONSTANDARDSTACKS - > IABTCF_USENONSTANDARDTEXTS")
            val useNonStandardStacks = sharedPreferences.getInt("IABTCF_UseNonStandardStacks", 0)
            // Removing the old key and putting the new one in the same commit means no reader sees
            // both keys or neither.
            editor.remove("IABTCF_UseNonStandardStacks")
            editor.putInt("IABTCF_UseNonStandardTexts", useNonStandardStacks)
            editor.apply()
        }

        if (sharedPreferences.contains("IABGPP_TCFEU2_UseNonStandardStacks")) {
            OTLogger.log("UpgradeHelper", 3, "Migrating IAB_GPP_USENONSTANDARDSTACKS - > IAB_GPP_USENONSTANDARDTEXTS")
            val useNonStandardStacks = sharedPreferences.getInt("IABGPP_TCFEU2_UseNonStandardStacks", 0)
            editor.remove("IABGPP_TCFEU2_UseNonStandardStacks")
            editor.putInt("IABGPP_TCFEU2_UseNonStandardTexts", useNonStandardStacks)
            editor.apply()
        }
    }

    /**
     * Returns null for a request that is not a FontRequest. Strategy 0 loads the font on the
     * calling thread and throws if none is found. Strategy 1 passes null to TypefaceUtils instead
     * of failing. Strategy 2 throws UnsupportedOperationException, and any other strategy throws
     * IllegalArgumentException.
     */
    fun loadTypeface(request: FontRequest?): Typeface? {
        var typeface: Typeface? = null
        if (request is FontRequest) {
            val loadingStrategy = request.loadingStrategy
            val loaded: Typeface?
            if (ShopNavigationConfig.matches(loadingStrategy, 0)) {
                loaded = FontRequestWorker.getFont(this.context, request.resId)!!
            } else if (ShopNavigationConfig.matches(loadingStrategy, 1)) {
                loaded = runCatching { FontRequestWorker.getFont(this.context, request.resId)!! }.getOrNull()
            } else if (ShopNavigationConfig.matches(loadingStrategy, 2)) {
                throw UnsupportedOperationException("Unsupported Async font load path")
            } else {
                throw IllegalArgumentException("Unknown loading type " + ShopNavigationConfig.describe(request.loadingStrategy))
            }
            typeface = TypefaceUtils.applyWeightVariation(loaded, request.variationSettings, this.context)
        }
        return typeface
    }

    /**
     * Keeps only characters that Character.isDigit accepts, so signs, spaces and brackets are
     * dropped. Example: "+12 (34) 5-6" becomes tel:123456. ACTION_DIAL opens the dialer with the
     * number filled in and does not place the call.
     */
    fun dialPhoneNumber(phoneNumber: String) {
        val builder = StringBuilder()
        for (i4 in 0 until phoneNumber.length) {
            val char = phoneNumber[i4]
            if (Character.isDigit(char)) {
                builder.append(char)
            }
        }
        val uri = Uri.parse("tel:" + builder.toString())
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // Starting an activity from a non-activity context, such as the application context used
        // for kinds 6 and 7, needs FLAG_ACTIVITY_NEW_TASK, which is set in that case.
        if (this.context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // With no app able to handle the dial intent, Android throws ActivityNotFoundException,
        // which is not caught here.
        this.context.startActivity(intent)
    }

    companion object {
        // Returns true if the given timestamp is newer than every consent date in the synced preferences.
        @JvmStatic
        @Throws(JSONException::class)
        fun hasNewerConsent(currTimeStamp: Long, sync: JSONObject): Boolean {
            // Returns false when "preferences" is absent or empty, so with nothing synced a device
            // consent never counts as newer. Otherwise it keeps the largest consent time in
            // milliseconds, starting from 0.
            val pref = sync.has("preferences")

            if (!pref) {
                return false
            }

            val preferences = sync.getJSONArray("preferences")
            if (preferences.length() == 0) {
                return false
            }

            var recentTimeStamp = 0L
            for (i4 in 0 until preferences.length()) {
                // An entry that is not a JSON object throws JSONException. The caller in
                // runConsentFlow catches it and treats the consent as not newer.
                val jsonObject = preferences.getJSONObject(i4)

                var consentDateInLong = 0L
                if (jsonObject.has("consentDate")) {
                    val consentDate = jsonObject.getString("consentDate")
                    // A "consentDate" that is empty or the text "null" counts as -1, and a missing
                    // key counts as 0, so neither can raise the most recent timestamp above 0. Any
                    // other value must be an ISO-8601 instant, or a JSONException is thrown.
                    consentDateInLong =
                        if ("null".equals(consentDate, true) || Utils.isNullOrEmpty(consentDate)) {
                            -1
                        } else {
                            try {
                                Instant.parse(consentDate).toEpochMilli()
                            } catch (e: DateTimeParseException) {
                                throw JSONException("Invalid consentDate: $consentDate")
                            }
                        }
                }

                if (consentDateInLong > recentTimeStamp) {
                    recentTimeStamp = consentDateInLong
                }
            }

            OTLogger.log("authenticatedConsentFlow", 3, "recent consented time stamp = $recentTimeStamp")
            // The comparison is strict. Example: with a latest synced time of 4000, a device time
            // of 4000 gives false and 4001 gives true.
            return currTimeStamp > recentTimeStamp
        }

        @JvmStatic
        fun getProfileSyncStatus(consentDataStore: ConsentDataStore): Int {
            val userProfileResponseString = consentDataStore.getPreferences().getString("OTT_FORMATTED_DATA_TO_RETURN", null)
            var statusCode = 0
            if (userProfileResponseString != null) {
                try {
                    val userProfileResponseJson = JSONObject(userProfileResponseString)
                    if (userProfileResponseJson.has("status")) {
                        val status = userProfileResponseJson.getJSONObject("status")
                        if (status.has("profile")) {
                            val profile = status.getJSONObject("profile")
                            if (profile.has("code")) {
                                statusCode = profile.getInt("code")
                            }
                        }
                    }
                } catch (e: JSONException) {
                    EdgeUtils.logJsonException("Error on parsing OT formatted data. Error = ", e,
                        "authenticatedConsentFlow", 6)
                    statusCode = 0
                }
            }
            OTLogger.log("authenticatedConsentFlow", 3, "Profile sync status = $statusCode")
            return statusCode
        }


        @JvmStatic
        fun getButtonProperty(s: String?, jsonobject: JSONObject?): ButtonProperty {
            val bProperty = ButtonProperty()
            try {
                if (jsonobject!!.has(s)) {
                    bProperty.text = jsonobject.getString(s)
                }
            } catch (jsonexception: JSONException) {
                EdgeUtils.logJsonException("Error in parsing button property :", jsonexception, "OneTrust",
                    6)
            }
            return bProperty
        }
    }
}
