/*
 * Loads a composition through PageReferenceAdapter, retrying while the callback allows, then
 * publishes the result or the last failure to the holder in the MutableState, each under a lock on
 * that holder and only if it is not disposed.
 */
package app.composition

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.PageReferenceAdapter

internal suspend fun loadContent(
    shouldRetry: suspend (Int, Throwable) -> Boolean,
    context: Context,
    config: ContentConfig,
    primaryPrefix: String?,
    fallbackPrefix: String?,
    suffix: String,
    source: String,
    holder: MutableState<CompositionHolder>
) {
    // lastError and attempt change only together in the catch, so the non-null assertion in the
    // loop condition holds whenever attempt is above zero.
    var lastError: Throwable? = null
    var attempt = 0
    // Keep loading until the holder reports a loaded composition or the retry callback gives up
    while (!holder.value.isLoaded.value && (attempt == 0 || shouldRetry(attempt, lastError!!))) {
        try {
            // Prefixes become null if blank and gain a trailing slash otherwise, so "pages"
            // becomes "pages/".
            val prefixPrimary = primaryPrefix?.takeIf { it.isNotBlank() }?.let {
                if (it.endsWith('/')) it else "$it/"
            }
            val prefixFallback = fallbackPrefix?.takeIf { it.isNotBlank() }?.let {
                if (it.endsWith('/')) it else "$it/"
            }
            // A suffix "json" becomes ".json"; a blank suffix passes through unchanged.
            val suffixNormalized = suffix.takeIf { it.isNotBlank() }?.let {
                if (!it.startsWith(".")) ".$it" else it
            } ?: suffix

            val composition = PageReferenceAdapter.load(
                context,
                config,
                primaryPrefix = prefixPrimary,
                fallbackPrefix = prefixFallback,
                suffix = suffixNormalized,
                source = source,
            )

            // holder.value is read again here because the state may now hold a different holder.
            val current = holder.value

            synchronized(current) {
                if (!current.isDisposed.value) {
                    current.composition.value = composition
                    current.host.onComposition(composition)
                }
            }
        } catch (t: Throwable) {
            lastError = t
            attempt++
        }
    }

    if (!holder.value.isDisposed.value && !holder.value.isLoaded.value) {
        lastError?.let { error ->
            val current = holder.value
            synchronized(current) {
                if (!current.isDisposed.value) {
                    current.error.value = error
                    current.host.onError(error)
                }
            }
        }
    }
}
