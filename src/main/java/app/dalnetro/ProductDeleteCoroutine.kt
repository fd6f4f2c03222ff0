/*
 * Removes a product from the wishlist by marking it DELETING and asking the store service. On
 * success it is marked DELETED and an analytics event is logged; on failure its deletion entry is
 * dropped and the generic error modal is shown.
 */
package app.dalnetro

import app.support.updateState
import app.util.AnalyticsTracker
import app.wishlist.WishListItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun DalneTroComponent.productDeleteCoroutine(product: WishListItem) {
    val selectedProduct = product.product
    dispatch(selectedProduct.id, ProductDeletionState.DELETING)

    val isDeleted = lazyStoreService.value.isItemAvailable(product)
    if (isDeleted) {
        dispatch(selectedProduct.id, ProductDeletionState.DELETED)
        val productId = selectedProduct.id
        // product_id always goes in as a one-element list; product_name is added only when a name
        // is found.
        val analyticsProperties = buildMap<String, Any> {
            put("product_id", listOf(productId))
            val productName = findProductName(productId)
            if (productName != null) {
                put("product_name", listOf(productName))
            }
            put("CTA_Button", "Product Un-Heart")
        }
        AnalyticsTracker.trackEvent(this, "Wishlist Product removed", analyticsProperties)
    } else {
        // A fresh copy is edited so the state's current map is not mutated; removing the entry
        // makes the item actionable again.
        val productDeletionState = HashMap(stateHolder.value.productIdDeletionState)
        productDeletionState.remove(selectedProduct.id)
        listState.updateState { it.copy(productIdDeletionState = productDeletionState) }
        genericErrorModal.showModal()
    }
}

/**
 * The removal above as the block that a product's heart launches on the list's scope (the list item's
 * `ShopCoroutineCallbacks`); the continuation is the compiled lambda's own, handed in as null.
 */
internal class ProductDeleteCoroutine(
    private val component: DalneTroComponent,
    private val product: WishListItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = component.productDeleteCoroutine(product)
}
