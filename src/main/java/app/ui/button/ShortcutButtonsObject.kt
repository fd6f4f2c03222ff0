package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.DesignSystem

/**
 * The shortcut buttons as their callers name them (`ShortcutButtons.labelRow(...)`, from Kotlin and from the
 * compiled Java restart lambdas, which pass the composer and the change and default bits). The file
 * `ShortcutButtons.kt` holds the same buttons as top-level functions on button states that no built file has
 * (README); the label row here is its `labelRow`, on the design system's colours and spacing.
 */
object ShortcutButtons {
    /** A label that runs [onClick] when tapped, behind a thin divider; [selected] shows it muted. */
    @JvmStatic
    @Composable
    fun labelRow(buttonText: String, selected: Boolean = false, modifier: Modifier = Modifier, onClick: () -> Unit) {
        val spacing = DesignSystem.spacing
        val colors = DesignSystem.colors
        val textColor = if (selected) colors.textSubdued else colors.textPrimary
        val background = if (selected) colors.backgroundModerate else colors.backgroundTransparent
        Row(
            modifier = modifier.padding(horizontal = spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small, Alignment.Start),
        ) {
            Spacer(
                modifier = J0_2.g(
                    J0_2.r(Modifier.background(DesignSystem.ammpColorValue(colors.borderDefault), RectangleShape), 1f),
                    spacing.large.value,
                )
            )
            Text(
                text = buttonText,
                modifier = Modifier.clickable(onClick = onClick).background(DesignSystem.ammpColorValue(background), RectangleShape),
                color = DesignSystem.ammpColorValue(textColor),
                style = DesignSystem.toTextStyle(DesignSystem.typography.label),
            )
        }
    }
}
