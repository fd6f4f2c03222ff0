/*
 * Pairs a string key with a JSON payload in two mutable public fields.
 */
package app.sdk.support;

import com.urbanairship.json.JsonValue;

public final class EventHolder {
    public String key;
    public JsonValue payload;
}
