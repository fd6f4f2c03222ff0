package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.SnackbarHostState

/**
 * Shows the type of a ready state as a snackbar message.
 */
class SheetStateSync(
    private val snackbarHostState: SnackbarHostState,
    private val status: UiState
) {

    /**
     * Only valid for a ReadyState; any other status makes the cast throw ClassCastException.
     */
    suspend fun sync() {
        snackbarHostState.showSnackbar((status as ReadyState).type.name)
    }
}
