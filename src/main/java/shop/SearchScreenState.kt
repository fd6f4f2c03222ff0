package shop

import app.util.TargetComposablesKt

data class SearchScreenState(
    val uiState: TargetComposablesKt,
    val shouldShowSearchBar: Boolean,
) {
    /**
     * The string uses the name State, not the class name.
     */
    override fun toString(): String = "State(uiState=$uiState, shouldShowSearchBar=$shouldShowSearchBar)"
}
