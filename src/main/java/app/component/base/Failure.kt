/*
 * A failure result carrying a localized message that also serves as StoreUiState.
 */
package app.component.base

data class Failure(val message: LocalizedString) : ErrorMessage(), app.support.StoreUiState
