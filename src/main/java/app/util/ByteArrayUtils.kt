/*
 * Byte-level helpers: array concatenation with a length guard, a comparison that does not stop at
 * the first differing byte, and xor over arrays or ByteBuffers. It also parses an Os from JSON and
 * fits a TextView's line height. xor checks that the lengths match and passes the whole arrays to
 * xorRange; the other methods stand alone.
 */
package app.util

import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.model.Os
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

object ByteArrayUtils {
    /**
     * Concatenates arrays.
     *
     * @throws GeneralSecurityException when total length would exceed Integer.MAX_VALUE.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun concatBytes(vararg contents: ByteArray): ByteArray {
        // First make sure the total length won't exceed Integer.MAX_VALUE
        var totalLen: Int = 0
        for (content in contents) {
            // The check is written as a subtraction so it cannot overflow itself: with totalLen at
            // Int.MAX_VALUE - 10 and a 20-byte array, MAX_VALUE - 20 is below totalLen and the
            // call throws before anything is allocated.
            if (totalLen > Int.MAX_VALUE - content.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            totalLen += content.size
        }

        // Copy all contents to the new array
        val res = ByteArray(totalLen)
        var offset = 0
        for (content in contents) {
            System.arraycopy(content, 0, res, offset, content.size)
            offset += content.size
        }
        return res
    }

    /**
     * Check equality of the two byte arrays with a constant time check. This reduces the possibility
     * of timing related attacks.
     */
    @JvmStatic
    fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
        if (a != null && b != null) {
            if (a.size != b.size) return false
            var result = 0
            for (i in a.indices) {
                // OR keeps any differing bit, so the loop never exits early: 0x0F against 0x0B
                // leaves 0x04 and the result is false. Only the length check above returns early.
                result = result or (a[i].toInt() xor b[i].toInt())
            }
            return result == 0
        }
        return false
    }

    @JvmStatic
    fun parseOsInfo(jsonObject: JsonObject): Os {
        return try {
            // name, version and version_major are required. A missing one yields a null element
            // whose call throws NullPointerException, which is reported as JsonParseException.
            // Only build may be absent.
            val jsonElement = jsonObject.get("name")
            val string = jsonElement.getAsString()
            val jsonElement2 = jsonObject.get("version")
            val string2 = jsonElement2.getAsString()
            val jsonElement3 = jsonObject.get("build")
            val string3 = jsonElement3?.getAsString()
            val jsonElement4 = jsonObject.get("version_major")
            val string4 = jsonElement4.getAsString()
            Os(string, string2, string3, string4)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        }
    }

    @JvmStatic
    fun setFontLineSpacing(view: TextView, lineSpacing: Int) {
        AppUtils.checkNonNegative(lineSpacing)
        val lineHeight = view.paint.getFontMetricsInt(null)
        // lineSpacing is the wanted total line height, and the gap to the font's own height is
        // added as extra spacing. For example, 24 against a 20-pixel font adds 4; when the two
        // match, nothing is changed.
        if (lineSpacing != lineHeight) {
            view.setLineSpacing((lineSpacing - lineHeight).toFloat(), 1f)
        }
    }

    /**
     * Writes `length` bytes of x xor y into output, advancing all three buffers.
     */
    @JvmStatic
    fun xorInto(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
        // All limits are checked first, so no buffer is touched when any is too short. The
        // relative get and put calls then move each position forward by length.
        if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        for (i in 0 until length) {
            output.put((x.get().toInt() xor y.get().toInt()).toByte())
        }
    }

    @JvmStatic
    fun xorRange(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
        // Comparing size - length with the offset avoids the overflow that offset + length could
        // hit. A 10-byte x with length 4 allows offsetX up to 6, so 7 throws.
        if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        val res = ByteArray(length)
        for (i in 0 until length) {
            res[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
        }
        return res
    }

    @JvmStatic
    fun xor(x: ByteArray, y: ByteArray): ByteArray {
        if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        return xorRange(0, 0, x.size, x, y)
    }
}
