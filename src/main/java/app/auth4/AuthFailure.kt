package app.auth4

/** A failed sign-in or token call: [code] names the kind (e.g. "UNAUTHORIZED_ERROR"), [cause] says what went wrong. */
data class AuthFailure(val code: String, val cause: Throwable)
