/*
 * Holds loaded items with paging flags; withNextPageLoading returns a copy that changes only the
 * two next-page flags.
 */
package app.listing2

import app.util.Suggest

data class InitialLoadSucceeded2(
    val items: List<Any?>,
    val currentPage: Int,
    val isLastPage: Boolean,
    val isNextPageLoading: Boolean,
    @JvmField val isNextPageLoadingFailed: Boolean
) : Suggest() {

    fun withNextPageLoading(isLoading: Boolean, isFailed: Boolean) = copy(
        isNextPageLoading = isLoading,
        isNextPageLoadingFailed = isFailed
    )
}
