/*
 * Turns a section and item index pair into lazy list item content by passing both to CountRow.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemContent(private val sectionIndex: Int, private val itemIndex: Int) {
    @Composable
    fun LazyItemScope.Content() { with(this@LazyItemContent) { CountRow(sectionIndex, itemIndex) } }
}
