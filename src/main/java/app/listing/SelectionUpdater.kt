/*
 * Applies a check or uncheck of one item in one filter section. For single-select sections it
 * first clears earlier choices. It then stores a fresh copy of the list with the new flag, mirrors
 * the flag into checkedState, and recomputes whether anything is checked and the total number
 * checked.
 */
package app.listing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import shop.filters.FilterCategory

class SelectionUpdater(
    private val section: FilterCategory,
    private val sectionIndex: Int,
    private val model: ComponentDelegate,
    private val itemIndex: Int,
    private val dataState: MutableState<List<FilterCategory>>,
    private val checkedState: MutableState<List<FilterCategory>>,
    private val anyChecked: MutableState<Boolean>,
    private val selectedCount: MutableIntState
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!section.multiSelect) {
            // The items are cleared in place before the copy below, so the copy carries the
            // cleared flags, leaving at most the new item checked.
            dataState.value[sectionIndex].items.forEachIndexed { index, _ ->
                dataState.value[sectionIndex].items[index].checked = false
            }
        }

        val updatedList = dataState.value
        // A single-select section also clears the selections of every single-select category in the model
        if (!updatedList[sectionIndex].multiSelect) {
            // Multi-select categories in the model keep their selections.
            for (category in model.categories) {
                for (subItem in category.items) {
                    if (!category.multiSelect) {
                        subItem.checked = false
                    }
                }
            }
        }

        // Only the targeted item is copied with the new flag. Every other section and item is
        // reused as is.
        dataState.value = updatedList.mapIndexed { index, section ->
            if (index == sectionIndex) {
                section.copy(items = section.items.mapIndexed { i, subItem ->
                    if (i == itemIndex) subItem.copy(checked = p1) else subItem
                })
            } else {
                section
            }
        }
        // Throws if checkedState has fewer sections or items than these indexes.
        checkedState.value[sectionIndex].items[itemIndex].checked = p1

        anyChecked.value = dataState.value.any { category ->
            category.items.any { it.checked }
        }

        // For example, categories with one and two checked items give a count of 3 and make
        // anyChecked true.
        selectedCount.intValue = dataState.value.sumOf { category ->
            category.items.count { it.checked }
        }
    }
}
