/*
 * Converts integer codes for content, consent and auth states to and from text, plus small
 * hashing, view, map, logging and preference helpers. The consent readers walk the codes from
 * CameraUtils.values(3) and return the first match, else a fixed fallback code. No method keeps
 * state between calls.
 */
package app.consent3;

import app.util.MobileLog;
import app.util.InputBoxComposables;

import app.support.EventDataReader;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.queue.ProcessorException;

import dispatch.CameraUtils;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Static helpers shared by the consent code; the class holds only static methods and is never
 * instantiated here. Its helpers on coded library internals are in EdgeUtilsRest.
 */
public abstract class EdgeUtils {
    /**
     * Example: "Image/PNG" lowers to "image/png" and gives 5; an unlisted type gives 1, as does
     * any type for which d_2.b returns true.
     */
    public static int contentTypeFromMime(String mimeType) {
        if (com.adobe.marketing.mobile.optimize.d_2.b(mimeType)) {
            return 1;
        }
        String mimeLower = mimeType.toLowerCase();
        mimeLower.getClass();
        switch (mimeLower) {
            case "application/json":
                return 2;
            case "text/plain":
                return 3;
            case "text/html":
                return 4;
            default:
                return mimeLower.startsWith("image/") ? 5 : 1;
        }
    }

    /**
     * Unlike the text readers, an unmatched value falls back to 1, not 3.
     */
    public static int resolveConsentFromValue(int value) {
        int[] statuses = CameraUtils.values(3);
        for (int status : statuses) {
            if (CameraUtils.ordinalOf(status) == value) {
                return status;
            }
        }
        return 1; // Default fallback
    }

    /**
     * Compares ignoring case with the optStatusToString names, so "OptedOut" matches "optedout";
     * null or unknown text gives 3.
     */
    public static int consentFromString(String str) {
        int[] statuses = CameraUtils.values(3);
        for (int status : statuses) {
            String name = optStatusToString(status);
            if (name.equalsIgnoreCase(str)) {
                return status;
            }
        }
        return 3;
    }

    /**
     * Matches consents.collect.val, ignoring case, to y, n or p for statuses 1, 2 or 3; a val of
     * "N" gives 2.
     */
    public static int readCollectConsent(Map map) {
        String cStr;
        try {
            Map map2 = EventDataReader.getMap(Object.class, map, "consents");
            // A missing level leaves cStr null; equalsIgnoreCase(null) is false, so 3 is returned,
            // just as on a read failure.
            cStr = null;
            if (map2 != null) {
                Map map3 = EventDataReader.getMap(Object.class, map2, "collect");
                if (map3 != null) {
                    cStr = EventDataReader.getString("val", map3);
                }
            }
        } catch (ProcessorException e) {
            MobileLog.log("Edge", "ConsentStatus", "Failed to read collect consent from event data, defaulting to (p)");
            return 3;
        }

        int[] statuses = CameraUtils.values(3);
        for (int status : statuses) {
            String str;
            if (status == 1) {
                str = "y";
            } else if (status == 2) {
                str = "n";
            } else if (status == 3) {
                str = "p";
            } else {
                throw null;
            }
            if (str.equalsIgnoreCase(cStr)) {
                return status;
            }
        }
        return 3;
    }

    public static String authStateToString(int state) {
        if (state == 1) {
            return "ambiguous";
        }
        if (state == 2) {
            return "authenticated";
        }
        if (state == 3) {
            return "loggedOut";
        }
        throw null;
    }

    /**
     * Codes other than 1–3 throw NullPointerException, here and in authStateToString.
     */
    public static String optStatusToString(int status) {
        if (status == 1) {
            return "optedin";
        }
        if (status == 2) {
            return "optedout";
        }
        if (status == 3) {
            return "optunknown";
        }
        throw null;
    }

    /**
     * Integer.hashCode(seed) equals seed, so this is (seed + value) * multiplier with int
     * wrap-around; 1, 2, 31 gives 93.
     */
    public static int hashCombine(int seed, int value, int multiplier) {
        return (Integer.hashCode(seed) + value) * multiplier;
    }

    /**
     * When attachToParent is true the view joins root and inflate returns root, not the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToParent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToParent);
    }

    /**
     * Returns rather than throws the exception; a null value throws NullPointerException first.
     */
    public static ClassCastException unsupported(Object value) {
        value.getClass();
        return new ClassCastException();
    }

    /**
     * The result includes anything sb already held.
     */
    public static String appendSimpleName(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static void logJsonError(String tag, JSONException exception, String logTag) {
        StringBuilder message = new StringBuilder(tag);
        message.append(exception.toString());
        OTLogger.c(logTag, 6, message.toString());
    }

    /**
     * The default becomes "true" or "false" text, so the stored preference must be a String.
     */
    public static boolean readBooleanPref(Boolean defaultValue, SharedPreferences preferences, String key) {
        String stored = preferences.getString(key, defaultValue.toString());
        return InputBoxComposables.isTrue(stored);
    }

}
