@file:JvmName("TextFields")

package address.form

import androidx.compose.ui.text.input.TextFieldValue

/** An empty field's value, caret at the start, as the Java field callbacks ([StateAction]) reset a field (Java can't reach its constructors). */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")
