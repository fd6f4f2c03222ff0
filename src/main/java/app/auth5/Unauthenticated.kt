/*
 * Immutable value type carrying one optional email, null by default.
 */
package app.auth5

data class Unauthenticated(val email: String? = null)
