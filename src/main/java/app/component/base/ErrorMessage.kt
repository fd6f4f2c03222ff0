package app.component.base

/**
 * A message shown after an action: [Success] or [Failure], each with its localized text.
 */
sealed class ErrorMessage {
    /** No message: the field's entry is valid. */
    data object None : ErrorMessage()
}
