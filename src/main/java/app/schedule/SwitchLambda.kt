/*
 * Runs one of fifteen bodies, cases 0 to 13 plus a fallback for any other id, chosen by caseId.
 * Each body casts p1, p2, map and repo to the types it expects, so pairing a caseId with the wrong
 * values fails with ClassCastException at the cast. Case 0 rebuilds a schedule's stored wrapper
 * and is the one SyncCoroutine passes to updateStates. Case 1 builds a Schedule and case 3
 * launches a ScheduleTask. Most other cases take a Composer and a flag Int. Five of them run the
 * same sequence of calls to emit a layout node and then invoke content held in map or repo.
 */
package app.schedule

import app.config.ScheduleConfig
import app.model.ScheduleDefinition
import app.request.ScheduleTask
import app.request.app_request
import app.store.RequestStore
import androidx.compose.material3.i2_2
import androidx.compose.material3.u2_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1$1`
import com.squareup.picasso.r_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Several small lambdas merged into one two-argument function; [caseId] selects the body
 * and [map] and [repo] hold the values each body captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val map: Any?,
    @JvmField val repo: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Returns the wrapper for case 0, a new Schedule for case 1 and Unit for every other case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseId) {
            0 -> {
                // p1 is the schedule id used as the key into map, and p2 is the wrapper stored so
                // far, or null when none exists yet.
                val str = p1 as String
                var wrapper = p2 as item_wrapper?
                val wrappedSchedule = requireNotNull((map as LinkedHashMap<String, *>)[str]) as ScheduleDefinition
                val repository = repo as ScheduleRepository
                // createdAt is only used as a fresh wrapper's creation time; the clock is read
                // again below, so now can be later than createdAt.
                val createdAt = repository.clock.currentTimeMillis()
                if (wrapper == null) {
                    // A missing wrapper is created in ExecutionState.IDLE stamped with createdAt;
                    // an existing one keeps its state and only receives the current definition, so
                    // changes to the definition reach it.
                    wrapper = item_wrapper(
                        wrappedSchedule, ExecutionState.IDLE, createdAt, 0, null, null, null,
                        r_2.j("toString(...)")
                    )
                } else {
                    wrapper.schedule = wrappedSchedule
                }
                val now = repository.clock.currentTimeMillis()
                // Three outcomes: within limit, not expired and FINISHED is restarted at now;
                // within limit and not expired in any other state is left as it is; over the limit
                // or expired is finished at now, whatever its state.
                if (!wrapper.hasReachedLimit() && !wrapper.isExpired(now)) {
                    if (wrapper.isInState(setOf(ExecutionState.FINISHED))) {
                        wrapper.restart(now)
                    }
                } else {
                    wrapper.finish(now)
                }
                return wrapper
            }
            1 -> {
                val info = p1 as schedule_info
                val act = p2 as schedule_action
                map as ScheduleFactory
                // The Schedule is built from both arguments and the ScheduleConfig held in repo,
                // and a new instance is returned on each call.
                return Schedule(info, act, repo as ScheduleConfig)
            }
            2 -> {
                val int = (p1 as Number).toInt()
                val item = p2 as j1.o_2
                // The two calls on repo run only when the check on map's b returns false for
                // item.g; Unit is returned either way.
                if (!(map as androidx.compose.ui.platform.L0_2).b.b(item.g)) {
                    val capture = repo as O0.c_2
                    capture.j(int, item)
                    capture.h.n(Unit)
                }
                return Unit
            }
            3 -> {
                val str = p1 as String
                val request = p2 as app_request
                // p1 becomes ScheduleTask's third argument, next to the request and the
                // RequestStore taken from repo.
                val task = ScheduleTask(request, repo as RequestStore, str, null)
                (map as CoroutineScope).launch(block = task)
                // launch only starts the task in map's scope, so Unit comes back before the task
                // has run, and its failures surface through that scope rather than through this
                // call.
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                // The low two bits of p2 decide whether the early exit is tried. For p2 = 6
                // (binary 110) they are 2, and if H() also returns true the body calls Y() and
                // returns without building anything. For p2 = 7 they are 3 and the body always
                // runs. Cases 5 to 9 and 0xB repeat this check.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // map's PaddingValues is added through c_2.D onto the modifier built from the
                // companion with v_2.c and v_2.d.
                val mod = androidx.compose.foundation.layout.c_2.D(
                    androidx.compose.foundation.layout.J0_2.a(
                        androidx.compose.ui.Modifier.P0_3,
                        androidx.compose.material3.v_2.c, androidx.compose.material3.v_2.d
                    ),
                    map as androidx.compose.foundation.layout.PaddingValues
                )
                // Arrangement.Center and Alignment.CenterVertically set how children are placed,
                // and 54 is passed through unchanged.
                val policy = androidx.compose.foundation.layout.C0_2.a(
                    androidx.compose.foundation.layout.Arrangement.Center,
                    androidx.compose.ui.Alignment.CenterVertically, composer, 54
                )
                // keyHash is taken before the node is started, and below it is compared with the
                // value S() returns after the policy and local map are applied.
                val keyHash = B0.b_2.r(composer)
                val impl = composer as ComposerImpl
                val localMap = impl.n()
                val materialized = composer.materialize(mod)
                val factory = c1.k.b
                // emit the layout node
                if (impl.B() == null) {
                    // When B() returns null, u() is called and a NullPointerException is thrown,
                    // so nothing after this point runs.
                    B0.b_2.u()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                // The policy, local map and materialized modifier are applied in this order, each
                // paired with its own c1.k field, with the keyHash step between the second and the
                // third.
                B0.b_2.A(composer, policy, c1.k.g)
                B0.b_2.A(composer, localMap, c1.k.f)
                val setKeyHash = c1.k.j
                // y runs when Q is true or the value from S() differs from keyHash; it is skipped
                // when Q is false and the two are equal.
                if (impl.Q || impl.S() != keyHash) {
                    Zc.f_2.y(keyHash, impl, keyHash, setKeyHash)
                }
                B0.b_2.A(composer, materialized, c1.k.d)
                (repo as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.F0_2.a, composer, 6)
                // repo runs as a Function3 with F0_2.a, the composer and 6 after the node's values
                // are set and before s(true) ends the sequence.
                impl.s(true)
                return Unit
            }
            5 -> {
                val composerImpl = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composerImpl as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The modifier chain starts from J0_2.e with 1.0f. It then adds map's P0_2 through
                // c_2.O and applies J0_2.b with L1_2.a. Last, it passes through l_2.b with false
                // and s_2(5).
                val mod = j1.l_2.b(
                    androidx.compose.foundation.layout.J0_2.b(
                        androidx.compose.foundation.layout.c_2.O(
                            androidx.compose.foundation.layout.J0_2.e(androidx.compose.ui.Modifier.P0_3, 1.0f),
                            map as androidx.compose.foundation.layout.P0_2
                        ),
                        0.0f, androidx.compose.material3.L1_2.a, 1
                    ),
                    false, androidx.compose.foundation.lazy.s_2(5)
                )
                // Unlike case 4, the arrangement comes from r_2.h applied to L1_2.b; vertical
                // alignment stays centred.
                val policy = androidx.compose.foundation.layout.C0_2.a(
                    androidx.compose.foundation.layout.r_2.h(androidx.compose.material3.L1_2.b),
                    androidx.compose.ui.Alignment.CenterVertically, composerImpl, 54
                )
                val keyHash = B0.b_2.r(composerImpl)
                val impl = composerImpl as ComposerImpl
                val localMap = impl.n()
                val materialized = composerImpl.materialize(mod)
                val factory = c1.k.b
                // emit the layout node
                if (impl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                B0.b_2.A(composerImpl, policy, c1.k.g)
                B0.b_2.A(composerImpl, localMap, c1.k.f)
                val setKeyHash = c1.k.j
                if (impl.Q || impl.S() != keyHash) {
                    Zc.f_2.y(keyHash, impl, keyHash, setKeyHash)
                }
                B0.b_2.A(composerImpl, materialized, c1.k.d)
                (repo as J0.c_2).d(androidx.compose.foundation.layout.F0_2.a, composerImpl, 6)
                // repo is a J0.c_2 here and is called through d with the same three arguments that
                // case 4 passes to its Function3.
                impl.s(true)
                return Unit
            }
            6 -> {
                val composerImpl = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composerImpl as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The modifier is tagged with the string "indicator" before the layer block is
                // added to it.
                val tagged = androidx.compose.ui.layout.J_2.m(androidx.compose.ui.Modifier.P0_3, "indicator")
                val impl = composerImpl as ComposerImpl
                val state = map as State
                val changed = impl.h(state)
                var layerBlock = impl.S()
                // The layer block is rebuilt when h(state) returns true or S() returns
                // Composer.Empty; otherwise the block stored earlier is used, still built from the
                // State it was given then.
                if (changed || layerBlock === Composer.Empty) {
                    layerBlock = androidx.compose.material3.E1_2(state, 0)
                    impl.p0(layerBlock)
                }
                val layered = androidx.compose.ui.graphics.x_2.n(tagged, layerBlock as Function1<Any?, Unit>)
                // The colour is read from repo's c field on every call and is not stored in the
                // composer.
                val color = (repo as androidx.compose.material3.C1_2).c
                // u_2.a receives the layered modifier with the colour and the i2_2 value applied
                // through v_2.h; this case invokes no content lambda.
                androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.v_2.h(layered, color, i2_2.a(impl, 5)),
                    impl, 0
                )
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Cases 7 and 8 only forward to map as a Function3, with the composer and 0. They
                // pass repo cast to u2_2 here and to ArrayList in case 8.
                val scope = repo as u2_2
                (map as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The list is handed on as the same reference; it is neither read nor copied here.
                val list = repo as ArrayList<*>
                (map as Function3<Any?, Any?, Any?, Any?>).invoke(list, composer, 0)
                return Unit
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
                val companion = androidx.compose.ui.Modifier.P0_3
                val composerImpl = composer as ComposerImpl
                var positionBlock = composerImpl.S()
                // The position block is built only when S() returns Composer.Empty. There is no
                // change check on map, so a different MutableState passed on a later call does not
                // replace the block built from the first one.
                if (positionBlock === Composer.Empty) {
                    positionBlock = N5.a_2(4, map as MutableState)
                    composerImpl.p0(positionBlock)
                }
                val mod = androidx.compose.ui.layout.J_2.n(companion, positionBlock as Function1<Any?, Unit>)
                val policy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                // Here, and in 0xB and 0xD, the key hash comes from R.hashCode() rather than from
                // B0.b_2.r.
                val keyHash = composerImpl.R.hashCode()
                val localMap = composerImpl.n()
                val materialized = composerImpl.materialize(mod)
                val factory = c1.k.b
                // emit the layout node
                if (composerImpl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                composerImpl.i0()
                if (composerImpl.Q) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.s0()
                }
                B0.b_2.A(composerImpl, policy, c1.k.g)
                B0.b_2.A(composerImpl, localMap, c1.k.f)
                val setKeyHash = c1.k.j
                if (composerImpl.Q || composerImpl.S() != keyHash) {
                    Zc.f_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                B0.b_2.A(composerImpl, materialized, c1.k.d)
                (repo as J0.c_2).invoke(composerImpl, 0)
                // repo is invoked with the composer and 0 before s(true) ends the sequence.
                composerImpl.s(true)
                return Unit
            }
            0xA -> {
                // p1 and p2 may be any Number and are converted with toFloat, so an Int 3 becomes
                // 3.0f and a Double can lose precision.
                val float = (p1 as Number).toFloat()
                val f2 = (p2 as Number).toFloat()
                val position = (map as androidx.compose.material3.internal.q_2).a
                position.j.e(float)
                position.k_2.e(f2)
                (repo as Ref.FloatRef).element = float
                // repo's FloatRef receives p1, so any code holding the same Ref can read the last
                // value written; p2 only goes to k_2.
                return Unit
            }
            0xB -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.P0_3
                val composerImpl = composer as ComposerImpl
                val text = map as String
                // The semantics block is rebuilt when h(text) returns true or S() returns
                // Composer.Empty. New text therefore gives a new Ne.a_2 block, and equal text
                // keeps the stored one.
                val changed = composerImpl.h(text)
                var semanticsBlock = composerImpl.S()
                if (changed || semanticsBlock === Composer.Empty) {
                    semanticsBlock = Ne.a_2(text, 6)
                    composerImpl.p0(semanticsBlock)
                }
                val mod = j1.l_2.b(companion, false, semanticsBlock as Function1<Any?, Unit>)
                val policy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composerImpl.R.hashCode()
                val localMap = composerImpl.n()
                val materialized = composerImpl.materialize(mod)
                val factory = c1.k.b
                // emit the layout node
                if (composerImpl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                composerImpl.i0()
                if (composerImpl.Q) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.s0()
                }
                B0.b_2.A(composerImpl, policy, c1.k.g)
                B0.b_2.A(composerImpl, localMap, c1.k.f)
                val setKeyHash = c1.k.j
                if (composerImpl.Q || composerImpl.S() != keyHash) {
                    Zc.f_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                B0.b_2.A(composerImpl, materialized, c1.k.d)
                (repo as J0.c_2).invoke(composerImpl, 0)
                composerImpl.s(true)
                return Unit
            }
            0xC -> {
                val composer = p1 as Composer
                // Here the flags feed V instead of an early exit. For flags 2, changed is false
                // and firstBit is 0. For flags 3, changed is true and firstBit is 1. For flags 6,
                // changed is false and firstBit is 0.
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val firstBit = flags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.V(firstBit, changed)) {
                    // map's g must hold a Boolean; the cast fails on null or on any other type.
                    val value = (map as androidx.compose.ui.layout.O_2).g.value as Boolean
                    composerImpl.h0(value)
                    val groupChanged = composerImpl.i(value)
                    // When the value is true, repo runs as a Function2 with the composer and 0;
                    // when it is false, repo is not invoked at all.
                    if (value) {
                        (repo as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else {
                        // B0.w_2.c is called with the message whenever j is non-zero, before
                        // either path below.
                        if (composerImpl.j != 0) {
                            B0.w_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // With Q true, neither path below runs. With Q false, X() runs when
                        // i(value) returned false, and the block below runs when it returned true.
                        if (!composerImpl.Q) {
                            if (!groupChanged) {
                                composerImpl.X()
                            } else {
                                // deactivate the rest of the group
                                val reader = composerImpl.E
                                // start and end are read from E's g and h before t() is called on
                                // E, and they are passed with q to B0.w_2.a.
                                val start = reader.g
                                val end = reader.h
                                val changeList = composerImpl.K
                                changeList.e(false)
                                changeList.b.a.g(C0.i_2.d)
                                B0.w_2.a(composerImpl.q, start, end)
                                composerImpl.E.t()
                            }
                        }
                    }
                    // x and w are reset only when w is set and E's i equals x; afterwards x holds
                    // -1 and w is false.
                    if (composerImpl.w && composerImpl.E.i == composerImpl.x) {
                        composerImpl.x = -1
                        composerImpl.w = false
                    }
                    // s(false) runs after either branch, whereas the node-emitting cases end with
                    // s(true).
                    composerImpl.s(false)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            0xD -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val firstBit = flags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.V(firstBit, changed)) {
                    val companion = androidx.compose.ui.Modifier.P0_3
                    var semanticsBlock = composerImpl.S()
                    // The semantics block c_2.f is stored once and then used on every later call.
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = androidx.compose.ui.window.c_2.f
                        composerImpl.p0(semanticsBlock)
                    }
                    val withSemantics = j1.l_2.b(companion, false, semanticsBlock as Function1<Any?, Unit>)
                    val popupLayout = map as androidx.compose.ui.window.v_2
                    val layoutChanged = composerImpl.j(popupLayout)
                    var placedBlock = composerImpl.S()
                    // placedBlock is rebuilt when j(popupLayout) returns true or S() returns
                    // Composer.Empty, so it follows the popupLayout of the current call.
                    if (layoutChanged || placedBlock === Composer.Empty) {
                        placedBlock = androidx.compose.ui.window.h(popupLayout, 1)
                        composerImpl.p0(placedBlock)
                    }
                    // The second argument to g_2.a is 1.0f while popupLayout.canCalculatePosition
                    // is true and 0.0f otherwise.
                    val mod = androidx.compose.ui.draw.g_2.a(
                        androidx.compose.ui.layout.J_2.p(withSemantics, placedBlock as Function1<Any?, Unit>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    // content is read from repo's MutableState during this call, so the lambda
                    // stored there at this moment is the one invoked below.
                    val content = (repo as MutableState).value as Function2<Any?, Any?, Any?>
                    var stackPolicy = composerImpl.S()
                    if (stackPolicy === Composer.Empty) {
                        stackPolicy = `AndroidPopup_androidKt$SimpleStack$1$1`.a
                        composerImpl.p0(stackPolicy)
                    }
                    // The value stored for the stack policy must be an a0_2, or the cast throws.
                    val policy = stackPolicy as androidx.compose.ui.layout.a0_2
                    val keyHash = composerImpl.R.hashCode()
                    val localMap = composerImpl.n()
                    val materialized = composerImpl.materialize(mod)
                    val factory = c1.k.b
                    // emit the layout node
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.s0()
                    }
                    B0.b_2.A(composerImpl, policy, c1.k.g)
                    B0.b_2.A(composerImpl, localMap, c1.k.f)
                    val setKeyHash = c1.k.j
                    if (composerImpl.Q || composerImpl.S() != keyHash) {
                        Zc.f_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    B0.b_2.A(composerImpl, materialized, c1.k.d)
                    // content runs after the node's values are set and before s(true); when V
                    // returns false, none of this runs and only Y() is called.
                    content.invoke(composerImpl, 0)
                    composerImpl.s(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 13, including negative ones, ends here.
                val canvas = p1 as androidx.compose.ui.graphics.q_2
                val layer = p2 as S0.b_2
                val coordinator = map as c1.d0_2
                // When o is placed, canvas and layer are stored on the coordinator before the
                // observer call and J ends false. When o is not placed, nothing is stored or
                // observed and J is set to true.
                if (coordinator.o.isPlaced) {
                    coordinator.G_3 = canvas
                    coordinator.F = layer
                    // The observer is reached through c1.J_2.a applied to o, and it receives the
                    // coordinator, c1.f_2.f and repo.
                    val snapshotObserver = c1.J_2.a(coordinator.o).snapshotObserver
                    snapshotObserver.a(coordinator, c1.f_2.f, repo as c1.a0_2)
                    coordinator.J = false
                } else {
                    coordinator.J = true
                }
                return Unit
            }
        }
    }
}
