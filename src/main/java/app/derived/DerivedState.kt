/*
 * Exposes a mapped view of a MutableStateFlow as a StateFlow: reading value applies transform
 * lazily and caches the last input and result, while collect maps every source emission and drops
 * results equal to the one last emitted.
 */
package app.derived

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import signin.ResultMapper

class DerivedState<Source, State>(
    private val source: MutableStateFlow<Source>,
    private val transform: ResultMapper<Source, State>,
) : StateFlow<State> {
    // Recomputes the mapped value only when the source value has changed.
    override val value: State
        get() {
            val nextSource = source.value
            // The check uses Source's equals, so an equal but distinct source object reuses the
            // cached result.
            if (nextSource == lastInput) {
                return lastResult
            }
            val next: State = transform(nextSource)
            lastResult = next
            lastInput = nextSource
            return next
        }

    override val replayCache: List<State>
        get() = listOf(value)

    private var lastInput: Source = source.value
    /**
     * Must follow lastInput, which it reads; transform runs once here, at construction.
     */
    private var lastResult: State = transform(lastInput)

    override suspend fun collect(collector: FlowCollector<State>): Nothing {
        // Emits the mapped value only when it differs from the last one sent.
        var lastEmitted: Any? = NoValue
        source.collect { next ->
            val mapped = transform(next)
            if (mapped != lastEmitted) {
                lastEmitted = mapped
                collector.emit(mapped)
            }
        }
    }
}
