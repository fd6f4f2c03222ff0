package app.component.base

/** A text field's message under it: an accepted entry's, or a refused one's (such as the character limit). */
sealed class TextFieldMessage {
    data class Success(val message: String) : TextFieldMessage()
    data class Failure(val message: String) : TextFieldMessage()
}
