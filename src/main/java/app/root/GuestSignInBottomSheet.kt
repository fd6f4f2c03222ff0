/*
 * Root configuration carrying one email string; equality compares only that email.
 */
package app.root

data class GuestSignInBottomSheet(
    val email: String
) : RootConfig
