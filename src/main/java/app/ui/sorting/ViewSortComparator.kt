/*
 * Comparator whose ordering rule is picked by kind, with context supplying the data that rule
 * needs. The rules are: the string form of a mapped value, nearness of a Rational to a target
 * ratio, a button tie-break chain, keys looked up for numbers, a primary comparator with an index
 * tie-break, or position in a list of types.
 */
package app.ui.sorting

import android.util.Rational
import app.checks.Checks
import app.items.TypedItem
import app.keys.SortKeys
import app.layout.IndexedNode
import app.ordering.PrimaryComparator
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator

class ViewSortComparator(val context: Any, val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                Checks.verify(o1)
                Checks.verify(o2)
                throw java.lang.NullPointerException()
            }
            1 -> {
                val s = context as (Any?) -> Any
                // The comparison is lexicographic on strings, so "10" sorts before "9". A null
                // element throws through !!.
                return compareValues(s(o1!!).toString(), s(o2!!).toString())
            }
            2 -> {
                // Gives the ratio of the smaller value to the larger, at most 1. For example, with
                // a target of 16/9 ≈ 1.78, 4/3 scores 0.75 and 2 scores about 0.89.
                fun ratio(p: Rational): Float { val f = p.toFloat(); val t = (context as Rational).toFloat(); return if (f > t) t / f else f / t }
                // Arguments are swapped so the sort is descending: the Rational closest to the
                // target comes first.
                return kotlin.comparisons.compareValues(ratio(o2 as Rational), ratio(o1 as Rational))
            }
            3 -> {
                val a = o1 as MaterialButton; val b = o2 as MaterialButton
                // Order is by o first, then unpressed before pressed, then child position in the
                // group.
                var cmp = a.o.compareTo(b.o)
                if (cmp == 0) { cmp = a.isPressed.compareTo(b.isPressed)
                    if (cmp == 0) { val g = context as MaterialButtonToggleGroup; cmp = g.indexOfChild(a).compareTo(g.indexOfChild(b)) }
                }
                return cmp
            }
            4 -> {
                val f = context as SortKeys
                return compareValues(f.keyOf((o1 as Number).toLong()), f.keyOf((o2 as Number).toLong()))
            }
            5 -> {
                val fa = context as PrimaryComparator
                val c = fa.compare(o1, o2)
                // Ties from the primary comparator fall back to the node index, which gives a
                // deterministic order.
                return if (c != 0) c else compareValues((o1 as IndexedNode).index, (o2 as IndexedNode).index)
            }
            else -> {
                val types = context as List<Any?>
                val a = (o1 as TypedItem).type; val b = (o2 as TypedItem).type
                // indexOf returns -1 for a type not in the list, so unlisted types sort before
                // every listed one.
                return compareValues(types.indexOf(a), types.indexOf(b))
            }
        }
    }
}
