/*
 * Replaces a CategoryState's uiState with the held InitialLoadSucceeded2, either marking the next
 * page as loading or marking it as failed.
 */
package app.listing2

private class CategoryStateUpdate(
    private val state: InitialLoadSucceeded2,
    private val kind: Int
) : (CategoryState) -> CategoryState {
    /**
     * Kind 0 sets loading on and failed off; any other kind sets loading off and failed on,
     * keeping the other fields of the given state.
     */
    override fun invoke(state: CategoryState): CategoryState = when (kind) {
        0 -> state.copy(
            uiState = this.state.withNextPageLoading(true, false)
        )

        else -> state.copy(
            uiState = this.state.withNextPageLoading(false, true)
        )
    }
}
