/*
 * Gathers four unrelated helpers. isCallableAccessible looks up the JVM members behind a callable
 * and answers false as soon as one it finds is not accessible. PagerLayout drives a pager from a
 * PagerState by hand against a ComposerImpl: it folds the changed words into dirty bits, uses
 * those bits to decide which cached objects to rebuild in a fixed sequence of S/p0 slot calls, and
 * then hands the item provider, measure policy and a chained modifier to the lazy layout.
 * parseOsInfo turns a JSON object into Os, and packFloats stores the raw bits of two floats in one
 * Long.
 */
package app.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.`LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import callables.BoundProperty
import callables.Callable
import callables.CallableFunction
import callables.MutableProperty
import callables.Property
import callables.PropertyGetter
import callables.PropertySetter
import composables.ComposableContent
import coroutines.TaskScope
import functions.Mapper
import functions.Producer
import input.InputModifiers
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import model.Os
import pagerconfig.PageFlingBehavior
import pagerconfig.PageSnapPosition
import pagerlambdas.InputLambda
import pagerlambdas.SemanticsLambda
import preconditions.Preconditions
import providers.ProviderLambda
import references.PropertyReference
import reflectimpl.CallableImpls
import runtime.ComposerHandle
import runtime.RuntimeStates
import runtime.SlotMarker
import runtime.SlotMarkers
import runtime.StateHolder
import runtime.StateLambda
import semantics.SemanticsModifiers
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import app.functions.*

object PagerSupport {

    // Returns true when every member it can find is accessible. Lookups that return null are
    // skipped rather than failed, so a callable with no JVM members at all passes. Properties
    // check their field and getter, plus the setter when mutable; accessors check their property's
    // field and their own method.
    @JvmStatic
    fun isCallableAccessible(callable: Callable): Boolean {
        // Only this branch checks a setter. The cast on the next line expects the mutable property
        // to also be a Property.
        if (callable is MutableProperty) {
            val property = callable as Property
            val field: AccessibleObject? = JvmMembers.fieldOf(property)
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter: AccessibleObject? = JvmMembers.methodOf(property.getter())
            if (getter != null && !getter.isAccessible) {
                return false
            }
            val setter: AccessibleObject? = JvmMembers.methodOf(callable.setter())
            if (setter != null && !setter.isAccessible) {
                return false
            }
        } else if (callable is Property) {
            val field: AccessibleObject? = JvmMembers.fieldOf(callable)
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter: AccessibleObject? = JvmMembers.methodOf(callable.getter())
            if (getter != null && !getter.isAccessible) {
                return false
            }
        } else if (callable is PropertyGetter) {
            val field: AccessibleObject? = JvmMembers.fieldOf(callable.property())
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter: AccessibleObject? = JvmMembers.methodOf(callable as CallableFunction)
            if (getter != null && !getter.isAccessible) {
                return false
            }
        } else if (callable is PropertySetter) {
            val field: AccessibleObject? = JvmMembers.fieldOf(callable.property())
            if (field != null && !field.isAccessible) {
                return false
            }
            val setter: AccessibleObject? = JvmMembers.methodOf(callable as CallableFunction)
            if (setter != null && !setter.isAccessible) {
                return false
            }
        } else {
            // A callable that matches none of the four property kinds and is not a
            // CallableFunction ends here with UnsupportedOperationException naming its class.
            if (callable !is CallableFunction) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
            val function = callable as CallableFunction
            val method: AccessibleObject? = JvmMembers.methodOf(function)
            if (method != null && !method.isAccessible) {
                return false
            }
            // Besides the method itself, the member of the default caller must be accessible when
            // asImpl yields one. A member that is not an AccessibleObject makes the safe cast
            // return null, and the check passes.
            val defaultMember = CallableImpls.asImpl(callable)?.defaultCaller()?.member()
            val defaultCallerMember = defaultMember as? AccessibleObject
            if (defaultCallerMember != null && !defaultCallerMember.isAccessible) {
                return false
            }
            // The caller's member is only checked when it is a Constructor. Any other member kind
            // casts to null and passes.
            val callerMember = CallableImpls.asImpl(function)?.caller()?.member()
            val constructor: AccessibleObject? = callerMember as? Constructor<*>
            if (constructor != null && !constructor.isAccessible) {
                return false
            }
        }
        return true
    }

    // Each parameter owns a three-bit group, starting at bit 1: ten groups in changed, with the
    // constant 1 in the fifth, and seven in changed1, with horizontalAlignment in the fourth.
    // Within a group, 1 means unchanged and 2 means changed. orientation is fixed to horizontal,
    // and composer must be a ComposerImpl or the cast fails.
    @JvmStatic
    fun PagerLayout(
        modifier: Modifier,
        state: PagerState,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: PageFlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: androidx.compose.foundation.I0_2,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: androidx.compose.foundation.pager.h,
        pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.a_2,
        key: Mapper,
        verticalAlignment: androidx.compose.ui.f_2,
        snapPosition: PageSnapPosition,
        pageContent: ComposableContent,
        composer: ComposerHandle,
        changed: Int,
        changed1: Int
    ) {
        val orientation = Orientation.Horizontal
        val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        val composerImpl = composer as ComposerImpl
        composerImpl.g0(-572816025)
        // Bit flags recording which parameters changed since the last composition.
        var dirty = changed
        // A group the caller left at zero is filled in here with changed (2) or unchanged (1),
        // shifted into place according to h, or i for Booleans, f for Ints and e for Floats. For
        // modifier that is 4 or 2, and for state 32 or 16. Groups the caller already set are kept.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(contentPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(reverseLayout)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(1)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.h(flingBehavior)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.i(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.h(overscrollEffect)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.f(beyondViewportPageCount)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.e(pageSpacing)) 536870912 else 268435456)
        }
        // The same filling for changed1, whose groups hold pageSize, pageNestedScrollConnection,
        // key, horizontalAlignment, verticalAlignment, snapPosition and pageContent in that order.
        var dirty1 = changed1
        if ((changed1 and 6) == 0) {
            dirty1 = changed1 or (if (composerImpl.h(pageSize)) 4 else 2)
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(pageNestedScrollConnection)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(key)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(horizontalAlignment)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(verticalAlignment)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.h(snapPosition)) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.j(pageContent)) 1048576 else 524288)
        }
        // The masks pick bit 0 and the low bit of every group, and the constants have that low bit
        // set in all ten groups of dirty and all seven of dirty1. So the flag passed to V is false
        // only when bit 0 is clear and every group carries the unchanged bit. Any group that reads
        // 0 or 2 makes it true.
        if (composerImpl.V(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x92493) != 599186)) {
            // Zero is accepted; only a negative count is reported.
            if (beyondViewportPageCount < 0) {
                Preconditions.reportInvalidArgument("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount)
            }
            // stateBits == 32 means the state group reads exactly 2 (changed). This decides,
            // besides an EMPTY read, whether both page-count producers, the fling object and the
            // scroll spec are rebuilt.
            val stateBits = dirty and 0x70
            var pageCountSlot = composerImpl.S()
            val empty = SlotMarkers.EMPTY
            // Every cached object follows this pattern: read it with S(), rebuild it when an input
            // changed or the read returned EMPTY, and pass a rebuilt value to p0. Apart from the
            // scroll-enabled branch, the S() calls run in this fixed order on every pass.
            if (stateBits == 32 || pageCountSlot === empty) {
                pageCountSlot = androidx.compose.foundation.pager.c_2(state, 0)
                composerImpl.p0(pageCountSlot)
            }
            val pageCountProvider = pageCountSlot as Producer
            val dirtyShr3 = dirty shr 3
            val stateFlags = dirtyShr3 and 0xe
            val dirty1Shr15 = dirty1 shr 15
            // Repacks three groups for the test below. dirty shr 3 and 0xe moves state into bits
            // 1-3, dirty1 shr 15 and 0x70 moves pageContent from bits 19-21 into bits 4-6, and
            // dirty1 and 0x380 leaves key in place.
            val itemProviderFlags = stateFlags or (dirty1Shr15 and 0x70) or (dirty1 and 0x380)
            val latestContent = RuntimeStates.rememberUpdated(pageContent, composerImpl)
            val latestKey = RuntimeStates.rememberUpdated(key, composerImpl)
            // Each term follows one rule: a group of 2 counts as changed, 1 or 3 as unchanged, and
            // 0 or any value with the top bit set calls h on the parameter again. For example, an
            // unset state group gives (0 xor 6) = 6 > 4, so h(state) decides. Infix or evaluates
            // both operands, so the h calls on latestContent, latestKey and pageCountProvider run
            // on every pass.
            val itemProviderChanged = ((((itemProviderFlags and 0xe) xor 6) > 4 && composerImpl.h(state)) || (itemProviderFlags and 6) == 4) or
                composerImpl.h(latestContent) or composerImpl.h(latestKey) or composerImpl.h(pageCountProvider)
            var itemProviderSlot = composerImpl.S()
            if (itemProviderChanged || itemProviderSlot === empty) {
                val ownerClass = StateHolder::class.java
                val policy = SlotMarker.POLICY
                // intervalContent derives from the remembered content, key and page-count
                // producer, and itemProviderState derives from that and state. itemProvider wraps
                // itemProviderState's getValue as a bound property reference.
                val intervalContent = RuntimeStates.derived(policy, StateLambda(latestContent, latestKey, pageCountProvider, 24))
                val itemProviderState = RuntimeStates.derived(policy, ProviderLambda(21, intervalContent, state))
                itemProviderSlot = PropertyReference(0, 4, ownerClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                composerImpl.p0(itemProviderSlot)
            }
            val itemProvider = itemProviderSlot as BoundProperty
            var scopeSlot = composerImpl.S()
            // This slot has no inputs, so it is only created when the read returns EMPTY and is
            // reused on later passes.
            if (scopeSlot === empty) {
                scopeSlot = RuntimeStates.createCoroutineScope(composerImpl)
                composerImpl.p0(scopeSlot)
            }
            val coroutineScope = scopeSlot as TaskScope
            var measurePageCountSlot = composerImpl.S()
            if (stateBits == 32 || measurePageCountSlot === empty) {
                measurePageCountSlot = androidx.compose.foundation.pager.c_2(state, 1)
                composerImpl.p0(measurePageCountSlot)
            }
            val measurePageCount = measurePageCountSlot as Producer
            val dirtyShr9 = dirty shr 9
            val dirty1Shl15 = dirty1 shl 15
            // Flags of the measure policy inputs, repacked from both dirty words.
            val measureFlags = (dirty and 0xfff0) or (dirtyShr9 and 0x70000) or (dirtyShr9 and 0x380000) or
                ((dirty1 shl 21) and 0x1c00000) or (dirty1Shl15 and 0xe000000) or (dirty1Shl15 and 0x70000000)
            // Uses the same per-group rule over measureFlags. dirty1 shl 21 lifts pageSize to
            // 0x1c00000, dirty1 shl 15 lifts the alignments to 0xe000000 and 0x70000000, and dirty
            // shr 9 moves pageSpacing to 0x380000. snapPosition is read from dirty1 shr 15
            // instead.
            val measureInputsChanged = ((((measureFlags and 0x70) xor 0x30) > 32 && composerImpl.h(state)) || (measureFlags and 0x30) == 32) or
                ((((measureFlags and 0x380) xor 0x180) > 256 && composerImpl.h(contentPadding)) || (measureFlags and 0x180) == 256) or
                ((((measureFlags and 0x1c00) xor 0xc00) > 2048 && composerImpl.i(reverseLayout)) || (measureFlags and 0xc00) == 2048) or
                ((((measureFlags and 0xe000) xor 0x6000) > 16384 && composerImpl.f(1)) || (measureFlags and 0x6000) == 16384) or
                ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.h(horizontalAlignment)) || (measureFlags and 0x6000000) == 67108864) or
                ((((measureFlags and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.h(verticalAlignment)) || (measureFlags and 0x30000000) == 536870912) or
                ((((measureFlags and 0x380000) xor 0x180000) > 1048576 && composerImpl.e(pageSpacing)) || (measureFlags and 0x180000) == 1048576) or
                ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.h(pageSize)) || (measureFlags and 0xc00000) == 8388608) or
                ((((dirty1Shr15 and 0xe) xor 6) > 4 && composerImpl.h(snapPosition)) || (dirty1Shr15 and 6) == 4) or
                composerImpl.h(measurePageCount)
            // Tests the beyondViewportPageCount group, which shr 9 moved to 0x70000, with the same
            // rule written in negated form. It is true when the group reads 2, or when the group
            // is 0 or has its top bit set and f(beyondViewportPageCount) returns true.
            val pageCountChanged = if ((((measureFlags and 0x70000) xor 0x30000) <= 131072 || !composerImpl.f(beyondViewportPageCount)) && (measureFlags and 0x30000) != 131072) {
                false
            } else {
                true
            }
            // The measure policy is also rebuilt when h(coroutineScope) returns true.
            val measurePolicyChanged = pageCountChanged or measureInputsChanged or composerImpl.h(coroutineScope)
            var measurePolicySlot = composerImpl.S()
            if (measurePolicyChanged || measurePolicySlot === empty) {
                measurePolicySlot = androidx.compose.foundation.pager.s_2(state, contentPadding, reverseLayout, pageSpacing,
                    pageSize, itemProvider, measurePageCount, verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope)
                composerImpl.p0(measurePolicySlot)
            }
            val measurePolicy = measurePolicySlot as androidx.compose.foundation.lazy.layout.O_2
            val verticalOrientation = Orientation.Vertical
            // Applies the same rule to the state group alone. On the next line, i(false) is still
            // called on every pass, because or evaluates both operands.
            val stateChanged = ((stateFlags xor 6) > 4 && composerImpl.h(state)) || (dirtyShr3 and 6) == 4
            val semanticStateChanged = composerImpl.i(false) or stateChanged
            var semanticStateSlot = composerImpl.S()
            if (semanticStateChanged || semanticStateSlot === empty) {
                semanticStateSlot = `LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`(state, false)
                composerImpl.p0(semanticStateSlot)
            }
            val semanticState = semanticStateSlot as androidx.compose.foundation.lazy.layout.g0_2
            // This check has no h fallback: it is true only when the state group or the
            // flingBehavior group (0x70000) reads exactly 2.
            val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
            var flingSlot = composerImpl.S()
            if (flingChanged || flingSlot === empty) {
                flingSlot = androidx.compose.foundation.pager.I_2(flingBehavior, state)
                composerImpl.p0(flingSlot)
            }
            val pagerFlingBehavior = flingSlot as androidx.compose.foundation.pager.I_2
            val defaultScrollSpec = composerImpl.l(androidx.compose.foundation.gestures.m_2.a) as androidx.compose.foundation.gestures.k
            // The scroll spec is rebuilt when state changed or when h reports a different default
            // spec read through l.
            val scrollSpecChanged = (stateBits == 32) or composerImpl.h(defaultScrollSpec)
            var scrollSpecSlot = composerImpl.S()
            if (scrollSpecChanged || scrollSpecSlot === empty) {
                scrollSpecSlot = androidx.compose.foundation.pager.j_2(state, defaultScrollSpec)
                composerImpl.p0(scrollSpecSlot)
            }
            val scrollSpec = scrollSpecSlot as androidx.compose.foundation.pager.j_2
            val beyondBoundsModifier: Modifier
            // Both branches call e0 with their own key and then s(false), so the calls stay paired
            // either way. The beyond-bounds slot is only read on the enabled path.
            if (userScrollEnabled) {
                composerImpl.e0(-853761213)
                val companion = Modifier
                // Puts state in bits 1-3 and, through dirty shr 21, beyondViewportPageCount from
                // bits 25-27 into bits 4-6, then applies the per-group rule to both.
                val beyondBoundsFlags = stateFlags or ((dirty shr 21) and 0x70)
                val beyondBoundsChanged = ((((beyondBoundsFlags and 0xe) xor 6) > 4 && composerImpl.h(state)) || (beyondBoundsFlags and 6) == 4) or
                    !((((beyondBoundsFlags and 0x70) xor 0x30) <= 32 || !composerImpl.f(beyondViewportPageCount)) && (beyondBoundsFlags and 0x30) != 32)
                var beyondBoundsStateSlot = composerImpl.S()
                if (beyondBoundsChanged || beyondBoundsStateSlot === empty) {
                    beyondBoundsStateSlot = androidx.compose.foundation.pager.i_2(state, beyondViewportPageCount)
                    composerImpl.p0(beyondBoundsStateSlot)
                }
                beyondBoundsModifier = androidx.compose.foundation.lazy.layout.m_2.n(companion,
                    beyondBoundsStateSlot as androidx.compose.foundation.pager.i_2, state.u, reverseLayout, orientation)
                composerImpl.s(false)
            } else {
                composerImpl.e0(-853331429)
                composerImpl.s(false)
                beyondBoundsModifier = Modifier
            }
            // The caller's modifier comes first, followed by state.x and state.v. The result goes
            // to m_2.o together with the item provider, semantic state, orientation and scroll
            // flags.
            val layoutModifier = androidx.compose.foundation.lazy.layout.m_2.o(modifier.then(state.x).then(state.v),
                itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
            // The semantics modifier built from state and coroutineScope is only appended when
            // scrolling is enabled. After it come beyondBoundsModifier, the v_2.v wrapper with
            // fling, overscroll and scroll spec, the input modifier, and finally the nested-scroll
            // wrapper.
            androidx.compose.foundation.lazy.layout.m_2.a(
                itemProvider,
                androidx.compose.ui.input.nestedscroll.e_2.b(
                    androidx.compose.foundation.v_2.v(
                        (if (userScrollEnabled)
                            layoutModifier.then(SemanticsModifiers.withSemantics(Modifier, false, SemanticsLambda(3, state, coroutineScope, false)))
                        else
                            layoutModifier.then(Modifier)).then(beyondBoundsModifier),
                        state, orientation, userScrollEnabled, reverseLayout, pagerFlingBehavior, state.q, false, overscrollEffect, scrollSpec
                    ).then(InputModifiers.withInput(Modifier, state, InputLambda(state, 7))),
                    pageNestedScrollConnection,
                    null
                ),
                state.t,
                measurePolicy,
                composerImpl,
                0
            )
        } else {
            // Skipped pass: none of the S/p0 calls above run.
            composerImpl.Y()
        }
        // When w() returns a scope, its updateBlock is set to a d_2 holding every parameter except
        // composer, plus the caller's original changed and changed1 rather than the computed dirty
        // words.
        val restartScope = composerImpl.w()
        if (restartScope != null) {
            restartScope.updateBlock = androidx.compose.foundation.pager.d_2(modifier, state, contentPadding, reverseLayout,
                flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize,
                pageNestedScrollConnection, key, verticalAlignment, snapPosition, pageContent, changed, changed1)
        }
    }

    // name, version and version_major are required, and build is null when its key is absent. As
    // in the Lcp parser, the three caught exception kinds are rethrown as JsonParseException with
    // the cause kept.
    @JvmStatic
    fun parseOsInfo(json: JsonObject): Os {
        try {
            val name = json.get("name").stringValue()
            val version = json.get("version").stringValue()
            val buildElement = json.get("build")
            val build = buildElement?.stringValue()
            val versionMajor = json.get("version_major").stringValue()
            return Os(name, version, build, versionMajor)
        } catch (exception: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Os", exception)
        } catch (exception: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Os", exception)
        } catch (exception: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Os", exception)
        }
    }

    // first goes into the high 32 bits and second into the low 32. The mask matters because toLong
    // sign-extends: for -1.0f (bits 0xBF800000) the unmasked value 0xFFFFFFFFBF800000 would
    // overwrite first's bits. packFloats(1.0f, -1.0f) gives 0x3F800000BF800000, and raw bits keep
    // NaN payloads unchanged.
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }
}
