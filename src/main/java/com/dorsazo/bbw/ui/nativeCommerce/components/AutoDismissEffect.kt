package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pending.PendingAction

/**
 * Auto dismiss effect component for handling success state
 */
class AutoDismissEffect(
    private val status: UiState,
    private val onResult: (PendingAction?) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val durationState: MutableFloatState,
    private val resultState: MutableState<PendingAction?>
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        when (status) {
            is ReadyState -> {
                // The snackbar is shown in a separate coroutine because showSnackbar suspends
                // until dismissed, which would block the countdown.
                coroutineScope.launch {
                    SheetStateSync(snackbarHostState, status).sync()
                }

                // Wait in half-second steps until the configured duration has passed
                var elapsed = 0.0
                delay(500L)
                // Always waits at least 500ms; e.g. floatValue = 1.2 waits 500ms, then three more steps
                // (0.5, 1.0, 1.5) for 2000ms total.
                while (elapsed < durationState.floatValue) {
                    elapsed += 0.5
                    delay(500L)
                }

                // Deliver the pending result once, then clear it
                val resultData = resultState.value
                // The result is handed over even when it is null.
                onResult.invoke(resultData)
                resultState.value = null

                // Closes the snackbar opened above once the wait ends.
                snackbarHostState.currentSnackbarData?.dismiss()
            }
            is ErrorState -> {
                // An error only closes any open snackbar; no result is delivered.
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
    }
}
