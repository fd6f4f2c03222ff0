/*
 * Fills a lazy row with pager indicator dots, one PagerIndicatorItem per page. Each item is given
 * the selected page, the page count and both colours, so it can pick its own fill and decide
 * whether a gap follows it.
 */
package app.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

internal class LazyRowContentBuilder(
    private val pageCount: Int,
    private val selectedPage: Int,
    private val selectedColor: Color,
    private val deselectedColor: Color,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRowScope: LazyListScope) {
        val LazyRowScope = lazyRowScope
        // Indices run from 0 to pageCount - 1, and a pageCount of 0 adds no items.
        LazyRowScope.items(
            count = pageCount,
            itemContent = {
                PagerIndicatorItem(
                    selectedPage = selectedPage,
                    pageCount = pageCount,
                    selectedColor = selectedColor,
                    deselectedColor = deselectedColor,
                    index = it,
                )
            },
        )
    }
}
