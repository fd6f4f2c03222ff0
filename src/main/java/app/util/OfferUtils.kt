/*
 * Standalone helpers with no shared state: concatenating selected map values, overflow-checked
 * addition, parsing a count into a FrozenFrame, and wrapping integers into 0..65535.
 */
package app.util

import kh.t_2
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent.FrozenFrame
import logging.LogHelper

/**
 * Appends values in the order of fields. Missing keys are logged and skipped rather than failing,
 * so the result just gets shorter. A repeated field is appended twice.
 */
fun encodeFields(bits: HashMap<String, String>, fields: Array<String>): String {
    val builder = StringBuilder()
    var bit: String?

    for (field in fields) {
        if (bits.containsKey(field)) {
            bit = bits[field]
            builder.append(bit)
        } else {
            LogHelper.log("encodeToBitString: field not found ", 6, field, "GPPHeader")
        }
    }
    return builder.toString()
}

/**
 * Adds in Long so the sum is exact, then throws if narrowing changes it. Example: Int.MAX_VALUE +
 * 1 gives 2147483648L, which narrows to -2147483648.
 */
fun checkedAdd2(a: Int, b: Int): Int {
    val result = a.toLong() + b
    val intResult = result.toInt()
    return if (result != intResult.toLong()) {
        throw ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")")
    } else {
        intResult
    }
}
/**
 * Parse failures of any of the three kinds surface as a single JsonParseException carrying the cause.
 */
fun parseFrozenFrame(json: t_2): FrozenFrame {
    try {
        val count = json.o("count").h()
        return FrozenFrame(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type FrozenFrame", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type FrozenFrame", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type FrozenFrame", e)
    }
}
fun toUnsigned16(number: Int): Int {
    // Kotlin's % keeps the dividend's sign, so negatives are shifted up: -1 gives 65535, and 70000
    // gives 4464.
    val remainder = number % 65536
    return if (remainder < 0) remainder + 65536 else remainder
}
