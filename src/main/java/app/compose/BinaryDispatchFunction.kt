/*
 * Implements a two-argument function whose branch is fixed by caseIndex when the object is built.
 * Most branches cast their arguments to the types that branch expects, so a wrong pairing of index
 * and arguments fails with ClassCastException. Several branches apply a transformer carried by an
 * event or request to a state. Others save a MutableState or copy registry values into a saved
 * map, make keys for lazy lists, or run fold steps over lm.g_2 elements that count, combine,
 * search or collect them. The remaining branches return fixed objects. Apart from caseIndex, the
 * object keeps no state between calls.
 */
package app.compose

import B0.s0_2
import Qn.E0_2
import Qn.F0_2
import Qn.F_2
import Qn.P_2
import a0.J_2
import androidx.compose.foundation.lazy.grid.b_2
import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.runtime.MutableState
import app.basket.model.Address
import app.checkout.shippingmethod.ShippingMethod
import app.component.base.BaseUrlProvider
import app.component.base.ServiceLocator
import app.components.VisualNavCarouselComponent
import app.list.ListEvent
import app.list.ListResult
import app.list.ListState
import app.navigation.Child
import app.navigation3.StackWithOverlays
import app.navigation3.StackWithOverlaysNavState
import app.navigation3.TransformRequest
import app.startup2.AppInfoProvider
import app.sync.tree.ChildProvider
import app.util.UnitConverter
import app.util2.ValueEvent
import app.util2.ValueResult
import app.util2.ValueState
import app.wishlist.WishListItem

/**
 * caseIndex is read on every call and never changes, so one instance always runs the same branch,
 * and any index above 28 falls to the else branch.
 */
