/*
 * Builds a lazy list's content for one navigation page: a back-navigation row that is always
 * present, an optional title row, and then the page's shop tab content laid out by
 * ShopScreens.listSection. The class is itself a function of LazyListScope. Fixed keys and content
 * types keep both header rows stable.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.serial.NavigationItem
import app.support.ShopScreens

class LazyPageBuilder(
    private val pageData: NavigationItem,
    private val scrollState: MutableState<LayoutCoordinates>,
    private val content: @Composable (Any?, Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val showBack: Boolean,
    private val headerState: MutableState<LayoutCoordinates>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            val backAction = onBack
            val refreshAction = onRefresh
            val showBackButton = showBack
            val backRow = SwitchableComposable(backAction, refreshAction, showBackButton)
            item(key = "BackNavigationRow.0", contentType = "BackNavigationRow") {
                backRow(this@item)
            }
            val page = pageData
            val title = page.title
            // When the page has no title, this item is left out entirely, and the back row is
            // followed directly by the section content.
            if (title != null) {
                item(key = "NavigationItemPage.Title.0", contentType = "NavigationItemPage.Title") {
                    StandardText(title)
                }
            }
            // The header coordinates are read once here and passed as a plain value, while the
            // scroll coordinates go through as the state holder itself.
            val value = headerState.value
            val shopScope = ShopScreen.SHOP_SUB_PAGE
            val coordinatesState = scrollState
            val itemContent = content
            ShopScreens.listSection(
                this,
                page.shopTabContent,
                value,
                coordinatesState,
                itemContent,
                shopScope
            )
        }
    }
}
