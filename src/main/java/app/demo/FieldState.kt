/*
 * Pairs a field's text with its error message, null when valid.
 */
package app.demo

import app.component.base.ErrorMessage

data class FieldState(val text: String, val errorMessage: ErrorMessage?)
