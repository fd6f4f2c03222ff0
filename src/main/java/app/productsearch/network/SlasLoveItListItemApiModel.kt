package app.productsearch.network

import kotlinx.serialization.Serializable

/**
 * One hit of a product search (SlasProductSearchApiModel.hits): the id of the product found.
 */
@Serializable(with = SlasLoveItListItemApiModelSerializer::class)
data class SlasLoveItListItemApiModel(
    val productId: String?,
)
