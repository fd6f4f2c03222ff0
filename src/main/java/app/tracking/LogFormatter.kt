/*
 * Provides two formatters. One cuts a tag event id to its first five characters and throws on
 * shorter ids; the other renders a stack frame followed by a newline.
 */
package app.tracking

import tealium.TagEvent

class LogFormatter {

    private val short: (TagEvent) -> String = { it.id.substring(0, 5) }
    private val full: (StackTraceElement) -> String = { "$it\n" }

    companion object {
        val traceFormatter = LogFormatter().full
        val shortIdFormatter = LogFormatter().short
    }
}
