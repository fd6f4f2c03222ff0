/*
 * Pairs an id with a name, both required non-null strings.
 */
package app.catalog

data class TextSuggestion(
    val id: String,
    val name: String
)
