/*
 * A suspending action that shows a snackbar on hostState only when shouldShow is true and
 * otherwise returns at once; the scope argument is unused.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarLambda(
    val shouldShow: Boolean,
    val hostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldShow) {
            // showSnackbar suspends until the snackbar is dismissed, so this coroutine stays
            // suspended while it is visible.
            hostState.showSnackbar("")
        }
    }
}
