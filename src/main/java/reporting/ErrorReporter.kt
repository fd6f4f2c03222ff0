package reporting

import events.ErrorEvent

/** Where the repositories report the errors of their loads. */
fun interface ErrorReporter {
    fun report(event: ErrorEvent)

    companion object {
        /** Reports [event] to [reporter], as the compiled callers name the call. */
        @JvmStatic
        fun report(reporter: ErrorReporter, event: ErrorEvent) = reporter.report(event)
    }
}
