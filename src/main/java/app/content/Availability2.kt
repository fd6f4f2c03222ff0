/*
 * Value holder for one optional DeliveryOptions2. Equality, hashing and text all come from that
 * single field, and a null field hashes to 0.
 */
package app.content

class Availability2(
   val deliveryOptions: DeliveryOptions2?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Availability2) return false

      if(deliveryOptions != other.deliveryOptions) return false

      return true
   }

   override fun hashCode(): Int = deliveryOptions?.hashCode() ?: 0

   override fun toString(): String = "Availability(deliveryOptions="+deliveryOptions+")"
}
