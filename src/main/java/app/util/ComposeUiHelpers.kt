/*
 * Turns a contrast label into a color: toSolidColor picks one entry of a comma-separated palette
 * as a brush, and textColorFor picks a text color from the current theme colors; both test the
 * same three substrings, in order.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import bottomnavigation.models.ColorData
import style.ThemeColor
import theme.LocalLyftColors
import theme.parseHexColor

fun toSolidColor(colorData: ColorData, isExtended: Boolean): SolidColor? {
    colorData.palette?.let {
        val paletteColors = it.split(",")
        // A null label falls through to the first palette entry.
        val autoTextColor = if (isExtended) {
            colorData.extendedContrast?.lowercase()
        } else {
            colorData.contrast?.lowercase()
        }

        val themeColor = when {
            autoTextColor?.contains("light-background-dark-text") == true -> paletteColors.first()
            autoTextColor?.contains("dark-background-light-text") == true -> paletteColors.last()
            // Index 1 is the second entry, so "a,b,c" gives "b"; a one-entry palette gives null
            // here, and the function then returns null.
            autoTextColor?.contains("medium-background-light-text") == true -> paletteColors.getOrNull(1)
            else -> paletteColors.first()
        }

        themeColor?.let {
            return@toSolidColor SolidColor(
                parseHexColor(it)
            )
        }
    }
    return null
}

@Composable
fun textColorFor(theme: String): ThemeColor {
    // Dark and medium backgrounds share whitePrimary, and any other label falls back to
    // darkPrimary.
    return when {
        theme.lowercase().contains("light-background-dark-text") -> LocalLyftColors.current.darkPrimary
        theme.lowercase().contains("dark-background-light-text") -> LocalLyftColors.current.whitePrimary
        theme.lowercase().contains("medium-background-light-text") -> LocalLyftColors.current.whitePrimary
        else -> LocalLyftColors.current.darkPrimary
    }
}
