/*
 * Holds one basket product, identified only by an optional product id.
 */
package app.auth.model2

import kotlinx.serialization.Serializable

@Serializable
data class SlasCustomerBasketProductModel(
   val productId: String? = null
)
