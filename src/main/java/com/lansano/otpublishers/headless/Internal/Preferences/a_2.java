/*
 * Reads and writes general-vendor and multi-profile consent settings through one PreferenceStore.
 * Built from a Context, it uses a store named "OTT_DEFAULT_USER". a() parses the saved vendor JSON
 * and d() reads the configured flag. c() copies the multiProfileConsent settings from a JSON
 * string into the store in one editor batch. b is static, does not touch the store, and filters a
 * vendor object against the keys of a consent map.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import app.content.GlobalAppSettingsQuery;

import storage.PreferenceStore;

import app.util.FormScreens;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {

    /**
     * Every read and write in this class goes through this store, which is set once by either
     * constructor.
     */
    public final PreferenceStore a;

    public a_2(PreferenceStore preferenceStore) {
        this.a = preferenceStore;
    }

    public a_2(Context context) {
        this.a = new PreferenceStore(context, "OTT_DEFAULT_USER");
    }

    // Keeps the vendors with at least one cookie category id present in the map; an empty map keeps them all.
    public static JSONObject b(Map consentMap, JSONObject vendors) {
        // A null vendor object or one with no keys gives a new empty object; org.json's names()
        // returns null when there are no keys.
        if (vendors == null) {
            return new JSONObject();
        }
        JSONArray names = vendors.names();
        if (names == null) {
            return new JSONObject();
        }
        if (consentMap.isEmpty()) {
            // This returns the same instance that was passed in, not a copy, so later changes to
            // it show through.
            return vendors;
        }
        JSONObject filtered = new JSONObject();
        int length = names.length();
        for (int i = 0; i < length; i++) {
            // Each vendor has its own try block, so a malformed entry is logged and skipped while
            // the loop goes on to the rest.
            try {
                String id = names.getString(i);
                JSONObject vendor = vendors.getJSONObject(id);
                // An empty vendor object, or one without a CookiesCategoryIds array, is never
                // kept.
                if (!GlobalAppSettingsQuery.isEmptyObject(vendor)) {
                    if (vendor.has("CookiesCategoryIds")) {
                        JSONArray categoryIds = vendor.getJSONArray("CookiesCategoryIds");
                        int categoryCount = categoryIds.length();
                        for (int j = 0; j < categoryCount; j++) {
                            // Ids are trimmed before the lookup, so " cat1 " matches the key
                            // "cat1". The break stops the scan after the first hit, so each vendor
                            // is put once.
                            if (consentMap.containsKey(categoryIds.getString(j).trim())) {
                                filtered.put(id, vendor);
                                break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                FormScreens.logJsonError("General Vendor: error on filtering", e, "GeneralVendors", 6);
            }
        }
        OTLogger.c("GeneralVendors", 4, "General Vendor: filtered vendors:" + filtered);
        return filtered;
    }

    public JSONObject a() {
        // A missing key reads as the empty string. If l rejects the saved string, or parsing
        // fails, an empty object is returned.
        String saved = this.a.getSharedPreferences().getString("OT_GENERAL_VENDORS", "");
        if (!com.lansano.otpublishers.headless.Internal.a_2.l(saved)) {
            try {
                return new JSONObject(saved);
            } catch (JSONException e) {
                FormScreens.logJsonError("Something went wrong while parsing savedGeneral Vendors: ", e, "GeneralVendors", 3);
            }
        }
        return new JSONObject();
    }

    public boolean d() {
        // Reads false until this flag has been written to the store.
        return this.a.getSharedPreferences().getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false);
    }

    public void c(String json) throws JSONException {
        // Returns without writing anything when l accepts the input. Invalid JSON, or a culture or
        // MobileData value that is not an object, throws JSONException to the caller.
        if (com.lansano.otpublishers.headless.Internal.a_2.l(json)) {
            return;
        }
        JSONObject root = new JSONObject(json);
        if (root.has("culture")) {
            JSONObject culture = root.getJSONObject("culture");
            if (culture.has("MobileData")) {
                JSONObject mobileData = culture.getJSONObject("MobileData");
                if (mobileData.has("multiProfileConsent")) {
                    JSONObject multiProfileConsent = mobileData.getJSONObject("multiProfileConsent");
                    // Absent fields fall back to false, false and 6. If any level of the path is
                    // missing, nothing is written and the stored values stay as they were.
                    boolean isEnabled = multiProfileConsent.optBoolean("isEnabled", false);
                    boolean downloadAfterSwitch = multiProfileConsent.optBoolean("downloadDataAfterSwitch", false);
                    int maxProfilesLimit = multiProfileConsent.optInt("maxProfilesLimit", 6);
                    OTLogger.c("MultiprofileConsent", 3, "Multiprofile consent isEnabled = " + isEnabled + ", downloadAfterSwitch = " + downloadAfterSwitch + " , maximumProfileLimit = " + maxProfilesLimit);
                    SharedPreferences.Editor editor = this.a.getSharedPreferences().edit();
                    editor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", isEnabled);
                    editor.putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadAfterSwitch);
                    editor.putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maxProfilesLimit);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                }
            }
        }
    }
}
