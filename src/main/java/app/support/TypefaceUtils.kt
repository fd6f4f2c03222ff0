/*
 * Merges annotation sets, unpacks a scroll offset from a packed Long, and applies font variation
 * settings together with the system font-weight adjustment to a Typeface through a shared Paint.
 */
package app.support

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.gestures.Orientation
import app.annotations.AnnotationSet
import app.annotations.MergedAnnotationSet
import app.collections.ListJoiner
import app.compat.DensityFactory
import app.font.FontVariationSettings
import app.font.PaintCache
import app.text.VariationSettingFormatter

object TypefaceUtils {
    fun concatenate(first: AnnotationSet, second: AnnotationSet): AnnotationSet {
        // When one set is empty the other is returned as is, and two empty sets give second.
        return if (first.isEmpty()) {
            second
        } else if (second.isEmpty()) {
            first
        } else {
            MergedAnnotationSet(arrayOf(first, second))
        }
    }

    fun getScrollOffset(item: androidx.compose.foundation.lazy.grid.p_2, orientation: Orientation): Int {
        // Vertical takes the low 32 bits and horizontal the high 32 bits. For example, u =
        // 0x0000000500000003 gives 3 vertically and 5 horizontally.
        val rawOffset = item.u
        val value = if (orientation == Orientation.Vertical) {
            rawOffset and 0xFFFFFFFFL
        } else {
            rawOffset shr 32
        }
        return value.toInt()
    }

    fun applyWeightVariation(typeface: Typeface?, variationSettings: FontVariationSettings, context: Context): Typeface? {
        if (typeface == null || variationSettings.settings.isEmpty()) return typeface

        val paintRef = PaintCache.paint
        val paint = paintRef.get() ?: Paint().also { paintRef.set(it) }
        // The shared Paint may still hold settings from an earlier call, so they are cleared
        // before the new typeface is set.
        paint.setFontVariationSettings(null)

        paint.setTypeface(typeface)
        // Int.MAX_VALUE marks an undefined adjustment and counts as 0.
        val adjustment = if (context.resources.configuration.fontWeightAdjustment == Int.MAX_VALUE) {
            0
        } else {
            context.resources.configuration.fontWeightAdjustment
        }
        val variations = if (adjustment == 0) {
            val density = DensityFactory.create(context)
            ListJoiner.join(variationSettings.settings, transform = VariationSettingFormatter(density))
        } else {
            val density = DensityFactory.create(context)
            val joined = ListJoiner.join(variationSettings.settings, transform = VariationSettingFormatter(density))
            // The adjustment shifts a base weight of 400 and is clamped to 1..1000, so an
            // adjustment of 300 appends 'wght' 700.0 after a comma.
            val clamped = (adjustment + 400.0f).coerceIn(1.0f, 1000.0f)
            val prefix = if (variationSettings.settings.isEmpty()) "" else ","
            "${joined}${prefix}'wght' $clamped"
        }
        paint.setFontVariationSettings(variations)
        return paint.typeface
    }
}
