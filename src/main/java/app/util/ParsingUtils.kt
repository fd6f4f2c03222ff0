/*
 * Stateless helpers: a Fibonacci-term bit string for an integer, a wrapper that builds
 * ViewEvent.FlutterBuildTime from a JSON tree, and mantissa extraction for doubles gated by
 * isNormal.
 */
package app.util

import com.datadog.android.rum.model.ViewEvent
import kh.t_2
import com.google.gson.JsonParseException

object ParsingUtils {
    /**
     * Builds the terms 1, 2, 3, 5... up to item, then walks them from largest to smallest. At each
     * term it prepends 1 and subtracts the term if it fits, otherwise it prepends 0, and the
     * initial "1" ends up as the trailing bit. For 4 the terms are [1,2,3] and the result is
     * "1011". Any item below 1 returns "1".
     */
    fun zeckendorfBits(item: Int): String {
        var t = item
    val fibs = arrayListOf<Int>()
    if (t >= 1) {
    fibs.add(1)
        if (t >= 2) {
            fibs.add(2)
            var j = 2
            while (t >= fibs[j - 1] + fibs[j - 2]) {
                fibs.add(fibs[j - 1] + fibs[j - 2])
                j += 1
            }
        }
    }
    var s = StringBuilder("1")
        for (idx in fibs.size - 1 downTo 0) {
            if (t >= fibs[idx]) {
            s.insert(0,"1")
                t -= fibs[idx]
            } else {
                s.insert(0,"0")
            }
        }
        return s.toString()
    }
    fun parseBuildTime( jsonObject: t_2): ViewEvent.FlutterBuildTime {
    return try {
        val min: Number = jsonObject.o("min").i()
        val max: Number = jsonObject.o("max").i()
        val average: Number = jsonObject.o("average").i()
        val metric_max = jsonObject.o("metric_max")?.i()
        ViewEvent.FlutterBuildTime(
            min,
            max,
            average,
            metric_max
        )
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
        }
    }
    fun toRawMantissaBits(d: Double): Long {
        require(isNormal(d)) { "not a normal value" }
        val exponent = Math.getExponent(d)
        val rawMantissaBits = java.lang.Double.doubleToRawLongBits(d) and 0x000fffffffffffffL
        // Exponent -1023 marks zero or a subnormal, whose bits are shifted left once. Otherwise
        // the implicit bit 2^52 is added, so 1.0 gives 0x10000000000000.
        return if (exponent == -1023) rawMantissaBits shl 1 else rawMantissaBits or 0x10000000000000L
    }
    /**
     * Math.getExponent returns 1024 only for NaN and infinities, so this is true for every finite
     * value, including zero and subnormals.
     */
    fun isNormal(d: Double): Boolean = Math.getExponent(d) <= 1023
}
