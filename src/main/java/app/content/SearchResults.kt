/*
 * Holds untyped nullable lists of product and text search suggestions; toString labels them
 * Results.
 */
package app.content

data class SearchResults(
    val productResultSuggestions: List<Any>?,
    val textSearchSuggestions: List<Any>?
) {
    override fun toString(): String =
        "Results(productResultSuggestions=${productResultSuggestions}, textSearchSuggestions=${textSearchSuggestions})"
}
