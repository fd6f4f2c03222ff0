/*
 * Backs ListService with a Retrofit interface for the customers/{customer_id}/product_lists
 * endpoints. The Retrofit proxy is built once at construction from the factory's retrofit
 * instance. Each call reads the customer id from the session manager when the method runs and adds
 * the fixed client id as the client_id query parameter. Create and add build their request bodies
 * here with fixed values, so callers pass only ids.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lists.service

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListItem
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListProduct
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListRetrieveResponse
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The constructor is private, so instances come only through newInstance.
 */
class ListServiceImpl private constructor(
    private val frameworkFactory: RetrofitFactory,
    private val clientId: String,
    private val sessionManager: SessionManagerContract
) : ParentServiceImpl(), ListService {

    private val listApi: ListServiceAPI

    /**
     * Builds the proxy here, so the factory's retrofit must already be configured when this object
     * is constructed.
     */
    init {
        listApi = frameworkFactory.retrofit.create(ListServiceAPI::class.java)
    }

    /**
     * Builds a non-public list of type wish_list with a fixed name and description, and resolves
     * with the ListItem the server returns.
     */
    override fun createWishList(): Single<ListItem> {
        val listItem = ListItem()
        listItem.type = "wish_list"
        listItem.name = "Wish List"
        listItem.description = "My wish list"
        listItem.publicList = false
        // The customer id is read now, when this method runs, not later when the Single is
        // subscribed.
        return listApi.createList(sessionManager.customerId, clientId, listItem)
    }

    override fun retrieveProductList(): Single<ListRetrieveResponse> {
        return listApi.retrieveProductList(sessionManager.customerId, clientId)
    }

    /**
     * Adds one unit of the product as a non-public entry of type product; a null productId is set
     * on the body unchanged.
     */
    override fun addToList(listId: String, productId: String?): Single<ListProduct> {
        val product = ListProduct()
        product.productId = productId
        product.type = "product"
        product.quantity = 1
        product.publicProduct = false
        return listApi.addToList(sessionManager.customerId, listId, clientId, product)
    }

    /**
     * The listProductId argument fills the product_id path segment of the delete URL.
     */
    override fun removeFromList(listId: String, listProductId: String): Single<Response<Void>> {
        return listApi.removeFromList(sessionManager.customerId, listId, listProductId, clientId)
    }

    /**
     * Retrofit turns each annotated method into an HTTP call relative to the factory's base URL,
     * putting path values into the braces and appending client_id as a query parameter.
     */
    interface ListServiceAPI {

        @POST("customers/{customer_id}/product_lists")
        fun createList(
            @Path("customer_id") customerId: String,
            @Query("client_id") clientId: String,
            @Body listItem: ListItem
        ): Single<ListItem>

        @GET("customers/{customer_id}/product_lists")
        fun retrieveProductList(
            @Path("customer_id") customerId: String,
            @Query("client_id") clientId: String
        ): Single<ListRetrieveResponse>

        @POST("customers/{customer_id}/product_lists/{list_id}/items")
        fun addToList(
            @Path("customer_id") customerId: String,
            @Path("list_id") listId: String,
            @Query("client_id") clientId: String,
            @Body product: ListProduct
        ): Single<ListProduct>

        /**
         * The DELETE has no body; the list and entry are named by the path segments alone.
         */
        @DELETE("customers/{customer_id}/product_lists/{list_id}/items/{product_id}")
        fun removeFromList(
            @Path("customer_id") customerId: String,
            @Path("list_id") listId: String,
            @Path("product_id") listProductId: String,
            @Query("client_id") clientId: String
        ): Single<Response<Void>>
    }

    companion object {

        fun newInstance(
            frameworkFactory: RetrofitFactory,
            clientId: String,
            sessionManager: SessionManagerContract
        ): ListServiceImpl {
            return ListServiceImpl(frameworkFactory, clientId, sessionManager)
        }
    }

}
