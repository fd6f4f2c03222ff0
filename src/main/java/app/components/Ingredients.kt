/*
 * Holds five required text fields of an ingredients record, encoded through IngredientsSerializer.
 */
package app.components

import kotlinx.serialization.Serializable

@Serializable(with = IngredientsSerializer::class)
data class Ingredients(
    val ingredientDescription: String,
    val designatedList: String,
    val iln: String,
    val sds: String,
    val upc: String,
)
