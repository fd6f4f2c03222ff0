/*
 * Immutable search-landing state with hand-written value semantics: equals compares all nine
 * fields, hashCode agrees with it, and copy builds a new instance that changes only the named
 * fields, which is how SearchLambda kind 0 swaps in a new uiState.
 */
package app.model2

import app.catalog.TextSuggestion
import app.util.UiState

/**
 * The search landing's state: the key it opened with, the screen's suggestions state, and what the
 * landing component loads itself: the suggestions shown before anything is typed and the
 * autocomplete suggestions for the query (each with its loading flag), a final result and the
 * carried-over suggestions.
 */
class SearchState(
    val searchKey: String,
    val uiState: UiState = Loading,
    val defaultSuggestions: List<TextSuggestion> = emptyList(),
    val isDefaultsLoading: Boolean = true,
    val trending: List<TextSuggestion> = emptyList(),
    val isTrendingLoading: Boolean = false,
    val isLoading: Boolean = false,
    val finalResult: List<TextSuggestion>? = null,
    val suggestions: List<TextSuggestion> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchState) return false

        if (searchKey != other.searchKey) return false
        // uiState equality relies on that type's own equals; for example, InitialLoadSucceeded
        // compares its three lists.
        if (uiState != other.uiState) return false
        if (defaultSuggestions != other.defaultSuggestions) return false
        if (isDefaultsLoading != other.isDefaultsLoading) return false
        if (trending != other.trending) return false
        if (isTrendingLoading != other.isTrendingLoading) return false
        if (isLoading != other.isLoading) return false
        if (finalResult != other.finalResult) return false
        if (suggestions != other.suggestions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchKey.hashCode()
        result = 31 * result + uiState.hashCode()
        // The seven fields after uiState are hashed as one list, so a null finalResult counts as 0
        // and field order matters; equal states still hash alike because each of these fields also
        // takes part in equals.
        result = 31 * result + listOf(defaultSuggestions, isDefaultsLoading, trending, isTrendingLoading, isLoading, finalResult, suggestions).hashCode()
        return result
    }

    /**
     * The printed name is State, not SearchState, so logs show this prefix.
     */
    override fun toString(): String =
        "State(searchKey=$searchKey, uiState=$uiState, defaultSuggestions=$defaultSuggestions, " +
            "isDefaultsLoading=$isDefaultsLoading, trending=$trending, isTrendingLoading=$isTrendingLoading, " +
            "isLoading=$isLoading, finalResult=$finalResult, suggestions=$suggestions)"

    /**
     * Each parameter defaults to the current value, so copy() with no arguments gives an equal but
     * separate instance; the lists are passed by reference, not copied.
     */
    fun copy(
        searchKey: String = this.searchKey,
        uiState: UiState = this.uiState,
        defaultSuggestions: List<TextSuggestion> = this.defaultSuggestions,
        isDefaultsLoading: Boolean = this.isDefaultsLoading,
        trending: List<TextSuggestion> = this.trending,
        isTrendingLoading: Boolean = this.isTrendingLoading,
        isLoading: Boolean = this.isLoading,
        finalResult: List<TextSuggestion>? = this.finalResult,
        suggestions: List<TextSuggestion> = this.suggestions,
    ): SearchState = SearchState(
        searchKey, uiState, defaultSuggestions, isDefaultsLoading, trending, isTrendingLoading, isLoading,
        finalResult, suggestions,
    )
}
