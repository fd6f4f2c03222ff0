/*
 * Resets the primary, secondary and tertiary result-slot indices to ResultIndex.ZERO, and forwards
 * search, bestseller-click and result-view events to the component's search service.
 */
package app.support

import app.model2.SearchLandingComponent
import app.results.ResultIndex
import app.results.ResultSlots

fun resetPrimaryIndex(resultSlots: ResultSlots) = resultSlots.setPrimaryIndex(ResultIndex.ZERO)

fun resetSecondaryIndex(resultSlots: ResultSlots) = resultSlots.setSecondaryIndex(ResultIndex.ZERO)

fun resetTertiaryIndex(resultSlots: ResultSlots) = resultSlots.setTertiaryIndex(ResultIndex.ZERO)

fun trackSearch(component: SearchLandingComponent, searchTerm : String, originalQuery: String, groupId: String?) {
    component.lazySearchService.value.trackSearch(searchTerm, originalQuery, groupId)
}

/**
 * The section is fixed to "bestsellers", and a null productId is passed through unchanged.
 */
fun sendBestsellersClick(component: SearchLandingComponent, productId: String?, customerID: String) = with(component) {
    lazySearchService.value.trackClick(
        productId = productId,
        section = "bestsellers",
        customerId = customerID
    )
}

fun sendResultView(component: SearchLandingComponent, resultsSource: String?) {
    component.lazySearchService.value.sendResultView(resultsSource)
}
