package app.async

import app.api.ApiRequest
import app.model.ModelHolder
import app.product2.FoundProduct
import app.product2.ProductLookupFailed
import app.product2.ProductLookupResult
import app.product2.ProductNotFound
import app.productsearch.network.SlasProductSearchApiModel
import app.store.Left
import app.store.Right
import java.net.URLEncoder

/**
 * Maps the search call onto one of three outcomes, using only the product id of the first hit.
 */
class ProductSearchClient(private val apiClient: ModelHolder) {
    suspend fun searchProducts(query: String): ProductLookupResult {
        val url = "/search/shopper-search/v1/organizations/ORGANIZATION_ID/product-search?c_client_system=mobile-app&siteId=ExampleShop&q=${URLEncoder.encode(query, "UTF-8")}"
        val result = apiClient.model.execute(
            ApiRequest(url, null, Pair(Unit::class, SlasProductSearchApiModel::class))
        )
        // A failed call (Left) and a response without a body both become ProductLookupFailed;
        // ProductNotFound means a body arrived but it had no first hit with an id.
        return when (result) {
            is Right -> {
                val body = result.value.body
                if (body == null)
                    ProductLookupFailed
                else {
                    // Null hits, an empty hits list or a first hit without an id all count as no
                    // result.
                    val productId = body.hits?.firstOrNull()?.productId
                    if (productId != null) {
                        FoundProduct(productId)
                    } else {
                        ProductNotFound
                    }
                }
            }
            is Left -> {
                ProductLookupFailed
            }
        }
    }
}
