/*
 * Screen state pairing the UI state with whether the search bar shows.
 */
package shop

import app.util.LinkAdapter2

data class SearchScreenState2(
    val uiState: LinkAdapter2,
    val shouldShowSearchBar: Boolean,
) {
    override fun toString(): String = "State(uiState=$uiState, shouldShowSearchBar=$shouldShowSearchBar)"
}
