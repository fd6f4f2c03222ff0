/*
 * Wraps an optional Double value. Two prices are equal when their values are equal, and a null
 * value hashes to 0.
 */
package app.content

class Price(
   val value: Double?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Price) return false

      if(value != other.value) return false

      return true
   }

   override fun hashCode(): Int = value?.hashCode() ?: 0

   override fun toString(): String = "Price(value="+value+")"
}
