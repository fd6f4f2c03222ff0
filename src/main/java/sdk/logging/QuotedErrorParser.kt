/*
 * Holds a logger and a regex that captures a leading double-quoted segment followed by more text.
 */
package sdk.logging

import com.datadog.android.api.InternalLogger

internal class QuotedErrorParser(
    private val logger: InternalLogger,
) {
    companion object {
        private val messagePattern = Regex("""^"(.+)".+$""")
    }
}
