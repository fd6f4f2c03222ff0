/*
 * Defines one function object whose field a selects which of several small callbacks runs, each
 * driven by the integer b and the captured object c. Both constructors fill the same three fields
 * and differ only in parameter order. The modes insert into a list at an index, replace one
 * recommendation entry, build badge or pin state, register a run of indices in a lazy layout
 * scope, place measured items, or forward a string together with b to a captured function.
 */
package L0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.x_2
import androidx.compose.foundation.lazy.layout.W_2
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2
import badge.BagBadgeController
import badge.BagBadgeState
import app.giftcard.GiftCardDetailsComponent
import app.giftcard.PinState
import recommendation.NoRecommendation
import app.rendavo.ScreenState
import util.wrap

class o_2 : (Any?) -> Any? {
    @JvmField
    val a: Int

    @JvmField
    val b: Int

    @JvmField
    val c: Any?

    constructor(b: Int, c: Any?, a: Int) {
        this.a = a
        this.b = b
        this.c = c
    }

    constructor(c: Any?, b: Int, a: Int) {
        this.a = a
        this.c = c
        this.b = b
    }

    override fun invoke(it: Any?): Any? {
        return when (a) {
            0 -> {
                it as MutableList<Any?>
                // Inserts all of c starting at index b and returns the Boolean from addAll.
                it.addAll(b, c as Collection<Any?>)
            }

            1 -> {
                val screenState = it as ScreenState
                // The map is copied first, so c itself is left unchanged; only the entry keyed by
                // b's decimal text is replaced.
                val map = (c as Map<String, Any>).toMutableMap()
                map[b.toString()] = NoRecommendation
                screenState.copy(recommendationUIState = map.wrap())
            }

            2 -> {
                BagBadgeState((c as BagBadgeController).updateBagBadge(b))
            }

            3 -> {
                val component = c as GiftCardDetailsComponent
                val coupons = component.accountLazy.value.couponsStateAlias.value
                // b indexes giftCards, and the flag is true when that card's number appears among
                // the coupons.
                PinState(b, coupons.contains(component.giftCards[b].cardNumber))
            }

            4 -> {
                val scope = it as W_2
                val state = c as LazyListState
                val layoutInfo = state.a
                val snapshot = of.j_2.f()
                val readObserver = snapshot?.e()
                of.j_2.n(snapshot, of.j_2.i(snapshot), readObserver)
                var count = scope.a
                // A count of -1 falls back to the layout info; for example, b=5 with count 3
                // registers indices 5, 6 and 7.
                if (count == -1) count = layoutInfo.a
                repeat(count) {
                    scope.a(b + it)
                }
                Unit
            }

            5 -> {
                val scope = it as W_2
                val state = c as x_2
                val layoutInfo = state.a
                val snapshot = of.j_2.f()
                val readObserver = snapshot?.e()
                of.j_2.n(snapshot, of.j_2.i(snapshot), readObserver)
                var count = scope.a
                // Works the same way as mode 4, but reads the count from grid state instead of
                // list state.
                if (count == -1) count = layoutInfo.a
                repeat(count) {
                    scope.a(b + it)
                }
                Unit
            }

            6 -> {
                val measureScope = it as q0_2
                val placeables = c as ArrayList<r0_2>
                val count = placeables.size
                for (i in 0 until count) {
                    val placeable = placeables[i]
                    val baseline = placeable.b
                    // The offset is half of b minus the placeable's b field; with 40 and 24 it is
                    // 8, and integer division truncates odd differences.
                    q0_2.q(0, placeable, (b - baseline) / 2, measureScope)
                }
                Unit
            }

            else -> {
                (c as Function2<String, Int, Unit>).invoke(it as String, b)
                Unit
            }
        }
    }
}
