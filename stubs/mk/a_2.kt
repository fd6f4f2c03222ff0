// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

import com.urbanairship.json.JsonException

/** Airship's JSON error under its coded name. */
typealias a_2 = JsonException

/** The error as the compiled parsers build it: the message, then the default-argument mask (no cause). */
fun a_2(message: String?, @Suppress("UNUSED_PARAMETER") defaults: Int): JsonException = JsonException(message)
