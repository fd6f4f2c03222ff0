/*
 * Holds the domain and owner used by a queue request, plus a shared JSON media type and a helper
 * for optional JSON strings.
 */
package solronor;

import okhttp3.MediaType;

import org.json.JSONObject;

import queue.QueueOwner;

public final class RequestConfig {
    public static final MediaType jsonMediaType;
    public final QueueOwner owner;
    public final String domain;

    /**
     * Returns null for both a missing key and an explicit JSON null, since isNull is true in both
     * cases.
     */
    public static String optStringOrNull(RequestConfig config, JSONObject object, String key) {
        String value = null;
        if (!object.isNull(key)) {
            value = object.optString(key, null);
        }
        return value;
    }

    static {
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Of the seven arguments, only domain and owner are kept.
     */
    public RequestConfig(String s, String s1, String domain, String s2, String s3, String s4, QueueOwner owner) {
        this.domain = domain;
        this.owner = owner;
    }
}
