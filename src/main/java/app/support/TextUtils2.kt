/*
 * Holds small helpers: a Long equality test, extension reads on a j_2 message, conversion of a w_2
 * into an Android ExtractedText, and a printable packed corner radius. The last two reuse the M_2
 * bounds and floatToString.
 */
package app.support

import android.view.inputmethod.ExtractedText
import l1.M_2
import ln.j_2
import ln.l_2
import q1.w_2

internal fun isSameValue(l1: Long, l2: Long): Boolean {
    return l1 == l2
}

/**
 * An absent extension, where l(extension) is false, yields null without calling k.
 */
public fun <M : j_2<M>, T> M.getExtensionOrNull(extension: l_2<M, T>): T? {
    return if (this.l(extension)) {
        this.k(extension)
    } else {
        null
    }
}

/**
 * Throws IllegalArgumentException unless descriptor.c is true. With 3 stored values, index 2
 * returns extension.a of the third value, index 3 returns null, and a negative index throws.
 */
public fun <M : j_2<M>, T> M.getExtension(extension: l_2<M, T>, index: Int): Any? {
    this.o(extension)
    val fieldSet = this.a
    val descriptor = extension.d
    if (descriptor.c) {
        val fields = fieldSet.a
        val field = fields.get(descriptor)
        if (index < if (field == null) {
                0
            } else {
                (field as List<*>).size
            }
        ) {
            this.o(extension)
            if (descriptor.c) {
                val field2 = fields.get(descriptor)
                if (field2 != null) {
                    return extension.a((field2 as List<*>)[index])
                }
                throw IndexOutOfBoundsException()
            }
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        return null
    }
    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
}

internal fun w_2.toExtractedText(): ExtractedText {
    val extractedText = ExtractedText()
    // startOffset 0 makes the selection values absolute, and partialStartOffset -1 marks the
    // report as full text rather than a partial change.
    val originalText = this.a.b
    extractedText.text = originalText
    extractedText.startOffset = 0
    extractedText.partialEndOffset = originalText.length
    extractedText.partialStartOffset = -1
    val selection = this.b
    extractedText.selectionStart = M_2.g(selection)
    extractedText.selectionEnd = M_2.f(selection)
    // 1 marks the text as single-line when it has no line breaks
    extractedText.flags = if (!this.a.b.contains('\n')) 1 else 0
    return extractedText
}

/**
 * The high 32 bits hold x and the low 32 bits hold y. Equality is tested on the raw floats, so x
 * 1.0 with y 1.04 prints as "CornerRadius.elliptical(1.0, 1.0)".
 */
internal fun cornerRadiusToString(packedValue: Long): String {
    val x: String = floatToString(Float.fromBits((packedValue shr 32).toInt()))
    val y: String = floatToString(Float.fromBits((packedValue and 0xffffffffL).toInt()))
    return if (Float.fromBits((packedValue shr 32).toInt()) == Float.fromBits((packedValue and 0xffffffffL).toInt())) {
        "CornerRadius.circular($x)"
    } else {
        "CornerRadius.elliptical($x, $y)"
    }
}
