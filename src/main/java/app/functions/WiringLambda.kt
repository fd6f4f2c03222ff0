/*
 * Adapts many unrelated callbacks to one two-argument function type. Each instance pairs a
 * captured object with a case index, and invoke casts that object to whatever the case expects
 * before running the matching body. Several cases are snapshot apply observers that filter changed
 * state objects, then wake a recomposer, feed a channel or queue work for a state observer. One
 * case checks flow emission contexts. Others add bag items, log searches, report parse errors,
 * build a dialog, copy request headers or forward the first argument to a one-argument function.
 * The creator must pair the captured value with the right index, because a mismatch throws
 * ClassCastException on the first call.
 */
package app.functions

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import app.auth.model.Device
import app.bag.BagNativeCommerceRootComponent
import app.clearalldata.ClearAllDataLabels
import app.clearalldata.RootComponentDelegate
import app.component2.ComponentContext
import app.checkout.DeviceId
import device.Platform
import gesture.GestureHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.modal.ModalAction
import app.modal.ModalDialogComponent
import network.ResponseDeserializer
import okhttp3.Request
import reports.ErrorEvent
import app.device2.SdkVersionInfo
import app.model2.SearchLandingComponent
import shared.SearchEvents
import shop.LinkOptions
import app.component.base.LocalizedString

/**
 * Two-argument callback whose body is chosen by [caseIndex]; [captured] is the value that body works on.
 */
