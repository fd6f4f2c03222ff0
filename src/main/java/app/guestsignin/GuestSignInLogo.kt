/*
 * Describes a guest sign-in image with its accessibility text and its bottom spacing.
 */
package app.guestsignin

import androidx.compose.ui.unit.Dp

data class GuestSignInLogo(
    val image: Int,
    val accessibilityText: String,
    val bottomMargin: Dp
)
