/*
 * Runs one of two updates chosen by kind. Kind 0 rebinds a c_2 holder to a registry, key and
 * values and re-registers its entry when needed. Any other kind unchecks every filter subcategory,
 * clears a snapshot map and passes the list to a LambdaDispatcher. The constructor's arguments are
 * untyped and each branch casts them, so a kind paired with the wrong arguments fails with
 * ClassCastException.
 */
package compose.state

import K0.c_2
import K0.h
import K0.l_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.screen.actions.LambdaDispatcher
import shop.filters.FilterCategory
import shop.filters.FilterSubCategory

class StateUpdateAction(
    val updateStateValue: Any?,
    val receiverObj: Any?,
    val dispatcherObj: Any?,
    val menuActionDispatcher: Any?,
    val categoriesState: Any?,
    val subCategoriesState: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // updateState
        0 -> {
            val holder = updateStateValue as c_2
            val registry = dispatcherObj as h
            var changed = false
            // The registry is compared by identity and the key by equality, and only these two set
            // changed; the other three fields are overwritten on every call without counting as a
            // change.
            if (holder.b !== registry) {
                holder.b = registry
                changed = true
            }
            val key = menuActionDispatcher as String
            if (holder.c != key) {
                holder.c = key
                changed = true
            }
            holder.a = receiverObj as l_2
            holder.d = categoriesState
            holder.e = subCategoriesState as Array<Any?>
            val entry = holder.f
            // re-register only when the registry or the key changed
            if (entry != null && changed) {
                (entry as pk.f_2).L()
                holder.f = null
                holder.b()
            }
            Unit
        }
        // selectAll
        else -> {
            // categoriesState receives new copies with every subcategory unchecked, whereas the
            // objects in subCategoriesState are unchecked in place, so that state's value is never
            // reassigned.
            val completeList = (receiverObj as List<FilterCategory>).mapIndexed { _, filterCategory ->
                val list = filterCategory.filterSubCategoryList.map {
                    FilterSubCategory.withChecked(it, false)
                }
                FilterCategory.withSubCategories(filterCategory, list)
            }
            (categoriesState as MutableState<Any?>).value = completeList
            val state2 = subCategoriesState as MutableState<*>
            (state2.value as List<FilterCategory>).forEach { filterCategory ->
                filterCategory.filterSubCategoryList.forEach {
                    it.isChecked = false
                }
            }
            (dispatcherObj as SnapshotStateMap<*, *>).d.clear()
            (menuActionDispatcher as LambdaDispatcher).invoke(state2.value as List<FilterCategory>)
            Unit
        }
    }
}
