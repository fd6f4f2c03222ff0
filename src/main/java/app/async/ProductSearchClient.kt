package app.async

import app.api.ApiRequest
import app.model.ModelHolder
import app.product2.FoundProduct
import app.product2.NoResults
import app.product2.ProductNotFound
import app.product2.ProductSearchResult
import app.productsearch.network.SlasProductSearchApiModel
import app.store.Left
import app.store.Right

/**
 * Maps the search call onto one of three outcomes, using only the name of the first hit.
 */
class ProductSearchClient(private val apiClient: ModelHolder) {
    suspend fun searchProducts(query: String): ProductSearchResult {
        val url = "/search/shopper-search/v1/organizations/ORGANIZATION_ID/product-search?c_client_system=mobile-app&siteId=ExampleShop&q=$query"
        val result = apiClient.model.execute(
            ApiRequest(url, null, Pair(Unit::class, SlasProductSearchApiModel::class))
        )
        // A failed call (Left) and a response without a body both become ProductNotFound;
        // NoResults means a body arrived but it had no named first hit.
        return when (result) {
            is Right -> {
                val body = result.value.body
                if (body == null)
                    ProductNotFound
                else {
                    // Null hits, an empty hits list or a first hit without a name all count as no
                    // result.
                    val productName = body.hits?.firstOrNull()?.name
                    if (productName != null) {
                        FoundProduct(productName)
                    } else {
                        NoResults
                    }
                }
            }
            is Left -> {
                ProductNotFound
            }
        }
    }
}
