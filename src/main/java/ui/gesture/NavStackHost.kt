/*
 * Shows a back stack on screen using three remembered states: the stack currently shown, a map of
 * running transitions keyed by entry id, and an optional pending map. On each composition the
 * incoming stack is compared with the shown one. A changed top entry builds a new map with
 * showSeekOverlay, which replaces the running map only when that map holds a single item and
 * otherwise is stored as pending. Each map item is animated inside a box by its own Transition
 * from itemFactory. Entering items also register a PendingTransitionEffect that holds both the
 * pending and the transitions state.
 */
package ui.gesture

import androidx.compose.runtime.MutableState
import B0.l0_2
import If.U4_2
import Jf.J3_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import backstack.BackStack
import im.B_2
import navigation.NavEntry
import transition.isEnter
import app.functions.*
import androidx.compose.runtime.Composer

/**
 * Renders the entries of a back stack inside a box, animating between the
 * previously shown stack and the current one.
 */
class NavStackHost(val showTitle: Boolean, val itemFactory: wm.k<NavEntry, Any?>) : StackRenderer {

    override fun renderStack(
        stack: BackStack,
        modifier: androidx.compose.ui.Modifier,
        content: J0.c_2,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        var shownSlot = Zc.f_2.n(impl, -43866100, -1701205311)
        val empty = Composer.Empty
        // The three states are created once, in this order, on the first composition. The initial
        // map comes from showSeekOverlay with no previous stack, so the first entry enters alone.
        if (shownSlot === empty) {
            shownSlot = B0.b_2.w(stack)
            impl.p0(shownSlot)
        }
        val shownStack = shownSlot as MutableState<Any?>
        var transitionsSlot = l0_2.l(-1701203465, impl, false)
        if (transitionsSlot === empty) {
            transitionsSlot = B0.b_2.w(showSeekOverlay(shownStack.value as BackStack, null))
            impl.p0(transitionsSlot)
        }
        val transitions = transitionsSlot as MutableState<Any?>
        var pendingSlot = l0_2.l(-1701198848, impl, false)
        if (pendingSlot === empty) {
            pendingSlot = B0.b_2.w(null)
            impl.p0(pendingSlot)
        }
        val pending = pendingSlot as MutableState<Any?>
        impl.s(false)
        val entry = stack.current
        // Top entries count as equal only when both id and arguments match. With the same id but
        // new arguments, the shown stack is still updated, but showSeekOverlay sees equal ids and
        // returns a single ENTER_FRONT item.
        if (!(entry.id == (shownStack.value as BackStack).current.id &&
                entry.arguments == (shownStack.value as BackStack).current.arguments)
        ) {
            val previous = shownStack.value as BackStack
            shownStack.value = stack
            val next = showSeekOverlay(shownStack.value as BackStack, previous)
            // While a transition is still running, the new one waits as pending.
            if ((transitions.value as Map<*, *>).size == 1) {
                transitions.value = next
            } else {
                pending.value = next
            }
        }
        // The box aligns children to the top start, and its node is emitted with the same
        // create-or-reuse sequence and key-hash check as other layout nodes.
        val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = impl.R.hashCode()
        val localMap = impl.n()
        val materialized = impl.materialize(modifier)
        val constructor = c1.k.b
        if (impl.B() == null) {
            B0.b_2.u()
            throw NullPointerException()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        B0.b_2.A(impl, boxPolicy, c1.k.g)
        B0.b_2.A(impl, localMap, c1.k.f)
        val setCompositeKeyHash = c1.k.j
        if (impl.Q || impl.S() != compositeKeyHash) {
            Zc.f_2.y(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        B0.b_2.A(impl, materialized, c1.k.d)
        val boxScope = y_2.a
        impl.e0(619201461)
        // Items render in map insertion order, and later box children draw over earlier ones. A
        // backward step therefore draws the exiting entry on top, and a forward step draws the
        // entering one on top.
        for ((key, itemValue) in transitions.value as Map<*, *>) {
            val item = itemValue as TransitionItem
            // The item's group is opened with its entry id as key.
            impl.c0(800472477, key)
            impl.e0(800475536)
            val invalid = impl.j(item) or impl.j(key)
            var finishSlot = impl.S()
            // The finish callback is rebuilt whenever the item or its key changes, and it is given
            // the transitions state along with them.
            if (invalid || finishSlot === empty) {
                finishSlot = B0.o_2(item, key, transitions, 2)
                impl.p0(finishSlot)
            }
            val onFinished = finishSlot as wm.a_2<*>
            impl.s(false)
            impl.e0(875477024)
            val itemEntry = item.entry
            val itemId = itemEntry.id
            impl.e0(-1440145492)
            val idChanged = impl.h(itemId)
            var transitionSlot = impl.S()
            if (idChanged || transitionSlot === empty) {
                // A Transition is requested from itemFactory only when the entry id changes, and a
                // null result falls back to NoTransition.
                var created = itemFactory.invoke(itemEntry) as Transition?
                if (created == null) {
                    created = NoTransition
                }
                transitionSlot = created
                impl.p0(transitionSlot)
            }
            val transition = transitionSlot as Transition
            impl.s(false)
            val wrapped = J0.d_2.e(1512668785, TransitionContent(1, content, item), impl)
            val immediate = item.immediate
            transition.animate(item.type, immediate, onFinished, wrapped, impl, 3072)
            impl.s(false)
            // Only entering items register the effect, keyed by the constant unit value. Its slot
            // object is created once and then reused.
            if (isEnter(item.type)) {
                val unit = hm.A_2.a
                impl.e0(800489518)
                var effectSlot = impl.S()
                if (effectSlot === empty) {
                    effectSlot = PendingTransitionEffect(pending, transitions, 0)
                    impl.p0(effectSlot)
                }
                val effect = effectSlot as wm.k<*, *>
                impl.s(false)
                B0.b_2.d(unit, effect, impl)
            }
            impl.s(false)
        }
        impl.s(false)
        impl.e0(619233416)
        // The U4_2.a overlay appears only when showTitle is set and either more than one item is
        // animating or a map is pending.
        if (showTitle && ((transitions.value as Map<*, *>).size > 1 || pending.value != null)) {
            U4_2.a(boxScope.b(androidx.compose.ui.Modifier.P0_3), impl, 0)
        }
        Zc.f_2.B(impl, false, true, false)
    }

    companion object {
        /**
         * Builds the transitions from [previous] to [stack], keyed by entry id.
         * Without a previous stack, or with the same top entry, the top entry simply enters.
         */
        @JvmStatic
        fun showSeekOverlay(stack: BackStack, previous: BackStack?): LinkedHashMap<Any?, Any?> {
            val list: List<*>
            if (previous != null && stack.current.id != previous.current.id) {
                // A move counts as backward only when the new position index is lower and the
                // previous records contain the new top id. For example, going from B at index 3
                // back to A at index 2, with A still in the records, gives A ENTER_BACK and B
                // EXIT_FRONT. Any other case with different ids counts as forward.
                if (stack.position.index() < previous.position.index() &&
                    previous.records.any { it.id() == stack.current.id }
                ) {
                    list = im.o_2.l(
                        TransitionItem(stack.current, TransitionType.ENTER_BACK, counterpart = previous.current),
                        TransitionItem(previous.current, TransitionType.EXIT_FRONT, counterpart = stack.current)
                    )
                } else {
                    list = im.o_2.l(
                        TransitionItem(previous.current, TransitionType.EXIT_BACK, counterpart = stack.current),
                        TransitionItem(stack.current, TransitionType.ENTER_FRONT, counterpart = previous.current)
                    )
                }
            } else {
                list = J3_2.e(TransitionItem(stack.current, TransitionType.ENTER_FRONT, true))
            }
            // The map capacity is never below 16. The two-item cases always hold different ids, so
            // neither item overwrites the other.
            val capacity = B_2.c(im.p_2.s(list, 10))
            val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
            for (element in list) {
                map.put((element as TransitionItem).entry.id, element)
            }
            return map
        }
    }
}
