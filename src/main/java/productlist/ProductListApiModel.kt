package productlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a collection of product lists.
 * @property data A list of wishlist responses.
 */
@Serializable
data class ProductListApiModel(
    @SerialName("data")
    var data: List<ProductListItemsApiModel?>? = null
)
