/*
 * Turns one stored target and an integer kind into a one-argument function, so a single class can
 * stand in for many callbacks. Each call to invoke switches on kind, casts the target and the
 * argument to the types that branch expects, and then does the work. That work may be copying
 * state, collecting data, resuming a suspended continuation, forwarding an event or drawing. The
 * kind is fixed when the object is built, so every call on one instance takes the same branch. A
 * target or argument of the wrong type fails its cast and throws instead of falling through to
 * another branch.
 */
package app.rum

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.viewinterop.x_2
import app.basket.PointerOffset
import app.cache.keys.JsonObject
import app.cache.keys.JsonValue
import app.camera.CameraProvider
import app.camera.core.CameraCore
import app.canvas.DrawingContext
import app.collected.CollectedLists
import app.collected.CollectedSteps
import app.collections.TrackedList
import app.collections.TrackedMap
import app.collections.TrackedSet
import app.compose4.FocusedState
import app.config.HostConfig
import app.dialogs.SessionDialog
import app.drawing.DrawingUtils
import app.effects.EffectHost
import app.envelope.EventEnvelope
import app.events.EventRelay
import app.flow.BranchStep
import app.flow.EndStep
import app.flow.FlowController
import app.flow.PairAction
import app.flow.PairValueStep
import app.flow.PrimaryKey
import app.flow.PrimaryRefStep
import app.flow.PrimaryReference
import app.flow.SecondaryKey
import app.flow.SecondaryRefStep
import app.flow.SecondaryReference
import app.flow.SingleValueStep
import app.flow.UpdateStep
import app.flow.ValueAction
import app.flow.WrappedAction
import app.headers.HeaderFilter
import app.input.InputNode
import app.input.PointerEventHandler
import app.items.SlotInfo
import app.layer.LayerState
import app.local.LoadedContent
import app.local.LocalState
import app.navigation.BackCallback
import app.overlay.BitmapOverlay
import app.overlay.DismissGesture
import app.overlay.OverlayEventHandler
import app.overlay.TransformHolder
import app.remote.RemoteDataState
import app.render.DrawingScope
import app.runtime.DisposableScope
import app.screens.DataSource
import app.screens.HostActivity
import sdk.analytics.DeviceInfoCollector
import app.sdk.support.ConsentDependencyBundle
import app.sdk.support.ConsentFacade
import app.sdk.support.ImageAssetProvider
import app.session.SessionAction
import app.session.SessionResult
import app.sinks.EventSink
import app.timing.TimedEvent
import app.timing.TimedEventType
import app.tracking.TrackingController
import app.tracking.TrackingTextTask
import app.traversal.TraversalAction
import app.ui.callbacks.CleanupAction
import app.util.EventUtils
import com.datadog.android.rum.internal.domain.scope.d_2
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

/**
 * The kind picks the branch in invoke and target is the object that branch acts on. Kinds 0
 * through 28 have their own branches, and every other value falls into the final one, which
 * resumes a ConsentDependencyBundle continuation.
 */
