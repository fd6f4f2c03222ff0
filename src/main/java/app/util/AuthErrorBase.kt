package app.util

/**
 * The base of the auth outcomes (`auth.Success`, `auth.Failure`, `auth.ErrorResult`); Success and Failure named it
 * ResultSubscriber, the abstract subscriber of this package, which no data class can extend without its members.
 */
abstract class AuthErrorBase
