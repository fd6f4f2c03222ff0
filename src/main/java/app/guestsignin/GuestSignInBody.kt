/*
 * Holds guest sign-in text: a header, a description, and optionally a hyperlink with its click
 * action.
 */
package app.guestsignin

data class GuestSignInBody(
    val header: String,
    val description: String,
    val hyperlinkText: String?,
    val onHyperLinkClicked: (() -> Unit)?
)
