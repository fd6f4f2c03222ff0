/*
 * Runs one of several callback behaviours through a single two-argument invoke, chosen by the kind
 * fixed at construction: kinds 0 to 13 each pick a branch, and any other value picks the
 * event-write branch. Several branches are composable bodies, where p1 is the composer and p2 the
 * changed flags, and some of them can stop early after impl.Y(). Others compute values: a map
 * lookup, an animation-state test, and sheet anchors with a target. The rest perform side effects,
 * such as consent updates, flipping subscriber flags, and writing an event through a batch writer
 * with skip, success and error callbacks. Both state and kind are read-only, so an instance always
 * takes the same branch.
 */
package app.sdk

import androidx.compose.animation.V_2
import androidx.compose.foundation.l0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.F0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.v_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.W1_2
import androidx.compose.material3.X_2
import androidx.compose.material3.i2_2
import androidx.compose.material3.internal.I_2
import androidx.compose.material3.internal.W_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.o2_2
import androidx.compose.material3.r1_2
import androidx.compose.material3.w3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.platform.K_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.basket.ComposeDefaults
import app.compose4.ComposerHelper
import app.context.SdkContext
import app.core.SdkCore
import app.errors.BranchException
import app.events.Subscriber
import app.feature.FeatureLambda
import app.functions.ComposeHelpers
import app.functions.Composer
import app.functions.FocusedState
import app.logging.LogTarget
import app.messages.LogMessageLambda
import app.node.ComposeUiNodeSetters
import app.node.DelegatableNodes
import app.outline.ComposeOutlines
import app.overlay.BitmapOverlay
import app.presentation.PresentationAction
import app.presentation.PresentationCallback
import app.presentation.PresentationHost
import app.request.WriteRequest
import app.semantics.SemanticsInfo
import app.state.SubscriberGroup
import app.support.ButtonLambda
import app.support.InAppMessageComposables2
import app.support.SupportOutlines
import app.text.PointerOffset
import app.ui.root.RootLambda
import app.unit.Constraints
import app.unit.IntSize
import app.writer.BatchWriter
import app.writer.EventWriter
import app.writer.NoOpEventWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * state is cast inside each branch, so a state that does not match the kind fails with
 * ClassCastException when invoked, not at construction.
 */
