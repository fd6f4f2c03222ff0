/*
 * Declares customer product-list operations as RxJava Singles, each resolving once with the server
 * reply or failing; the shown implementation supplies the customer and client ids, so callers pass
 * only list and product ids.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lists.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListItem
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListProduct
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListRetrieveResponse
import io.reactivex.Single
import retrofit2.Response

interface ListService : ParentService {

    fun createWishList(): Single<ListItem>

    fun retrieveProductList(): Single<ListRetrieveResponse>

    fun addToList(listId: String, productId: String?): Single<ListProduct>

    /**
     * Resolves to the raw Retrofit Response, so callers read the HTTP status of the delete
     * themselves.
     */
    fun removeFromList(listId: String, listProductId: String): Single<Response<Void>>

}