class LambdaDispatch(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The config argument is never read. This constructor always builds kind 10, which returns a
     * CleanupAction for the host.
     */
    constructor(host: EffectHost, config: HostConfig) : this(host, 10)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Copies the local state with the remote data state as the new value. If the copy
            // holds loaded content, its entry is then marked as sourced from remote data.
            0 -> return LocalState.copyWith(p1 as LocalState, null, target as RemoteDataState, 3).also {
                val content = it.content
                if (content is LoadedContent) {
                    content.entry.source = DataSource.REMOTE_DATA
                }
            }
            // A missing child or a missing "id" key fails the cast and throws rather than
            // returning null.
            1 -> return ((target as JsonObject).getChild(p1 as String).map.get("id") as JsonValue).asString()
            2 -> {
                p1 as String
                val p = target as ImageAssetProvider
                val groups = p.loadGroups()
                val flatMap = groups.flatMap { it.primaryItems.orEmpty() }
                val flatMap2 = groups.flatMap { it.secondaryItems.orEmpty() }
                val flatMap3 = groups.flatMap { it.tertiaryItems.orEmpty() }
                // An empty flattened list becomes null, so CollectedLists sees null both when
                // there are no groups and when the groups hold no items of that kind.
                val z: List<Any?>? = flatMap.ifEmpty { null }
                val z2 = flatMap2.ifEmpty { null }
                val z3 = flatMap3.ifEmpty { null }
                return CollectedLists(z, z2, z3)
            }
            3 -> {
                p1 as PointerOffset
                (target as BitmapOverlay).controller.listener
                return Unit
            }
            4 -> {
                val text = p1 as String
                val controller = target as FlowController
                // With no current session, or an argument that is not the current session's id,
                // every list in the result is null.
                val session = controller.currentSession() ?: return CollectedSteps(null, null, null, null)
                val steps = controller.history().map { it.step }
                if (text != session.id) {
                    return CollectedSteps(null, null, null, null)
                }
                val primary = ArrayList<Any?>()
                val secondary = ArrayList<Any?>()
                val tertiary = ArrayList<Any?>()
                val actions = ArrayList<Any?>()
                var branchId: String? = null
                // Collects step contents until an end step or a change of branch
                for (step in steps) {
                    // An end step stops collecting, even if more steps follow it.
                    if (step is EndStep) {
                        break
                    }
                    // Steps that are not branch steps add to the lists and never change the branch
                    // being tracked.
                    if (step !is BranchStep) {
                        when (step) {
                            is UpdateStep -> {
                                step.primaryItems?.let { primary.addAll(it) }
                                step.secondaryItems?.let { secondary.addAll(it) }
                                step.tertiaryItems?.let { tertiary.addAll(it) }
                            }
                            is PrimaryRefStep -> actions.add(WrappedAction(PrimaryReference(PrimaryKey(step.key, step.value))))
                            is SecondaryRefStep -> actions.add(WrappedAction(SecondaryReference(SecondaryKey(step.key, step.value))))
                            is SingleValueStep -> actions.add(ValueAction(step.value, null))
                            is PairValueStep -> actions.add(PairAction(step.key, step.value))
                            else -> Unit
                        }
                        continue
                    }
                    // Stops at a branch step when the session does not match any branch and this
                    // step names another branch, or when an earlier branch step named a different
                    // branch. For example, with branch steps A then A then B, the steps after both
                    // A steps are kept and collecting stops at B.
                    if (!session.matchesAnyBranch && step.branchId != session.branchId ||
                        branchId != null && branchId != step.branchId
                    ) {
                        break
                    }
                    branchId = step.branchId
                }
                return CollectedSteps(primary, secondary, tertiary, actions)
            }
            5 -> {
                target as Ref.IntRef
                // toInt truncates the number, so 3.9 is stored as 3.
                target.element = (p1 as Number).toInt()
                return Unit
            }
            6 -> {
                target as OverlayEventHandler
                target.invoke(p1 as WebView)
                return Unit
            }
            7 -> {
                target as OverlayEventHandler
                target.invoke(p1 as DismissGesture)
                return Unit
            }
            8 -> {
                val p = target as TrackingController
                // Only starts the text task in the controller's scope and returns at once, without
                // waiting for it to finish.
                p.scope.launch(block = TrackingTextTask(p, p1 as String, null))
                return Unit
            }
            9 -> {
                val scope = p1 as DrawingScope
                val layer = target as LayerState
                val path = layer.clipPath
                // Clipping happens only when the clip path exists and both clip flags are set.
                // Otherwise the content is drawn without a clip.
                if (layer.pathClipEnabled && layer.clipEnabled && path != null) {
                    val context = scope.drawingContext()
                    val size = context.currentSize()
                    // The canvas is saved before the clip so that the finally block can undo it,
                    // even when drawContent throws.
                    context.canvas().save()
                    try {
                        ((context.transform as TransformHolder).context as DrawingContext).canvas().clipPath(path, 1)
                        layer.drawContent(scope)
                    } finally {
                        DrawingUtils.restore(context, size)
                    }
                } else {
                    layer.drawContent(scope)
                }
                return Unit
            }
            10 -> {
                p1 as DisposableScope
                // The DisposableScope argument is only type-checked, and the result depends on the
                // host alone.
                return CleanupAction(target as EffectHost, 5)
            }
            11 -> {
                val core = p1 as CameraCore
                // Configures the shared provider instance in place and returns it. It stores the
                // application context taken from the target rather than the target context itself.
                val provider = CameraProvider.instance
                provider.cameraX = core
                provider.context = EventUtils.getApplicationContext(target as Context)
                return provider
            }
            12 -> {
                // The argument is only type-checked, because the result comes from the camera core
                // alone.
                p1 as Void?
                return (target as CameraCore).initializationResult
            }
            13 -> {
                p1 as BackCallback
                target as HostActivity
                // Posts a session action to the presenter, if there is one, before finishing the
                // activity.
                target.presenter?.let { it.post(SessionAction(it, 2)) }
                target.finish()
                return Unit
            }
            14 -> {
                val p = p1 as FocusedState
                target as GroupComponent
                target.d(p)
                target.h?.let { it.invoke(p) }
                return Unit
            }
            15 -> {
                val result = p1 as SessionResult
                target as SessionDialog
                // Resumes the waiting coroutine with the result, but only if a continuation is
                // stored.
                target.continuation?.let { it.resume(result) }
                return Unit
            }
            16 -> {
                val result = p1 as SessionResult
                target as ConsentDependencyBundle
                (target.continuation as CancellableContinuation<SessionResult>?)?.let { it.resume(result) }
                return Unit
            }
            17 -> {
                p1 as SlotInfo
                // Ignores the slot and returns the captured integer, which may be null.
                return target as Int?
            }
            18 -> {
                val result = p1 as SessionResult
                target as ConsentFacade
                (target.continuation as CancellableContinuation<SessionResult>?)?.let { it.resume(result) }
                return Unit
            }
            19 -> {
                val node = p1 as InputNode
                // The first active node clears the flag and cancels the traversal. Inactive nodes
                // let the traversal go on.
                return if (node.isActive) {
                    (target as Ref.BooleanRef).element = false
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            20 -> {
                val p = p1 as MotionEvent
                val actionMasked = p.actionMasked
                val view: View = target as x_2
                return when (actionMasked) {
                    // Masked actions 0 through 6 are the touch actions, from down through pointer
                    // up, and go to dispatchTouchEvent. Other actions, such as hover or scroll, go
                    // to dispatchGenericMotionEvent.
                    0, 1, 2, 3, 4, 5, 6 -> view.dispatchTouchEvent(p)
                    else -> view.dispatchGenericMotionEvent(p)
                }
            }
            21 -> {
                val error = p1 as Throwable?
                target as PointerEventHandler
                // Cancels the pending continuation with the given error, which may be null, and
                // then clears the field so the same continuation is never cancelled twice.
                target.pendingContinuation?.let { it.cancel(error) }
                target.pendingContinuation = null
                return Unit
            }
            22 -> {
                val map = p1 as MutableMap<String, Any?>
                // Adds every entry from the target's nested map into the argument map. Keys that
                // already exist are overwritten.
                map.putAll((target as d_2).b().b())
                return Unit
            }
            23 -> {
                val result = p1 as SessionResult
                target as DeviceInfoCollector
                (target.continuation as CancellableContinuation<SessionResult>?)?.let { it.resume(result) }
                return Unit
            }
            24 -> {
                // Any number is widened or truncated to a Long and sent as a duration event. The
                // branch then returns FINISHED whatever happened to the send.
                val value = (p1 as Number).toLong()
                val p = target as EventRelay
                val envelope = EventEnvelope(TimedEvent(TimedEventType.DURATION, value, null))
                (p.sink as EventSink).send(envelope, null)
                return SessionResult.FINISHED
            }
            // A collection that contains itself prints as "(this)" instead of recursing into its
            // own toString forever.
            25 -> return if (p1 === (target as TrackedList)) "(this)" else "$p1"
            26 -> return if (p1 === (target as TrackedMap)) "(this)" else "$p1"
            27 -> return if (p1 === (target as TrackedSet)) "(this)" else "$p1"
            28 -> {
                val p = p1 as String
                target as HeaderFilter
                var blocked = false
                // A colon at index 0, or no colon at all, leaves the line unblocked. For "Cookie:
                // a=1" the name is "Cookie", compared exactly as written with no trimming or case
                // folding.
                val colonIndex = p.indexOf(':')
                if (colonIndex > 0) {
                    val name = p.substring(0, colonIndex)
                    blocked = HeaderFilter.blockedNames.contains(name)
                }
                // Blocked header lines map to null, and every other line is returned unchanged.
                return if (blocked) null else p
            }
            else -> {
                val result = p1 as SessionResult
                target as ConsentDependencyBundle
                (target.continuation as CancellableContinuation<SessionResult>?)?.let { it.resume(result) }
                return Unit
            }
        }
    }
}
