/*
 * Category with a required id and name, serialized by CategoryApiModelSerializer.
 */
package category

import kotlinx.serialization.Serializable

@Serializable(with = CategoryApiModelSerializer::class)
 data class CategoryApiModel(
    val id: String,
    val name: String
)
