/*
 * Prints one line per entry to standard output, followed by any throwable's stack trace.
 */
package app.logging

class ConsoleLogger : AbstractLogger() {

    override fun log(level: LogLevel, message: String, tag: String, e: Throwable?) {

        // Create message
        val messageBuilder = StringBuilder()
        // E.g. tag "Net" and message "timeout" print "<level>: (Net) timeout"; an empty tag omits
        // the parentheses.
        messageBuilder.append("$level:").append(' ')

        if (tag.isNotEmpty()) {
            messageBuilder.append("($tag)").append(' ')
        }

        messageBuilder.append(message)

        println(messageBuilder.toString())

        // Also print exception trace if available.
        e?.printStackTrace()
    }
}
