package app.component.base

/** A form field's error message, shown under the field. */
data class FieldError(val text: ComposableText) : ErrorMessage()
