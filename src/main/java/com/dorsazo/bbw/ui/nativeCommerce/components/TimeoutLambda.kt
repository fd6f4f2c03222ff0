/*
 * Waits in 500 ms steps until the counted time reaches timeoutMillis, then dismisses whatever
 * snackbar hostState is showing and calls onTimeout.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeoutLambda(
    val timeoutMillis: Long,
    val hostState: SnackbarHostState,
    val onTimeout: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var elapsed: Long = 0L
        val updateInterval: Long = 500L // Update every 500ms

        // This first delay is not counted in elapsed. For a timeout of 1200 the loop runs three
        // times, so the whole wait is 2000 ms; zero or a negative timeout waits only 500 ms.
        delay(updateInterval)
        while (elapsed < timeoutMillis) {
            elapsed += updateInterval
            delay(updateInterval)
        }

        // If the coroutine is cancelled during a delay, neither the dismiss nor onTimeout runs.
        hostState.currentSnackbarData?.dismiss()
        onTimeout.invoke()
    }
}
