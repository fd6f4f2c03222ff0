/*
 * An input callback that stores the text in textState, then sets or clears errorState, then
 * forwards the stored text.
 */
package app.birthday

import androidx.compose.runtime.MutableState
import app.component.base.Failure
import app.component.base.LocalizedString

// Cuts the input at maxLength and shows the error once the limit is reached.
class MaxLengthTextHandler(
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val textState: MutableState<String>,
    val errorState: MutableState<Failure?>,
    val errorMessage: String
) : (String) -> Unit {
    override fun invoke(text: String) {
        // A text of exactly maxLength also counts as over the limit. With maxLength 5, "hello" is
        // kept but flagged, and "hi" clears the error.
        if (text.length < maxLength) {
            textState.value = text
            errorState.value = null
        } else {
            textState.value = text.substring(0, maxLength)
            errorState.value = Failure(LocalizedString { errorMessage })
        }
        onValueChange(textState.value)
    }
}
