/*
 * Auth result variant that holds an AuthError.
 */
package auth

import app.network4.AuthError
import app.util.AuthErrorBase

internal class ErrorResult(val error: AuthError) : AuthErrorBase()
