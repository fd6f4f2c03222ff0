/*
 * Bundles four unrelated callbacks into one Function1, with kind choosing the branch. Kind 0
 * prunes stale dependency entries from a recompose scope. Kind 1 computes a shift from a
 * first-visible index and passes it with a placeable to q0_2.t. Kind 2 emits a tab list: a leading
 * item, the tabs, then a trailing item. Any other kind launches a pager scroll. Each branch reads
 * target, index and argument as different types, so a caller must pass the types its kind expects
 * or the casts throw. Every call returns Unit.
 */
package app.functions

import androidx.compose.foundation.Q0_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2
import app.birthday.ScrollToPageEffect
import app.birthday.TabItemContent
import app.birthday.TabListItems
import app.collection.ObjectSet
import app.gesture.ComposableLambda
import app.util.ScatterMapUtils
import app.pointer.PointerOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three values mean something different for each kind; only kind fixes how invoke casts them.
 */
class ActionLambda(@JvmField val target: Any?,
                   @JvmField val index: Int,
                   @JvmField val argument: Any?,
                   @JvmField val kind: Int) : Function1<Any?, Any> {
    /**
     * Builds the scroll callback: target becomes the scope, argument becomes the pager state, and
     * kind 3 routes to the else branch.
     */
    constructor(index: Int, scope: CoroutineScope, pagerState: PagerState) : this(scope, index, pagerState, 3)
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val context = value as ComposeContext
                val scope = target as RecomposeScope
                // Nothing happens unless the scope's groupIndex equals index, argument equals the
                // scope's current dependencies, and the context is a CompositionImpl.
                if (scope.groupIndex == index) {
                    val dependencies = scope.dependencies
                    val instances = argument as ObjectSet?
                    if (instances == dependencies && context is CompositionImpl) {
                        // Walks the occupied slots of the hash table and drops entries whose token differs from index
                        val metadata = instances!!.metadata
                        // size is the index of the last 8-byte metadata group to scan. A metadata
                        // array shorter than 2 makes it negative, so the walk is skipped.
                        val size = metadata.size - 2
                        if (size >= 0) {
                            var slot = 0

                            while (true) {
                                var lower = metadata[slot]
                                // A group is skipped when the masked result sets the top bit of
                                // all eight bytes. That happens only if every byte has its high
                                // bit set and its low bit clear, as 0x80 and 0xFE do. Any byte
                                // below 0x80 marks an occupied slot and keeps the group.
                                if (((lower.inv() shl 7) and lower and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // count is 8 for every group before the last. When slot ==
                                    // size, inv(0) is -1, whose top bit makes count 7, so the
                                    // final byte of the last group is never read and the loop ends
                                    // after it.
                                    val count = 8 - (slot - size).inv().ushr(31)
                                    for (offset in 0 until count) {
                                        // A low byte below 128 marks the slot at slot*8+offset as
                                        // occupied. Shifting lower by 8 on each pass brings the
                                        // next slot's byte down.
                                        if ((lower and 0xFFL) < 128L) {
                                            val index4 = (slot shl 3) + offset
                                            val newValue = instances.keys[index4]
                                            // An entry whose stored value differs from index is
                                            // treated as stale. Its key is passed with context.f
                                            // and the scope to ScatterMapUtils.removeValue, and
                                            // the entry itself is then removed.
                                            val isDeferred =
                                                instances.values[index4] != index
                                            if (isDeferred) {
                                                ScatterMapUtils.removeValue(
                                                    context.f,
                                                    newValue,
                                                    scope
                                                )
                                                // A ValueHolder key is also passed to
                                                // removeFromAllSets with context.i when context.f.c
                                                // no longer reports it. Whether or not that happens,
                                                // the key is recorded in pendingChanges when that
                                                // set exists.
                                                if (newValue is ValueHolder<*>) {
                                                    if (!context.f.c(newValue)) {
                                                        ScatterMapUtils.removeFromAllSets(
                                                            context.i,
                                                            newValue
                                                        )
                                                    }
                                                    val pendingChanges = scope.pendingChanges
                                                    pendingChanges?.record(newValue)
                                                }
                                            }
                                            if (isDeferred) {
                                                instances.removeAt(index4)
                                            }
                                        }
                                        lower = lower shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (slot != size) {
                                    slot++
                                    continue
                                }
                                break
                            }
                        }
                    }
                }
            }

            1 -> {
                val state = value as q0_2
                val layoutInfo = target as Q0_2
                // Example: if a.m() is 5 and index is 3, the value is capped to 3. With b true the
                // shift is 0; otherwise it is -3. A negative m() first becomes 0.
                val firstVisibleItemIndex = layoutInfo.a.m().coerceAtLeast(0)
                val maxFirstVisibleItemIndex =
                    if (firstVisibleItemIndex > index) index else firstVisibleItemIndex
                val shiftVertical =
                    if (layoutInfo.b) maxFirstVisibleItemIndex - index else -maxFirstVisibleItemIndex
                // When layoutInfo.c is true, the shift goes in the third argument of q0_2.t and
                // the first is 0; otherwise it is the reverse.
                val shiftHorizontal = if (layoutInfo.c) 0 else shiftVertical
                val finalHorizontal = if (layoutInfo.c) shiftVertical else 0
                val placeable = argument as r0_2
                // state.a is true only for the duration of the q0_2.t call.
                state.a = true
                q0_2.t(shiftHorizontal, placeable, finalHorizontal, state)
                state.a = false
            }

            2 -> {
                val task = value as g_2
                // The order is fixed: the leading item, then one entry per element of target, each
                // a TabItemContent built from the list, index and argument state, then the
                // trailing item.
                g_2.r(task, null, null, TabListItems.leadingItem, 3)
                val size = (target as List<*>).size
                val act = TabItemContent(target, index, argument as MutableState<Int?>)
                g_2.t(task, size, null, ComposableLambda(act, true, 12676215), 6)
                g_2.r(task, null, null, TabListItems.trailingItem, 3)
            }

            else -> {
                // The cast only checks that value is a PointerOffset. launch does not suspend, so
                // invoke returns without waiting for ScrollToPageEffect, which gets the pager
                // state and index.
                value as PointerOffset
                (target as CoroutineScope).launch(
                    block = ScrollToPageEffect(argument as PagerState, index, null)
                )
            }
        }
        return Unit
    }
}
