/*
 * Holds static helpers that keep no state: float and integer interpolation, a one-bit doubling of
 * 16-byte blocks, an approximate cube root, a view tag setter, and conversion of a JSON object
 * into Lcp.
 */
package app.util

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import model.Lcp
import viewtree.ViewTreeOwner

object MathUtils {

    /**
     * Not clamped: fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate, so
     * lerp(10, 20, 0.25) is 12.5.
     */
    @JvmStatic
    fun lerp(
        start: Float,
        stop: Float,
        fraction: Float,
    ) = (1 - fraction) * start + fraction * stop

    @JvmStatic
    fun setViewTag(view: View, value: ViewTreeOwner?) {
        view.setTag(2131363064, value)
    }

    /**
     * Unlike lerp, fraction comes first, and the span is rounded with Math.round: lerpInt(0.25,
     * 10, 20) adds round(2.5) = 3 and returns 13.
     */
    @JvmStatic
    fun lerpInt(
        fraction: Float,
        start: Int,
        stop: Int,
    ) = start + Math.round((stop - start).toDouble() * fraction).toInt()

    /**
     * Byte 0 is the most significant byte, since each byte takes its carry from the next one.
     * toInt() sign-extends, so in the last step value[0] shr 7 is -1 for a top-bit-set byte and 0
     * otherwise.
     */
    @JvmStatic
    fun doubleBlock(value: ByteArray): ByteArray {
        val result = ByteArray(16)

        require(value.size == 16) { "value must be a block." }

        for (byteIdx in 0..15) {
            // Shift left by 1 bit.
            result[byteIdx] = ((value[byteIdx].toInt() shl 1) and 0xfe).toByte()

            // Carry in the top bit of the next byte.
            if (byteIdx < 15) {
                result[byteIdx] = (result[byteIdx].toInt() or ((value[byteIdx + 1].toInt() shr 7) and 0x1)).toByte()
            }
        }
        // If the top bit of the block was set, reduce by xor-ing 0x87 into the last byte.
        result[15] = (result[15].toInt() xor ((value[0].toInt() shr 7) and 0x87)).toByte()
        return result
    }


    /**
     * Approximate only: the first guess divides the float's bit pattern by three and adds a
     * constant, and each of the two later lines is a Newton step g - (g - n/g²)/3 toward g³ = n.
     */
    @JvmStatic
    fun cubeRoot(n: Float): Float {
        val bits = java.lang.Float.floatToRawIntBits(n).toLong()
        val initialIntGuess = ((bits and 0x1ffffffffL) / 3).toInt() + 709952852
        var guess = Float.fromBits(initialIntGuess)
        guess -= (guess - n / (guess * guess)) * 0.33333334f
        guess -= (guess - n / (guess * guess)) * 0.33333334f
        return guess
    }

    /**
     * timestamp is required, while target_selector and resource_url become null when their key is
     * absent. All three caught exception kinds are rethrown as JsonParseException with the
     * original as cause.
     */
    @JvmStatic
    fun parseResourceEvent(json: JsonObject): Lcp {
        try {
            val timestamp = json.get("timestamp").longValue()
            val targetSelectorElement = json.get("target_selector")
            val targetSelector = targetSelectorElement?.stringValue()
            val resourceUrlElement = json.get("resource_url")
            val resourceUrl = resourceUrlElement?.stringValue()
            return Lcp(targetSelector, resourceUrl, timestamp)
        } catch (exception: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Lcp", exception)
        } catch (exception: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Lcp", exception)
        } catch (exception: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Lcp", exception)
        }
    }
}
