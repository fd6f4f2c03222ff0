package app.cart

/** A text field's content. */
data class InputFieldState(val text: String)
