/*
 * Turns one function class into several bound callable references, chosen by kind. Kind 0 runs a
 * pipeline's proceed as a suspend call on the continuation passed in. Kind 1 moves focus or hides
 * the keyboard for a focus event. Kind 2 adds an event to a handler collection. Any other kind
 * stores a picked listener as the holder's selection and notifies it.
 */
package app.content2

import app.basket.NamedEntry
import app.compose4.CompositionLocals
import app.entries.Entry
import app.entries.EntryHolder
import app.entries.EntryListener
import app.events.Event
import app.handlers.HandlerCollection
import app.input.FocusEvent
import app.pipeline.PipelineContext
import app.support.ListPicks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// One reference class for several bound functions; kind selects which one is called.
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val proceed: suspend () -> Any = (a as PipelineContext<Any, Any>)::proceed
                // The argument is the continuation, so proceed runs on the caller's coroutine with
                // no dispatcher in between.
                val result = proceed.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any>)
                // A finished call yields Unit and drops proceed's own result; a suspended call
                // passes the COROUTINE_SUSPENDED marker back so the caller waits.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            1 -> {
                val focus = (p1 as FocusEvent).value
                val node = a as androidx.compose.foundation.text.input.internal.Y_2
                // The codes are checked in order: 6 moves focus forward, 5 moves it back, 7 hides
                // the keyboard, and any other value does nothing.
                if (FocusEvent.matches(focus, 6)) {
                    (CompositionLocals.get(node, androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
                } else if (FocusEvent.matches(focus, 5)) {
                    (CompositionLocals.get(node, androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Previous)
                } else if (FocusEvent.matches(focus, 7)) {
                    (node.C0() as androidx.compose.ui.platform.SoftwareKeyboardController).hide()
                }
                return Unit
            }
            2 -> {
                (a as HandlerCollection).add(p1 as Event)
                return Unit
            }
            else -> {
                val entry = p1 as Entry
                val holder = a as EntryHolder
                // If pickOrNull returns null, the selection stays as it was and no callback runs.
                val next = ListPicks.pickOrNull(holder.entries as Iterable<*>) as EntryListener?
                if (next != null) {
                    holder.selection = NamedEntry(entry, next)
                    // The selection is set before the callback runs, so the callback already sees
                    // the new NamedEntry.
                    next.callback?.invoke(entry)
                }
                return Unit
            }
        }
    }
}