class UiLambda(
    private val state: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any> {

    /**
     * p1 and p2 mean different things in each branch, and each branch casts them itself, so
     * callers must pass the types that branch expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val id = p1 as String
                // A missing id and a holder whose rootState is null both reach the same throw
                // below, so the message does not tell the two cases apart.
                val holder = (state as LinkedHashMap<*, *>)[id] as HttpStatusException?
                val rootState = holder?.rootState
                return rootState ?: throw IllegalArgumentException("Required value was null.")
            }
            1 -> {
                val composer = p1 as Composer
                // Only when the changed flags masked with 0xb equal 2 and impl.H() is true does
                // the branch stop after impl.Y(); in every other case it draws.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val badge = state as BitmapOverlay
                val content = badge.content
                val style = badge.settings.style
                // Both action lambdas capture the same badge object that also supplies the
                // content, style and listener passed below.
                val primaryAction = RootLambda(badge, 22)
                val secondaryAction = FeatureLambda(badge, 3)
                ButtonLambda.show(content, style, badge.listener, primaryAction, secondaryAction, composer, 576)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val button = state as FocusedState
                // Draws button.value, cast to z_2, with the literal label "Floating Button" and a
                // modifier chain tagged "floatingButtonGraphic"; a value that is not a z_2 fails
                // the cast here.
                v_2.e(
                    button.value as z_2,
                    "Floating Button",
                    K_2.t(J0_2.u(v_2.h(Modifier.P0_3, Color.h, RectangleShape), null, 3), "floatingButtonGraphic"),
                    null,
                    composer,
                    56,
                    248
                )
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as SemanticsInfo
                // The index is unboxed from any Number via toInt(), so a Long or Double argument
                // is converted rather than rejected.
                val data = state as ComposerHelper
                data.handle(index, node)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val host = state as PresentationHost
                // Four separate callbacks are built on each call, all bound to the same host; the
                // PresentationAction and PresentationCallback instances differ only in their
                // second constructor argument.
                InAppMessageComposables2.displayPresentation(
                    host.content,
                    host.settings.style,
                    PresentationAction(host, 1),
                    PresentationCallback(host, 0),
                    PresentationCallback(host, 1),
                    PresentationAction(host, 2),
                    composer,
                    64
                )
                return Unit
            }
            5 -> {
                val prevState = p1 as androidx.compose.animation.H_2
                val nextState = p2 as androidx.compose.animation.H_2
                val postExit = androidx.compose.animation.H_2.PostExit
                // Returns true only when both the previous and the next state are PostExit and c.d
                // is false. For example, PostExit to PostExit with c.d true gives false, and any
                // other H_2 on either side also gives false.
                return prevState == postExit && nextState == postExit && !(state as V_2).c.d
            }
            6 -> {
                val composer = p1 as Composer
                // The mask here is 3 rather than 0xb, but the early exit follows the same rule.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val arrangement = androidx.compose.foundation.layout.Arrangement.End
                val alignment = androidx.compose.ui.Alignment.CenterVertically
                val modifier = Modifier.P0_3
                val policy = C0_2.a(arrangement, alignment, composer, 54)
                val keyHash = ComposeHelpers.currentCompositeKeyHash(composer)
                val impl = composer as ComposerImpl
                val localMap = impl.n()
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNodeSetters.constructor
                // A missing applier is fatal: invalidApplier() runs, and a NullPointerException is
                // thrown if that call returns.
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                // When impl.Q is true, a node is created from ComposeUiNodeSetters.constructor;
                // otherwise impl.s0() is called instead. The setters below run in both cases.
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(composer, policy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(composer, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key-hash setter runs only when impl.Q is true or the hash from impl.S()
                // differs, so an unchanged hash is not written again on every pass.
                if (impl.Q || impl.S() != keyHash) {
                    ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(composer, materialized, ComposeUiNodeSetters.setModifier)
                (state as Function3<Any?, Any?, Any?, Any?>).invoke(F0_2.a, composer, 6)
                impl.s(true)
                return Unit
            }
            7 -> {
                // The pointer position is captured as its packed value, so the launched Q_2 block
                // receives it unchanged.
                val position = (p2 as PointerOffset).packedValue
                val scope = state as X_2
                // The launched block runs in scope.coroutineScope, and this branch does not wait
                // for it.
                scope.coroutineScope.launch(block = Q_2(scope, position, null) as suspend CoroutineScope.() -> Unit)
                DelegatableNodes.requireLayoutNode(scope).density.V(w3_2.a)
                throw NullPointerException()
            }
            8 -> {
                val size = (p1 as IntSize).packedValue
                // Only the max height of the incoming constraints is used, converted to Float,
                // together with the packed layout size.
                val maxHeight = Constraints.maxHeightOf((p2 as Constraints).value).toFloat()
                val sheetState = state as SheetState
                // r1_2 fills config for this height, size and sheet state; its map then feeds both
                // U_2 and the target choice below.
                val builder = r1_2(maxHeight, size, sheetState)
                val config = I_2()
                builder.invoke(config)
                val anchorMap = config.a
                val anchors = androidx.compose.material3.internal.U_2(anchorMap)
                // Ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer PartiallyExpanded if it has an
                // anchor, then Expanded, and otherwise stay Hidden. For example, ordinal 2 with
                // anchors for Hidden and Expanded yields Expanded. Any other ordinal throws
                // BranchException(20).
                val ordinal = (sheetState.c.h.value as o2_2).ordinal
                var target = o2_2.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw BranchException(20)
                    }
                    var candidate = o2_2.PartiallyExpanded
                    if (!anchorMap.containsKey(candidate)) {
                        candidate = o2_2.Expanded
                        if (anchorMap.containsKey(candidate)) {
                            target = candidate
                        }
                    } else {
                        target = candidate
                    }
                }
                // The anchors and the chosen target come back together from one evaluation, so a
                // caller applies both consistently.
                return Pair(anchors, target)
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val rippleModifier = J_2.m(Modifier.P0_3, "indicatorRipple")
                val defaultSize = ComposeDefaults.defaultSize
                val clipped = androidx.compose.ui.draw.g_2.b(rippleModifier, i2_2.a(composer, 5))
                val indication = W1_2.a(false, 0.0F, 0L, composer, 0, 7)
                // state must be a W_2; it and the indication from W1_2.a are attached to the
                // tagged, transformed modifier by l0_2.a before u_2.a receives the result.
                u_2.a(l0_2.a(clipped, state as W_2, indication), composer, 0)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val impl = composer as ComposerImpl
                // impl.V takes the low flag bit and whether the flags masked with 3 differ from 2;
                // when it returns false, the whole body is replaced by impl.Y().
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // An empty list emits nothing; otherwise one virtual node is emitted per
                    // child, in list order.
                    val children = state as List<Function2<Any?, Any?, Any?>>
                    val size = children.size
                    for (i in 0 until size) {
                        val child = children[i]
                        // The key hash is read from impl.R.hashCode() at the start of each
                        // iteration, before that child's node starts.
                        val keyHash = impl.R.hashCode()
                        val factory = ComposeUiNodeSetters.virtualConstructor
                        if (impl.B() == null) {
                            ComposeHelpers.invalidApplier()
                            throw NullPointerException()
                        }
                        impl.i0()
                        if (impl.Q) {
                            impl.m(factory)
                        } else {
                            impl.s0()
                        }
                        val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                        if (impl.Q || impl.S() != keyHash) {
                            ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        // Each child is invoked with this composer and changed flags 0, and its
                        // node is closed by impl.s(true) before the next child starts.
                        child.invoke(impl, 0)
                        impl.s(true)
                    }
                } else {
                    impl.Y()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val impl = composer as ComposerImpl
                // This uses the same run-or-skip test as kind 10 and delegates the whole body to
                // a_2.a with flags 0.
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    (state as androidx.compose.ui.platform.a_2).a(impl, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            12 -> {
                val id = p1 as String
                val value = p2 as Boolean
                // j1.value is read once, so every step below acts on the same data object.
                val data = (state as com.lansano.otpublishers.headless.UI.fragment.o_2).j1.value
                        as com.lansano.otpublishers.headless.UI.viewmodel.d_2
                val sdk = data.d
                // When data.d is null, the consent call is skipped, but the id is still recorded
                // and the remaining steps still run.
                if (sdk != null) {
                    sdk.updateSDKConsentStatus(id, value)
                }
                val sdkStatusesUpdated = data.n
                sdkStatusesUpdated.add(id)
                // An id for which data.l.e returns no group is still added to data.n but is not
                // put into data.o.
                val groupId = data.l.e(id)
                if (groupId != null) {
                    data.o.put(groupId, sdkStatusesUpdated)
                }
                data.d()
                if (value) {
                    data.f()
                } else {
                    data.t.k(false)
                }
                return Unit
            }
            13 -> {
                val enabled = p2 as Boolean
                // The cast to Set<Subscriber> is unchecked, so an element of another type fails
                // with ClassCastException only when the loop reaches it.
                val subscribers = (state as SubscriberGroup).subscribers as Set<Subscriber>
                for (subscriber in subscribers) {
                    // Stores enabled XOR the current flag, where a missing or non-true entry
                    // counts as false. For example, enabled true with a stored true gives false,
                    // and enabled true with no entry gives true.
                    val toggled = enabled != (subscriber.store.values.get(p1) == true)
                    subscriber.store.put(p1, toggled)
                }
                return Unit
            }
            else -> {
                val context = p1 as SdkContext
                val batchWriter = p2 as BatchWriter
                val request = state as WriteRequest
                val isNoOp = request.writer is NoOpEventWriter
                val event = request.event
                // With a NoOpEventWriter nothing is written: the branch logs once and reports the
                // event as skipped instead.
                if (isNoOp) {
                    SupportOutlines.log(
                        (request.core as SdkCore).internalLogger(),
                        3,
                        LogTarget.USER,
                        LogMessageLambda.noOpWriter,
                        null,
                        false,
                        56
                    )
                    // A null event skips the callback, but the log entry is still written.
                    if (event != null) {
                        (request.onSkipped as (Any?) -> Any?).invoke(event)
                    }
                } else {
                    try {
                        // The mapper receives the SDK context, not the event, and its result is
                        // what gets written with request.eventType.
                        val mapped = (request.eventMapper as (Any?) -> Any?).invoke(context)
                        if ((request.writer as EventWriter).write(batchWriter, mapped, request.eventType)) {
                            if (event != null) {
                                (request.onSuccess as (Any?) -> Any?).invoke(event)
                            }
                        } else {
                            // A false return is reported as onError(null), so a null cause means
                            // the writer declined rather than threw.
                            request.onError(null)
                        }
                    } catch (e: Exception) {
                        // Exceptions from the mapper, from the write, or from onSuccess itself all
                        // land here, so onError can follow a successful write if onSuccess throws.
                        request.onError(e)
                    }
                }
                return Unit
            }
        }
    }
}
