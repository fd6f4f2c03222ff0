// Stand-in for the Urban Airship SDK's JSON error (com.urbanairship.json.JsonException), which no registry
// here serves. Only the members the app calls.
package com.urbanairship.json

class JsonException @JvmOverloads constructor(message: String?, cause: Throwable? = null) : Exception(message, cause)
