/*
 * Bridges stored consent state to a JavaScript variable for WebViews, and moves TCF, US privacy
 * and GPP preference keys between the default shared preferences and per-profile preference files.
 * It also serves as model-loader, codec-adapter and drawable provider. The integer variant fixed
 * at construction chooses the branch taken by buildModelLoader, computeUsStateGppStrings and
 * buildGppString. Nearly every method reads the nullable context, and most pick a profile-specific
 * store through getMultiProfileSharedPreferences when multi-profile mode is on.
 * buildWebviewConsentScript calls buildConsentedGroups, which uses copyCookieGroupEntry and
 * addAlwaysActiveGroups; computeStateGppString calls buildGppString and writes its result back to
 * the default preferences.
 */
package consent.helper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Log
import asynccodec.AsyncCodecAdapterFactory
import combine.CombinedProviderFactory
import com.adobe.marketing.mobile.j_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import com.lansano.otpublishers.headless.gpp.b_2
import config.ConsentConfigLoader
import app.core.ResourceLoaderFactory
import deps.ConsentDependencyBundle
import app.consent3.EdgeUtils
import app.sdk.support.ConsentFacade
import app.analytics2.LazyKoinHolder
import inject.DoubleCheck
import json.JsonChecks
import loader.DrawableResourceProvider
import loader.ModelLoader
import loader.ModelLoaderImpl
import loader.ModelLoaderRegistry
import loader.ProviderListener
import logging.LogConfig
import app.logging.LogLevel
import app.logging.LogSystem
import logging.LogTags
import app.ui.attrs.MediaTypeUtil
import app.ui.attrs.TrackFormat
import mediacodec.CodecAdapter
import mediacodec.ProfileContextProvider
import mediacodec.TrackThreadSupplier
import app.mixed.ModeSwitchHolder
import module.ConsentComponent
import module.ConsentModule
import app.bridge.Environment
import platform.MediaLog
import app.shop.ui.DefaultRendererFactory
import provider.ConsentProviderFactory
import registry.Registry
import bj.RequestBody2
import service.ServiceFactory
import store.StoreProviderFactory
import text.CameraUtils
import util.ExceptionLogger
import app.util.HyperlinkUtils
import app.util.InputBoxComposables
import app.util.MediaModules
import app.util.OfferUtils
import util.PreferenceWriter
import app.util.SensitiveDataMapper
import app.util.ThemedDrawableLoader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * One object fills three provider roles: ProviderListener through buildModelLoader,
 * ProfileContextProvider through createAdapter, and DrawableResourceProvider through the last
 * three methods. The variant 13 loader passes this same object back in as its drawable provider.
 */
class WebviewConsentHelper : ProviderListener, ProfileContextProvider, DrawableResourceProvider {

    /**
     * Fixed at construction. 9 picks the Colorado path in the GPP methods, and 1 and 13 pick
     * special loaders in buildModelLoader. Any other value takes each method's default branch.
     */
    @JvmField
    val variant: Int

    /**
     * Nullable and mutable. Most methods dereference it with !!, so with null they throw
     * NullPointerException. The exceptions are the methods whose catch wraps that call
     * (computeStateGppString, openExternalUrl) and buildDependencies, which throws
     * IllegalStateException instead.
     */
    @JvmField
    var context: Context?

    constructor() {
        // Variant 4 falls into the default branch of every variant switch. Context starts null and
        // must be assigned before any method that uses it.
        variant = 4
        context = null
    }

    /**
     * Accepts a null context, unlike the two-argument form below.
     */
    constructor(context: Context?, variant: Int, flag: Boolean) {
        this.variant = variant
        this.context = context
    }

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    companion object {
        @JvmField
        var instance: WebviewConsentHelper? = null

        // Copies the value only for a non-IAB cookie group whose CustomGroupId matches the key
        @JvmStatic
        @Throws(JSONException::class)
        fun copyCookieGroupEntry(
            obj: JSONObject, key: String, value: Any, group: JSONObject
        ) {
            // The conditions are checked left to right, so Type and IsIabPurpose are only read for
            // a group whose CustomGroupId equals the key, and only then can a missing one throw
            // JSONException. Example: key C0002 with group
            // {CustomGroupId:"C0002",Type:"COOKIE",IsIabPurpose:false} copies the value; the same
            // group with any other Type, or with IsIabPurpose true, copies nothing.
            if (key == group.optString("CustomGroupId", "") && "COOKIE" == group.getString("Type") && !group.getBoolean(
                    "IsIabPurpose"
                )
            ) {
                // A later match for the same key overwrites an earlier one with the same value, so
                // several matching groups leave one entry.
                obj.put(key, value)
            }
        }
    }

    // Profile specific preferences of the active profile stored in the given preferences
    private fun getMultiProfileSharedPreferences(preferences: SharedPreferences): SharedPreferences {
        // A missing active profile id yields "", which is passed on to c_2 unchanged.
        val activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
        return com.lansano.otpublishers.headless.Internal.Preferences.c_2(context, preferences, activeProfileId)
    }

    override fun buildModelLoader(registry: ModelLoaderRegistry): ModelLoader {
        // Variants 1 and 13 ignore the registry. Every other value asks the registry for an
        // Int-to-InputStream loader and wraps it.
        return when (variant) {
            1 -> ResourceLoaderFactory(context, 0)
            // Passes this object as the DrawableResourceProvider, so drawables come from
            // loadThemedDrawable below.
            13 -> ModelLoaderImpl(context, this)
            else -> {
                // Int::class.javaObjectType is java.lang.Integer, the boxed key type, rather than
                // the primitive int class that Int::class.java would give.
                val streamFactory: ModelLoader = registry.build<Int, InputStream>(
                    Int::class.javaObjectType, InputStream::class.java
                )
                ModelLoaderImpl(context, streamFactory)
            }
        }
    }


