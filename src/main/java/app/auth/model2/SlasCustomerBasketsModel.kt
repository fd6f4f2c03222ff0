/*
 * Wraps an optional list of baskets; the companion holds the list serializer that
 * SlasCustomerBasketsModelSerializer reads at index 0.
 */
package app.auth.model2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SlasCustomerBasketsModel(
   val baskets: List<SlasCustomerBasketModel>? = null
) {
   companion object {
      val fieldSerializers = arrayOfNulls<KSerializer<*>>(
         1
      ).also {
         // Each basket entry goes through SlasCustomerBasketModelSerializer wrapped by
         // MediaSerializers.asNullable.
         it[0] = ListSerializer(
            MediaSerializers.asNullable(
               SlasCustomerBasketModelSerializer
            )
         )
      }
   }
}
