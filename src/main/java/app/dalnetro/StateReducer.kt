/*
 * Resets the list to ProductListIdle with an empty deletion map; both factories build the same
 * reducer with reloading set to false.
 */
package app.dalnetro

data class StateReducer(private val isReloading: Boolean) : (ProductListState) -> ProductListState {
    override fun invoke(prev: ProductListState): ProductListState {
        return prev.copy(
            uiState = ProductListIdle,
            isReloading = isReloading,
            productIdDeletionState = emptyMap()
        )
    }

    companion object {
        fun LoadingState() = StateReducer(false)

        fun EmptyState() = StateReducer(false)
    }
}
