/*
 * Reads an application value from a JSON object and builds nested patterns for integer fields with
 * width limits, an optional minus sign and space padding. buildRangePattern turns the optional
 * widths into effective bounds, counting one position for the sign. It then either returns a
 * single pattern from buildDigitPattern or layers exact-width and space-prefixed alternatives,
 * combined with mergeParsers.
 */
package app.support

import com.google.gson.JsonParseException

/**
 * Any IllegalStateException, NumberFormatException or NullPointerException raised while reading
 * the id is rethrown as JsonParseException, with the original exception as its cause.
 */
fun parseApplication(jo: kh.t_2): re.v_2{
    try{
        return re.v_2(
            jo.o("id").j(),
        )
    }catch(ex: java.lang.IllegalStateException){
        throw JsonParseException("Unable to parse json into type Application", ex)
    }catch(ex: java.lang.NumberFormatException){
        throw JsonParseException("Unable to parse json into type Application", ex)
    }catch(ex: java.lang.NullPointerException){
        throw JsonParseException("Unable to parse json into type Application", ex)
    }
}

fun buildRangePattern(
    minWidth: Int?,
    maxWidth: Int?,
    minLength: Int?,
    setter: go.r_2<Int>,
    name: String,
    isSigned: Boolean
): io.o_2<Int> {
    val realMin = (minWidth ?: 1) + if (isSigned) 1 else 0
    val realMax = if (maxWidth != null) maxWidth + (if (isSigned) 1 else 0) else Int.MAX_VALUE
    // Example: unsigned, with minWidth 2, maxWidth 4 and minLength 5, gives realMin 2, realMax 4
    // and realMinLength 4. The loop below then adds the 3- and 4-digit cases, and one space is
    // prefixed afterwards.
    val realMinLength = minOf(realMax, minLength ?: 0)
    // When the minimum width already reaches the padded length, one pattern covering the whole
    // width range is enough and no padding is built.
    if (realMin >= realMinLength)
        return buildDigitPattern(
            isSigned, setter, name,
            minWidth = realMin,
            maxWidth = realMax
        )

    var outputFormat: io.o_2<Int> = buildDigitPattern(isSigned, setter, name, realMin, realMin)
    // Each wider digit count is tried first, otherwise a leading space plus the narrower pattern.
    for (curDigits in realMin + 1..realMinLength) {
        outputFormat = io.o_2(
            emptyList(),
            listOf(
                buildDigitPattern(
                    isSigned,
                    setter,
                    name,
                    curDigits, curDigits
                ),
                mergeParsers(listOf(io.o_2(listOf(io.p_2(" ")), emptyList()), outputFormat))
            )
        )
    }

    // A minimum length above the widest width is met by a fixed run of spaces, minLength minus
    // realMax long. When it falls short of realMax, the wider values get their own pattern, listed
    // first.
    if ((minLength ?: 0) > realMax) {
        outputFormat = mergeParsers(
            listOf(io.o_2(listOf(io.p_2(" ".repeat((minLength ?: 0) - realMax))), emptyList()), outputFormat)
        )
    } else if ((minLength ?: 0) != realMax) {
        outputFormat = io.o_2(
            emptyList(),
            listOf(
                buildDigitPattern(
                    isSigned, setter, name,
                    (minLength ?: 0) + 1,
                    realMax
                ),
                outputFormat
            )
        )
    }

    return outputFormat
}

fun buildDigitPattern(
    hasSign: Boolean,
    valueSetter: go.r_2<Int>,
    fieldName: String,
    minWidth: Int,
    maxWidth: Int
): io.o_2<Int> {
    // Throws IllegalStateException unless there is room for at least one digit after the sign.
    check(maxWidth >= 1 + if (hasSign) 1 else 0)
    return io.o_2(buildList {
        if (hasSign) {
            add(io.p_2("-"))
        }
        // The widths given here count the sign, so it is subtracted before the digit bounds are
        // passed on.
        add(
            io.g_2(
                listOf(
                    io.w_2(
                        minWidth - if (hasSign) 1 else 0,
                        maxWidth - if (hasSign) 1 else 0,
                        valueSetter,
                        fieldName,
                        hasSign
                    )
                )
            )
        )
    }, emptyList())
}
