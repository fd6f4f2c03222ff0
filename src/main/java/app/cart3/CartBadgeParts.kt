package app.cart3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.color.Color2
import app.theme.CustomColors

/** The bag badge's two forms ([Content]): a plain dot, or the count of items. */
enum class BadgeType { dot, number }

/** The dot's fill, read off the design system's colour local as [Content] names it. */
val ProvidableCompositionLocal<CustomColors>.badgeBackground: Color2
    @Composable @ReadOnlyComposable get() = current.badgeBackground

/** A tab icon's tints, selected and not, read off the colour local as [WalletHeaderContent] names them. */
val ProvidableCompositionLocal<CustomColors>.iconBrandDefault: Color2
    @Composable @ReadOnlyComposable get() = current.iconBrandDefault
val ProvidableCompositionLocal<CustomColors>.iconSubtle: Color2
    @Composable @ReadOnlyComposable get() = current.iconSubtle
