/*
 * Holds a basket id and its product items, keeping the list serializer in the companion so the
 * basket serializer shares one instance.
 */
package app.auth.model2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SlasCustomerBasketModel(
   val basketId: String? = null,
   val productItems: List<SlasCustomerBasketProductModel>? = null
) {
   companion object {
      // element serializers by index; null where a built-in serializer is used directly
      val fieldSerializers = arrayOfNulls<KSerializer<*>>(
         2
      ).also {
         // Index 1 is productItems; each list entry goes through MediaSerializers.asNullable
         // around the product serializer.
         it[1] = ListSerializer(
            MediaSerializers.asNullable(
               SlasCustomerBasketProductModelSerializer
            )
         )
      }
   }
}
