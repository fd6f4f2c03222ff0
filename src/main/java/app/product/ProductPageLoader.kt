/*
 * Builds product page content by starting the CMS and SFCC loads concurrently in the caller's
 * scope and combining both results under the product id.
 */
package app.product

import app.pdp.PdpContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProductPageLoader(val repository: ProductRepository, val productId: String) {
    suspend operator fun invoke(scope: CoroutineScope): PdpContent {
        val promise = scope.async { CmsPdpLoader(repository, productId).invoke() }
        val modular = scope.async { SfccProductLoader(repository, productId).invoke() }
        // A failed or empty CMS load becomes an empty section list, while a null SFCC product is
        // passed through unchanged.
        val sections = promise.await() ?: emptyList()
        return PdpContent(productId, sections, modular.await())
    }
}
