package app.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import consent.ConsentLookup
import logging.ErrorLogger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

// Moved as it stands from the object SubMenuMapper (SubMenuMapper.kt), now top-level: the Google consent mode status of
// a consent purpose (the consent kit's gcm.consent.OTGCMConsentStatus, CommonDataManager, Preferences and
// ConsentManagerBuilder, consent.ConsentLookup and logging.ErrorLogger, in no file).
    fun getConsentStatus(
        context: Context,
        cgObj: JSONObject,
        key: String,
        otPartnersMap: String
    ): OTGCMConsentStatus {
        // Outcome order: key absent gives UNDEFINED, "DNAC" (any case) or an empty value gives
        // UNASSIGNED, an id not in the partners map gives UNDEFINED, a stored value of 1 gives
        // GRANTED, and anything else gives DENIED.
        if (cgObj.has(key)) {
            // Check if consent string is "DNAC".
            val consentStr = cgObj.getString(key)
            if (consentStr.equals("DNAC", ignoreCase = true)) {
                return OTGCMConsentStatus.UNASSIGNED
            }
            if (cgObj.getString(key).isNotEmpty()) {

                val id = cgObj.getString(key)
                // Only ids listed in the partners map are resolved.
                if (com.lansano.otpublishers.headless.Internal.a_2.l(otPartnersMap) ||
                    !JSONObject(otPartnersMap.lowercase(Locale.ENGLISH)).has(id.lowercase(Locale.ENGLISH))
                ) {
                    return OTGCMConsentStatus.UNDEFINED
                }
                var obj = JSONObject()

                var mActiveProfileId : String? = ""
                var preferences: SharedPreferences? = null

                var sharedPreferences: SharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
                )
                if(CommonDataManager.isMultiProfileEnabled(context)){
                    mActiveProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    preferences= context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                            com.lansano.otpublishers.headless.Internal.profile.a_2(context).n(mActiveProfileId),
                        0
                    )
                    sharedPreferences.edit()
                    preferences!!.edit()
                }

                val consentLookup = ConsentLookup(
                    context,
                    3,
                )
                var activeProfileId: String? = ""

                obj = JSONObject()

                sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
                )
                if(CommonDataManager.isMultiProfileEnabled(context)){
                    activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    preferences= context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                            com.lansano.otpublishers.headless.Internal.profile.a_2(context).n(activeProfileId),
                        0
                    )
                    com.lansano.otpublishers.headless.Internal.Preferences.b_2(
                        sharedPreferences,
                        preferences
                    )
                }

                sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
                )
                if(CommonDataManager.isMultiProfileEnabled(context)){
                    activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.c_2(context,
                        sharedPreferences, activeProfileId)
                }

                var purposesConsent = JSONObject()

                var purposesTransaction = JSONObject()

                obj = JSONObject()
                val currentGeneralConsent = JSONObject()
                val eventData = JSONObject()

                var mActiveProfileId2 : String? = ""
                var preferences2: SharedPreferences? = null

                // With multi-profile enabled, the consent maps are read from the preferences
                // returned for the active profile, not from the shared CMP file.
                var performAction: SharedPreferences =
                    context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "CMP_Prefs", 0)
                if(CommonDataManager.isMultiProfileEnabled(context)){
                    mActiveProfileId2 = performAction.getString("OT_ACTIVE_PROFILE_ID", "")
                    preferences2= com.lansano.otpublishers.headless.Internal.Preferences.c_2(context,
                        performAction, mActiveProfileId2)
                    performAction = preferences2!!
                }

                var cmpConsentsMap = JSONObject()
                // The map is stored as a JSON string; a missing or empty value leaves an empty
                // map, so every id falls through to -1.
                var cmpConsentsArrStr: String? = performAction.getString("OT_CMP_CONSENT_STATUS_MAP", "")
                if (cmpConsentsArrStr != null) {
                    if (cmpConsentsArrStr.isNotEmpty()) {
                        cmpConsentsMap = JSONObject(cmpConsentsArrStr)
                    }
                }

                var cmpLegIntConsentsMapStr: String? = performAction.getString("OT_CMP_LI_STATUS_MAP", "")
                if (cmpLegIntConsentsMapStr != null) {
                    if (cmpLegIntConsentsMapStr.isNotEmpty()) {
                        JSONObject(cmpLegIntConsentsMapStr)
                    }
                }

                try {
                    val consentVal: Int
                    // Lookup priority here is eventData, then the stored CMP map, then -1 when
                    // neither has the id.
                    if (ConsentManagerBuilder.enabled) {
                        Log.d("OTCMP", "getConsentStatus111: $eventData")
                        consentVal = if (eventData.has(id)) {
                            if (eventData.optBoolean(id)) 1 else 0
                        } else if (cmpConsentsMap.has(id)) {
                            cmpConsentsMap.getInt(id)
                        } else {
                            -1
                        }
                    } else {
                        // Without the CMP path, obj is checked first and consentLookup answers
                        // otherwise.
                        consentVal = if (obj.has(id)) {
                            obj.getInt(id)
                        } else {
                            consentLookup.getConsentValue(id)
                        }
                    }
                    // Only exactly 1 counts as granted; 0, -1 and any other number end as DENIED.
                    if (consentVal == 1) {
                        return OTGCMConsentStatus.GRANTED
                    }
                } catch (e: JSONException) {
                    ErrorLogger.log("Error while getting updated value of Purpose Consent ", e, "CustomGroupDetails", 6)
                }
            } else {
                return OTGCMConsentStatus.UNASSIGNED
            }
        } else {
            return OTGCMConsentStatus.UNDEFINED
        }

        // Reached only when an id was resolved but not granted.
        return  OTGCMConsentStatus.DENIED

    }
