/*
 * Data-class auth result variant that holds an AuthError.
 */
package auth

import app.network4.AuthError
import app.util.AuthErrorBase

internal data class Failure(val error: AuthError) : AuthErrorBase()
