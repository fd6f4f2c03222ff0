package app.util

import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import android.os.SystemClock
import com.google.gson.JsonParseException

/**
 * Counts the tracks that are excluded now, sampling the clock once so that every track is judged
 * against the same instant. Example: with length 4 and 3 excluded, the result is the fallback
 * options (1, 0, 4, 3): one location, none excluded, the tracks and those excluded.
 */
fun ExoTrackSelection.countAvailable(): LoadErrorHandlingPolicy.FallbackOptions {
    // elapsedRealtime is monotonic and counts time spent in deep sleep, so wall clock changes do
    // not affect the check.
    val now = SystemClock.elapsedRealtime()
    val length = length()
    var count = 0
    for (i in 0 until length) {
        if (isTrackExcluded(i, now)) count++
    }
    return LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, count)
}

/**
 * Decodes two hex characters per byte, high nibble first. Upper and lower case are both accepted
 * because Character.digit is used with radix 16. Example: "0aFF" gives [0x0A, 0xFF], the second
 * byte being -1 as a signed Byte. An empty string gives an empty array.
 */
fun hexToBytes(input: String): ByteArray {
    // An odd length cannot form whole bytes, so it is rejected before any allocation.
    if (input.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }

    return ByteArray(input.length / 2) { i ->
        val c0Val = Character.digit(input[i * 2], 16)
        val c1Val = Character.digit(input[i * 2 + 1], 16)

        // Character.digit returns -1 for any character outside 0-9, a-f and A-F. The exception is
        // thrown from inside the array initializer, so no partial array escapes.
        if (c0Val == -1 || c1Val == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }

        // Example: 'a' and '3' give 10 shl 4 = 160, and 160 or 3 = 163 = 0xA3. toByte keeps the
        // low 8 bits, so the stored value is -93.
        val shiftedVal = c0Val.shl(4)
        (shiftedVal or c1Val).toByte()
    }
}

/**
 * Always emits lowercase output with two characters per byte, so decoding the result with
 * hexToBytes round-trips.
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexArray = "0123456789abcdef"
    val hexChars = StringBuilder(bytes.size * 2)
    for (byte in bytes) {
        // Masking with 0xFF turns the signed byte into 0..255. Without it, a negative byte such as
        // -1 would produce negative indexes into hexArray. Example: -1 becomes 255, which gives
        // 'f' and 'f'.
        val i = byte.toInt() and 0xFF
        hexChars.append(hexArray[i / 16])
        hexChars.append(hexArray[i % 16])
    }
    return hexChars.toString()
}

/**
 * Reads the "state" string and picks the first of x.n_2.r(5) whose ne.DatadogEnumNames.viewState name equals it, plus
 * the "start" value. If none matches, first throws NoSuchElementException, which is rewrapped as
 * JsonParseException like the other parse failures.
 */
fun parsePageState(json: kh.t_2): ne.PageState {
    try {
        val state: String = json.o("state").j()
        return ne.PageState(
            x.n_2.r(5).first { ne.DatadogEnumNames.viewState(it) == state },
            json.o("start").h(),
        )
    } catch (exception: IllegalStateException) {
        // IllegalStateException, NumberFormatException and NullPointerException from reading the
        // fields are all rewrapped as JsonParseException with the same message, so callers only need to handle
        // one parse failure type.
        throw JsonParseException("Unable to parse json into type PageState", exception)
    } catch (exception: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type PageState", exception)
    } catch (exception: NullPointerException) {
        throw JsonParseException("Unable to parse json into type PageState", exception)
    } catch (exception: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type PageState", exception)
    }
}

/**
 * Null price entries are dropped. Missing numeric fields default to 0.0 and missing strings to "".
 * A null price list becomes an empty list, so promoPrices is never null. Disclaimer fields stay
 * null when the disclaimer is absent.
 */