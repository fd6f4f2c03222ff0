/*
 * Declares the shop calls for keyword, category and refinement product searches and for fetching
 * one or many products, each returning an RxJava Single that emits one response or an error.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.MultiProductResponse
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ShopSearchResponse
import io.reactivex.Single

@Suppress("UnnecessaryInterfaceKotlinFile")
interface ShopService : ParentService {

    fun searchProducts(query: String, start: Int = 0, count: Int = 0): Single<ShopSearchResponse>

    fun searchProductsByCategory(category: String, start: Int = 0, count: Int = 0):
            Single<ShopSearchResponse>

    fun searchProductsRefine(query: String, refinements: Map<String,String>? = null,
                             start: Int = 0, count: Int = 0): Single<ShopSearchResponse>
    /**
     * A call with no arguments resolves to this overload, since the other one needs a non-null
     * query.
     */
    fun searchProductsRefine(query: Map<String,String>? = null,
                             start: Int = 0, count: Int = 0): Single<ShopSearchResponse>

    fun retrieveProduct(productId: String): Single<MultiProductResponse>

    fun retrieveProductDetails(productId: String): Single<ProductItem>

    /**
     * ShopServiceImpl joins the ids with commas into one request.
     */
    fun retrieveProducts(productIds: List<String>): Single<MultiProductResponse>
}
