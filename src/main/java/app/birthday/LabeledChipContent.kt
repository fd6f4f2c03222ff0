/*
 * A composable decoration used by CardTextFieldContent. It lays out Material's text field frame
 * around the inner field, with optional leading and trailing icons and a placeholder. The frame
 * itself stays invisible, so only the text and icons show. The two flags are combined into a
 * single enabled state for the frame.
 */
package app.birthday

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.LocalSpacing

// Decoration box of the card text field: transparent container and indicator, padding depends on the icons.
class LabeledChipContent(
    val textFieldValue: TextFieldValue,
    val selected: Boolean,
    val enabled: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val tint: Color,
    val label: String
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Each side is chosen independently. For example, a leading icon with no trailing icon
        // gives small start padding and medium end padding.
        val startPadding = if (leadingIcon == null) {
            LocalSpacing.current.medium
        } else {
            LocalSpacing.current.small
        }
        val endPadding = if (trailingIcon == null) {
            LocalSpacing.current.medium
        } else {
            LocalSpacing.current.small
        }
        // The label appears as a placeholder only while textFieldValue.text is empty. Alpha 0
        // makes every container state fully transparent, so the tint's color channels never show.
        // Zero vertical padding leaves the height to the caller, and CardTextFieldContent adds
        // small vertical padding on the BasicTextField.
        TextFieldDefaults.DecorationBox(
            value = textFieldValue.text,
            innerTextField = innerTextField,
            enabled = selected && enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            placeholder = { Text(text = label) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = tint.copy(alpha = 0f),
                focusedContainerColor = tint.copy(alpha = 0f),
                disabledContainerColor = tint.copy(alpha = 0f),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(
                start = startPadding,
                top = 0.dp,
                end = endPadding,
                bottom = 0.dp
            )
        )
    }
}
