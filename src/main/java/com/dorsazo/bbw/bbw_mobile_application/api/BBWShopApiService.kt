/*
 * Declares the shop API services a client can obtain, along with the main Retrofit factory they
 * are built on.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.ResetPasswordService
import com.dorsazo.bbw.bbw_mobile_application.api.lists.service.ListService
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.api.stores.service.StoreService
import com.alvenia.libs.network.RetrofitFactory

interface BBWShopApiService {

    val frameworkFactory: RetrofitFactory
    val resetPasswordService: ResetPasswordService

    val shopService: ShopService

    val listService: ListService

    val storeService: StoreService

    /**
     * bbwAccountService delegates to this method, so both return whatever instance an
     * implementation hands back.
     */
    fun getBBWAccountService(): AccountService
    /** The account service under the property name that the view models read. */
    val bbwAccountService: AccountService get() = getBBWAccountService()
}
