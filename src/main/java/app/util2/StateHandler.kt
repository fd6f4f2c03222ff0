/*
 * Binds state-change events to their callbacks and supplies two Ktor retry predicates. One
 * predicate judges a received response by its status; the other judges a thrown cause by its type
 * and the time elapsed since the request started.
 */
package app.util2

import app.cache.keys.RequestKeys
import app.navigation3.StackWithOverlaysNavState
import app.navigation3.TransformRequest
import app.stack.StateEvent
import app.stack.StateSnapshot
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey
import javax.net.ssl.SSLPeerUnverifiedException

internal val onRequestResolved: (SerializedSlot, SlotNavState<*>, SlotNavState<*>) -> Unit =
    { event, newState, oldState ->
        event.savedStateHandler(newState.configuration, oldState.configuration)
    }

internal val onPlatformStateChange: (StateEvent, StateSnapshot, StateSnapshot) -> Unit =
    { event, newState, oldState ->
        event.callback(newState.items, oldState.items)
    }

/**
 * Unlike the two adapters above, this one passes the old state first and the new state second.
 */
internal val onOverlayStateChange: (TransformRequest, StackWithOverlaysNavState, StackWithOverlaysNavState) -> Unit =
    { event, newState, oldState ->
        event.callback(oldState, newState)
    }

/**
 * Retries only on 5xx statuses: 503 gives true, while 404 or 200 give false.
 */
internal val shouldRetryOnServerError: HttpRetryShouldRetryContext.(HttpRequest, HttpResponse) -> Boolean =
    { _, response ->
        response.status.value in 500..599
    }

// Retries until the configured interval (five minutes by default) has passed since the request started.
internal val retryPolicy: HttpRetryShouldRetryContext.(HttpRequestBuilder, Throwable) -> Boolean =
    { request, cause ->
        if (cause is SSLPeerUnverifiedException) {
            // A failed peer certificate check is never retried.
            false
        } else {
            // Without a start-time attribute the elapsed check is skipped and the request is
            // always retried. With one, take a start at t and the default interval: a failure at
            // t+299,999 ms retries, and one at t+300,000 ms does not.
            request.attributes.getOrNull(AttributeKey<Long>(RequestKeys.REQUEST_START_TIME.key))?.let { requestTime ->
                (request.attributes.getOrNull(AttributeKey<Long>(RequestKeys.REQUEST_RETRY_INTERVAL.key)) ?: 300_000L).let {
                    System.currentTimeMillis() - requestTime < it
                }
            } ?: true
        }
    }
