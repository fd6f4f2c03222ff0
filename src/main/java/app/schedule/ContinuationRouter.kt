/*
 * Collects a flow in one of several ways, chosen by an integer case index. Most cases wrap the
 * downstream collector in another collector, passing it a case-specific code and the payload, then
 * collect the delegate flow through it. Cases 2, 3 and 4 instead run a start action, catch an
 * upstream failure, or retry the upstream inline. The casts in collect only hold if the delegate
 * and payload types match the case the instance was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.schedule

import app.checkout2.ConsentCollector
import app.flows.TrackingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class ContinuationRouter private constructor(
    val caseIndex: Int,
    val delegate: Any?,
    val payload: Any?
) : Flow<Any?> {

    /**
     * Takes the flow first and the case last, and does not check that the case index matches the
     * delegate's type.
     */
    constructor(delegate: Flow<*>, payload: Any?, caseIndex: Int) : this(caseIndex, delegate, payload)

    /**
     * Always selects case 2, storing the action as the delegate and the upstream flow as the
     * payload.
     */
    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<*>) : this(2, action, upstream)

    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any index below 0 or above 11 falls to the else branch, which uses code 28.
        when (caseIndex) {
            0 -> {
                (delegate as Flow<Any?>).collect(RoutedCollector(collector, payload, 0))
            }
            1 -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(4, collector, payload))
            }
            2 -> {
                // Runs the start action on a checked collector before collecting the upstream flow
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally so it happens even when the action throws; a throwing action
                    // also means the upstream is never collected.
                    safeCollector.releaseIntercepted()
                }
                (payload as Flow<Any?>).collect(collector)
            }
            3 -> {
                // Hands an upstream failure to the handler instead of rethrowing it
                val cause = (delegate as Flow<Any?>).catchImpl(collector)
                if (cause != null) {
                    (payload as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, cause)
                }
            }
            4 -> {
                // Re-collects the upstream as long as the predicate accepts the failure
                val upstream = delegate as Flow<Any?>
                // The predicate receives the failure and the attempt number, starting at 0.
                val predicate = payload as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var i = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    val cause = upstream.catchImpl(collector)
                    if (cause != null) {
                        // If the predicate accepts attempts 0 and 1 but rejects attempt 2, the
                        // upstream is collected three times and the third failure is thrown.
                        if (predicate(collector, cause, i)) {
                            shallRetry = true
                            i = i + 1
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            5 -> {
                // A fresh instance is made on every collect call and handed to TrackingCollector.
                val ref = kotlin.jvm.internal.t_2()
                (delegate as Flow<Any?>).collect(TrackingCollector(ref, collector, payload))
            }
            6 -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(8, collector, payload))
            }
            7 -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(14, collector, payload))
            }
            8 -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(15, collector, payload))
            }
            9 -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(21, collector, payload))
            }
            // Cases 10 and 11 need the delegate to be a SharedFlow; any other flow fails the cast.
            10 -> {
                (delegate as SharedFlow<Any?>).collect(ConsentCollector(22, collector, payload))
            }
            11 -> {
                (delegate as SharedFlow<Any?>).collect(ConsentCollector(27, collector, payload))
            }
            else -> {
                (delegate as Flow<Any?>).collect(ConsentCollector(28, collector, payload))
            }
        }
    }
}
