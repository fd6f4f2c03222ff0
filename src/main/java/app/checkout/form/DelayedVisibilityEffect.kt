package app.checkout.form

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets [visibleState] to true after a one-second delay.
 */
suspend fun DelayedVisibilityEffect(visibleState: MutableState<Boolean>) {
    // Suspends rather than blocks; if the calling scope is cancelled first, the state is never
    // set.
    delay(1000)
    visibleState.value = true
}
