/*
 * Single callback class whose kind picks how three shared states are filled. Kinds 0 and 1 store
 * the incoming text with the cursor at its end, set the flag state to false and copy the plain
 * text into the third state. Kind 2 stores social content with its sheet type and an overlay mode.
 * Any other kind sets the first two states to false and passes the Boolean on.
 */
package app.ui4

import app.functions.MutableState
import app.modal.SocialContent
import androidx.compose.ui.text.TextRange
import app.text.TextState
import com.dorsazo.bbw.ui.nativeCommerce.components.SheetType
import app.compose3.OverlayVisibility

// kotlin.jvm.functions.Function1
class FieldStateSetter(
    val valueState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val extraState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val value = result as TextState
                val annotatedString = value.annotatedString
                val length = annotatedString.text.length
                // A collapsed range at the text length puts the cursor after the last character;
                // for "abc" it is TextRange(3, 3).
                valueState.value = value.copy(selection = TextRange(length, length))
                flagState.value = false
                extraState.value = annotatedString.text
            }
            1 -> {
                val value = result as TextState
                val annotatedString = value.annotatedString
                val length = annotatedString.text.length
                valueState.value = value.copy(selection = TextRange(length, length))
                flagState.value = false
                extraState.value = annotatedString.text
            }
            2 -> {
                valueState.value = result as SocialContent
                flagState.value = SheetType.SOCIAL_CONTENT_SHEET
                extraState.value = OverlayVisibility.SCREEN_COVERAGE_80_PERCENTAGE_NON_DRAGGABLE
            }
            else -> {
                val flag = result as Boolean
                valueState.value = false
                flagState.value = false
                extraState.value = flag
            }
        }
    }
}
