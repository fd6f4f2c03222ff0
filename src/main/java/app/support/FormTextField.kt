package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.component.base.ContextHolder
import app.component.base.ErrorMessage
import app.component.base.Failure

/**
 * A form's labelled text field (read-only where a picker fills it), with the message of a failed
 * entry below it; the placeholder is shown while the empty field has focus, where [showHintOnFocus].
 */
@Composable
fun FormTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    label: String,
    errorMessage: ErrorMessage? = null,
    isReadOnly: Boolean = false,
    showHintOnFocus: Boolean = true,
    placeholder: @Composable () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.fillMaxWidth(),
            readOnly = isReadOnly,
            label = { Text(text = label) },
            placeholder = if (showHintOnFocus) placeholder else null,
            isError = errorMessage is Failure,
            singleLine = true,
        )
        if (errorMessage is Failure) {
            Text(
                text = errorMessage.message.resolver(ContextHolder(LocalContext.current)),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}
