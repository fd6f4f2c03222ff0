/*
 * A UiState carrying the trending, text-suggestion and product-suggestion lists; SearchLambda kind
 * 0 builds one into SearchState.uiState. Two instances are equal when all three lists are equal,
 * and hashCode combines the three list hashes with multiplier 31 in that same order.
 */
package app.model2

import app.util.UiState

class InitialLoadSucceeded(
    val trendingList: List<*>,
    val textSuggestionList: List<*>,
    val productSuggestionList: List<*>,
) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialLoadSucceeded) return false

        if (trendingList != other.trendingList) return false
        if (textSuggestionList != other.textSuggestionList) return false
        if (productSuggestionList != other.productSuggestionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trendingList.hashCode()
        result = 31 * result + textSuggestionList.hashCode()
        result = 31 * result + productSuggestionList.hashCode()
        return result
    }

    override fun toString(): String =
        "InitialLoadSucceeded(trendingList=${trendingList}, textSuggestionList=${textSuggestionList}, productSuggestionList=${productSuggestionList})"
}
