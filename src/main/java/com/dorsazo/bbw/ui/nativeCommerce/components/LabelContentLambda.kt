/*
 * Draws a row with an icon and a text label, where the label colour can come from an optional hex
 * string and otherwise falls back to the theme's primary text colour. Icon, description, text and
 * colour are read from shared mutable holders each time the row is composed, so new values placed
 * in them show up on the next composition. Variant 0 draws the row. Any other variant composes a
 * variant-0 copy inside a provider that supplies no values.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Ref
import app.color.Color2
import app.support.AppText
import app.support.ProducerHelpers

class LabelContentLambda(
    private val `$iconRes`: Ref.IntRef,
    private val `$iconDescription`: Ref.ObjectRef<String>,
    private val `$labelText`: Ref.ObjectRef<String>,
    private val `$label_color`: Ref.ObjectRef<String?>,
    private val variant: Int
) {
    // Accepts "#AARRGGBB" or "#RRGGBB"; six-digit values are made fully opaque.
    private fun getLabel_color(): Color2? {
        // The holder is read on every call, so the colour follows whatever value it holds at
        // composition time.
        val label_color = `$label_color`.element
        // A null or empty string returns null, and the caller then uses textPrimary.
        if (!label_color.isNullOrEmpty()) {
            val remove = label_color.removePrefix("#")
            // Eight digits are parsed as a Long because an alpha of FF is too large for an Int, so
            // "#FF336699" gives 0xFF336699. A non-hex character throws NumberFormatException here
            // or in the other branch.
            return if (remove.length == 8) {
                Color2(remove.toLong(16))
            } else {
                // Every length other than 8 takes this branch, so "#abc" is read as 0xABC with the
                // alpha bits forced on.
                Color2((remove.toInt(16) or 0xFF000000.toInt()).toLong())
            }
        }
        return null
    }

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Row(
                modifier = Modifier.padding(
                    top = ProducerHelpers.dimensions().spacingM,
                    bottom = ProducerHelpers.dimensions().spacingM,
                    start = ProducerHelpers.dimensions().spacingXs
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(`$iconRes`.element),
                    contentDescription = `$iconDescription`.element,
                    modifier = Modifier.padding(end = ProducerHelpers.dimensions().spacingXs)
                )
                AppText(
                    text = `$labelText`.element,
                    style = ProducerHelpers.typography().label.copy(
                        color = getLabel_color() ?: ProducerHelpers.colors().textPrimary
                    ),
                    modifier = Modifier.padding(start = ProducerHelpers.dimensions().spacingS)
                )
            }
            else -> CompositionLocalProvider {
                // The same holders are passed on, so the copy reads the same current values.
                LabelContentLambda(`$iconRes`, `$iconDescription`, `$labelText`, `$label_color`, 0)()
            }
        }
    }
}
