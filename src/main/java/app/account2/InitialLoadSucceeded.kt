/*
 * Result of a successful points-history load: total points, the records loaded so far, the
 * next-page handle, and that page's loading and failure flags.
 */
package app.account2

import app.rewards.history.PageHandle
import app.points.PointsHistoryRecord
import app.util.UiState

data class InitialLoadSucceeded(
    val totalPoints: Int,
    val pointsHistoryRecordsList: List<PointsHistoryRecord>,
    val nextPageHandle: PageHandle?,
    val isNextPageLoading: Boolean,
    val isNextPageLoadingFailed: Boolean,
) : UiState() {
    /**
     * Set once at construction, so a copy with another handle recomputes it; a null handle gives
     * false.
     */
    val hasNextPage: Boolean = nextPageHandle != null
}
