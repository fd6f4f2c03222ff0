/*
 * Writes a value into one shared state holder, with mode choosing how the argument is cast or
 * replaced. Most modes store the argument cast to Boolean, Int, String or Color. Some modes ignore
 * the Boolean and store a fixed option name instead, and mode 5 stores a text-input marker only
 * while the field has focus.
 */
package app.ui6

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import app.functions.MutableState
import input.PageReferenceAdapter

class StateSetter(
    private val mode: Int,
    private val valueState: MutableState<Any?>
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(v: Any?): Unit {
        when (mode) {
            17 -> valueState.value = v as Boolean
            0 -> {
                // The cast still runs, so an argument that is not a Boolean throws before the
                // fixed option name is stored.
                var _v = v as Boolean
                valueState.value = "SmallOption1"
            }
            1 -> {
                var _v = v as Boolean
                valueState.value = "SmallOption2"
            }
            2 -> valueState.value = v as Boolean
            3 -> {
                var _v = v as Boolean
                valueState.value = "SmallOption3"
            }
            4 -> {
                var _v = v as Boolean
                valueState.value = "MediumOption1"
            }
            5 -> {
                var _v = v as FocusState
                // Losing focus clears the state to null.
                valueState.value = if (_v.isFocused) { PageReferenceAdapter.TEXT_INPUT_BOX } else null
            }
            6 -> valueState.value = v as Boolean
            7 -> valueState.value = v as Boolean
            8 -> valueState.value = v as Int
            9 -> valueState.value = v as String
            10 -> valueState.value = v as String
            11 -> valueState.value = v as String
            12 -> valueState.value = v as String
            13 -> valueState.value = v as String
            14 -> valueState.value = v as String
            15 -> valueState.value = v as String
            16 -> valueState.value = v as Boolean
            18 -> valueState.value = v as Boolean
            else -> valueState.value = v as Color
        }
        return Unit
    }
}
