/*
 * Suspends a coroutine until a frame time is available and returns onFrame's result for it, while
 * also acting as a coroutine context element of type e0_2. The constructor used sets mode, which
 * fixes how delegate and state are read. In mode 0, the code waits on the a0_2 state while its
 * flag is unset and then forwards to the wrapped e0_2. In mode 1, it schedules a Choreographer
 * frame callback, either directly or through the callback list of a V_2 tied to that
 * Choreographer.
 */
package app.functions

import B0.a0_2
import B0.e0_2
import android.view.Choreographer
import androidx.compose.ui.platform.V_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiter : e0_2 {
    /**
     * Selects the awaitFrame branch: 1 from the Choreographer constructor, 0 from the wrapping
     * one.
     */
    val mode: Int
    val delegate: Any?
    val state: Any?

    constructor(choreographer: Choreographer, c: V_2?) {
        mode = 1
        delegate = choreographer
        state = c
    }

    constructor(delegate: e0_2?) {
        mode = 0
        this.delegate = delegate
        this.state = a0_2(0, 0.toByte())
    }

    override suspend fun <R> awaitFrame(
        onFrame: (Long) -> R,
    ): R {
        when (mode) {
            0 -> {
                val awaiterState = state as a0_2
                var ready = false
                // The flag b is read under the lock on c, the same lock that guards the waiter
                // list d.
                kotlin.synchronized(awaiterState.c) { ready = awaiterState.b }
                if (!ready) {
                    // Wait until the state is opened before handing the frame to the delegate.
                    suspendCancellableCoroutine<Unit> { cont ->
                        kotlin.synchronized(awaiterState.c) {
                            (awaiterState.d as ArrayList<Any?>).add(cont)
                        }
                        // Removes the cancelled continuation from d, so the list no longer holds
                        // it.
                        cont.invokeOnCancellation {
                            kotlin.synchronized(awaiterState.c) {
                                (awaiterState.d as ArrayList<Any?>).remove(cont)
                            }
                        }
                    }
                }
                return (delegate as e0_2).awaitFrame(onFrame)
            }

            else -> {
                // With no V_2 given, the code falls back to the coroutine's dispatcher when that
                // is a V_2; otherwise view stays null.
                var view = state as V_2?
                if (view == null) {
                    view =
                        coroutineContext[ContinuationInterceptor] as? V_2
                }
                return suspendCancellableCoroutine { continuation ->
                    val choreographer = delegate as Choreographer
                    // runCatching turns an exception from onFrame into a failed resume of the
                    // caller instead of letting it escape the Choreographer callback.
                    val callback = Choreographer.FrameCallback { frameTimeNanos ->
                        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
                    }

                    // Only a V_2 whose c is this same Choreographer can share its batch. In every
                    // other case the callback is posted directly, and cancelling removes it again.
                    if (view == null || view.c != choreographer) {
                        choreographer.postFrameCallback(callback)
                        continuation.invokeOnCancellation {
                            choreographer.removeFrameCallback(callback)
                        }
                    } else {
                        kotlin.synchronized(view.e) {
                            view.g.add(callback)
                            // view.k is posted only while j is false, and j is set before the
                            // post, so awaiters arriving before j is cleared just join g under
                            // that one post.
                            if (!view.j) {
                                view.j = true
                                view.c.postFrameCallback(view.k)
                            }
                        }
                        continuation.invokeOnCancellation {
                            kotlin.synchronized(view.e) {
                                view.g.remove(callback)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds over this single element; get, minusKey and plus defer to the inherited defaults.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super.minusKey(key)

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)
}
