package app.util

import app.collections.CompactList
import app.concurrent.CallbackNode
import app.concurrent.ScopeNode
import app.concurrent.ThreadNode
import app.coroutines.CompletedFailure
import app.coroutines.CoroutineLauncher
import app.coroutines.scope.CoroutineScopeNode
import app.scope.ChainedNodeScope
import app.scope.EmptyNodeScope
import app.scope.NodeScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Moved as they stand from MiscUtils3.kt: a scope node holder, the scope chain's combine and an undispatched coroutine
// start (kotlinx.coroutines' internal scope and completion nodes as app.concurrent/app.scope/app.coroutines names, in no
// file).
abstract class MiscUtils3 {

    abstract fun areItemsSame(scope: ScopeNode, item1: CallbackNode, item2: CallbackNode): Boolean

    abstract fun areObjectsSame(scope: ScopeNode, item1: Any?, item2: Any?): Boolean

    abstract fun areStatesSame(scope: ScopeNode, state1: ThreadNode, state2: ThreadNode): Boolean

    abstract fun onItemChanged(state1: ThreadNode, state2: ThreadNode)

    abstract fun assignThread(node: ThreadNode, thread: Thread)

}

fun combineNodes(
    debugName: String,
    scopes: Iterable<NodeScope>,
): NodeScope {
    val result = CompactList<NodeScope>()
    // Empty scopes are skipped and chained scopes are flattened one level, so scopes from chains
    // are never nested.
    for (scope in scopes) {
        if (scope !== EmptyNodeScope) {
            if (scope is ChainedNodeScope) {
                result.addAll(scope.scopes)
            } else {
                result.add(scope)
            }
        }
    }
    // With no scopes left the result is EmptyNodeScope; a single scope is returned as is, with no
    // chain around it.
    return when (result.size) {
        0 -> EmptyNodeScope
        1 -> result[0]
        else -> ChainedNodeScope(debugName, result.toTypedArray())
    }
}

// Runs the block in the current thread and completes the coroutine with its result unless the block suspended.
@Suppress("UNCHECKED_CAST")
fun CoroutineScopeNode.runBlockUndispatched(
    receiver: CoroutineScopeNode,
    block: suspend CoroutineScopeNode.() -> Any?,
): Any? {
    // A throw from the block becomes a CompletedFailure value so it goes through the same
    // completion path as a normal result.
    val result = try {
        (block as Function2<CoroutineScopeNode, CoroutineScopeNode, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedFailure(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = tryComplete(result)
    // The waiting marker means completion cannot finish yet, so the caller sees the coroutine as
    // suspended.
    if (state === CoroutineLauncher.waitingMarker) return COROUTINE_SUSPENDED
    if (state is CompletedFailure) throw state.cause
    return CoroutineLauncher.unboxState(state)
}
