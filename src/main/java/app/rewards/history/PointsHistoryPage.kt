/*
 * One page of points history records, with a nullable handle for the next page and a last-updated
 * time.
 */
package app.rewards.history

import app.points.PointsHistoryRecord
import kotlinx.datetime.Instant

data class PointsHistoryPage(
  val items: List<PointsHistoryRecord>,
  val nextPageHandle: PageHandle?,
  val lastUpdatedDate: Instant
)
