package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.color.Color2
import app.color.TypographyStyle

/** The screens' name for the design system's tokens, as DesignSystem.DesignTheme provides them. */
object AppTheme {
    val colors: CustomColors
        @Composable @ReadOnlyComposable get() = DesignSystem.colors
    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = DesignSystem.typography
    val spacing: SpacingTokens
        @Composable @ReadOnlyComposable get() = DesignSystem.spacing
    val dimensions: SpacingTokens
        @Composable @ReadOnlyComposable get() = DesignSystem.spacing
    val dimens: SpacingTokens
        @Composable @ReadOnlyComposable get() = DesignSystem.spacing

    @Composable @ReadOnlyComposable fun colors(): CustomColors = DesignSystem.colors
    @Composable @ReadOnlyComposable fun typography(): CustomTypography = DesignSystem.typography
    @Composable @ReadOnlyComposable fun spacing(): SpacingTokens = DesignSystem.spacing

    @JvmStatic fun colors(composer: Composer): CustomColors = DesignSystem.colors(composer)
    @JvmStatic fun typography(composer: Composer): CustomTypography = DesignSystem.typography(composer)
    @JvmStatic fun spacing(composer: Composer): SpacingTokens = DesignSystem.spacing(composer)
}

/** The spacing tokens, as the bag's subscription section reads them. */
val appDimensions: SpacingTokens
    @Composable @ReadOnlyComposable get() = DesignSystem.spacing

/** DesignSystem's locals under the names the screens read them by. */
val LocalAppColors: ProvidableCompositionLocal<CustomColors> = DesignSystem.textColorsLocal
val LocalCustomColors: ProvidableCompositionLocal<CustomColors> = DesignSystem.textColorsLocal
val LocalColors: ProvidableCompositionLocal<CustomColors> = DesignSystem.textColorsLocal
val LocalTypography: ProvidableCompositionLocal<CustomTypography> = DesignSystem.typographyLocal
val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> = DesignSystem.typographyLocal
val LocalSpacing: ProvidableCompositionLocal<SpacingTokens> = DesignSystem.spacingLocal
val LocalSpacingTokens: ProvidableCompositionLocal<SpacingTokens> = DesignSystem.spacingLocal
val LocalDimensions: ProvidableCompositionLocal<SpacingTokens> = DesignSystem.spacingLocal
val LocalBorders: ProvidableCompositionLocal<CustomBorder> = DesignSystem.borderLocal
val LocalBorderStyles: ProvidableCompositionLocal<CustomBorder> = DesignSystem.borderLocal
val LocalSurfaceColors: ProvidableCompositionLocal<CustomColors> = DesignSystem.textColorsLocal
typealias Spacing = SpacingTokens
typealias ThemeSpacing = SpacingTokens

/** A theme colour as Compose draws it. */
fun Color2.toColor(): Color = Color(DesignSystem.toColorLong(this).toULong())
val Color2.toColor: Color get() = toColor()
fun Color2.toComposeColor(): Color = toColor()
val Color2.toComposeColor: Color get() = toColor()
fun Color2.ammpColorValue(): Color = toColor()
val Color2.ammpColorValue: Color get() = toColor()
val Color2.colorValue: Color get() = toColor()
fun Color2.toColorLong(): Color = toColor()
fun resolveColor(color: Color2): Color = color.toColor()
fun themed(color: Color2): Color = color.toColor()
@JvmName("toColorFrom") fun toColor(color: Color2): Color = color.toColor()
@JvmName("toColorOf") fun toColorLong(color: Color2): Color = color.toColor()
@JvmName("toComposeColorOf") fun toComposeColor(color: Color2): Color = color.toColor()

/** A theme text style as Compose sets it (size, line height, letter spacing and font). */
fun TypographyStyle.toTextStyle(): TextStyle = with(DesignSystem) { toTextStyle() }
@JvmName("toTextStyleOf") fun toTextStyle(style: TypographyStyle): TextStyle = style.toTextStyle()
fun resolveTextStyle(style: TypographyStyle): TextStyle = style.toTextStyle()
/** A theme text style with its colours and strike-through as Compose sets it (the design system's own conversion). */
fun TypographyStyle.toColoredTextStyle(): TextStyle = with(DesignSystem) { toColoredTextStyle() }

/** The colours that DesignSystem.textColorsLocal provides, under the name the text helpers hold them by. */
typealias TextColors = CustomColors
