/*
 * Runs one page load: calls onStart, then calls e0 on the component's loadingState with pageIndex
 * and 10, and passes the result to onSuccess, or calls onFailure if any Exception is thrown,
 * cancellation included.
 */
package app.listing2

class ProductListLoader(
    private val onStart: () -> Unit,
    private val component: ProductListComponent,
    private val pageIndex: Int,
    private val onSuccess: (List<Any?>) -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun invoke() {
        onStart()
        try {
            val repository = component.loadingState
            val products = repository.e0(pageIndex, 10)
            onSuccess(products)
        } catch (e: Exception) {
            onFailure()
        }
    }
}
