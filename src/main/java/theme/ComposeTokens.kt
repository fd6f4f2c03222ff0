package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.color.Color2
import app.color.TypographyStyle
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.theme.toColor
import app.theme.toTextStyle

/** The design system's spacing local, under the name the basket page's item rows read. */
val LocalDimensions: ProvidableCompositionLocal<SpacingTokens> get() = DesignSystem.spacingLocal

/** A design token colour as Compose's colour. */
fun composeColor(color: Color2): Color = color.toColor()

/** A design type style as Compose's text style. */
fun composeTextStyle(style: TypographyStyle): TextStyle = style.toTextStyle()
