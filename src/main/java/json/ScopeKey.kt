package json

/** Airship's JSON-serializable type, under the name the remote data's queue config imports. */
typealias ScopeKey = com.urbanairship.json.JsonSerializable
