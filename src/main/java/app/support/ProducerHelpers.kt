package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens

/** Reads of the design system's locals (colours, typography, spacing) for the screens that name them so. */
object ProducerHelpers {
    val colors: CustomColors
        @Composable @ReadOnlyComposable get() = DesignSystem.colors
    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = DesignSystem.typography
    val spacing: SpacingTokens
        @Composable @ReadOnlyComposable get() = DesignSystem.spacing

    @Composable @ReadOnlyComposable fun colors(): CustomColors = DesignSystem.colors
    @Composable @ReadOnlyComposable fun typography(): CustomTypography = DesignSystem.typography
    @Composable @ReadOnlyComposable fun spacing(): SpacingTokens = DesignSystem.spacing
    @Composable @ReadOnlyComposable fun currentSpacing(): SpacingTokens = DesignSystem.spacing
    @Composable @ReadOnlyComposable fun dimensions(): SpacingTokens = DesignSystem.spacing
    @Composable @ReadOnlyComposable fun currentLocalColors(): CustomColors = DesignSystem.colors
    @Composable @ReadOnlyComposable fun currentLocalDensity(): SpacingTokens = DesignSystem.spacing
    @Composable @ReadOnlyComposable fun currentLocalTheme(): CustomTypography = DesignSystem.typography
    @Composable @ReadOnlyComposable fun currentLocalClock(): CustomTypography = DesignSystem.typography
    @Composable @ReadOnlyComposable fun currentLocalLocale(): CustomColors = DesignSystem.colors
    @Composable @ReadOnlyComposable fun currentLocalTextStyle(): CustomTypography = DesignSystem.typography

    @JvmStatic fun colors(composer: Composer): CustomColors = DesignSystem.colors(composer)
    @JvmStatic fun typography(composer: Composer): CustomTypography = DesignSystem.typography(composer)
    @JvmStatic fun spacing(composer: Composer): SpacingTokens = DesignSystem.spacing(composer)
    @JvmStatic fun currentLocalDensity(composer: Composer): SpacingTokens = DesignSystem.spacing(composer)
}

/** The same reads under the names other screens call them by. */
@Composable @ReadOnlyComposable fun appColors(): CustomColors = DesignSystem.colors
@Composable @ReadOnlyComposable fun appTypography(): CustomTypography = DesignSystem.typography
val appTypography: CustomTypography
    @Composable @ReadOnlyComposable get() = DesignSystem.typography
@Composable @ReadOnlyComposable fun appSpacing(): SpacingTokens = DesignSystem.spacing
@Composable @ReadOnlyComposable fun appDimens(): SpacingTokens = DesignSystem.spacing
