package json

/** Airship's JSON value, under the name its privacy features' parser imports. */
typealias JsonValue = com.urbanairship.json.JsonValue
