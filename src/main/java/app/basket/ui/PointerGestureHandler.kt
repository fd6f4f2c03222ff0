/*
 * Implements pointer-input handlers, where invoke runs inside a PointerInputScope and kind picks
 * the gesture routine to start for target. Each branch first casts target to the type that branch
 * expects, so a mismatch throws only when input handling starts. Most kinds hand the continuation
 * straight to a routine through suspendCoroutineUninterceptedOrReturn, so whatever that call
 * returns becomes invoke's own result or suspension. The other kinds run a block under
 * coroutineScope, or under awaitPointerEventScope for kind 11. The extra constructor yields kind
 * 4.
 */
package app.basket.ui

import androidx.compose.foundation.gestures.S1
import androidx.compose.foundation.gestures.X1_2
import androidx.compose.foundation.gestures.j2
import androidx.compose.foundation.gestures.k2_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.account.ActionHandler
import app.bag.DragStartLambda
import app.contextmenu.ContextMenuGestureLambda
import app.demo.RootComponent
import app.demo.StateActionHandler
import app.dispatch.DragStopLambda
import app.drag.DragTracker
import app.functions.MutableState
import app.layout.LayoutNodes
import app.references.BoundFunctionReference
import app.references.DragUpdateLambda
import app.ui.callbacks.StateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Pointer input handlers; [kind] selects the gesture detection run for [target].
 */
@Suppress("UNCHECKED_CAST")
class PointerGestureHandler(
    val target: Any?,
    val kind: Int,
) : PointerInputEventHandler {

    /**
     * Stores node as target with kind 4, so invoke later casts it back to the draganddrop g_2
     * type.
     */
    constructor(
        node: androidx.compose.foundation.draganddrop.g_2,
        event: androidx.compose.ui.draganddrop.f_2,
    ) : this(node, 4)

    override suspend operator fun PointerInputScope.invoke() {
        val target = this@PointerGestureHandler.target
        when (kind) {
            // Kinds 0, 12, 13 and the else branch all call X1_2.e with the same null and 7
            // arguments, and differ only in the third argument built from target.
            0 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                X1_2.e(this, null, StateUpdater(3, target as MutableState<*>), continuation, 7)
            }
            // Kinds 1, 8 and 9 share this call shape, and each passes a different object built
            // from target.
            1 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                androidx.compose.foundation.gestures.b_2.j(
                    this,
                    androidx.compose.foundation.r_2(target as androidx.compose.foundation.s_2, null),
                    continuation
                )
            }
            2 -> {
                val node = target as androidx.compose.foundation.N_2
                val enabled = node.f
                // The long-press and double-tap handlers exist only when node.f is true and
                // node.w, respectively node.v, is non-null; otherwise null is passed in their
                // place. The press and tap handlers are built every time.
                val longPressHandler =
                    if (enabled && node.w != null) androidx.compose.foundation.J_2(node, 0) else null
                val doubleTapHandler =
                    if (enabled && node.v != null) androidx.compose.foundation.J_2(node, 1) else null
                val pressHandler = androidx.compose.foundation.K_2(node, null)
                val tapHandler = androidx.compose.foundation.J_2(node, 2)
                coroutineScope(
                    S1(this, pressHandler, doubleTapHandler, longPressHandler, tapHandler, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                (target as androidx.compose.foundation.draganddrop.c_2).a
                    .invoke(androidx.compose.foundation.draganddrop.b_2(this), continuation)
            }
            4 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                (target as androidx.compose.foundation.draganddrop.g_2).a
                    .invoke(androidx.compose.foundation.draganddrop.f_2(this), continuation)
            }
            // A new DragTracker is created on every invoke, and the start, drag and end handlers
            // all share it. Only the end handler also receives positionRef.
            5 -> {
                val tracker = DragTracker(2)
                val positionRef = kotlin.jvm.internal.w_2()
                val node = target as androidx.compose.foundation.gestures.V_2
                // Screen position of the node when the gesture starts.
                positionRef.a = LayoutNodes.requireCoordinates(node).localToScreen(0L)
                // positionRef must be filled before the handlers are built, because the end
                // handler captures that same reference object.
                val startHandler = DragStartLambda(5, node, tracker)
                val dragHandler = DragUpdateLambda(tracker, this, node, 21)
                val stopHandler = androidx.compose.foundation.gestures.N_2(node, 0)
                val cancelHandler = androidx.compose.foundation.gestures.N_2(node, 1)
                val endHandler = DragStopLambda(node, positionRef, tracker, 2)
                coroutineScope(
                    androidx.compose.foundation.gestures.O_2(
                        this,
                        node,
                        startHandler,
                        dragHandler,
                        stopHandler,
                        cancelHandler,
                        endHandler,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            6 -> {
                val node = target as k2_2
                // When node.c is false, invoke returns at once and starts no gesture routine.
                if (node.c) {
                    coroutineScope(j2(this, node, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            7 -> coroutineScope(
                androidx.compose.foundation.pager.f_2(this, target as PagerState, null)
                    as suspend CoroutineScope.() -> Unit
            )
            8 -> {
                // Builds a reference bound to target's tryShowContextMenu method, and passes it
                // through ContextMenuGestureLambda to the shared b_2.j call.
                val showContextMenu = BoundFunctionReference(
                    1,
                    target as androidx.compose.foundation.text.contextmenu.modifier.g_2,
                    androidx.compose.foundation.text.contextmenu.modifier.g_2::class.java,
                    "tryShowContextMenu",
                    "tryShowContextMenu-k-4lQ0M(J)V",
                    0,
                    18
                )
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    androidx.compose.foundation.gestures.b_2.j(
                        this,
                        ContextMenuGestureLambda(showContextMenu, null),
                        continuation
                    )
                }
            }
            9 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                androidx.compose.foundation.gestures.b_2.j(
                    this,
                    androidx.compose.foundation.text.handwriting.f_2(
                        target as androidx.compose.foundation.text.handwriting.g_2,
                        null
                    ),
                    continuation
                )
            }
            10 -> coroutineScope(
                androidx.compose.foundation.text.input.internal.U_2(
                    target as androidx.compose.foundation.text.input.internal.Y_2,
                    this,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            // Unlike kinds 7 and 10, this block runs with an AwaitPointerEventScope receiver, and
            // target must be a single-argument function.
            11 -> awaitPointerEventScope(
                androidx.compose.foundation.text.selection.X_2(target as (Any?) -> Any?, null)
                    as suspend AwaitPointerEventScope.() -> Unit
            )
            // target must be a no-argument function, and it is wrapped in ActionHandler before the
            // shared X1_2.e call.
            12 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                X1_2.e(this, null, ActionHandler(12, target as () -> Unit), continuation, 7)
            }
            13 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                X1_2.e(
                    this,
                    null,
                    androidx.compose.foundation.text.contextmenu.modifier.i_2(
                        target as androidx.compose.ui.focus.FocusManager,
                        25
                    ),
                    continuation,
                    7
                )
            }
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                X1_2.e(this, null, StateActionHandler(target as RootComponent, 10), continuation, 7)
            }
        }
    }
}
