package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens

/** The theme's colours, typography and spacing, as the form fields read them: DesignSystem's. */
val colors: CustomColors
    @Composable @ReadOnlyComposable get() = DesignSystem.colors

val typography: CustomTypography
    @Composable @ReadOnlyComposable get() = DesignSystem.typography

val spacing: SpacingTokens
    @Composable @ReadOnlyComposable get() = DesignSystem.spacing
