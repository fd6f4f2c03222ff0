/*
 * Email step state: address, optional error message and button loader flag.
 */
package app.auth

import app.component.base.ErrorMessage

data class EmailState(
    val emailAddress: String,
    val emailAddressMessage: ErrorMessage?,
    val shouldShowButtonLoader: Boolean
)
