/*
 * Route to a search page, carrying the query plus screen name and type.
 */
package shop

data class SearchRoute(
    val query: String,
    val screenName: String,
    val screenType: String,
) : BottomNavRoute() {
    override fun toString(): String =
        "SearchPage(query=$query, screenName=$screenName, screenType=$screenType)"
}
