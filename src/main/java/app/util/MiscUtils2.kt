package app.util

import android.graphics.Color
import android.view.View
import app.logging.InternalLogger
import app.logging.LogTarget
import app.messages.Messages
import app.model.Display2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * View, byte array, JSON and stack trace helpers that log or wrap errors instead of letting them
 * escape raw.
 */
object MiscUtils2 {

    /**
     * Helper function to parse and apply background color.
     *
     * @param view The view to apply the background color to
     * @param colorString The color string to parse (hex format like "#FF0000"). If null or empty, no color is applied.
     */
    fun applyBackgroundColor(view: View, colorString: String?) {
        // An empty string is skipped because Color.parseColor would throw on it; a malformed
        // non-empty value still throws.
        colorString?.takeIf { it.isNotEmpty() }?.let {
            view.setBackgroundColor(Color.parseColor(it))
        }
    }

    /**
     * Copies a range of the array, returning an empty array instead of throwing on bad bounds.
     * This protects against IndexOutOfBoundsException or IllegalArgumentException when inputs are malformed.
     *
     * @receiver The source ByteArray to copy from
     * @param start The starting index (inclusive)
     * @param end The ending index (exclusive)
     * @return ByteArray containing the range, or empty array on failure
     */
    fun ByteArray.safeCopyOfRange(start: Int, end: Int): ByteArray {
        // Any bad range, such as start > end or end past the array, gives an empty array, so
        // callers cannot tell failure from an empty range.
        return try {
            copyOfRange(start, end)
        } catch (e: IndexOutOfBoundsException) {
            ByteArray(0)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
    }

    /**
     * Safe array copy with bounds validation that logs instead of crashing.
     *
     * ## Safety Features
     * - **Pre-validates** source and destination array bounds before copying
     * - **Logs** instead of throwing exceptions for invalid parameters
     * - **Graceful degradation** - continues execution without crashing
     *
     * @receiver Source ByteArray to copy from
     * @param dest Destination ByteArray to copy to
     * @param destPos Destination position to start copying at
     * @param length Number of bytes to copy
     * @param internalLogger InternalLogger to report failed bounds checks
     */
    fun ByteArray.safeArrayCopy(
        dest: ByteArray,
        destPos: Int,
        length: Int,
        internalLogger: InternalLogger
    ) {
        // Validate bounds before copy using InternalLogger
        if (destPos + length > dest.size) {
            // Log level 4 is passed as is; on failure nothing is copied and the destination is
            // left unchanged.
            internalLogger.log(4, LogTarget.MAINTAINER,
                Messages.DESTINATION_OVERFLOW)
            return
        }
        // Copying always starts at source index 0, so only length is checked against the source
        // size.
        if (length > size) {
            internalLogger.log(4, LogTarget.MAINTAINER,
                Messages.SOURCE_OVERFLOW)
            return
        }

        // Perform copy - bounds already validated above
        @Suppress("UnsafeThirdPartyFunctionCall")
        System.arraycopy(this, 0, dest, destPos, length)
    }

    /**
     * Parses a [Display2] from this JSON object.
     */
    fun JsonObject.parseDisplay(): Display2 {
        // Parse failures inside the nested parsers are also rethrown as JsonParseException.
        return try {
            Display2(
                get("viewport")?.asJsonObject?.let { LayoutHelpers.parseViewport(it) },
                get("scroll")?.asJsonObject?.let { ScrollParser.parseScrollConfig(it) }
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        }
    }

    /**
     * Gets the name of the file from which the current function is being called.
     *
     * @return A string in the format "File: [filename]"
     */
    fun getCallerFileName(): String {
        val stackTraceElements = Thread.currentThread().stackTrace
        // Offset 3 skips getStackTrace, this helper and its direct caller, pointing at the
        // caller's caller; if getStackTrace is not found, index 0 is used.
        val callerIndex = stackTraceElements.indexOfFirst { it.methodName == "getStackTrace" }
            .let { if (it == -1) 0 else it + 3 }
        // The stack is captured again here, so the index from the first capture is reused on a
        // second trace.
        val callerFileName = "File: ${Thread.currentThread().stackTrace[callerIndex].fileName}"
        return callerFileName
    }

    /**
     * Gets the line number from which the current function is being called.
     *
     * @return A string in the format "Line: [line_number]"
     */
    fun getCallerLineNumber(): String {
        val stackTraceElements = Thread.currentThread().stackTrace
        val callerIndex = stackTraceElements.indexOfFirst { it.methodName == "getStackTrace" }
            .let { if (it == -1) 0 else it + 3 }
        val callerLineNumber = "Line: ${Thread.currentThread().stackTrace[callerIndex].lineNumber}"
        return callerLineNumber
    }

    /**
     * Gets the method name from which the current function is being called.
     *
     * @return A string in the format "Method: [method_name]"
     */
    fun getCallerMethodName(): String {
        val stackTraceElements = Thread.currentThread().stackTrace
        val callerIndex = stackTraceElements.indexOfFirst { it.methodName == "getStackTrace" }
            .let { if (it == -1) 0 else it + 3 }
        val callerMethodName = "Method: ${Thread.currentThread().stackTrace[callerIndex].methodName}"
        return callerMethodName
    }

    /**
     * Joins the arrays with [separator] between them; copy errors are logged, not thrown.
     */
    fun Collection<ByteArray>.joinByteArrays(
        separator: ByteArray,
        internalLogger: InternalLogger
    ): ByteArray {
        val prefix = ByteArray(0)
        val suffix = ByteArray(0)
        val collectiveSize = sumOf { it.size }
        // n arrays need n - 1 separators, e.g. 3 arrays with a 2-byte separator add 4 bytes; an
        // empty collection adds none.
        val separatorSize = if (this.isNotEmpty()) { separator.size * (size - 1) } else { 0 }
        // Prefix and suffix are empty, so the result is exactly the data plus separators.
        val result = ByteArray(
            prefix.size + collectiveSize + separatorSize + suffix.size)
        prefix.safeArrayCopy(result, 0, prefix.size, internalLogger)
        var offset = prefix.size

        forEachIndexed { i, bytes ->
            bytes.safeArrayCopy(result, offset, bytes.size, internalLogger)
            // Offset advances even if a copy was rejected and logged, so later arrays keep their
            // intended positions.
            offset += bytes.size
            // Add separator between elements (not after the last one)
            if (i != size - 1) {
                separator.safeArrayCopy(result, offset, separator.size, internalLogger)
                offset += separator.size
            }
        }

        suffix.safeArrayCopy(result, offset, suffix.size, internalLogger)

        return result
    }
}
