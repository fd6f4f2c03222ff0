/*
 * A success result carrying a localized message, typed as ErrorMessage like Failure.
 */
package app.component.base

data class Success(val message: LocalizedString) : ErrorMessage()
