/*
 * Snapshot of the wishlist screen: its content, the reload and layout flags, and per-product
 * deletion progress.
 */
package app.dalnetro

import app.util.ScreenContent

data class ProductListState (
    val uiState: ScreenContent,
    val isReloading: Boolean,
    val isListView: Boolean,
    val productIdDeletionState: Map<String, ProductDeletionState>
) {
    /**
     * True when there is no entry or the entry is UNDOING; DELETING or DELETED blocks further
     * actions.
     */
    fun isActionable(productId: String) : Boolean {
        return productIdDeletionState[productId].let {
            it == null || it == ProductDeletionState.UNDOING
        }
    }

    /**
     * UNDOING counts as both actionable and processing, while DELETED is neither.
     */
    fun isProcessing(productId: String) : Boolean {
        return productIdDeletionState[productId].let {
            it == ProductDeletionState.UNDOING || it == ProductDeletionState.DELETING
        }
    }

    override fun toString(): String =
        "State(uiState=$uiState, isReloading=$isReloading, isListView=$isListView, productIdDeletionState=$productIdDeletionState)"
}
