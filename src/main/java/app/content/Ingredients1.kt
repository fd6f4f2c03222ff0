/*
 * The same five optional ingredient text fields as Ingredients, declared as a separate type.
 */
package app.content

data class Ingredients1(
    val description: String?,
    val designatedList: String?,
    val iln: String?,
    val sds: String?,
    val upc: String?
)
