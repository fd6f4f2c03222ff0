/*
 * Defines the base for contracts that turn an input into an Intent and read a result code and
 * Intent back, with an optional placeholder that defaults to null. Its companion also holds
 * separate helpers for restyling a Typeface and for finding annotations by FqName.
 */
package app.support

import android.content.Intent
import android.graphics.Typeface
import app.activity.HostContext
import app.annotations.AnnotationEntry
import app.annotations.AnnotationSet
import app.font.FontSource
import app.font.FontStyleValue
import app.font.FontWeightValue
import app.names.FqName

abstract class IntentResultContract {
    abstract fun createIntent(context: HostContext, input: Any?): Intent
    open fun createPlaceholder(context: HostContext, input: Any?): androidx.compose.foundation.text.a0_2? = null
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
    companion object {
        fun applyTypefaceStyle(style: Int, typeface: Any?, defaultStyle: FontSource, defaultWeight: FontWeightValue, fallbackStyle: Int): Any? {
            // Anything that is not a Typeface is returned as is. A Typeface is rebuilt only when
            // bit 1 of style asks for a heavier weight that the default lacks, or bit 2 asks for a
            // slant that differs from the default.
            if (typeface !is Typeface) return typeface

            val needWeight = style and 1 != 0 && defaultStyle.weight != defaultWeight &&
                defaultWeight.compareTo(FontWeightValue.threshold) >= 0 && defaultStyle.weight.value < FontWeightValue.threshold.value

            val needStyle = style and 2 != 0 && !FontStyleValue.isSame(fallbackStyle, defaultStyle.style)

            if (!needWeight && !needStyle) return typeface

            val weight = if (needWeight) defaultWeight.value else defaultStyle.weight.value
            // Style value 1 stands for italic
            val italic = if (needStyle) FontStyleValue.isSame(fallbackStyle, 1) else FontStyleValue.isSame(defaultStyle.style, 1)
            return Typeface.create(typeface, weight, italic)
        }

        fun containsFqName(set: AnnotationSet, fqName: FqName): Boolean {
            return set.findAnnotation(fqName) != null
        }

        fun findByFqName(set: AnnotationSet, fqName: FqName): AnnotationEntry? {
            // Linear scan that returns the first entry whose name matches, or null when none does.
            for (element in set) {
                if ((element as AnnotationEntry).fqName() == fqName) {
                    return element
                }
            }
            return null
        }
    }
}
