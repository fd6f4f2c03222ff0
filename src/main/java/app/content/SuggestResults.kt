/*
 * Wraps optional search results, printed under the Suggest label in toString.
 */
package app.content

data class SuggestResults(
    val results: SearchResults?
) {
    override fun toString(): String = "Suggest(results=${results})"
}
