/*
 * Turns an untyped delegate into a Flow whose collect behaviour is chosen by kind: most kinds
 * collect a delegate Flow through a wrapper around the downstream collector, and others emit the
 * delegate itself, run a builder block or combine several flows. The suppression gives access to
 * the kotlinx.coroutines internals SafeCollector and combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.schedule

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class SuspendAdapter(private val delegate: Any?, private val kind: Int) : Flow<Any?> {

    /**
     * Turns a FlowCollector block into a Flow by tagging it with kind 5.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val delegate = delegate as SharedFlow<Any?>
                val task = CollectorContinuation(collector, 0); delegate.collect(task)
            }
            1 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 3); delegate.collect(task)
            }
            2 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 8); delegate.collect(task)
            }
            3 -> {
                // The delegate object is emitted as the only value, and collection ends right
                // after.
                collector.emit(this@SuspendAdapter.delegate)
            }
            4 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 11); delegate.collect(task)
            }
            5 -> {
                val delegate = delegate as suspend FlowCollector<Any?>.() -> Unit
                // SafeCollector ties emissions to the collecting coroutine's context, so the block
                // fails if it emits from another context.
                val task = SafeCollector(collector, currentCoroutineContext())
                try {
                    delegate.invoke(task)
                } finally {
                    // Runs in finally, so the release happens whether the block completes, throws
                    // or is cancelled.
                    task.releaseIntercepted()
                }
            }
            6 -> {
                val delegate = delegate as Flow<Any?>
                // coroutineScope returns only after every coroutine started inside it finishes.
                coroutineScope { delegate.collect(collector) }
            }
            7 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 17); delegate.collect(task)
            }
            8 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 26); delegate.collect(task)
            }
            9 -> {
                val delegate = delegate as Flow<Any?>
                val task = CollectorContinuation(collector, 28); delegate.collect(task)
            }
            10 -> {
                val delegate = delegate as Flow<Any?>
                val sink = SinkAdapter(collector, 0); delegate.collect(sink)
            }
            else -> {
                val delegate = delegate as Array<Flow<Any?>>
                // combineInternal collects all the flows concurrently, and nothing reaches
                // collector until each flow has emitted at least once.
                val tracker = ResolvingLambda(delegate, 14); val policy = RetryPolicy(3, null, 8); collector.combineInternal(delegate, tracker, policy)
            }
        }
    }
}
