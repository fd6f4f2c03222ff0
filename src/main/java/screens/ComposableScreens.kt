package screens

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/** The settings screens' single-line text inputs, plain or outlined. */
object ComposableScreens {
    /** A plain text field showing [text]; each edit goes to [onValueChange], the keyboard's done action to [onDone]. */
    @Composable
    @JvmStatic
    fun renderTextInput(
        enabled: Boolean,
        onValueChange: (String) -> Unit,
        onDone: (String) -> Unit,
        modifier: Modifier,
        text: String,
    ) {
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone(text) }),
        )
    }

    /** The same input with an outline. */
    @Composable
    @JvmStatic
    fun renderOutlinedInput(
        enabled: Boolean,
        onValueChange: (String) -> Unit,
        onDone: (String) -> Unit,
        modifier: Modifier,
        text: String,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone(text) }),
        )
    }
}
