package app.di

import signin.SignInType

/**
 * Holds the sign-in type and email that the sign-in component receives as separate arguments.
 */
data class SignInInfo(val signInType: SignInType, val email: String)
