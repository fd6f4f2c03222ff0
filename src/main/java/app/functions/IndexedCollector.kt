package app.functions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of kotlinx's `withIndex` by the shape that compiled code gives it (kind 7, the only kind its
 * callers make): each value goes on to [downstream] with its index, counted in [index].
 */
class IndexedCollector(
    kind: Int,
    private val index: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(IndexedValue(index.element++, value))
    }
}
