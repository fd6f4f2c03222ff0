/*
 * Callback that installs a first loaded points-history page as the component's whole state. The
 * balance comes from the first item's balanceAfter, or 0 for an empty page. The page's items and
 * handle are kept, both next-page flags are false, and isReloading is cleared.
 */
package app.account2

import com.arkivanov.decompose.value.update
import app.rewards.history.PointsHistoryPage

class PageHandler(private val component: PointsHistoryComponent, private val variant: Int) : (PointsHistoryPage) -> Unit {
    override fun invoke(loadedPage: PointsHistoryPage) {
        when (variant) {
            // Rewrites the entire ReloadableUiState, so any records shown before are dropped.
            0 -> component._state.update { ReloadableUiState(InitialLoadSucceeded(loadedPage.items.firstOrNull()?.balanceAfter ?: 0, loadedPage.items, loadedPage.nextPageHandle, false, false), false) }
            else -> component._state.update { ReloadableUiState(InitialLoadSucceeded(loadedPage.items.firstOrNull()?.balanceAfter ?: 0, loadedPage.items, loadedPage.nextPageHandle, false, false), false) }
        }
    }
}
