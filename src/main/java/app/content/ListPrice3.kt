/*
 * Pairs an optional formatted price with a pricebook name and a quantity, and compares all three
 * fields.
 */
package app.content

class ListPrice3(
   val price: FormattedPrice?,
   val pricebook: String?,
   val quantity: Int?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ListPrice3) return false

      if(price != other.price) return false
      if(pricebook != other.pricebook) return false
      if(quantity != other.quantity) return false

      return true
   }

   /**
    * With only quantity set to 2, the steps give 0, then 0, then 31*0+2 = 2, because an Int hashes
    * to its own value.
    */
   override fun hashCode(): Int {
      var result = price?.hashCode() ?: 0
      result = 31 * result + (pricebook?.hashCode() ?: 0)
      result = 31 * result + (quantity?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "ListPrice(price="+price+", pricebook="+pricebook+", quantity="+quantity+")"
}
