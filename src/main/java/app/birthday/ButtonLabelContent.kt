/*
 * Draws a Material filled text field frame around a caller-supplied inner text field, with label
 * as the value, no indicator line and equal medium padding on every side. The frame counts as
 * enabled only when the item is both enabled and selected.
 */
package app.birthday

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppTheme
import app.theme.toComposeColor

class ButtonLabelContent(
    val label: String,
    val enabled: Boolean,
    val selected: Boolean
) {
    /**
     * Has the shape BasicTextField expects for a decorationBox. DecorationBox places
     * innerTextField inside its padding and applies the colors.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.DecorationBox(
            value = label,
            innerTextField = innerTextField,
            enabled = enabled && selected,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = AppTheme.colors.neutralBackground.toComposeColor(),
                focusedContainerColor = AppTheme.colors.neutralBackground.toComposeColor(),
                disabledContainerColor = if (selected) {
                    // This color applies only while the box is disabled, so this branch covers
                    // items that are selected but not enabled. An item that is both enabled and
                    // selected uses the neutral focused or unfocused color instead.
                    AppTheme.colors.selectedBackground.toComposeColor()
                } else {
                    AppTheme.colors.neutralBackground.toComposeColor()
                },
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(
                start = AppTheme.spacing.medium,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium,
                bottom = AppTheme.spacing.medium
            )
        )
    }
}
