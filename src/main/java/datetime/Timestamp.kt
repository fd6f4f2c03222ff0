package datetime

import java.time.Instant
import kotlin.time.toKotlinDuration
import jo.TimestampSerializer
import kotlinx.serialization.Serializable

@Serializable(TimestampSerializer::class)
public class Timestamp internal constructor(
  @JvmField internal val value: Instant,
) : Comparable<Timestamp> {
  internal companion object {
    /**
     * Both bounds lie well inside the Instant range, unlike MIN and MAX below.
     */
    val DISTANT_PAST: Timestamp = Timestamp(Instant.ofEpochSecond(-3217862419201L, 999999999L))
    val DISTANT_FUTURE: Timestamp = Timestamp(Instant.ofEpochSecond(3093527980800L, 0L))

    /**
     * These are the extreme values Instant can hold, so arithmetic near them can overflow.
     */
    val MIN: Timestamp = Timestamp(Instant.MIN)
    val MAX: Timestamp = Timestamp(Instant.MAX)

    /** The moment [epochSeconds] after the epoch, plus [nanosecondAdjustment] nanoseconds. */
    fun create(epochSeconds: Long, nanosecondAdjustment: Int): Timestamp =
      Timestamp(Instant.ofEpochSecond(epochSeconds, nanosecondAdjustment.toLong()))

    /** The moment an ISO-8601 text such as "2024-05-01T10:15:30Z" names; other text throws. */
    fun parse(text: String): Timestamp = Timestamp(Instant.parse(text))

    /** The moment [epochMilliseconds] after the epoch. */
    fun fromEpochMilliseconds(epochMilliseconds: Long): Timestamp = Timestamp(Instant.ofEpochMilli(epochMilliseconds))

    /** The present moment, by the system clock. */
    fun now(): Timestamp = Timestamp(Instant.now())
  }

  /**
   * Clamps rather than throws. Instants beyond the Long millisecond range return Long.MAX_VALUE
   * when after the epoch, and Long.MIN_VALUE otherwise.
   */
  public fun toEpochMilliseconds(): Long {
    return try {
      value.toEpochMilli()
    } catch (e: ArithmeticException) {
      when {
        // The overflow direction decides the clamp. Instant.MAX gives Long.MAX_VALUE, and
        // Instant.MIN gives Long.MIN_VALUE.
        value.isAfter(Instant.EPOCH) -> Long.MAX_VALUE
        else -> Long.MIN_VALUE
      }
    }
  }

  /** The time from [other] to this one. */
  operator fun minus(other: Timestamp): kotlin.time.Duration =
    java.time.Duration.between(other.value, value).toKotlinDuration()

  override fun compareTo(other: Timestamp): Int {
    // Ordering follows the wrapped Instant, so it agrees with equals and hashCode.
    return value.compareTo(other.value)
  }

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other is Timestamp -> {
        // Two timestamps are equal only when their Instants are equal. Instances are never
        // compared by identity alone.
        value == other.value
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    // Hashes the same value equals compares, so equal timestamps hash alike.
    return value.hashCode()
  }

  override fun toString(): String {
    return value.toString()
  }
}
