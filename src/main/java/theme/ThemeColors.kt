package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.theme.CustomColors
import app.theme.DesignSystem

/** DesignSystem's colour local under the name the shop's cards read it by. */
val LocalLyftColors: ProvidableCompositionLocal<CustomColors> = DesignSystem.textColorsLocal

/** A colour written as "#RRGGBB" or "#AARRGGBB" (DesignSystem.parseHexColor), as Compose draws it. */
fun parseHexColor(hex: String): Color = Color(DesignSystem.parseHexColor(hex).toULong())
