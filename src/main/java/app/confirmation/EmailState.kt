/*
 * Holds the email form's typed text, its validation error and loading flag.
 */
package app.confirmation

import app.component.base.ErrorMessage

data class State(
  val emailAddress: String,
  val emailAddressMessage: ErrorMessage?,
  val isLoading: Boolean
)