class WiringLambda(val captured: Any?, val caseIndex: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index is fixed at construction, so every call on an instance takes the same branch;
        // any index without its own case falls to the forwarding default.
        return when (caseIndex) {
            0 -> {
                val holder = captured as GestureHandler
                // These three checks are independent ifs, so a value of several of these types is
                // handled by each matching block in order; the first argument is not used.
                if (p2 is RemoteDataManager) {
                    // The observer set is created lazily on the first RemoteDataManager and stored
                    // back on the holder, so later calls add to that same set.
                    val observers = holder.observers ?: MutableScatterSet<RemoteDataManager>().also {
                        holder.observers = it
                    }
                    observers += p2
                    holder.tracker.invoke(p2)
                }
                if (p2 is ObserverEntry) {
                    holder.enrich(p2)
                }
                if (p2 is DisposableEntry) {
                    p2.dispose()
                }
                Unit
            }
            1 -> {
                val holder = captured as Recomposer
                // The first argument must be a Set of changed objects; the second is unused.
                val changed = p1 as Set<Any>
                var parentState: CancellableContinuation<Unit>? = null
                synchronized(holder.stateLock) {
                    // Changes are recorded only once the state is Idle or later in enum order;
                    // below that the set is dropped and nothing is resumed.
                    if (holder._state.value >= Recomposer.State.Idle) {
                        val snapshotInvalidations = holder.snapshotInvalidations
                        if (changed is ScatterSetWrapper<Any>) {
                            // A state object is kept only if something read it during composition,
                            // and any other value is kept unconditionally; the wrapped scatter set
                            // is iterated directly, and the else branch covers every other Set.
                            changed.set.forEach { value ->
                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                    snapshotInvalidations.add(value)
                                }
                            }
                        } else {
                            for (value in changed) {
                                if (value is StateObjectImpl && !value.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                snapshotInvalidations.add(value)
                            }
                        }
                        // deriveStateLocked runs while stateLock is held, and the continuation it
                        // may return is resumed only below, after the lock is released.
                        parentState = holder.deriveStateLocked()
                    }
                }
                parentState?.resume(Unit)
                Unit
            }
            2 -> {
                // The whole changed set goes to the channel once any member is relevant to
                // snapshot flows, meaning it is not a state object or was read by one; an empty
                // set, or one holding only unread state objects, sends nothing.
                val changed = p1 as Set<Any>
                if (changed is ScatterSetWrapper<Any>) {
                    changed.set.forEach { item ->
                        if (item !is StateObjectImpl || item.isReadIn(ReaderKind.SnapshotFlow)) {
                            (captured as SendChannel<Set<Any>>).trySend(changed)
                            // One match is enough, so the scan stops at the first relevant item
                            // and sends the full set rather than just that item.
                            return Unit
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<Any>
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    // An empty collection returns early without creating an iterator.
                    return Unit
                }
                val iterator = iterable.iterator()
                // Unread state objects are skipped; the first other item breaks out to the send
                // below, and running out of items returns without sending.
                while (true) {
                    if (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is StateObjectImpl && !item.isReadIn(ReaderKind.SnapshotFlow)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (captured as SendChannel<Set<Any>>).trySend(changed)
                Unit
            }
            3 -> {
                val holder = captured as BagNativeCommerceRootComponent
                p1 as String
                p2 as LinkOptions
                holder.addItemToBag(p1, p2, "bag")
                Unit
            }
            4 -> {
                // Flattens the map returned by the captured function into alternating keys and
                // values in the map's iteration order, so {a=1, b=2} gives [a, 1, b, 2] and an
                // empty map gives an empty list.
                val list = ArrayList<Any?>()
                for (entry in (captured as (Any?, Any?) -> Map<*, *>).invoke(p1, p2).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                list
            }
            5 -> {
                val changed = p1 as Set<*>
                // Appends to the pending-change slot without a lock: an empty slot takes the set
                // itself, a stored single set becomes a two-element list, and a stored list gets
                // the new set appended, so stored set A plus new set B becomes [A, B].
                while (true) {
                    val holder = captured as SnapshotStateObserver
                    val pending = holder.pendingChanges
                    val storedBatch = pending.get()
                    val batch: Collection<*> = when (storedBatch) {
                        null -> changed
                        is Set<*> -> listOf(storedBatch, changed)
                        is List<*> -> (storedBatch as Collection<Any?>) + listOf(changed)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // If compare-and-set fails while the slot still holds the same batch, it is
                    // retried unchanged; once another thread has changed the slot, the outer loop
                    // rereads it and rebuilds the batch.
                    do {
                        if (pending.compareAndSet(storedBatch, batch)) {
                            // Notifications are dispatched through the executor only when
                            // drainChanges returns true; either way the call ends once its batch
                            // is stored.
                            if (holder.drainChanges()) {
                                holder.onChangedExecutor.invoke { holder.sendNotifications() }
                            }
                            return Unit
                        }
                    } while (pending.get() === storedBatch)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            6 -> {
                val holder = captured as SearchLandingComponent
                p1 as String
                p2 as String
                // Trims the first argument and wraps it in double quotes, so "  red shoes "
                // reaches onSearchTerm as red shoes with a quote mark on each side; the second
                // argument is used only for the product source record.
                val quotedTerm = "\"" + p1.trim() + "\""
                holder.onSearchTerm.invoke(quotedTerm)
                SearchEvents.recordSource(holder, "trending_searches")
                SearchEvents.recordProductSource(holder, "trending_searches", p2)
                Unit
            }
            7 -> {
                val error = p1 as Throwable
                val rawData = p2 as String
                // The reporter is read from errorReporter.value on each call; the full stack trace
                // text is wrapped in an Error, and the second argument goes into the extra data
                // under "Raw Data".
                val reporter = (captured as ResponseDeserializer).errorReporter.value
                val description = error.stackTraceToString()
                reporter.report(
                    ErrorEvent(2, "Response Deserialization Exception", Error(description), mapOf("Raw Data" to rawData))
                )
                Unit
            }
            8 -> {
                val holder = captured as RootComponentDelegate
                // Builds a new dialog on each call, using the second argument as its context and
                // ignoring the first; the main action moves the holder into its clear-data state,
                // while both the close action and dismissal reset it.
                ModalDialogComponent(
                    componentContext = p2 as ComponentContext,
                    null,
                    title = LocalizedString { ClearAllDataLabels.CLEAR_ALL_DATA },
                    mainAction = ModalAction(LocalizedString { ClearAllDataLabels.CLEAR_ALL_DATA }) {
                        holder.activateClearDataState()
                    },
                    endAction = ModalAction(LocalizedString { ClearAllDataLabels.CLOSE_DIALOG }) {
                        holder.resetState()
                    },
                    onDismissAction = {
                        holder.resetState()
                    }
                )
            }
            // Acts as a fold step over the emitting context, where the first argument is the
            // running count and the second the current element; a non-Job element counts only if
            // it is the same instance found in the collector's context, and any mismatch returns
            // Int.MIN_VALUE, which later increments leave far below zero.
            9 -> {
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // For the Job key, the emitting job is walked upward past scope coroutines until
                // it reaches the collector's job or a job that is not a scope; for example, a
                // scope coroutine whose parent is the collector's job ends on that job and passes.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var parent = element as Job?
                    var last: Job? = null
                    // Walk up through scope coroutines to the job that emitted
                    while (parent != null) {
                        if (parent === collectJob || parent !is ScopeCoroutine<*>) {
                            last = parent
                            break
                        }
                        val parentHandle = parent.parentHandle
                        if (parentHandle != null) {
                            parent = parentHandle.parent
                            continue
                        }
                        parent = null
                    }
                    // Ending on any other job, or on null, means the emission came from a
                    // different coroutine, so the call throws at once instead of counting.
                    if (last !== collectJob) {
                        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + last + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString()
                        throw IllegalStateException(message)
                    }
                    // The Job counts toward the total only when the collector's context has a job
                    // of its own.
                    if (collectJob != null) count + 1 else count
                } else {
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
            10 -> {
                val request = captured as Request.Builder
                p1 as String
                p2 as String
                // Every pair is added except a header named exactly "Content-Length"; the
                // comparison is case-sensitive, and addHeader appends, so a repeated name yields
                // repeated headers.
                if (p1 != "Content-Length") {
                    request.addHeader(p1, p2)
                }
                Unit
            }
            // Forwards the first argument to the captured one-argument function and returns its
            // result, ignoring the second argument; every later case and the default follow this
            // shape unless noted.
            11 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            12 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            13 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            14 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            15 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            16 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            17 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            18 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            19 -> {
                // Runs the function only for its effect and always returns Platform.ANDROID.
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
                Platform.ANDROID
            }
            20 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            21 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            22 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            23 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            24 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            25 -> {
                val count = captured as (Any?) -> String
                // The captured function must return a String, which is wrapped in a DeviceId.
                DeviceId(count.invoke(p1))
            }
            26 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            27 -> {
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
            28 -> {
                val count = captured as (Any?) -> SdkVersionInfo
                count.invoke(p1)
                // Only the sdkVersion of the returned SdkVersionInfo is kept, wrapped in a Device.
                Device(count.invoke(p1).sdkVersion)
            }
            else -> {
                // Any index not listed above, including a negative one, forwards the first
                // argument in the same way.
                val count = captured as (Any?) -> Any?
                count.invoke(p1)
            }
        }
    }
}
