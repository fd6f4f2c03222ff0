package app.component.base

/** The form errors that a field shows under its input. */
object AppError {
    /** The entered text is not an email address. */
    data object InvalidEmail : ErrorMessage()
}
