package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Creates Transform objects from JSON config.
 */
public final class TransformFactory {

    public static TextTransform create(JSONObject json) {
        if (json != null) {
            // A config with both keys becomes a regex transform only; null or neither key gives
            // null.
            if (json.has("regex")) {
                return new RegexTransform(json);
            }
            if (json.has("case")) {
                return new CaseTransform(json);
            }
        }
        return null;
    }
}
