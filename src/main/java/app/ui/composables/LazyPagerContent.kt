/*
 * Adds three list items, in a fixed order, to whatever LazyListScope it is invoked on: a wallet
 * header item, the rewards content and a bonus line item. Because it is a (LazyListScope) -> Unit,
 * an instance can be passed straight to a lazy list's content builder. The pager state, tab state
 * and tabs object go to both the second and third items, so both see the same page and selection.
 */
package app.ui.composables

import app.basket.ui.RewardsLazyContent
import app.startup.InitialLoadSucceeded
import app.startup.WalletComponent
import app.config3.ImageData
import app.ui.composables.BonusLineItem
import app.ui.composables.WalletItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class LazyPagerContent(
    private val settings: ImageData,
    private val pageSpacing: Float,
    private val header: MutableState<(@Composable () -> Unit)?>,
    private val tabs: InitialLoadSucceeded,
    private val tabState: WalletComponent,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val footer: MutableState<(@Composable () -> Unit)?>,
    private val pages: List<SubTabType>,
    private val enabled: Boolean,
    private val showIndicator: Boolean,
    private val showBottomBar: Boolean,
    private val indicatorOffset: PullRefreshState,
    private val scrollOffset: PullRefreshState,
    private val selectedIndex: PullRefreshState,
) : (LazyListScope) -> Unit {
    /**
     * Each call adds the same three items again, so invoke it once per list build; the item order
     * here is the on-screen order.
     */
    override fun invoke(listScope: LazyListScope) =
        listScope.run {
            item {
                WalletItemContent(settings, pageSpacing, header)
            }
            item {
                RewardsLazyContent(
                    tabs = tabs,
                    tabState = tabState,
                    pagerState = pagerState,
                    scope = scope,
                    footer = footer
                )
            }
            // BonusLineItem takes its arguments by position, so their order must match its
            // parameter list; the three PullRefreshState values are passed through unchanged.
            item {
                BonusLineItem(
                    pagerState, pages, tabState, tabs, enabled, showIndicator, showBottomBar,
                    indicatorOffset, scrollOffset, selectedIndex
                )
            }
        }
}
