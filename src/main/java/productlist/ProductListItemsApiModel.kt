package productlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a collection wrapper for a product list, containing the products within the list and its id.
 *
 * @property customerProductListItems A list of the individual product items contained within the wishlist.
 * @property wishListId The identifier for this wishlist.
 */
@Serializable
data class ProductListItemsApiModel(
    @SerialName("customerProductListItems") var customerProductListItems: List<ProductListItemApiModel?>? = null,
    @SerialName("id") var wishListId: String? = null
)
