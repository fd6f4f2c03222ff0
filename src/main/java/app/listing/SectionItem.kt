/*
 * Renders one filter category as a lazy list item: a header, then, when that section is expanded,
 * one selectable row per item. Expansion is read from checkedState keyed by section index. The
 * header gets a SectionExpandAction and each row a SelectionUpdater, and these write back into the
 * shared states that this item and its siblings read.
 */
package app.listing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import shop.filters.FilterCategory
import app.support.SortFilterHeader
import app.support.SortFilterSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SectionItem(
    private val section: FilterCategory,
    private val checkedState: SnapshotStateMap<Int, Boolean>,
    private val sectionIndex: Int,
    private val dataState: MutableState<List<FilterCategory>>,
    private val model: ComponentDelegate,
    private val checkedNamed: MutableState<List<FilterCategory>>,
    private val selectedCount: MutableIntState,
    private val anyChecked: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Item() {
        val section = section
        // A section with no entry in the map counts as collapsed.
        val checked = checkedState[sectionIndex] ?: false
        SortFilterHeader(section.title, checked, section.items, remember(sectionIndex) { SectionExpandAction(checkedState, sectionIndex, 0) })
        // Rows are drawn only for an explicit true, so a missing key hides them.
        if (checkedState[sectionIndex] == true) {
            section.items.forEachIndexed { i, item ->
                SortFilterSection(
                    item.title,
                    item.checked,
                    section.multiSelect,
                    dataState.value[sectionIndex].items,
                    i,
                    remember(section, dataState, sectionIndex, model, i, checkedNamed, selectedCount) {
                        SelectionUpdater(section, sectionIndex, model, i, dataState, checkedNamed, anyChecked, selectedCount)
                    }
                )
            }
        }
    }
}
