/*
 * Holds two nullable, untyped suggestion lists, one for product results and one for text searches.
 */
package app.content

public data class Results (
    val productResultSuggestions: List<Any>?,
    val textSearchSuggestions: List<Any>?
)
