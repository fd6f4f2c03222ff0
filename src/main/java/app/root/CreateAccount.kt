/*
 * Root configuration carrying a single required email string.
 */
package app.root

data class CreateAccount(
    val email: String
) : RootConfig
