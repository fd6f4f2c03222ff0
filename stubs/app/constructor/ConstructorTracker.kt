// Stand-in for the app's tracker of the product search service's behaviour events (Constructor), whose SDK no
// registry here serves. Only the members the app calls: it keeps the events it is told, as the service would
// receive them (a list's results loaded, a result clicked).
package app.constructor

class ConstructorTracker {
    val events = mutableListOf<List<Any?>>()

    /** This install's id at the service, made once. */
    val clientId: String? = java.util.UUID.randomUUID().toString()

    /** The visit's number at the service: the first visit is 1. */
    val sessionId: Int = 1

    /** The signed-in shopper's id, which the service's events carry from then on ("" for none). */
    var currentUserId: String = ""
        private set

    fun setUserId(userId: String) {
        currentUserId = userId
    }

    fun trackBrowseResultsLoaded(filterValue: String, resultCount: Int, resultIds: Array<String>) {
        events += listOf("browse_results_loaded", filterValue, resultCount, resultIds.toList())
    }

    fun trackBrowseResultClick(filterValue: String, customerId: String, position: Int, resultId: String?) {
        events += listOf("browse_result_click", filterValue, customerId, position, resultId)
    }

    fun trackSearch(searchTerm: String, originalQuery: String, groupId: String?) {
        events += listOf("search_submit", searchTerm, originalQuery, groupId)
    }

    fun trackClick(productId: String?, section: String, customerId: String) {
        events += listOf("recommendation_click", productId, section, customerId)
    }

    fun sendResultView(resultsSource: String?) {
        events += listOf("recommendation_view", resultsSource)
    }
}