    /**
     * Maps each key of the stored consent status JSON to its value for every matching cookie group
     * in array, then adds the always-active groups, and returns the result as JSON text. s must be
     * non-null, since !! throws otherwise, and must be valid JSON. Otherwise the constructor's
     * JSONException leaves the method, which is what happens for the empty default read in
     * buildWebviewConsentScript.
     */
    @Throws(JSONException::class)
    fun buildConsentedGroups(s: String?, array: JSONArray): String {
        val activeGroups = JSONObject(s!!)
        OTLogger.c(
            "WebviewConsentHelper", Log.DEBUG, "OTSDK consented group and status = $s"
        )
        val consentResObj = JSONObject()
        val consentedGroupNames =
            activeGroups.keys()
        // With no status keys the loop body never runs, so addAlwaysActiveGroups is not called and
        // the result is "{}".
        while (consentedGroupNames.hasNext()) {
            val key = consentedGroupNames.next()
            // A JSONException for one key, such as a matching group lacking Type, skips the rest
            // of that key's groups and is logged; the next key then proceeds.
            try {
                val value =
                    activeGroups[key]
                for (i in 0 until array.length()) {
                    val group = array.getJSONObject(i)
                    // Both the parent and each of its SubGroups are tested, so a key matching a
                    // subgroup's CustomGroupId is copied even when the parent's id differs.
                    if (group.has("SubGroups")) {
                        val subGroups =
                            group.getJSONArray("SubGroups")
                        copyCookieGroupEntry(consentResObj, key, value, group)
                        for (k in 0 until subGroups.length()) {
                            val subGroup =
                                subGroups.getJSONObject(k)
                            copyCookieGroupEntry(consentResObj, key, value, subGroup)
                        }
                    } else {
                        copyCookieGroupEntry(consentResObj, key, value, group)
                    }
                }
                // Runs once per status key with the same ids and the same value 1 each time, so
                // repeated passes leave the result unchanged.
                addAlwaysActiveGroups(consentResObj)
            } catch (e: JSONException) {
                EdgeUtils.logJsonException(
                    "Error on parsing. Error msg = ",
                    e,
                    "WebviewConsentHelper",
                    Log.ERROR
                )
            }
        }
        return consentResObj.toString()
    }

