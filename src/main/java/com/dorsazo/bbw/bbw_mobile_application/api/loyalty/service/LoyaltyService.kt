package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.service

import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem

import io.reactivex.Single

/**
 * Interface with methods to call the loyalty service
 */
interface LoyaltyService {
    /**
     * Retrieves information of customer's loyalty status
     * @param loyaltyId Loyalty identification
     * @param forceRefresh true to drop the cached response and fetch it again
     * @return Single object with the LBALoyaltyItem
     */
    fun getLoyaltyStatus(
        loyaltyId: String?,
        forceRefresh: Boolean
    ): Single<LBALoyaltyItem>
}
