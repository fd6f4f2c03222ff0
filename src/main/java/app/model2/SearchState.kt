package app.model2

import app.util.UiState

class SearchState(
    val searchKey: String,
    val uiState: UiState,
) {
    /**
     * Equality covers both the search key and the UI state, so a state change alone makes two
     * values unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchState) return false

        if (searchKey != other.searchKey) return false
        if (uiState != other.uiState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchKey.hashCode()
        result = 31 * result + uiState.hashCode()
        return result
    }

    /**
     * The printed name is "State" rather than the class name.
     */
    override fun toString(): String = "State(searchKey=$searchKey, uiState=$uiState)"

    /**
     * Returns a new instance and leaves this one unchanged, replacing only the arguments that are
     * passed.
     */
    fun copy(
        searchKey: String = this.searchKey,
        uiState: UiState = this.uiState,
    ): SearchState = SearchState(searchKey, uiState)
}
