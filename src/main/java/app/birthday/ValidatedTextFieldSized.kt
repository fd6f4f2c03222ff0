package app.birthday

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The validated text field under the name and form the gift message box (app/checkout/form/TextInputBox) calls: its
 * [height] in dp as a plain number, the rest as [ValidatedTextFieldContent] takes them.
 */
@Composable
fun ValidatedTextField(
    text: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    label: String,
    height: Float,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier,
) = ValidatedTextFieldContent(
    text, onValueChange, maxLength, label,
    height = height.dp, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, modifier = modifier,
)
