/*
 * Carries a count plus nullable oldest and newest timestamps, both possibly absent.
 */
package app.cache2

data class QueryResult(
  val count: Int,
  val oldestTimestamp: Long?,
  val newestTimeStamp: Long?
)
