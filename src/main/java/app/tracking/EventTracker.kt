package app.tracking

/** The recommendation tracker's reports: a product's detail view, the recommendations shown, and one clicked. */
interface EventTracker {
    suspend fun sendDetailViewEvent(product: String?, productProvider: String?)

    suspend fun sendImpressionIds(productIds: Array<String>)

    fun sendRecClick(productIds: Array<String>)
}
