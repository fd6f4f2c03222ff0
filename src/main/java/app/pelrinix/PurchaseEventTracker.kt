package app.pelrinix

/** Reports a placed order's purchase, line by line, to the recommendation engine. */
interface PurchaseEventTracker {
    suspend fun firePurchaseEvent(items: Array<RendavoPurchaseLineItem>, orderId: String)
}
