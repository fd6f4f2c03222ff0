/*
 * Builds a single Comparator whose ordering rule is chosen by the integer functor given at
 * construction. compare switches on that number and casts both arguments to the type that branch
 * expects. Branches compare numeric or string keys through ComparatorUtils, use natural ordering,
 * order views by elevation or position, compare JSON names, or apply multi-key rules. No state is
 * kept between calls, so one instance can serve many sorts, but callers must pass only objects of
 * the type their functor expects.
 */
package app.collections

import listing.SortableItem
import ordering.SelfComparable
import app.support.ComparatorUtils
import app.tracking.Toggleable
import nodes.NodeState
import nodes.SortableNode
import counting.CountedItem
import app.view.walk.ViewCompatUtils
import app.consent3.EdgeUtils
import app.ratings.ProductStatus
import app.ratings.ReviewLabel
import app.schedule.ItemWrapper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.p_2
import android.view.View
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import weighting.WeightedItem
import entries.NamedEntry
import tags.TagItem
import tags.TagEntry
import wallet.model.BonusActivation
import wallet.model.GiftCard
import wallet.model.Reward
import wallet.model.SmallOffer

/**
 * The functor is fixed at construction, so every call on an instance applies the same rule.
 */
class SortKeyComparator(val functor: Int) : Comparator<Any?> {

