package com.dorsazo.bbw.bbw_mobile_application.api.stores.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreResponse
import io.reactivex.Single

/**
 * Both lookups search a 25 mile radius in the implementation and return the raw paged response.
 */
interface StoreService : ParentService {
    /**
     * @param zipCode: The zip code to search for stores around
     */
    fun getStores(zipCode: String): Single<StoreResponse>

    /**
     * @param latitude: The latitude to search for stores around
     * @param longitude: The longitude to search for stores around
     */
    fun getStores(latitude: String, longitude: String): Single<StoreResponse>
}
