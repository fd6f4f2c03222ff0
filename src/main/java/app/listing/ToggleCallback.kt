/*
 * Handles a value change according to label index.
 */
package app.listing

import androidx.compose.runtime.MutableState
import app.content.model.ContentModuleLink
import androidx.compose.ui.text.input.TextFieldValue as w_2

class ToggleCallback(private val labelIndex: Int, private val state: MutableState<Any?>, private val onChange: (Any?) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (labelIndex) {
            // Index 0 stores the Boolean and forwards it.
            0 -> {
                val p1 = p1 as Boolean
                state.value = p1
                onChange(p1)
            }
            // Index 1 stores the text field value and forwards only its plain text.
            1 -> {
                val p1 = p1 as w_2
                state.value = p1
                onChange(p1.annotatedString.text)
            }
            else -> {
                // Any other index forwards a ContentModuleLink only while the stored state is
                // true. The cast at the if throws if the state holds a non-Boolean.
                val p1 = p1 as ContentModuleLink
                if (state.value as Boolean) {
                    onChange(p1)
                }
            }
        }
    }
}