class BinaryDispatchFunction(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> run {
                val scope: t_2 = p1 as t_2
                val item: WishListItem = p2 as WishListItem
                // The scope and item casts run before the span is built, so a wrong argument type
                // fails before UnitConverter.toSpanPacked is reached.
                b_2(UnitConverter.toSpanPacked(t_2.b))
            }
            // Both sides are cast before the comparison, so a value that is not a ShippingMethod
            // throws ClassCastException instead of comparing as false.
            1 -> run {
                (p1 as ShippingMethod) == (p2 as ShippingMethod)
            }
            2 -> run {
                o.d_2.n(p1)
                throw NullPointerException()
            }
            3 -> run {
                // Cases 3 and 4 only check that both values are ChildProvider instances and return
                // Unit; nothing is compared or changed.
                val old = p1 as ChildProvider
                val new = p2 as ChildProvider
                Unit
            }
            4 -> run {
                val old = p1 as ChildProvider
                val new = p2 as ChildProvider
                Unit
            }
            5 -> run {
                val state: ValueState = p1 as ValueState
                val event: ValueEvent = p2 as ValueEvent
                // The event's transformer maps the current value, and a new ValueState wraps the
                // result; this branch does not write to the old state object.
                ValueState(event.transformer.invoke(state.value))
            }
            6 -> run {
                val state: ValueState = p1 as ValueState
                val children: List<*> = p2 as List<*>
                // The incoming state is unused. The as? cast turns any result of im.n_2.P that is
                // not a Child, including null, into a null Child.
                val first = im.n_2.P(children)
                ValueResult(first as? Child)
            }
            7 -> run {
                val scope = p1 as K0.c_2
                val state = p2 as MutableState
                // Only L0.n_2 instances pass; the policy read further down is reachable only after
                // this check narrows the type.
                if (state !is L0.n_2<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val input = state.value
                // A null save result makes the whole case return null, so nothing is stored for
                // this state.
                val save = (q1.w_2.d.b as (Any?, Any?) -> Any?).invoke(scope, input)
                if (save == null) {
                    return@run null
                }
                val policy = state.policy
                // s0_2 receives both the saved value and the policy read from the state.
                s0_2(save, policy)
            }
            8 -> run {
                val scope = p1 as K0.c_2
                val holder = p2 as K0.f_2
                // keys, values and metadata are parallel structures, and one slot index picks the
                // entry in keys and in values.
                val registries: J_2 = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // If metadata holds fewer than two words, lastIndex is negative and the scan is
                // skipped entirely.
                val lastIndex = metadata.size - 2
                val savedStates = holder.a
                if (lastIndex >= 0) {
                    var i = 0
                    // Walks the occupied slots of the hash map's metadata groups
                    while (true) {
                        var slot = metadata[i]
                        // Words whose mask equals the constant are skipped whole, without testing
                        // each of their byte slots.
                        val mask = (slot.inv() shl 7) and slot and -9187201950435737472L
                        if (mask != -9187201950435737472L) {
                            // For lastIndex = 2 and i = 0, (0 - 2).inv() is 1 and ushr 31 gives 0,
                            // so slotCount is 8. At i = 2, 0.inv() is -1 and ushr 31 gives 1, so
                            // the final word scans only 7 slots.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (bitIndex in 0 until slotCount) {
                                // A low byte below 128 marks an occupied slot, and shifting slot
                                // right by 8 each turn brings the next byte down.
                                if ((slot and 255L) < 128L) {
                                    // Each word covers eight slots, so word 1, byte 3 maps to slot
                                    // index 11.
                                    val slotIndex = (i shl 3) + bitIndex
                                    val key = keys[slotIndex]
                                    val value = (values[slotIndex] as K0.h).d()
                                    // An empty result removes the key, so an earlier saved entry
                                    // for that registry does not survive; otherwise the new value
                                    // replaces the stored one.
                                    if (value.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, value)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A count other than 8 occurs only on the final word, so the scan ends
                            // there.
                            if (slotCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                // An empty map becomes null, so nothing is saved for this holder.
                if (!savedStates.isEmpty()) savedStates else null
            }
            9 -> run {
                val scope = p1 as K0.c_2
                // Identity saving: the value is returned as given.
                p2
            }
            10 -> run {
                val state: ListState = p1 as ListState
                val event: ListEvent = p2 as ListEvent
                // The same reducer pattern as case 5, applied to lists; the transformer's result
                // must be a List or the cast throws.
                ListState(event.transformer.invoke(state.items) as List<*>)
            }
            11 -> run {
                val state: ListState = p1 as ListState
                val children: List<*> = p2 as List<*>
                // The result pairs im.n_2.W(children), which must be a Child, with
                // im.n_2.J(children); the incoming state is ignored.
                ListResult(im.n_2.W(children) as Child, im.n_2.J(children))
            }
            // The index is ignored and the key is the Address hash code, so addresses with equal
            // hash codes get the same key; case 13 uses the component's uid instead.
            12 -> run {
                val index = p1 as Int
                (p2 as Address).hashCode()
            }
            13 -> run {
                val index = p1 as Int
                (p2 as VisualNavCarouselComponent).uid
            }
            14 -> run {
                // Fold steps over lm.g_2 elements: case 14 keeps the accumulator, cases 15 and 16
                // combine with plus, and case 18 counts, so three elements starting from 0 give 3.
                val result = p1 as Boolean
                val element = p2 as lm.g_2
                result
            }
            15 -> run {
                (p1 as lm.i_2).plus(p2 as lm.g_2)
            }
            16 -> run {
                (p1 as lm.i_2).plus(p2 as lm.g_2)
            }
            // Plain equality with no casts, so two nulls compare equal.
            17 -> run {
                (p1 == p2)
            }
            18 -> run {
                val count = p1 as Int
                val element = p2 as lm.g_2
                count + 1
            }
            19 -> run {
                val state: StackWithOverlaysNavState = p1 as StackWithOverlaysNavState
                val event: TransformRequest = p2 as TransformRequest
                // The request's transformer produces the next state, which must be a
                // StackWithOverlaysNavState or the cast throws.
                event.transformer.invoke(state) as StackWithOverlaysNavState
            }
            20 -> run {
                val state: StackWithOverlaysNavState = p1 as StackWithOverlaysNavState
                val children: List<*> = p2 as List<*>
                // Only the children list builds the result; the previous state is unused.
                StackWithOverlays(children)
            }
            21 -> run {
                // Both navigation states are cast and the branch returns Unit without acting on
                // the change.
                val old: StackWithOverlaysNavState = p1 as StackWithOverlaysNavState
                val new: StackWithOverlaysNavState = p2 as StackWithOverlaysNavState
                Unit
            }
            22 -> run {
                val element = p2 as lm.g_2
                // Only F0_2 elements change the accumulator, and a non-Int accumulator counts as
                // 1. With a null accumulator an F0_2 element gives 2, an accumulator of 0 returns
                // the element itself, and any other element leaves the accumulator as it was.
                if (element is F0_2) {
                    val count = if (p1 is Int) p1 else 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            23 -> run {
                val found = p1 as F0_2?
                val element = p2 as lm.g_2
                // Keeps the first F0_2 element: once found is non-null, later elements are
                // ignored, and before that a non-F0_2 element leaves the result null.
                if (found == null) {
                    if (element is F0_2) element else null
                } else {
                    found
                }
            }
            24 -> run {
                val threadState = p1 as Vn.B_2
                val element = p2 as lm.g_2
                if (element is F0_2) {
                    // Each F0_2 element's f result goes to index d of b and the element to the
                    // same index of c, then d advances. Both arrays need room at index d, or the
                    // write throws ArrayIndexOutOfBoundsException.
                    val elementState = element.f(threadState.a)
                    val size = threadState.d
                    threadState.b[size] = elementState
                    threadState.d = size + 1
                    threadState.c[size] = element
                }
                // Returning the same threadState object lets the fold keep appending to it.
                threadState
            }
            25 -> run {
                val response = p1 as Xk.Z_2
                val it = p2 as el.d_2
                // After the casts, both arguments are ignored and Unit is returned.
                Unit
            }
            26 -> run {
                val scope = p1 as Lo.a_2
                val parameters = p2 as Io.a_2
                // Cases 26 to 28 cast the scope and parameters, then ignore them and return a
                // fixed object.
                AppInfoProvider
            }
            27 -> run {
                val scope = p1 as Lo.a_2
                val parameters = p2 as Io.a_2
                BaseUrlProvider
            }
            28 -> run {
                val scope = p1 as Lo.a_2
                val parameters = p2 as Io.a_2
                ServiceLocator
            }
            else -> run {
                val scope = p1 as Lo.a_2
                val parameters = p2 as Io.a_2
                // The job from F_2.e() and the value of Vn.o_2.a.f0() are combined by A4.f_2.g,
                // and F_2.c turns that into the result.
                val job: E0_2 = F_2.e()
                val dispatcher: Xn.e_2 = P_2.a
                F_2.c(A4.f_2.g(job, Vn.o_2.a.f0()))
            }
        }
    }
}
