/*
 * Data-class auth result variant that holds an auth state string.
 */
package auth

import app.util.AuthErrorBase

internal data class Success(val authState: String) : AuthErrorBase()
