/*
 * Immutable flash-screen state holding the torch flag and current UI state, replaced by copy on
 * each change.
 */
package app.flash

import app.util.UiState

data class FlashState(
    val isFlashOn: Boolean,
    val uiState: UiState
) {
    override fun toString(): String = "State(isFlashOn=$isFlashOn, uiState=$uiState)"
}
