/*
 * Snapshot of the points history: records, the next page handle if one exists, and the refresh
 * time.
 */
package app.coroutines3

import app.points.PointsHistoryRecord
import app.rewards.history.PageHandle
import kotlinx.datetime.Instant

data class PointHistoryCachedData(
    val records: List<PointsHistoryRecord>,
    val pageHandle: PageHandle?,
    val lastUpdatedDate: Instant?
)
