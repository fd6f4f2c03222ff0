/*
 * Pagination step for the product list. It sets the loading-more flag, fetches the next page using
 * the current page info and the stored filters, appends the products, then clears the flag. Each
 * phase rereads listStateHolder and acts only while the UI state is InitialLoadSucceeded2, so if
 * the state changes between steps, the later steps are skipped.
 */
package shop

import app.support.TextLayoutUtils

class ResultsUpdateCoroutine(private val component: ProductListComponent) {

    // Loads the next page and appends it, with the loading-more flag set for the duration of the request.
    suspend fun run() {
        val holder = component.listStateHolder
        val oldState = (holder.value as ShopState).uiState
        if (oldState is InitialLoadSucceeded2) {
            TextLayoutUtils.updateState(holder, ShopFlagReducer(oldState, true, 1))
        }

        // Reread after the flag update so the fetch works from the state that carries the flag.
        val oldState2 = (component.listStateHolder.value as ShopState).uiState
        if (oldState2 is InitialLoadSucceeded2) {
            val info = oldState2.page!!.productPageInfo
            // A null result leaves the products unchanged, but the flag is still cleared below.
            val match = component.fetchListing(info.currentPage, oldState2.pickUpInStoreSelected, oldState2.selectedSortOption, oldState2.selectedFilterIds, info.queryParams)
            if (match != null) {
                val listOfNotNull = match.first
                val second = match.second
                // New products go after the existing ones; for example, 20 shown plus 20 fetched
                // gives 40, and the page info is replaced by the fetched one.
                val combined = oldState2.page!!.productList + second
                val newPage = oldState2.page!!.copy(productList = combined, productPageInfo = listOfNotNull)
                component.syncAddedItems(newPage)
                val reducer = ShopUpdateLambda(oldState2, newPage, 1)
                TextLayoutUtils.updateState(component.listStateHolder, reducer)
                // Both null and false count as not a category and send a browse load.
                if (component.isCategory != true) {
                    component.sendBrowseLoad()
                } else {
                    component.trackFilterView()
                }
            }
        }

        // Read fresh so the flag reducer starts from the page with the appended products.
        val state3 = (component.listStateHolder.value as ShopState).uiState
        if (state3 is InitialLoadSucceeded2) {
            TextLayoutUtils.updateState(holder, ShopFlagReducer(state3, false, 1))
        }
    }
}
