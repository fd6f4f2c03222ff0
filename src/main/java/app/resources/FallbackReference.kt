package app.resources

import mk.a_2
import mk.c_2

/**
 * A reference with a required fallback, read from JSON.
 *
 * @property ref The reference, or null when the JSON has no `ref` field
 * @property fallback The fallback
 */
class FallbackReference(val ref: String?, val fallback: String?) {
    /**
     * A missing fallback throws at construction, while a missing ref just yields null.
     */
    public constructor(json: c_2) : this(
        json.b("ref")?.o(),
        (json.b("fallback") ?: throw a_2(
            "Missing required field: 'fallback'",
            0,
        )).o(),
    )
}
