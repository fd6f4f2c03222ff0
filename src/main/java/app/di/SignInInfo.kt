/*
 * Pairs a sign-in type with an email, which kind 5 of ModuleDefinition unpacks.
 */
package app.di

import auth.SignInUserType as SignInType

data class SignInInfo(val signInType: SignInType, val email: String)
