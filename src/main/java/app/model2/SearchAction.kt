/*
 * A zero-argument function: kind 0 returns Unit, and any other kind returns a new mutable state
 * holding a TextFieldValue of searchKey.
 */
package app.model2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

class SearchAction(
    val searchKey: String,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                Unit

            else ->
                mutableStateOf(TextFieldValue(searchKey))
        }
}
