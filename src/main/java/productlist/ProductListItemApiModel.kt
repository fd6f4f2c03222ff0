/*
 * Serializable product list entry: the product id plus the JSON "id" held as productListId.
 */
package productlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductListItemApiModel(
    @SerialName("productId") var productId: String? = null,
    @SerialName("id") var productListId: String? = null,
)
