/*
 * Wraps a LocalDate as a comparable date value: ordering, equality, hash and text all come from
 * the wrapped date, and DateSerializer handles its serialized form.
 */
package datetime

import java.time.LocalDate
import jo.DateSerializer
import kotlinx.serialization.Serializable

@Serializable(DateSerializer::class)
public class Date2 internal constructor(
  private val value: LocalDate,
) : Comparable<Date2> {
  internal companion object {
    /**
     * The earliest and latest dates LocalDate supports.
     */
    val MIN: Date2 = Date2(LocalDate.MIN)
    val MAX: Date2 = Date2(LocalDate.MAX)
  }

  override fun compareTo(other: Date2): Int {
    return value.compareTo(other.value)
  }

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other is Date2 -> {
        value == other.value
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return value.toString()
  }
}
