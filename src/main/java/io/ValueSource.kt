package io

import lookup.LookupContext

/**
 * Gives the value that a lookup asks for.
 */
interface ValueSource {
    fun valueFor(context: LookupContext): Any?
}
