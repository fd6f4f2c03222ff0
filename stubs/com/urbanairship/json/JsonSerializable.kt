// Stand-in for the Urban Airship SDK's JSON contract (com.urbanairship.json.JsonSerializable), which no
// registry here serves: a value that writes itself as a JsonValue.
package com.urbanairship.json

fun interface JsonSerializable {
    fun toJsonValue(): JsonValue
}
