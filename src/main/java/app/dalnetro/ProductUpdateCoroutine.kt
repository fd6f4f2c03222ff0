/*
 * Restores a removed item by marking it UNDOING and reloading it from the store service. On
 * success it is swapped into the loaded list and its deletion entry is cleared; a null reload
 * leaves it DELETED and shows an error modal.
 */
package app.dalnetro

import app.support.updateState
import app.wishlist.WishListItem

internal suspend fun DalneTroComponent.productUpdateCoroutine(updatedItem: WishListItem) {
    val updatedProduct = updatedItem.product
    dispatch(updatedProduct.id, ProductDeletionState.UNDOING)

    val productRepository = lazyStoreService.value
    val fetchedWishListItem = productRepository.loadItem(updatedItem)

    if (fetchedWishListItem == null) {
        dispatch(updatedProduct.id, ProductDeletionState.DELETED)
        genericErrorModal.showModal()
    } else {
        val currentState = stateHolder.value
        // Safe cast: when no first page is loaded, the list is left alone and only the deletion
        // map changes.
        val productListState = (currentState.uiState as? InitialLoadSucceeded)
        val replacedProductContentsList = productListState?.productContentList?.replace(
            fetchedWishListItem
        ) { content -> content.product.id == fetchedWishListItem.product.id }
        val replacedProductListState = if(replacedProductContentsList != null) productListState.copy(productContentList = replacedProductContentsList) else productListState
        // Copied from the current state before the update, minus the restored id.
        val productDeletionList = buildMap {
            putAll(stateHolder.value.productIdDeletionState)
            remove(fetchedWishListItem.product.id)
        }
        listState.updateState { state ->
            state.copy(
                uiState = replacedProductListState ?: state.uiState,
                productIdDeletionState = productDeletionList
            )
        }
    }
}