    /**
     * Build and return the ConsentForWebView - OTExternalConsent Javascript variable
     */
    fun buildWebviewConsentScript(CMPFlag: Boolean): String {
        // Keys are added in the order groups, USPrivacy, gppString, then consentedDate,
        // addtlString and tcString. A JSONException stops further additions, but the script is
        // still returned with whatever was put so far, at least {}.
        val webviewConsentObject = JSONObject()
        // The default shared preferences hold the TCF, US privacy and GPP strings. The
        // OTT_DEFAULT_USER file, or its profile-specific store, holds consent state and flags.
        val localPreference = PreferenceManager.getDefaultSharedPreferences(context)
        try {
            val sdk = OTPublishersHeadlessSDK(context)
            val appData = sdk.getPreferenceCenterData()
            // With no preference-center data the object stays empty and the result is var
            // OTExternalConsent = {}.
            if (appData == null) {
                OTLogger.c(
                    "WebviewConsentHelper",
                    Log.WARN,
                    "Consent for WebView: No app data found, returning empty JSON."
                )
            } else {
                // getJSONArray throws JSONException when Groups is absent, and the outer catch
                // then leaves the empty-object script.
                val consentGroupIds = appData.getJSONArray("Groups")
                val defaultPreference: SharedPreferences = context!!.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
                val primaryProfilePreference: SharedPreferences = context!!.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
                // With multi profile on, the data is stored in the profile specific preferences
                val isMultiProfileOn =
                    InputBoxComposables.isTrue(primaryProfilePreference.getString("OT_ENABLE_MULTI_PROFILE", false.toString()))
                // isTrue parses the stored text. The default is the string form of false, so an
                // unset flag keeps the default user store.
                val sharedPref: SharedPreferences =
                    if (isMultiProfileOn) getMultiProfileSharedPreferences(
                        defaultPreference
                    ) else defaultPreference
                //get group consented state
                val consentedGroups =
                    sharedPref.getString("OTT_CONSENT_STATUS", "")
                // The group JSON is flattened by deleting braces and double quotes, so
                // {"C0001":1,"C0002":0} becomes C0001:1,C0002:0. An empty OTT_CONSENT_STATUS makes
                // buildConsentedGroups throw before this put, so groups and every later key are
                // left out.
                webviewConsentObject.put(
                    "groups",
                    buildConsentedGroups(
                        consentedGroups,
                        consentGroupIds
                    ).replace(
                        "{",
                        ""
                    ).replace("}", "").replace("\"", "")
                )
                // Read from the default shared preferences, not from a profile store.
                webviewConsentObject.put(
                    "USPrivacy",
                    localPreference.getString(
                        "IABUSPrivacy_String",
                        ""
                    )
                )
                val profileSharedPref: SharedPreferences = context!!.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
                // The same multi-profile selection as above, repeated to find where the GPP enable
                // flag lives.
                val gppSharedPref: SharedPreferences = if (InputBoxComposables.isTrue(
                        context!!.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                        ).getString(
                            "OT_ENABLE_MULTI_PROFILE", false.toString()
                    )
                    )
                ) {
                    getMultiProfileSharedPreferences(
                        profileSharedPref
                    )
                } else {
                    profileSharedPref
                }
                ConsentConfigLoader(context, 17)
                // The GPP header string is exposed only when OT_GPP_IS_ENABLED is set in the
                // selected store; otherwise gppString is an empty string.
                webviewConsentObject.put(
                    "gppString",
                    if (gppSharedPref.getBoolean("OT_GPP_IS_ENABLED", false)) localPreference.getString(
                        "IABGPP_HDR_GppString", ""
                    ) else ""
                )
                // With CMPFlag false the three TCF-related keys are still written, as empty
                // strings, so a reader of the script sees the same keys either way.
                if (CMPFlag) {
                    val preference: SharedPreferences = context!!.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                    )
                    val singleProfilePreference = preference
                    val consentSharedPref =
                        if (InputBoxComposables.isTrue(
                                context!!.getSharedPreferences(
                                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                                ).getString(
                                    "OT_ENABLE_MULTI_PROFILE", false.toString()
                                )
                            )
                        ) {
                            getMultiProfileSharedPreferences(
                                singleProfilePreference
                            )
                        } else {
                            singleProfilePreference
                        }
                    // Epoch milliseconds stored as text; the default "0" converts to 0. toLong
                    // throws NumberFormatException on non-numeric text, and only JSONException is
                    // caught below.
                    val consentDate =
                        consentSharedPref.getString(
                            "OTT_LAST_GIVEN_CONSENT",
                            "0"
                        )!!.toLong()
                    // Example: 0 formats as 1970-01-01T00:00:00.000Z. The literal Z in the pattern
                    // matches the output only because the formatter's zone is set to GMT.
                    val gmtTimeZone: TimeZone =
                        TimeZone.getTimeZone("GMT")
                    val sdf: DateFormat =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault(Locale.Category.FORMAT)
                        )
                    sdf.timeZone = gmtTimeZone
                    // Date() starts at the current time and is then overwritten, so only
                    // consentDate is formatted.
                    val date = Date()
                    date.time = consentDate
                    webviewConsentObject.put("consentedDate", sdf.format(date))
                    webviewConsentObject.put(
                        "addtlString",
                        localPreference.getString(
                            "IABTCF_AddtlConsent", ""
                        )
                    )

                    // Prefer the GPP TCF string, fall back to the TCF string
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    var tcString = preferences.getString("IABGPP_2_String", "")
                    // When a_2.l holds for the GPP value, the TCF string replaces it.
                    if (com.lansano.otpublishers.headless.Internal.a_2.l(tcString)) {
                        tcString = preferences.getString("IABTCF_TCString", "")
                    }

                    // If a_2.l also holds for the fallback, tcString is written as an empty string
                    // rather than the stored text.
                    if (!com.lansano.otpublishers.headless.Internal.a_2.l(tcString)) {

                        webviewConsentObject.put("tcString", tcString)
                    } else {
                        webviewConsentObject.put("tcString", "")
                    }
                } else {
                    webviewConsentObject.put("consentedDate", "")
                    webviewConsentObject.put("addtlString", "")
                    webviewConsentObject.put("tcString", "")
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here; other exceptions propagate to the caller and no
            // script is returned.
            EdgeUtils.logJsonException("Error on constructing webviewConsentObject. Error msg = ", e, "WebviewConsentHelper", Log.ERROR)
        }
        // The JSONObject's toString output is embedded in a JavaScript var statement.
        val consentScript = "var OTExternalConsent = $webviewConsentObject"
        MediaModules.logWithPrefix("ConsentForWebView :", Log.DEBUG, consentScript, "WebviewConsentHelper")
        return consentScript
    }

    /**
     * Variant 9 computes the Colorado section into IABGPP_10_String, and every other variant
     * computes the Utah section into IABGPP_11_String. buildGppString dispatches on the same
     * variant, so the prefix, key and labels match the section that is built.
     */
    fun computeUsStateGppStrings() {
        when (variant) {
            9 -> {
                computeStateGppString(
                    "COLORADO",
                    "OT_TEMPLATE_TYPE",
                    "IABGPP_10_String",
                    "computeColoradoString failed:",
                    "Gpp - CPA (Colorado) String : "
                )
            }
            else -> {
                // Default: Utah / UCPA
                computeStateGppString(
                    "UCPA",
                    "OT_TEMPLATE_TYPE",
                    "IABGPP_11_String",
                    "computeUtahString failed:",
                    "Gpp - UCPA (Utah) String : "
                )
            }
        }
    }

    /**
     * Builds and stores a state GPP section only when GPP is enabled and the stored template type
     * names this state. Example: prefix UCPA, OT_USE_GPP_USNATIONAL false and OT_TEMPLATE_TYPE
     * "ucpa" match ignoring case, so the string is built. With OT_USE_GPP_USNATIONAL true the
     * compared text is USNATIONAL, which neither COLORADO nor UCPA equals, so nothing is written.
     * Any exception is logged with errorLabel and swallowed.
     */
    private fun computeStateGppString(
        statePrefix: String,
        templateTypeKey: String,
        gppStringKey: String,
        errorLabel: String,
        logLabel: String
    ) {
        try {
            // The !! throws inside the try, so a missing context ends in the catch below.
            val ctx = context!!
            val profilePref: SharedPreferences = ctx.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
            )
            // Both stores are resolved the same way from the same file. Template keys are read
            // from the first and the GPP enable flag from the second.
            val isMultiProfileOn = HyperlinkUtils.isMultiProfileEnabled(ctx)
            val profileSpecificPref: SharedPreferences = if (isMultiProfileOn) getMultiProfileSharedPreferences(profilePref) else profilePref
            val globalPref: SharedPreferences = ctx.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
            )
            val isMultiProfileOnForGpp = HyperlinkUtils.isMultiProfileEnabled(ctx)
            val globalProfileSpecificPref: SharedPreferences = if (isMultiProfileOnForGpp) getMultiProfileSharedPreferences(globalPref) else globalPref

            ConsentConfigLoader(ctx, 17)
            // Returns before reading any template when GPP is disabled or unset, leaving the
            // stored string untouched.
            if (!globalProfileSpecificPref.getBoolean("OT_GPP_IS_ENABLED", false)) return
            val template = profileSpecificPref.getString(templateTypeKey, "")
            // When a_2.l holds for the stored template, an empty string is compared instead, and
            // no state prefix equals it.
            val templateType = if (!com.lansano.otpublishers.headless.Internal.a_2.l(template)) template else ""
            if (!statePrefix.equals(
                    if (profileSpecificPref.getBoolean("OT_USE_GPP_USNATIONAL", false)) "USNATIONAL" else templateType,
                    ignoreCase = true
                )) return
            val gppString = buildGppString()
            OTLogger.c("OneTrust", Log.INFO, logLabel + gppString)
            // The write is skipped when a_2.l holds for the result; this method never removes the
            // key.
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(gppString))
                // Targets the default shared preferences, the same store buildWebviewConsentScript
                // reads its GPP strings from.
                PreferenceWriter.putString(PreferenceManager.getDefaultSharedPreferences(ctx), gppStringKey, gppString)
        } catch (e: Exception) {
            OTLogger.c("OneTrust", Log.ERROR, errorLabel + e)
        }
    }

    /**
     * Restore default shared prefs to multiprofile
     */
    fun restoreDefaultPreferences(currentActiveProfileId: String?, runCommand: Boolean, ctSettings: Boolean, ctWildCard: Boolean) {
        // Does nothing unless runCommand is true. It copies from the profile's OTT_USER_ file into
        // the default preferences: always the TCF keys, US privacy when ctSettings is true, and
        // the typed keys when ctWildCard is true. No remove editor is passed, so the profile file
        // keeps its values. A null id throws at the !! below.
        if (runCommand) {
            MediaModules.logWithPrefix("Restore of default shared preference data, profile id = ", Log.DEBUG, currentActiveProfileId, "DefaultSPHelper")
            val defaultPref: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(context)
            // Lowercasing with Locale.US keeps the id independent of the device language, for
            // example the Turkish dotted and dotless i.
            val profileId = currentActiveProfileId!!.lowercase(Locale.US)
            val profileLookup = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
            val storedProfileId = profileLookup.p(profileId)
            // The file name uses the id that p returns for the lowercased id, or o() when p
            // returns null.
            val currentProfileSharedPref: SharedPreferences = context!!.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                        (storedProfileId ?: profileLookup.o()), Context.MODE_PRIVATE
            )
            val prefEditor = defaultPref!!.edit()
            // The positional flags are ctIabTcf true, ctIabUs from ctSettings, ctWildCard passed
            // through and ctGpp false. So with ctWildCard false, no typed or GPP keys are copied
            // here.
            copyIabPreferences(currentProfileSharedPref, prefEditor, null, true, ctSettings, ctWildCard, false)
            // copyIabPreferences already copied the typed keys when ctWildCard is true; this
            // second pass puts the same values into the same editor.
            if (ctWildCard) {
                copyTypedPreferences(currentProfileSharedPref, prefEditor, null)
            }
            // apply commits the whole batch to memory at once and writes it to disk
            // asynchronously.
            prefEditor.apply()
        }
    }

    /**
     * Copies the int and string keys known to the config loader, removing them through removeEditor when given.
     */
    fun copyTypedPreferences(currentActivePref: SharedPreferences?, editor: SharedPreferences.Editor, removeEditor: SharedPreferences.Editor?) {
        // Key types come from ConsentConfigLoader.keyTypes. Keys mapped to 10 are copied with
        // getInt and putInt, keys mapped to 30 with getString and putString, and keys with other
        // values are skipped. Keys absent from the source are never written, so no -1 or empty
        // defaults are created. A null source throws once a key typed 10 or 30 is reached.
        val tvData: HashMap<*, *> = ConsentConfigLoader(context, 17).keyTypes as HashMap<*, *>
        // An empty key map returns without touching either editor.
        if (tvData.keys.isEmpty()) {
            return
        }
        for (key in tvData.keys as Set<String>) {
            // Keys for which a_2.l holds are skipped.
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(key)) {
                val v = tvData[key] as Int?
                // Add new cases, if any type other int/string is used.
                if (Objects.equals(v, 10)) {
                    if (currentActivePref!!.contains(key)) {
                        editor.putInt(
                            key,
                            currentActivePref.getInt(key, -1)
                        )
                        // Removal is only staged on a separate editor; nothing leaves the source
                        // until the caller applies that editor.
                        removeEditor?.remove(key)
                    }
                    // continue keeps an int-typed key from also reaching the string check.
                    continue
                }
                if (Objects.equals(v, 30) && currentActivePref!!.contains(
                        key
                    )
                ) {
                    editor.putString(
                        key,
                        currentActivePref.getString(key, "")
                    )
                    removeEditor?.remove(key)
                }
            }
        }
    }

    /**
     * The asynchronous adapter is used on API 31 and later, or on API 28 to 30 when a non-null
     * context's package manager reports the tv_screen feature named below. Example: API 30 without
     * the feature, or with a null context, falls back to DefaultRendererFactory; API 29 with the
     * feature gets the asynchronous adapter.
     */
    @Throws(IOException::class)
    override fun createAdapter(provider: ConsentFacade): CodecAdapter {
        // Asynchronous adapters from API 31, or from API 28 on Amazon TV devices.
        if (Environment.sdkInt >= 23 && (Environment.sdkInt >= 31 || (context != null && Environment.sdkInt >= 28 && context!!.packageManager.hasSystemFeature(
                "com.amazon.hardware.tv_screen"
            )))
        ) {
            // The cast requires provider.format to be a TrackFormat, and any other type throws
            // ClassCastException. The resulting track type is logged and passed to both thread
            // suppliers.
            val trackType: Int = MediaTypeUtil.getTrackType((provider.format as TrackFormat).sampleMimeType)
            MediaLog.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Environment.trackTypeName(trackType))
            // Two suppliers for the same track type, told apart by the second argument; per the
            // variable names, one serves callbacks and one serves queueing.
            val callbackThreadFactory = TrackThreadSupplier(trackType, 0)
            val queueingThreadFactory = TrackThreadSupplier(trackType, 1)
            return AsyncCodecAdapterFactory(callbackThreadFactory, queueingThreadFactory).createAdapter(provider)
        }
        return DefaultRendererFactory(10).createAdapter(provider)
    }

    /*copy iab preference from one storage to other*/
    fun copyIabPreferences(
        currentActivePref: SharedPreferences, editor: SharedPreferences.Editor, removeEditor: SharedPreferences.Editor?,
        ctIabTcf: Boolean, ctIabUs: Boolean, ctWildCard: Boolean, ctGpp: Boolean
    ) {
        // Each key is copied only when present, using the getter that matches its stored type.
        // CmpSdkID, CmpSdkVersion, PolicyVersion, gdprApplies, PurposeOneTreatment and the two
        // UseNonStandard keys are copied as ints, and the rest as strings. A removeEditor turns
        // each copy into a move once both editors are applied; a null one leaves the source
        // intact.
        if (ctIabTcf) {
            if (currentActivePref.contains("IABTCF_CmpSdkID")) {
                editor.putInt("IABTCF_CmpSdkID", currentActivePref.getInt("IABTCF_CmpSdkID", -1))
                removeEditor?.remove("IABTCF_CmpSdkID")
            }
            if (currentActivePref.contains("IABTCF_CmpSdkVersion")) {
                editor.putInt("IABTCF_CmpSdkVersion", currentActivePref.getInt("IABTCF_CmpSdkVersion", -1))
                removeEditor?.remove("IABTCF_CmpSdkVersion")
            }
            if (currentActivePref.contains("IABTCF_PolicyVersion")) {
                editor.putInt("IABTCF_PolicyVersion", currentActivePref.getInt("IABTCF_PolicyVersion", -1))
                removeEditor?.remove("IABTCF_PolicyVersion")
            }
            if (currentActivePref.contains("IABTCF_gdprApplies")) {
                editor.putInt("IABTCF_gdprApplies", currentActivePref.getInt("IABTCF_gdprApplies", -1))
                removeEditor?.remove("IABTCF_gdprApplies")
            }
            if (currentActivePref.contains("IABTCF_PurposeOneTreatment")) {
                editor.putInt(
                    "IABTCF_PurposeOneTreatment",
                    currentActivePref.getInt("IABTCF_PurposeOneTreatment", -1)
                )
                removeEditor?.remove("IABTCF_PurposeOneTreatment")
            }
            if (currentActivePref.contains("IABTCF_PublisherCC")) {
                editor.putString("IABTCF_PublisherCC", currentActivePref.getString("IABTCF_PublisherCC", ""))
                removeEditor?.remove("IABTCF_PublisherCC")
            }
            if (currentActivePref.contains("IABTCF_PublisherCC")) {
                editor.putString("IABTCF_PublisherCC", currentActivePref.getString("IABTCF_PublisherCC", ""))
                removeEditor?.remove("IABTCF_PublisherCC")
            }
            if (currentActivePref.contains("IABTCF_TCString")) {
                editor.putString("IABTCF_TCString", currentActivePref.getString("IABTCF_TCString", ""))
                removeEditor?.remove("IABTCF_TCString")
            }
            if (currentActivePref.contains("IABTCF_VendorConsents")) {
                editor.putString(
                    "IABTCF_VendorConsents",
                    currentActivePref.getString("IABTCF_VendorConsents", "")
                )
                removeEditor?.remove("IABTCF_VendorConsents")
            }
            if (currentActivePref.contains("IABTCF_VendorLegitimateInterests")) {
                editor.putString("IABTCF_VendorLegitimateInterests", currentActivePref.getString("IABTCF_VendorLegitimateInterests", ""))
                removeEditor?.remove("IABTCF_VendorLegitimateInterests")
            }
            if (currentActivePref.contains("IABTCF_PurposeConsents")) {
                editor.putString(
                    "IABTCF_PurposeConsents",
                    currentActivePref.getString("IABTCF_PurposeConsents", "")
                )
                removeEditor?.remove("IABTCF_PurposeConsents")
            }
            if (currentActivePref.contains("IABTCF_PurposeLegitimateInterests")) {
                editor.putString("IABTCF_PurposeLegitimateInterests", currentActivePref.getString("IABTCF_PurposeLegitimateInterests", ""))
                removeEditor?.remove("IABTCF_PurposeLegitimateInterests")
            }
            if (currentActivePref.contains("IABTCF_SpecialFeaturesOptIns")) {
                editor.putString(
                    "IABTCF_SpecialFeaturesOptIns",
                    currentActivePref.getString("IABTCF_SpecialFeaturesOptIns", "")
                )
                removeEditor?.remove("IABTCF_SpecialFeaturesOptIns")
            }
            if (currentActivePref.contains("IABTCF_PublisherConsent")) {
                editor.putString(
                    "IABTCF_PublisherConsent",
                    currentActivePref.getString("IABTCF_PublisherConsent", "")
                )
                removeEditor?.remove("IABTCF_PublisherConsent")
            }
            if (currentActivePref.contains("IABTCF_PublisherLegitimateInterests")) {
                editor.putString(
                    "IABTCF_PublisherLegitimateInterests",
                    currentActivePref.getString("IABTCF_PublisherLegitimateInterests", "")
                )
                removeEditor?.remove("IABTCF_PublisherLegitimateInterests")
            }
            if (currentActivePref.contains("IABTCF_PublisherCustomPurposesConsents")) {
                editor.putString(
                    "IABTCF_PublisherCustomPurposesConsents",
                    currentActivePref.getString("IABTCF_PublisherCustomPurposesConsents", "")
                )
                removeEditor?.remove("IABTCF_PublisherCustomPurposesConsents")
            }
            if (currentActivePref.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
                editor.putString(
                    "IABTCF_PublisherCustomPurposesLegitimateInterests",
                    currentActivePref.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", "")
                )
                removeEditor?.remove("IABTCF_PublisherCustomPurposesLegitimateInterests")
            }
            if (currentActivePref.contains("IABTCF_AddtlConsent")) {
                editor.putString(
                    "IABTCF_AddtlConsent",
                    currentActivePref.getString("IABTCF_AddtlConsent", "")
                )
                removeEditor?.remove("IABTCF_AddtlConsent")
            }
            // Covers PublisherRestrictions keys with suffixes 1 through 11 inclusive, built by
            // CameraUtils.concat; other suffixes are not copied.
            for (i in 1..11) {
                val key = CameraUtils.concat("IABTCF_PublisherRestrictions", i.toString())
                if (currentActivePref.contains(key)) {
                    editor.putString(
                        key,
                        currentActivePref.getString(key, "")
                    )
                    removeEditor?.remove(key)
                }
            }
            if (currentActivePref.contains("IABTCF_UseNonStandardStacks")) {
                editor.putInt(
                    "IABTCF_UseNonStandardStacks",
                    currentActivePref.getInt("IABTCF_UseNonStandardStacks", -1)
                )
                removeEditor?.remove("IABTCF_UseNonStandardStacks")
            }
            if (currentActivePref.contains("IABTCF_UseNonStandardTexts")) {
                editor.putInt(
                    "IABTCF_UseNonStandardTexts",
                    currentActivePref.getInt("IABTCF_UseNonStandardTexts", -1)
                )
                removeEditor?.remove("IABTCF_UseNonStandardTexts")
            }
        }
        // US privacy has a single string key, copied and optionally removed like the TCF keys.
        if (ctIabUs) {
            if (currentActivePref.contains("IABUSPrivacy_String")) {
                editor.putString(
                    "IABUSPrivacy_String",
                    currentActivePref.getString("IABUSPrivacy_String", "")
                )
                removeEditor?.remove("IABUSPrivacy_String")
            }
        }
        // Wildcard copying takes every int and string key from the config loader's map, including
        // any IABGPP_TCFEU2_ keys, and applies removeEditor. ctGpp is then not consulted.
        if (ctWildCard) {
            copyTypedPreferences(currentActivePref, editor, removeEditor)
        } else {
            if (ctGpp) {
                // Only the GPP TCF EU keys are copied, without removing them from the source
                val tvData: HashMap<*, *> = ConsentConfigLoader(context, 17).keyTypes as HashMap<*, *>
                if (!tvData.keys.isEmpty()) {
                    for (key in tvData.keys as Set<String>) {
                        // Only keys starting with IABGPP_TCFEU2_ pass. They use the same mapping
                        // as copyTypedPreferences: 10 for int and 30 for string.
                        if (!com.lansano.otpublishers.headless.Internal.a_2.l(key) && !com.lansano.otpublishers.headless.Internal.a_2.l(key) && key.startsWith("IABGPP_TCFEU2_")) {
                            val v = tvData[key] as Int?
                            // Add new cases, if any type other int/string is used.
                            if (Objects.equals(v, 10)) {
                                if (currentActivePref.contains(key)) {
                                    editor.putInt(
                                        key,
                                        currentActivePref.getInt(key, -1)
                                    )
                                }
                                continue
                            }
                            if (Objects.equals(v, 30) && currentActivePref.contains(
                                    key
                                )
                            ) {
                                editor.putString(
                                    key,
                                    currentActivePref.getString(key, "")
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Backup default shared preference to multiprofile specific storage
     */
    fun backupDefaultPreferences(currentActiveProfileId: String?, runCommand: Boolean, removeData: Boolean, ctIabTcf: Boolean, ctIabUs: Boolean, ctWildCard: Boolean, ctGpp: Boolean) {
        // A null id, or one for which a_2.l holds, only logs and returns, before runCommand is
        // even checked.
        if (currentActiveProfileId == null || com.lansano.otpublishers.headless.Internal.a_2.l(currentActiveProfileId)) {
            OTLogger.c(
                "DefaultSPHelper", Log.DEBUG, "backupData called with empty currentActiveProfileId, back up failed."
            )
            return
        }
        // The reverse direction of restoreDefaultPreferences: the default preferences are the
        // source and the profile's OTT_USER_ file is the target.
        if (runCommand) {
            OTLogger.c(
                "DefaultSPHelper", Log.DEBUG, "Taking backup of default shared preference data, profile id = $currentActiveProfileId"
            )
            OTLogger.c(
                "DefaultSPHelper", Log.DEBUG, "Clearing default shared preference keys after the back up completes. Flag = $removeData"
            )
            val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val profileId = currentActiveProfileId.lowercase(Locale.US)
            val profileLookup = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
            val storedProfileId = profileLookup.p(profileId)
            val currentProfileSharedPref: SharedPreferences = context!!.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    (storedProfileId ?: profileLookup.o()), Context.MODE_PRIVATE
            )
            val profileSpecificEditor = currentProfileSharedPref.edit()
            // With removeData true the default store gets its own editor, so each copied key is
            // also removed from it. With false the default store is left untouched.
            val defaultEditor =
                if (removeData) defaultPref.edit() else null
            copyIabPreferences(
                defaultPref,
                profileSpecificEditor,
                defaultEditor,
                ctIabTcf,
                ctIabUs,
                ctWildCard,
                ctGpp
            )
            // The profile copy is applied before the removals, so the values are in the profile
            // store's memory before they leave the default store.
            profileSpecificEditor.apply()
            defaultEditor?.apply()
        }
    }

    /**
     * Adds the stored always active groups to the result, skipping the ISPV2, ISP2V2, IFEV2 and IFE2V2 ids.
     */
    @Throws(JSONException::class)
    fun addAlwaysActiveGroups(consentResObj: JSONObject) {
        // Reads OTT_ALWAYS_ACTIVE_GROUPS as a JSON object and puts each of its key names into
        // consentResObj with value 1; the stored values are ignored. Example:
        // {"C0001":…,"ISPV2_1":…} adds only C0001:1. Text that is not a JSON object throws
        // JSONException to the caller.
        val sharedPreferences: SharedPreferences = context!!.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
        )
        val isMultiProfileOn = HyperlinkUtils.isMultiProfileEnabled(context)
        val localPreference: SharedPreferences =
            if (isMultiProfileOn) getMultiProfileSharedPreferences(sharedPreferences) else sharedPreferences

        val alwaysActiveIdsString =
            localPreference.getString("OTT_ALWAYS_ACTIVE_GROUPS", "")
        // Returns without change when a_2.l holds for the stored text.
        if (com.lansano.otpublishers.headless.Internal.a_2.l(alwaysActiveIdsString)) {
            return
        }
        val json = JSONObject(alwaysActiveIdsString!!)
        val names = json.names()
        // JSONObject.names() is null for an object without keys, and the loop below is only
        // reached after JsonChecks.isEmptyArray returns false.
        if (JsonChecks.isEmptyArray(names)) return
        for (index in 0 until names!!.length()) {
            val id = names.getString(index)
            // startsWith matches prefixes, so any id beginning with one of these four strings is
            // skipped, not only exact matches.
            if (!(id.startsWith("ISPV2") ||
                        id.startsWith("ISP2V2") ||
                        id.startsWith("IFEV2") ||
                        id.startsWith("IFE2V2"))
            ) {
                consentResObj.put(id, 1)
            }
        }
    }

    /**
     * Build the GPP section string for the Colorado or the Utah template
     */
    @Throws(JSONException::class)
    fun buildGppString(): String = when (variant) {
        // Variant 9 builds the Colorado layout and every other variant builds the Utah layout.
        9 -> buildGppStringVariant(true)
        else -> buildGppStringVariant(false)
    }

    @Throws(JSONException::class)
    private fun buildGppStringVariant(isColorado: Boolean): String {
        // Returns "" unless OT_GPP_SERVER_DATA parses to an object whose categoryIds is a
        // non-empty object. Otherwise the field values from j_2 and b_2 go into mapForGpp,
        // OfferUtils.concatInOrder joins them in a fixed order, and gpp.a_2.a produces the
        // returned string. A categoryIds or general value that is not an object throws
        // JSONException.
        var localGppString = ""
        val localPreference: SharedPreferences = context!!.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
        )
        val isMultiProfileOn = HyperlinkUtils.isMultiProfileEnabled(context)
        val profileSpecificLocalPreference: SharedPreferences =
            if (isMultiProfileOn) getMultiProfileSharedPreferences(localPreference) else localPreference
        ConsentConfigLoader(context, 17)
        val gppDataString =
            profileSpecificLocalPreference.getString(
                "OT_GPP_SERVER_DATA",
                ""
            )
        var gppData: JSONObject
        // Malformed server data is logged and treated like missing data, which gives an empty
        // result rather than an exception.
        gppData = if (!com.lansano.otpublishers.headless.Internal.a_2.l(gppDataString)) {
            try {
                JSONObject(gppDataString!!)
            } catch (jsonException: JSONException) {
                ExceptionLogger.log(
                    "GPPStringHandlergetGppData failed :",
                    jsonException,
                    "OneTrust",
                    Log.ERROR
                )
                JSONObject()
            }
        } else {
            JSONObject()
        }
        if (gppData.has("categoryIds")) {
            val gppDataCategoriesIds: JSONObject = gppData.getJSONObject("categoryIds")
            // A missing or empty general section becomes an empty object, so optBoolean gives
            // false and optString gives "" for every flag read from it.
            val gppDataGeneralMetaData: JSONObject =
                if (gppData.has("general")) {
                    if (JsonChecks.isEmptyObject(
                            gppData.getJSONObject(
                                "general"
                            )
                        )
                    ) JSONObject() else gppData.getJSONObject("general")
                } else {
                    JSONObject()
                }

            if (!JsonChecks.isEmptyObject(gppDataCategoriesIds)) {
                val validatorUtil: j_2 = j_2(context, 3)
                val salePI = gppDataCategoriesIds.optString("salePI")
                val targetedAd = gppDataCategoriesIds.optString("targetedAd")
                // sharingApplicable is 1 when j_2.v holds for salePI or for targetedAd. The two
                // notices after it test each id on its own.
                val sharingApplicable =
                    if (validatorUtil.v(salePI) || validatorUtil.v(
                            targetedAd
                        )
                    ) 1 else 0
                val salePIApplicable =
                    if (validatorUtil.v(gppDataCategoriesIds.optString("salePI"))) 1 else 0
                val targetedApplicable =
                    if (validatorUtil.v(gppDataCategoriesIds.optString("targetedAd"))) 1 else 0
                // optString yields "" for a missing category id, and that empty string is what
                // reaches p.
                val optOutSale = validatorUtil.p(salePI)
                val optOutSharing = validatorUtil.p(targetedAd)
                val knownChildConsent =
                    validatorUtil.p(gppDataCategoriesIds.optString("knownChildSell"))
                // The sensitive values stay 0 unless sensitiveDataProcessApplicable is true in the
                // general section.
                var sensitiveRace = 0
                var sensitiveReligion = 0
                var sensitiveHealth = 0
                var sensitiveSexual = 0
                var sensitiveImmigration = 0
                var sensitiveGenetic = 0
                var sensitiveBiometric = 0
                var sensitiveGeolocation = 0
                val sdpSensitiveDataProcess = gppDataGeneralMetaData.optBoolean("sensitiveDataProcessApplicable")
                if (sdpSensitiveDataProcess) {
                    // Colorado reads seven categories and never geolocation; Utah reads eight.
                    if (isColorado) {
                        sensitiveRace = validatorUtil.p(gppDataCategoriesIds.optString("race"))
                        sensitiveReligion = validatorUtil.p(gppDataCategoriesIds.optString("religion"))
                        sensitiveHealth = validatorUtil.p(gppDataCategoriesIds.optString("health"))
                        sensitiveSexual = validatorUtil.p(gppDataCategoriesIds.optString("sexualOrientation"))
                        sensitiveImmigration = validatorUtil.p(gppDataCategoriesIds.optString("immigration"))
                        sensitiveGenetic = validatorUtil.p(gppDataCategoriesIds.optString("genetic"))
                        sensitiveBiometric = validatorUtil.p(gppDataCategoriesIds.optString("biometric"))
                    } else {
                        sensitiveRace = validatorUtil.p(gppDataCategoriesIds.optString("race"))
                        sensitiveReligion = validatorUtil.p(gppDataCategoriesIds.optString("religion"))
                        sensitiveSexual = validatorUtil.p(gppDataCategoriesIds.optString("sexualOrientation"))
                        sensitiveImmigration = validatorUtil.p(gppDataCategoriesIds.optString("immigration"))
                        sensitiveHealth = validatorUtil.p(gppDataCategoriesIds.optString("health"))
                        sensitiveGenetic = validatorUtil.p(gppDataCategoriesIds.optString("genetic"))
                        sensitiveBiometric = validatorUtil.p(gppDataCategoriesIds.optString("biometric"))
                        sensitiveGeolocation = validatorUtil.p(gppDataCategoriesIds.optString("geolocation"))
                    }
                }
                val sdpsoArraySmall = HashMap<String, Int>()
                // The slot order differs by state. Colorado puts health in sdp3, sexual
                // orientation in sdp4 and immigration in sdp5. Utah puts sexual orientation in
                // sdp3, immigration in sdp4 and health in sdp5, and alone adds geolocation as
                // sdp8.
                if (isColorado) {
                    SensitiveDataMapper.putPair(sensitiveRace, sdpsoArraySmall, "sdp1", sensitiveReligion, "sdp2")
                    SensitiveDataMapper.putPair(sensitiveHealth, sdpsoArraySmall, "sdp3", sensitiveSexual, "sdp4")
                    SensitiveDataMapper.putPair(sensitiveImmigration, sdpsoArraySmall, "sdp5", sensitiveGenetic, "sdp6")
                    sdpsoArraySmall["sdp7"] = sensitiveBiometric
                } else {
                    SensitiveDataMapper.putPair(sensitiveRace, sdpsoArraySmall, "sdp1", sensitiveReligion, "sdp2")
                    SensitiveDataMapper.putPair(sensitiveSexual, sdpsoArraySmall, "sdp3", sensitiveImmigration, "sdp4")
                    SensitiveDataMapper.putPair(sensitiveHealth, sdpsoArraySmall, "sdp5", sensitiveGenetic, "sdp6")
                    SensitiveDataMapper.putPair(sensitiveBiometric, sdpsoArraySmall, "sdp7", sensitiveGeolocation, "sdp8")
                }
                // j_2.t receives the slot names in order, seven for Colorado and eight for Utah.
                val sdpsoArray = j_2.t(
                    sdpsoArraySmall, if (isColorado) {
                        arrayOf(
                            "sdp1",
                            "sdp2",
                            "sdp3",
                            "sdp4",
                            "sdp5",
                            "sdp6",
                            "sdp7",
                        )
                    } else {
                        arrayOf(
                            "sdp1",
                            "sdp2",
                            "sdp3",
                            "sdp4",
                            "sdp5",
                            "sdp6",
                            "sdp7",
                            "sdp8",
                        )
                    }
                )
                // Only Utah derives a sensitive-data processing notice: 1 when the text of
                // sdpsoArray contains the character 1 anywhere, else 0. For Colorado it stays 0
                // and the field is not emitted.
                val sdp = if (!isColorado && sdpsoArray.toString().contains("1")) 1 else 0
                val mspaActApplicable = gppDataGeneralMetaData.optBoolean("isMSPAEnabled")
                // mspaCovered follows isMSPAEnabled through j_2.r whether or not a mode is set.
                val mspaCovered = j_2.r(mspaActApplicable)
                var mspaOptOutOptionMode = 0
                var mspaServiceProviderOptionMode = 0
                val mspaMode = gppDataGeneralMetaData.optString("mspaOptionMode")
                // Both option modes stay 0 unless MSPA is enabled and a_2.l does not hold for the
                // mode text. The modes then get j_2.r of opposite booleans, decided by an exact,
                // case-sensitive match with Opt-Out.
                if (mspaActApplicable && !com.lansano.otpublishers.headless.Internal.a_2.l(mspaMode)) {
                    val modeOptOut = "Opt-Out" == mspaMode
                    mspaOptOutOptionMode = j_2.r(modeOptOut)
                    mspaServiceProviderOptionMode = j_2.r(!modeOptOut)
                }
                val mapForGpp = HashMap<String, String>()
                // Version is encoded from 1 with the argument 6; every other numeric field below
                // uses 2 as the second argument.
                mapForGpp["Version"] = b_2.a(1, 6)
                mapForGpp["sharingNotice"] = b_2.a(sharingApplicable, 2)
                mapForGpp["saleOptOutNotice"] = b_2.a(salePIApplicable, 2)
                mapForGpp["targetingAdNotice"] = b_2.a(targetedApplicable, 2)
                if (!isColorado)
                    mapForGpp["sensitiveDataProcessingNotice"] = b_2.a(sdp, 2)
                mapForGpp["saleOptOut"] = b_2.a(optOutSale, 2)
                mapForGpp["targetOptOut"] = b_2.a(optOutSharing, 2)
                if (isColorado) {
                    // sensitiveDataOptOut is the toString of sdpsoArray, not a b_2 value.
                    mapForGpp["sensitiveDataOptOut"] = sdpsoArray.toString()
                }
                mapForGpp["knownChildApplicable"] = b_2.a(knownChildConsent, 2)
                if (isColorado) {
                    mapForGpp["mspaCovered"] = b_2.a(mspaCovered, 2)
                    mapForGpp["mspaOptOutMode"] =
                        b_2.a(mspaOptOutOptionMode, 2)
                    mapForGpp["mspaServiceProvMode"] =
                        b_2.a(mspaServiceProviderOptionMode, 2)
                    // The Colorado order has eleven fields and omits
                    // sensitiveDataProcessingNotice. The array fixes the order, since a HashMap
                    // has no order of its own.
                    localGppString =
                        com.lansano.otpublishers.headless.gpp.a_2.a(
                            OfferUtils.concatInOrder(
                                mapForGpp,
                                arrayOf(
                                    "Version",
                                    "sharingNotice",
                                    "saleOptOutNotice",
                                    "targetingAdNotice",
                                    "saleOptOut",
                                    "targetOptOut",
                                    "sensitiveDataOptOut",
                                    "knownChildApplicable",
                                    "mspaCovered",
                                    "mspaOptOutMode",
                                    "mspaServiceProvMode",
                                )
                            )
                        )
                } else {
                    mapForGpp["sensitiveDataOptOut"] = sdpsoArray.toString()
                    mapForGpp["knownChildApplicable"] =
                        b_2.a(knownChildConsent, 2)
                    mapForGpp["mspaCovered"] =
                        b_2.a(mspaCovered, 2)
                    mapForGpp["mspaOptOutMode"] =
                        b_2.a(mspaOptOutOptionMode, 2)
                    mapForGpp["mspaServiceProvMode"] =
                        b_2.a(mspaServiceProviderOptionMode, 2)
                    // The Utah order has twelve fields, with sensitiveDataProcessingNotice after
                    // targetingAdNotice.
                    localGppString =
                        com.lansano.otpublishers.headless.gpp.a_2.a(
                            OfferUtils.concatInOrder(
                                mapForGpp,
                                arrayOf(
                                    "Version",
                                    "sharingNotice",
                                    "saleOptOutNotice",
                                    "targetingAdNotice",
                                    "sensitiveDataProcessingNotice",
                                    "saleOptOut",
                                    "targetOptOut",
                                    "sensitiveDataOptOut",
                                    "knownChildApplicable",
                                    "mspaCovered",
                                    "mspaOptOutMode",
                                    "mspaServiceProvMode",
                                )
                            )
                        )
                }
            }
        }
        // Stays "" on every path that skips the building above.
        return localGppString
    }

    /**
     * Builds the consent dependency graph
     */
    @Throws(java.lang.IllegalStateException::class)
    fun buildDependencies(): ConsentComponent {
        // The null check runs first because every holder and factory below is built from the
        // context.
        if (context == null) {
            throw java.lang.IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        // Fields are filled in dependency order. Later factories read dependency.contextHolder,
        // modeHolder, configProvider and storageProvider, so moving an assignment after its first
        // read would pass an unset value.
        val dependency = ConsentComponent()
        // Each shared provider is wrapped by DoubleCheck.provider; ConsentModule.instance supplies
        // the configuration.
        dependency.configProvider = DoubleCheck.provider(
            ConsentModule.instance
        )
        val contextHolder = LazyKoinHolder(context)
        dependency.contextHolder = contextHolder
        val storeFactory = ConsentProviderFactory(contextHolder, 0)
        // Storage combines contextHolder with the store factory built from it on the line before.
        dependency.storageProvider = DoubleCheck.provider(CombinedProviderFactory(22, contextHolder, storeFactory))
        dependency.modeHolder = ModeSwitchHolder(dependency.contextHolder, 9)
        val settingsProvider = DoubleCheck.provider(ConsentProviderFactory(dependency.contextHolder, 1))
        // The repository provider is shared: it is stored on the component and passed several
        // times into the service graph below.
        val repositoryProvider = DoubleCheck.provider(
            StoreProviderFactory(4, dependency.modeHolder, settingsProvider, false)
        )
        dependency.repositoryProvider = repositoryProvider
        // A fresh Registry is created on each call, so components from separate calls do not share
        // it.
        val registry = Registry()
        // This inner ServiceFactory is not wrapped; it is handed to the three collaborators of the
        // outer service factory.
        val serviceFactory = ServiceFactory(
            dependency.contextHolder,
            repositoryProvider,
            registry,
            15
        )
        val configProvider = dependency.configProvider
        val storageProvider = dependency.storageProvider
        // The service provider ties together config, storage, the inner serviceFactory and the
        // repository, so it has to be built last.
        dependency.serviceProvider = DoubleCheck.provider(
            ServiceFactory(
                ConsentDependencyBundle(
                    configProvider,
                    storageProvider,
                    serviceFactory,
                    repositoryProvider,
                    repositoryProvider,
                    25
                ),
                d_2(
                    dependency.contextHolder,
                    storageProvider,
                    repositoryProvider,
                    serviceFactory,
                    configProvider,
                    repositoryProvider,
                    repositoryProvider
                ),
                RequestBody2(
                    configProvider,
                    repositoryProvider,
                    serviceFactory,
                    repositoryProvider,
                    15
                ),
                13
            )
        )
        return dependency
    }

    /**
     * Opens the url with a view intent
     */
    fun openExternalUrl(url: String) {
        // Any Throwable is caught, including one from a null context or from starting the
        // activity, so the caller never sees the failure.
        try {
            val browserIntent = Intent()
            browserIntent.action = Intent.ACTION_VIEW
            // Uri.parse does not validate its input, so a malformed url can only fail when the
            // activity starts.
            browserIntent.data = Uri.parse(url)
            context!!.startActivity(browserIntent)
        } catch (all: Throwable) {
            val logger = LogSystem.logger
            val message = "Opening external url failed: $url"
            val tag = LogTags.defaultTag
            val severity = LogLevel.Error
            // The message is logged only when the configured minimum severity is at or below
            // Error.
            if ((logger.config as LogConfig).minSeverity.compareTo(severity) <= 0) {
                logger.processLog(severity, tag, message, all)
            }
        }
    }

    /**
     * Tells the model loader that loadThemedDrawable produces Drawable objects.
     */
    override fun getResourceClass(): Class<*> = Drawable::class.java

    override fun loadThemedDrawable(id: Int, theme: Resources.Theme?, resources: Resources?): Any {
        // Delegates to ThemedDrawableLoader with context in both context positions, along with the
        // resource id and theme.
        return ThemedDrawableLoader.getDrawable(context, context, id, theme)
    }

    override fun consumeDrawable(resource: Any) {
        // A drawable needs no closing
    }
}
