/*
 * Describes a guest sign-in button: its label, its top spacing and its click action.
 */
package app.guestsignin

import androidx.compose.ui.unit.Dp

data class GuestSignInCTA(
    val label: String,
    val topMargin: Dp,
    val onClick: () -> Unit
)