    /**
     * Each branch casts both arguments, so an object of the wrong type makes the cast throw
     * instead of returning a result. Any functor not listed falls through to the tag score rule,
     * where a label that TagEntry.find cannot resolve scores 0.
     */
    override fun compare(
        o1: Any?,
        o2: Any?
    ): Int {
        // Only branch 17 writes this, reusing it for each tie-break step.
        var value = 0
        when (functor) {
            // Ascending by priority as a plain difference: priorities 3 and 7 give -4, so 3 comes
            // first.
            0 -> return (o1 as StoreFetchRequest).priority - (o2 as StoreFetchRequest).priority
            1 -> return ComparatorUtils.compare((o1 as SortableItem).sortKey, (o2 as SortableItem).sortKey)
            2 -> return ComparatorUtils.compare((o1 as ItemWrapper).item.sortOrder, (o2 as ItemWrapper).item.sortOrder)
            3 -> return (o1 as SelfComparable).key.compareTo((o2 as SelfComparable).key)
            4 -> return ComparatorUtils.compare((o1 as GiftCard).cardExpiryDate, (o2 as GiftCard).cardExpiryDate)
            5 -> {
                val view1: View? = o1 as View?
                val view2 = o2 as View?
                val z1 = ViewCompatUtils.getZ(view1)
                val z2 = ViewCompatUtils.getZ(view2)

                // higher elevation first
                return if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            // Natural ordering of the first argument; branch 25 does the same.
            6 -> return (o1 as Comparable<Any?>).compareTo(o2)
            7 -> return ComparatorUtils.compare((o1 as BonusActivation).expiration, (o2 as BonusActivation).expiration)
            8 -> return ComparatorUtils.compare((o1 as SmallOffer).expiration, (o2 as SmallOffer).expiration)
            9 -> return ComparatorUtils.compare((o1 as Reward).expiration, (o2 as Reward).expiration)
            10 -> return ComparatorUtils.compare((o1 as NamedEntry).name, (o2 as NamedEntry).name)
            11 -> return ComparatorUtils.compare((o1 as Toggleable).name, (o2 as Toggleable).name)
            12 -> {
                // These casts only check the types; neither value is read.
                o1 as NodeState
                o2 as SortableNode?
                // nodes compare equal, so a stable sort keeps them in their given order
                return 0
            }
            13 -> {
                val n1 = o1 as NodeState
                val n2 = o2 as SortableNode?
                return if (n1.isPinned != (n2 as NodeState).isPinned) {
                    // Pinned nodes go first, and the title decides only when both have the same
                    // pinned flag, so pinned B comes before unpinned A.
                    if (n1.isPinned) -1 else 1
                } else {
                    n1.title.compareTo(n2.title)
                }
            }
            14 -> return ComparatorUtils.compare((o1 as Color).luminance(), (o2 as Color).luminance())
            15 -> {
                o1 as CountedItem
                o2 as CountedItem
                // every item has the same constant type
                return ComparatorUtils.compare(2, 2)
            }
            16 -> return (o1 as p_2).a - (o2 as p_2).a
            17 -> {
                val lhs = o1 as A_2
                val rhs = o2 as A_2
                val v1 = lhs.d
                val v2 = rhs.d
                // An entry with d null sorts after one with d set; when both are null or both are
                // set, the checks below decide.
                if ((v1 == null) != (v2 == null)) {
                    return if (v1 == null) 1 else -1
                }
                // With equal a, a larger b comes first: lhs.b 3 and rhs.b 5 give 2, which places
                // lhs after rhs. Ties then go by ascending c.
                if (lhs.a == rhs.a) {
                    value = rhs.b - lhs.b
                    if (value != 0) {
                        return value
                    }
                    value = lhs.c - rhs.c
                    return if (value == 0) 0 else value
                }
                // When a differs, the entry whose a is false goes last.
                return if (!lhs.a) 1 else -1
            }
            18 -> return ComparatorUtils.compare((o1 as ReviewLabel).type != ProductStatus.RECEIVED_FREE_PRODUCT, (o2 as ReviewLabel).type != ProductStatus.RECEIVED_FREE_PRODUCT)
            // descending by value
            19 -> return ComparatorUtils.compare((o2 as Map.Entry<*, *>).value as Int?, (o1 as Map.Entry<*, *>).value as Int?)
            20 -> {
                var lhsName = ""
                var rhsName = ""
                try {
                    val lhs2 = o1 as JSONObject
                    val rhs2 = o2 as JSONObject
                    // Names are lowercased with a fixed locale so the result does not depend on
                    // the device locale; Beta and alpha are compared as beta and alpha.
                    lhsName = lhs2.getString("name").lowercase(Locale.ENGLISH)
                    rhsName = rhs2.getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    // A missing name is logged rather than thrown, and any name not yet read stays
                    // empty, so the sort goes on.
                    EdgeUtils.logJsonError("error while sorting VL json object lists,err : ", e, "TVGoogleVendors")
                }
                return lhsName.compareTo(rhsName)
            }
            21 -> {
                var lhsName = ""
                var rhsName = ""
                try {
                    val lhs2 = o1 as JSONObject
                    val rhs2 = o2 as JSONObject
                    // Same as branch 20, except that it reads the capitalized key Name.
                    lhsName = lhs2.getString("Name").lowercase(Locale.ENGLISH)
                    rhsName = rhs2.getString("Name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    EdgeUtils.logJsonError("error while sorting VL json object lists,err : ", e, "TVSdkList")
                }
                return lhsName.compareTo(rhsName)
            }
            22 -> {
                var lhsName = ""
                var rhsName = ""
                try {
                    val lhs2 = o1 as JSONObject
                    val rhs2 = o2 as JSONObject
                    // Identical to branch 20 apart from the tag passed to the logger.
                    lhsName = lhs2.getString("name").lowercase(Locale.ENGLISH)
                    rhsName = rhs2.getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    EdgeUtils.logJsonError("error while sorting VL json object lists,err : ", e, "TVVendorlist")
                }
                return lhsName.compareTo(rhsName)
            }
            23 -> return ComparatorUtils.compare(o1 as Int?, o2 as Int?)
            // Ascending by top edge, so views higher on screen come first.
            24 -> return (o1 as View).getTop() - (o2 as View).getTop()
            25 -> return (o1 as Comparable<Any?>).compareTo(o2)
            26 -> {
                // Orders entries by their String keys in natural order.
                val rhs3 = o2 as Map.Entry<String, Any>
                return (o1 as Map.Entry<String, Any>).key.compareTo(rhs3.key)
            }
            27 -> return ComparatorUtils.compare((o1 as WeightedItem<*>).mWeight, (o2 as WeightedItem<*>).mWeight)
            // The arguments are swapped compared with the other ComparatorUtils branches, which
            // reverses the order by z.
            28 -> return ComparatorUtils.compare((o2 as View).z, (o1 as View).z)
            else -> return ComparatorUtils.compare(TagEntry.find((o1 as TagItem).label).let({ if (it != null) it.score() else 0 }), TagEntry.find((o2 as TagItem).label).let({ if (it != null) it.score() else 0 }))
        }
    }
}
