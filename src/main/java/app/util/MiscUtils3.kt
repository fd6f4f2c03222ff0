/*
 * Percent-encodes a string: each UTF-8 byte of an unreserved character is kept as is, and every
 * other byte becomes "%" followed by two uppercase hex digits.
 */
package app.util

fun String.encodeUrl(): String {
    val result = StringBuilder()
    for (byte in encodeToByteArray()) {
        val i = byte.toInt() and 0xFF
        if (i in 'a'.code..'z'.code ||
            i in 'A'.code..'Z'.code ||
            i in '0'.code..'9'.code ||
            i == '-'.code ||
            i == '.'.code ||
            i == '_'.code ||
            i == '~'.code) {

            result.append(i.toChar())
        } else {
            var hex = i.toString(16).uppercase()
            // Pads single-digit values, so byte 10 gives "%0A" rather than "%A".
            if (hex.length == 1) hex = "0$hex"
            result.append("%$hex")
        }
    }
    return result.toString()
}
