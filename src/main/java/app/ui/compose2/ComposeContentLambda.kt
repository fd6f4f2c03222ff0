/*
 * Renders a text label in one of several layouts, chosen by an integer selector. Content reads the
 * design-system locals and localized strings once, then a when on kind picks an icon-and-label
 * row, plain or styled text, a padded label, a section header or full-width body text. Several
 * values give the same output: 0, 3 and 8; 1 and 4; 2 and 6; 7 and 10.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.AppText

// Renders one of several small composables, chosen by [kind], for the given label.
class ComposeContentLambda(private val label: String, private val kind: Int) {
    @Composable
    fun Content() {
        // These reads come before the when, so every kind reads all four values during
        // composition, even the kinds that use none of them.
        val spacing = app.theme.DesignSystem.spacingLocal.current
        val typography = app.theme.DesignSystem.typographyLocal.current
        val textColors = app.theme.DesignSystem.textColorsLocal.current
        val appStrings = app.strings.AppStrings.current()

        when (kind) {
            0 -> { // icon followed by the localized label
                Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Every icon branch uses this same drawable, so only the text beside it
                    // changes with the label.
                    val icon = app.support.IconResources.painter(com.dorsazo.bbw.R.drawable.ic_menu_view)
                    Icon(icon, appStrings.iconDescription())
                    Spacer(Modifier.width(spacing.itemSpacing.dp))
                    // When localizedLabel(label) returns null, the defaultLabel string is shown
                    // instead, so the row still shows text.
                    AppText(text = (appStrings.localizedLabel(label) ?: appStrings.defaultLabel()), style = typography.labelStyle.copy(color = textColors.primary))
                }
            }
            1 -> { // plain text with a scaled font size
                // The size 20 passes through UnitConverter.toSp and then DesignSystem.sizeToEm,
                // and the label is shown without localization.
                Text(text = label, fontSize = app.theme.DesignSystem.sizeToEm(app.util.UnitConverter.toSp(20)))
            }
            2 -> { // icon followed by the localized label, horizontally padded
                // Unlike kinds 0, 3 and 8, this row has only horizontal padding, and it takes
                // spacing, typography and colors from ComposeHelpers calls instead of the locals
                // read at the top.
                Row(modifier = Modifier.padding(horizontal = app.functions.ComposeHelpers.spacing().horizontalPadding.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(app.support.IconResources.painter(com.dorsazo.bbw.R.drawable.ic_menu_view), appStrings.iconDescription())
                    Spacer(Modifier.width(app.functions.ComposeHelpers.spacing().itemSpacing.dp))
                    AppText(
                        text = (appStrings.localizedLabel(label) ?: appStrings.defaultLabel()),
                        style = app.functions.ComposeHelpers.typography().labelStyle.copy(color = app.functions.ComposeHelpers.textColors().primary)
                    )
                }
            }
            3 -> { // icon followed by the localized label
                Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(app.support.IconResources.painter(com.dorsazo.bbw.R.drawable.ic_menu_view), appStrings.iconDescription())
                    Spacer(Modifier.width(spacing.itemSpacing.dp))
                    AppText(text = (appStrings.localizedLabel(label) ?: appStrings.defaultLabel()), style = typography.labelStyle.copy(color = textColors.primary))
                }
            }
            4 -> { // plain text with a scaled font size
                Text(text = label, fontSize = app.theme.DesignSystem.sizeToEm(app.util.UnitConverter.toSp(20)))
            }
            5 -> { // padded label
                // The label is shown as given, without localization, and is padded only at the
                // start, top and bottom.
                AppText(text = label, style = typography.labelStyle, modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp))
            }
            6 -> { // icon followed by the localized label, horizontally padded
                Row(modifier = Modifier.padding(horizontal = app.functions.ComposeHelpers.spacing().horizontalPadding.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(app.support.IconResources.painter(com.dorsazo.bbw.R.drawable.ic_menu_view), appStrings.iconDescription())
                    Spacer(Modifier.width(app.functions.ComposeHelpers.spacing().itemSpacing.dp))
                    AppText(
                        text = (appStrings.localizedLabel(label) ?: appStrings.defaultLabel()),
                        style = app.functions.ComposeHelpers.typography().labelStyle.copy(color = app.functions.ComposeHelpers.textColors().primary)
                    )
                }
            }
            7 -> { // title-styled text
                // The style and color go through DesignSystem.toTextStyle and colorValue, unlike
                // the AppText branches, which use the typography styles directly.
                Text(text = label, style = app.theme.DesignSystem.toTextStyle(typography.titleStyle), color = app.theme.DesignSystem.colorValue(textColors.tertiary))
            }
            8 -> { // icon followed by the localized label
                Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(app.support.IconResources.painter(com.dorsazo.bbw.R.drawable.ic_menu_view), appStrings.iconDescription())
                    // This reads spacingLocal.current again instead of the cached spacing, and it
                    // gets the same value within this composition.
                    Spacer(Modifier.width(app.theme.DesignSystem.spacingLocal.current.itemSpacing.dp))
                    AppText(text = (appStrings.localizedLabel(label) ?: appStrings.defaultLabel()), style = typography.labelStyle.copy(color = textColors.primary))
                }
            }
            9 -> { // caption-styled text
                // This uses the same conversions as the title branch, with the caption style and
                // secondary color.
                Text(text = label, style = app.theme.DesignSystem.toTextStyle(typography.captionStyle), color = app.theme.DesignSystem.colorValue(textColors.secondary))
            }
            10 -> { // title-styled text
                Text(text = label, style = app.theme.DesignSystem.toTextStyle(typography.titleStyle), color = app.theme.DesignSystem.colorValue(textColors.tertiary))
            }
            11 -> { // section header
                // The label is the header's first argument, and both remaining arguments are null.
                ui.header.HeaderComponents.Header(label, null, null)
            }
            else -> { // full-width body text
                // Any kind outside 0 to 11 ends up here, such as -1 or 12, and the text uses the
                // fixed Gray900 color instead of a theme text color.
                AppText(text = label, style = typography.bodyStyle.copy(color = app.color.AppColors.Gray900.color), modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
