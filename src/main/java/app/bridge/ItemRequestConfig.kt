package app.bridge

import api.model.ApiResponse
import apiclient.ApiClient
import apirequest.GetRequest
import apirequest.PostRequest
import app.auth4.ClientSettings
import app.model.serializers2.SlasProductsApiModel
import app.network.request.ApiBodyRequest
import app.network.request.ApiPathRequest
import app.network.request.ApiRequest
import app.store.ApiResult
import kotlin.reflect.KClass

/**
 * Where the wish-list calls go (ItemRepository): the commerce site's REST client ([scentConfig]), the shopper
 * ([clientSettings]) whose product lists the paths name, and the site's query fragment ([siteSuffix]).
 * [client] sends the repository's requests through that REST client.
 */
class ItemRequestConfig {
    lateinit var scentConfig: ApiClient
    lateinit var clientSettings: ClientSettings
    var siteSuffix: String = ""

    /** Appended after a request's query string; it begins with "&". */
    val suffix: String
        get() = siteSuffix

    val client: RequestClient
        get() = RequestClient(scentConfig)

    /** The shopper's product lists (wish lists). */
    fun segments(): String =
        "/customer/shopper-customers/v1/organizations/ORGANIZATION_ID/customers/${clientSettings.customerId}/product-lists"

    /** The products of the comma-separated [ids], in one call. */
    suspend fun fetchProducts(ids: String): ApiResult<ApiResponse<SlasProductsApiModel>> =
        scentConfig.get(
            GetRequest(
                "/product/shopper-products/v1/organizations/ORGANIZATION_ID/products?ids=$ids&c_client_system=mobile-app$suffix",
                null,
                Unit::class to SlasProductsApiModel::class,
            ),
        )

    /** The repository's request kinds, sent as the REST client's GET, POST and DELETE. */
    class RequestClient(private val api: ApiClient) {
        suspend fun <I : Any, O : Any> execute(request: ApiBodyRequest<I, O>): ApiResult<ApiResponse<O>> =
            api.post(PostRequest(request.path, request.headers, request.body, request.responseType))

        @Suppress("UNCHECKED_CAST")
        suspend fun <O> fetchList(request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> =
            api.get(GetRequest(request.path, request.headers, request.types as Pair<KClass<Any>, KClass<Any>>))
                as ApiResult<ApiResponse<O>>

        suspend fun <I : Any, O : Any> fetch(request: ApiPathRequest<I, O>): ApiResult<ApiResponse<O>> =
            api.delete(GetRequest(request.path, null, request.types))
    }
}
