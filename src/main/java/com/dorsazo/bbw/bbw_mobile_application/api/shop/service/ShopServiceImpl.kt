package com.dorsazo.bbw.bbw_mobile_application.api.shop.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.MultiProductResponse
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ShopSearchResponse
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

class ShopServiceImpl
    private constructor(frameworkFactory: RetrofitFactory,
                        private val clientId: String) : ShopService, ParentServiceImpl() {

    // The Retrofit proxy is created once per instance, and all calls share the factory's base URL
    // and client.
    private val shopApi = frameworkFactory.retrofit.create(ShopServiceAPI::class.java)

    interface ShopServiceAPI {
        @GET("product_search")
        fun searchProducts(@QueryMap options: Map<String, String>): Single<ShopSearchResponse>

        @GET("products/{product_id}")
        fun retrieveProductDetail(@Path("product_id") productId: String, @QueryMap options: Map<String, String>): Single<ProductItem>

        // The ids go inside parentheses in the path, so a list "a","b" requests products/(a,b).
        @GET("products/({product_ids})")
        fun retrieveProducts(@Path("product_ids") productIds: String, @QueryMap options: Map<String, String>): Single<MultiProductResponse>
    }

    /**
     * Convert product ids from list to comma separated string
     */
    private fun joinProductIds(productIds: List<String>): String {
        // The transform returns each id unchanged, so ["1","2","3"] becomes "1,2,3". An empty list
        // gives "", which produces the path "products/()".
        return productIds.joinToString(separator = ",", transform = {
            it
        })
    }

    /**
     * Convert request parameters to a String used as cache key
     */
    private fun buildQueryString(params: Map<String,String>): String {
        // Keys and values are concatenated with no separators, so {"start":"0","count":"20"} can
        // give "start0count20". Because HashMap order is unspecified, different maps could yield
        // the same key.
        val sb = StringBuilder()
        for (entry in params.entries) {
            val k = entry.component1()
            val v = entry.component2()
            sb.append(k).append(v)
        }
        return sb.toString()
    }

    /**
     * Perform a search for given query
     *
     * @param query - The search phrase
     * @param start - the pagination offset
     * @param count - the pagination limit
     *
     * @return a Single that may contain a container with the dynamic list items (or Error)
     */
    override fun searchProducts(query: String, start: Int, count: Int): Single<ShopSearchResponse> {
        val searchProductsOptions = HashMap<String, String>()
        searchProductsOptions["q"] = query
        searchProductsOptions["start"] = start.toString()
        searchProductsOptions["count"] = count.toString()
        searchProductsOptions[CLIENT_ID_CONSTANT] = clientId

        // The cache key uses the paging values and the query, so each page has its own cached
        // entry.
        return shopApi.searchProducts(searchProductsOptions)
                .withReplayCache(ShopSearchResponse::class.java.simpleName + start + "_" + count + "_" + query)
    }

    /**
     * Perform a category search for given category
     *
     * @param category - The category id
     * @param start - the pagination offset
     * @param count - the pagination limit
     *
     * @return a Single that may contain a container with the dynamic list items (or Error)
     */
    override fun searchProductsByCategory(category: String, start: Int, count: Int): Single<ShopSearchResponse> {
        val searchProductsOptions = HashMap<String, String>()
        // A category search is expressed as a "cgid=<category>" refinement with no "q" phrase.
        searchProductsOptions["refine"] = "cgid=$category"
        searchProductsOptions["start"] = start.toString()
        searchProductsOptions["count"] = count.toString()
        searchProductsOptions[CLIENT_ID_CONSTANT] = clientId

        return shopApi.searchProducts(searchProductsOptions)
                .withReplayCache(buildQueryString(searchProductsOptions))
    }

    /**
     * Perform a [ShopSearchResponse] search for given query
     *
     * @param query - The search phrase
     * @param refinements - a Map of available refinements
     * @param start - the pagination offset
     * @param count - the pagination limit
     *
     * @return a Single that may contain a container with the dynamic list items (or Error)
     */
    override fun searchProductsRefine(query: String, refinements:  Map<String, String>?, start: Int,
                                      count: Int): Single<ShopSearchResponse> {
        val searchProductsOptions = HashMap<String, String>()
        searchProductsOptions["q"] = query
        searchProductsOptions["start"] = start.toString()
        searchProductsOptions["count"] = count.toString()

        refinements?.let {
            if(refinements.isNotEmpty()) {
                // Numbering starts at 1, so the first of several refinements is "refine_1". The
                // order follows the caller's map iteration.
                var index = 1
                for (entry in it.entries) {
                    val key = entry.component1()
                    val value = entry.component2()
                    if (refinements.size > 1) {
                        // The value is written as "key=value", with no spaces around the "=",
                        // like the "cgid=" form used for category search.
                        searchProductsOptions["refine_${index}"] = "$key=$value"
                        index++
                    } else {
                        searchProductsOptions["refine"] = "$key=$value"
                    }
                }
            }
        }

        // client_id is added after the refinements, so a refinement keyed "client_id" could not
        // overwrite it. The numbered or "refine" keys never clash with it.
        searchProductsOptions[CLIENT_ID_CONSTANT] = clientId

        return shopApi.searchProducts(searchProductsOptions)
                .withReplayCache(buildQueryString(searchProductsOptions))
    }

    /**
     * Perform a [ShopSearchResponse] search for given refinements
     *
     * @param query - a Map of available refinements
     * @param start - the pagination offset
     * @param count - the pagination limit
     *
     * @return a Single that may contain a container with the dynamic list items (or Error)
     */
    override fun searchProductsRefine(
        query: Map<String, String>?,
        start: Int,
        count: Int
    ): Single<ShopSearchResponse> {
        val searchProductsOptions = HashMap<String, String>()
        searchProductsOptions["start"] = start.toString()
        searchProductsOptions["count"] = count.toString()

        query?.let {
            // A null or empty map sends only paging and client_id, which makes this a search with
            // no constraints.
            if(query.isNotEmpty()) {
                var index = 1
                for (entry in it.entries) {
                    val key = entry.component1()
                    val value = entry.component2()
                    if (query.size > 1) {
                        // An entry keyed "start" or "count" here lands in a refine_N value and
                        // never replaces the paging parameters.
                        searchProductsOptions["refine_${index}"] = "$key=$value"
                        index++
                    } else {
                        searchProductsOptions["refine"] = "$key=$value"
                    }
                }
            }
        }

        searchProductsOptions[CLIENT_ID_CONSTANT] = clientId

        return shopApi.searchProducts(searchProductsOptions)
            .withReplayCache(buildQueryString(searchProductsOptions))
    }

    /**
     * Retrieve only the product model by specified id
     *
     * @param productId - The specified product id
     *
     * @return a Single that may contain a container with the product info (or Error)
     */
    override fun retrieveProduct(productId: String): Single<MultiProductResponse> {
        val retrieveProductOptions = HashMap<String, String>()
        // This uses the multi-product endpoint with a single id, so the response is a list
        // container and not a ProductItem.
        retrieveProductOptions[EXPAND_CONSTANT] = "availability,images,prices,variations,promotions"
        retrieveProductOptions[CLIENT_ID_CONSTANT] = clientId

        return shopApi.retrieveProducts(productId, retrieveProductOptions)
                .withReplayCache(MultiProductResponse::class.java.simpleName + productId)
    }

    /**
     * Retrieve the full product details by specified id
     *
     * @param productId - The specified product id
     *
     * @return a Single that may contain the full product info (or Error)
     */
    override fun retrieveProductDetails(productId: String): Single<ProductItem> {
        val retrieveProductOptions = HashMap<String, String>()
        retrieveProductOptions[EXPAND_CONSTANT] = "availability,images,prices,variations,promotions"
        retrieveProductOptions[CLIENT_ID_CONSTANT] = clientId

        // This calls the single-product path with no parentheses and gets the same expand set as
        // the list lookups.
        return shopApi.retrieveProductDetail(productId, retrieveProductOptions)
                .withReplayCache(ProductItem::class.java.simpleName + productId)
    }

    /**
     * Retrieve the full product details by specified id list
     *
     * @param productIds - The specified product ids
     *
     * @return a Single that may contain the full products info list (or Error)
     */
    override fun retrieveProducts(productIds: List<String>): Single<MultiProductResponse> {
        val retrieveProductOptions = HashMap<String, String>()
        retrieveProductOptions[EXPAND_CONSTANT] = "availability,images,prices,variations,promotions"
        retrieveProductOptions[CLIENT_ID_CONSTANT] = clientId

        val joinedIdList = joinProductIds(productIds)

        // No replay cache is applied here, so every call for a list of ids hits the network.
        return shopApi.retrieveProducts(joinedIdList, retrieveProductOptions)
    }

    companion object {

        /**
         * The expand and client_id parameter names are shared by every request this service
         * builds.
         */
        const val EXPAND_CONSTANT = "expand"
        const val CLIENT_ID_CONSTANT = "client_id"

        /**
         * Factory method to return an instance of the ShopService
         *
         * @param frameworkFactory - the factory for REST API calls
         * @param clientId - the framework clientId
         *
         * @return a ShopServiceImpl instance
         */
        fun newInstance(frameworkFactory: RetrofitFactory,
                        clientId: String): ShopServiceImpl {
            // The constructor is private, so this factory method is the only way to create an
            // instance.
            return ShopServiceImpl(frameworkFactory, clientId)
        }
    }
}
