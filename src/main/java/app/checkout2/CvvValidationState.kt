/*
 * CVV text and its validity, plus click and focus-loss flags defaulting to false.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable
data class CvvValidationState(
    val cvv: String,
    val isValid: Boolean,
    val hasBeenClicked: Boolean = false,
    val hasLostFocus: Boolean = false
)
