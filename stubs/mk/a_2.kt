// Stand-in for the Urban Airship SDK's JSON type under the coded name the app's compiled parsers use (no registry serves it).
package mk

/**
 * Airship's JSON error under its coded name. The parsers build it with the message and either the cause or
 * the compiled default-argument mask (no cause).
 */
class a_2(message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(message: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(message, null)
}
