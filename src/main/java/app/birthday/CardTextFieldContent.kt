/*
 * Builds a full-width, single-line text field and wraps it in a LabeledChipContent decoration that
 * holds the icons, tint and placeholder label. The text style and editability depend on both the
 * enabled and selected flags. The field is controlled: it shows textFieldValue as given and
 * reports edits through onValueChange, so typing appears only when the caller feeds the new value
 * back.
 */
package app.birthday

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppTheme
import app.theme.toTextStyle

class CardTextFieldContent(
    val enabledState: Boolean,
    val selectedState: Boolean,
    val textFieldValue: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val tint: Color,
    val label: String
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The text takes the disabled color whenever either flag is false. This matches the
        // enabled argument passed to BasicTextField below.
        val currentTextStyle = AppTheme.typography.body.copy(
            color = if (enabledState && selectedState) {
                AppTheme.colors.primaryText
            } else {
                AppTheme.colors.disabledText
            }
        ).toTextStyle()

        // LabeledChipContent declares selected before enabled, so enabledState fills its selected
        // slot. It reads the two only as selected && enabled, so the order makes no difference to
        // the result.
        val decoration = LabeledChipContent(
            textFieldValue,
            enabledState,
            selectedState,
            leadingIcon,
            trailingIcon,
            tint,
            label
        )

        BasicTextField(
            value = textFieldValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.small),
            enabled = enabledState && selectedState,
            textStyle = currentTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            decorationBox = { innerTextField -> decoration(innerTextField) }
        )
    }
}
