/*
 * Formats a stack frame as "at " followed by its text, through one shared instance.
 */
package app.util.thread

class StackTraceFormatter : Function1<StackTraceElement, String> {
    override fun invoke(p1: StackTraceElement): String {
        return "at $p1"
    }
    companion object {
        val instance: StackTraceFormatter = StackTraceFormatter()
    }
}
