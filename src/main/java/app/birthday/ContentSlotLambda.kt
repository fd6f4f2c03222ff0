/*
 * Defines ready-made composable slot lambdas: two button labels in the small button label style,
 * two spacer items for lazy lists, and a string localizer. Each one reads its strings, typography
 * and colors when it is invoked, so the values follow the surrounding composition.
 */
package app.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import localization.localizedStrings
import app.theme.LocalAppColors
import theme.LocalAppTypography
import app.theme.toComposeColor
import app.theme.toTextStyle

/**
 * The label is looked up through buttonTitle on every composition, so it follows the active
 * localization.
 */
val primaryButtonContent: @Composable RowScope.() -> Unit = {
    val label = localizedStrings().buttonTitle()
    val typography = LocalAppTypography.current
    Text(
        text = label,
        modifier = Modifier,
        textAlign = TextAlign.Center,
        style = toTextStyle(typography.buttonLabelSmall),
    )
}

/**
 * Same text style as the primary label, but with secondaryButtonTitle; the highlight background
 * covers only the text itself, not the whole button row.
 */
val highlightedButtonContent: @Composable RowScope.() -> Unit = {
    val label = localizedStrings().secondaryButtonTitle()
    val typography = LocalAppTypography.current
    val textStyle = toTextStyle(typography.buttonLabelSmall)
    val colors = LocalAppColors.current
    Text(
        text = label,
        modifier = Modifier.background(toComposeColor(colors.highlightBackground)),
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}

/**
 * Padding of 20.dp on every side of an empty spacer gives it a 40.dp by 40.dp footprint; the
 * trailing item is identical.
 */
val leadingSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(20.dp))
}

val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(20.dp))
}

/**
 * Passes its argument straight to localize.
 */
val localizedText: @Composable (String) -> String = {
    localizedStrings().localize(it)
}
