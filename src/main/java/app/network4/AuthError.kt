package app.network4

/** A failed sign-in or token call, as the auth outcomes (`auth.Failure`, `auth.ErrorResult`) carry it. */
open class AuthError
