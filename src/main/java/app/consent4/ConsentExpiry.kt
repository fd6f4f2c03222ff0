/*
 * Pairs a duration amount with its TimeUnit for a consent expiry.
 */
package app.consent4

import java.util.concurrent.TimeUnit

data class ConsentExpiry(
  val time: Long,
  val unit: TimeUnit
)
