/*
 * The four scopes, each written to and read from JSON as its lowercase string.
 */
package auth.state;

import java.util.Locale;

import json.JsonParseException;
import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonSerializable;

import telemetry2.HashCombiner;

public enum Scope implements JsonSerializable {
    APP("app"),
    WEB("web"),
    EMAIL("email"),
    SMS("sms");

    public final String value;

    Scope(String str) {
        this.value = str;
    }

    /**
     * Matches the JSON string against each value ignoring case, so "Email" gives EMAIL; no match,
     * including a null string, throws a JsonParseException whose message includes the JSON value.
     */
    public static Scope parse(JsonValue jsonValue) throws JsonParseException {
        String asString = jsonValue.asString();
        Scope[] values = values();
        for (int i = 0; i < 4; i++) {
            Scope scope = values[i];
            if (scope.value.equalsIgnoreCase(asString)) {
                return scope;
            }
        }
        throw new JsonParseException(HashCombiner.combine("Invalid scope: ", jsonValue), 0);
    }

    @Override
    public final JsonValue toJsonValue() {
        return JsonValue.from(this.value);
    }

    @Override
    public final String toString() {
        // Lowercased name, which equals value for all four constants.
        return name().toLowerCase(Locale.ROOT);
    }
}
