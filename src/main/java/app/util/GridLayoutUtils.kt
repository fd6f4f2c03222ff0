/*
 * Static helpers that build an ErrorEventSession from a JSON-like element, check whether strings
 * are made only of digits, and treat a Long as two 32-bit halves with the high half in the upper
 * bits. packInts stores Ints in the halves, and the two packed-float methods read each half as
 * float bits.
 */
package app.util

import com.google.gson.JsonParseException

/**
 * Helpers for JSON parsing of session data, digit checks, and two 32-bit
 * values packed into one Long.
 */
object GridLayoutUtils {

    @JvmStatic
    fun parseErrorEventSession(jsonElement: kh.t_2): ne.ErrorEventSession {
        return try {
            val string = jsonElement.o("id").j()
            val string2 = jsonElement.o("type").j()
            // The first candidate whose name equals the type string wins, and a missing has_replay
            // gives a null flag.
            for (sessionType in x.n_2.r(3)) {
                if (ne.RumEnumNames.sessionType(sessionType) == string2) {
                    val hasReplay = jsonElement.o("has_replay")
                    return ne.ErrorEventSession(sessionType, if (hasReplay == null) null else hasReplay.b(), string)
                }
            }
            // If no candidate matches, a NoSuchElementException is thrown. None of the catches
            // below handle it, so it leaves this method unwrapped rather than as a
            // JsonParseException.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
        }
    }

    @JvmStatic
    fun isNumericUpTo(maxDigits: Int, s: String): Boolean {
        // An empty string passes, and isDigit also accepts non-ASCII Unicode digits.
        return s.length <= maxDigits && s.all { it.isDigit() }
    }

    @JvmStatic
    fun isNumericOfLength(length: Int, s: String): Boolean {
        return s.length == length && s.all { it.isDigit() }
    }

    @JvmStatic
    fun packInts(high: Int, low: Int): Long {
        // Masking the low half stops sign extension from overwriting the high half: packInts(1,
        // -1) gives 0x00000001FFFFFFFF.
        return (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFF)
    }

    // Adds packed integer components to packed float components
    @JvmStatic
    fun addPackedFloats(a: Long, b: Long): Long {
        // Each half of b is an Int that is converted to float before adding: a high half of 1.5f
        // plus a high Int of 2 gives 3.5f.
        val highSum = java.lang.Float.intBitsToFloat((a shr 32).toInt()) + (b shr 32).toInt()
        val lowSum = java.lang.Float.intBitsToFloat((a and 0xFFFFFFFF).toInt()) + (b and 0xFFFFFFFF).toInt()
        val highBits = java.lang.Float.floatToRawIntBits(highSum).toLong() shl 32
        val lowBits = java.lang.Float.floatToRawIntBits(lowSum).toLong() and 0xFFFFFFFF
        return highBits or lowBits
    }

    @JvmStatic
    fun roundPackedFloats(value: Long): Long {
        // Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2. The halves of the
        // result are plain Ints, not float bits.
        val highRound = Math.round(java.lang.Float.intBitsToFloat((value shr 32).toInt()))
        val lowRound = Math.round(java.lang.Float.intBitsToFloat((value and 0xFFFFFFFF).toInt()))
        return (highRound.toLong() shl 32) or (lowRound.toLong() and 0xFFFFFFFF)
    }
}
