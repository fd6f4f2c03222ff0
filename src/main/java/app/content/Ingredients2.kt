/*
 * Holds optional ingredient text fields for one item, all nullable, printed under the label
 * Ingredients.
 */
package app.content

data class Ingredients2(
    val description: String?,
    val designatedList: String?,
    val iln: String?,
    val sds: String?,
    val upc: String?
) {
    override fun toString(): String =
        "Ingredients(description=$description, designatedList=$designatedList, iln=$iln, sds=$sds, upc=$upc)"
}
