package app.rewards.history

import datetime.t_2

/**
 * A null next page handle is what marks the last page.
 */
data class PointsHistoryPage(
  val items: List<PointsHistoryModel>,
  val nextPageHandle: PageHandle?,
  val lastUpdatedDate: t_2
)
