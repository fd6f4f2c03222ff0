package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.color.TypographyStyle
import app.component.base.PriceFlag
import app.support.PriceFormatUtils
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens

// The design system's theme and helpers under the names the basket page's item rows (app.basket.BasketPageKt) call.

/** The current theme's colours. */
@Composable
@ReadOnlyComposable
fun themeColors(): CustomColors = DesignSystem.colors()

/** The current theme's spacing. */
@Composable
@ReadOnlyComposable
fun themeSpacing(): SpacingTokens = DesignSystem.spacing()

/** The current theme's type styles. */
@Composable
@ReadOnlyComposable
fun themeTypography(): CustomTypography = DesignSystem.typography()

/** An image loaded from its URL ([app.theme.SourceImage]). */
@Composable
fun SourceImage(source: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) =
    app.theme.SourceImage(source, contentDescription, modifier, contentScale)

/** A price as the app writes it ([PriceFormatUtils.formatPrice]): zero as the free label when [flags] ask for it. */
@Composable
fun formatPriceFromFloat(price: Float, vararg flags: PriceFlag): String = PriceFormatUtils.formatPrice(price.toDouble(), *flags)
