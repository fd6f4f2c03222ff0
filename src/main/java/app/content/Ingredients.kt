/*
 * Five optional text fields about ingredients, with only the generated data-class members.
 */
package app.content

data class Ingredients(
    val description: String?,
    val designatedList: String?,
    val iln: String?,
    val sds: String?,
    val upc: String?
)
