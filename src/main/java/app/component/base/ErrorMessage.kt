package app.component.base

/**
 * A message shown after an action: [Success] or [Failure], each with its localized text.
 */
sealed class ErrorMessage {
    /** No message: the field's entry is valid. */
    data object None : ErrorMessage()

    /** A message's text read from the string catalog, as the gift card entry builds its errors (`Failure(ErrorMessage(...))`). */
    companion object {
        operator fun invoke(text: (app.strings.StringCatalog) -> String): LocalizedString = LocalizedString(text)
    }
}
