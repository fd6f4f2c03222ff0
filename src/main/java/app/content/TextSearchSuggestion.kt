/*
 * Nullable id and name for one text search suggestion, printed with the default data-class format.
 */
package app.content

data class TextSearchSuggestion (
    val id: String?,
    val name: String?
)
