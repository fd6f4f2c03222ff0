/*
 * Provides extension helpers that slice w_2's text around its two M_2 bounds, read a declaration's
 * type from flag bits in c, and format floats. Each type getter checks the inline value before the
 * table id; the return-type and parameter getters throw when neither is present, while the other
 * two return null.
 */
package app.support

import G3.i_2
import fn.G_2
import fn.Q_2
import fn.Z_2
import fn.y_2
import l1.M_2
import l1.g_2
import q1.w_2
import kotlin.math.max
import kotlin.math.pow

/**
 * Uses the same two bounds that toExtractedText reports as selectionStart and selectionEnd.
 */
public fun w_2.getSelectedText(): g_2 = this.a.subSequence(M_2.g(this.b), M_2.f(this.b))

/**
 * For a text of length 10, a bound of 6 and maxChars 5, the end is clamped to 10, giving the slice
 * 6..10.
 */
public fun w_2.getTextAfterCursor(maxChars: Int): g_2 {
    val start = M_2.f(this.b)
    val end = minOf(M_2.f(this.b) + maxChars, this.a.b.length)
    return this.a.subSequence(start, end)
}

/**
 * The start is clamped at 0, so a bound of 2 with maxChars 5 gives the slice 0..2.
 */
public fun w_2.getTextBeforeCursor(maxChars: Int): g_2 {
    val start = maxOf(0, M_2.g(this.b) - maxChars)
    val end = M_2.g(this.b)
    return this.a.subSequence(start, end)
}

/**
 * If both bits are set, the inline m wins.
 */
internal fun Q_2.getExpandedType(typeTable: i_2): Q_2? {
    // the type is either stored inline or referenced by id in the type table
    if ((c and 0x100) == 256) return m
    if ((c and 0x200) == 512) return typeTable.b(n)
    return null
}

internal fun y_2.getReceiverType(typeTable: i_2): Q_2? {
    if (p()) return j
    if ((c and 0x40) == 64) return typeTable.b(k)
    return null
}

public fun y_2.getReturnType3(typeTable: i_2): Q_2 {
    if ((c and 8) == 8) return g
    if ((c and 0x10) == 16) return typeTable.b(h)
    throw IllegalStateException("No returnType in ProtoBuf.Function")
}

internal fun G_2.getReturnType2(typeTable: i_2): Q_2 {
    if ((c and 8) == 8) return g
    if ((c and 0x10) == 16) return typeTable.b(h)
    throw IllegalStateException("No returnType in ProtoBuf.Property")
}

/**
 * Rounds half up to one decimal place after returning early for NaN and infinities: 2.36 scales to
 * 23.6 and truncates to 23; the remainder 0.6 makes it 24, giving "2.4".
 */
fun floatToString(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"

    // keeps one decimal place
    val digits = max(1, 0)
    val multiplier = 10f.pow(digits)
    val scaled = value * multiplier
    val truncated = scaled.toInt()
    val rounded: Float = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    return if (digits > 0) {
        rounded.toString()
    } else {
        rounded.toInt().toString()
    }
}

internal fun Z_2.getValueParameterType(typeTable: i_2): Q_2 {
    if ((c and 4) == 4) return f
    if ((c and 8) == 8) return typeTable.b(g)
    throw IllegalStateException("No type in ProtoBuf.ValueParameter")
}
