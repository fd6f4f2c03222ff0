/*
 * Renders the sticky refinement area of a product listing. When hasHeader is set, it emits
 * FilterSortHeader with the sort and filter entries from sectionData's refinements and passes the
 * stored callbacks and options through. When footerData has products, it adds an element below,
 * padded by sectionGap and colored with the resolved divider color. The composer arrives as the
 * third argument and the change flags as the fourth; the first two are unused.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.catalog.PLPPage
import app.catalog.SortOption
import app.theme.LocalAppColors
import app.style.LocalAppSpacing
import app.style.resolveColor

/**
 * STICKY HEADER LAMBDA
 *
 * Filter/sort header, followed by a divider when the page has products.
 */
internal class StickyHeaderLambda(
    private val hasHeader: Boolean,
    private val isCompact: Boolean,
    private val onToggle: Function1<*, *>,
    private val sectionData: PLPPage,
    private val sortOption: SortOption,
    private val items: List<*>,
    private val onFilter: Function1<*, *>,
    private val onSort: Function1<*, *>,
    private val onHeaderAction: () -> Unit,
    private val showDivider: Boolean,
    private val footerData: PLPPage
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        // Skips only when the masked bits equal 128 and skipping is allowed. For example, flags
        // 128 gives 128 and 0x81 = 128, so it skips; flags 129 gives 129, so the header runs
        // again.
        if ((flags and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The header sits in its own replace group, so toggling hasHeader replaces only this
            // part.
            composer.startReplaceGroup(-1225555275)
            if (hasHeader) {
                val refinements = sectionData.refinements
                FilterSortHeader(
                    isCompact,
                    onToggle,
                    refinements.sortEntries as List<*>,
                    sortOption,
                    refinements.filterEntries as List<*>,
                    items,
                    onFilter,
                    onSort,
                    onHeaderAction,
                    showDivider,
                    composer, 0
                )
            }
            composer.endReplaceGroup()

            // The product check uses footerData, not sectionData. An empty product list omits the
            // padded divider-colored element, while the header is still drawn if hasHeader is set.
            if (!(footerData.products as Collection<*>).isEmpty()) {
                composer.startReplaceGroup(-1599507308)
                val spacing = composer.consume(LocalAppSpacing)
                composer.endReplaceGroup()
                val modifier = Modifier.padding(bottom = spacing.sectionGap)
                composer.startReplaceGroup(1573113757)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceGroup()
                V1_2.f(modifier, 1, resolveColor(colors.divider), composer, 48, 0)
            }
        }
        return Unit
    }
}
