/*
 * Holds the view state and the search-bar flag; toString labels them uiState and
 * shouldShowSearchBar.
 */
package shop

data class SearchScreenState(
    val viewState: Any,
    val isSearchEnabled: Boolean,
) {
    override fun toString(): String = "State(uiState=$viewState, shouldShowSearchBar=$isSearchEnabled)"
}
