/*
 * Declares how callers fetch top-nav modules and associated offers as RxJava Singles, with a
 * forceRefresh flag choosing fresh data, and how they evict a module cache by nav type.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import io.reactivex.Single

interface ModuleService : ParentService {

    fun getModules(forceRefresh:Boolean,navtype: String): Single<Array<LBAModuleItem>>
    fun evictModules(navType:String)
    fun getOfferDetails(forceRefresh: Boolean): Single<Array<LBAAssociatedOffer>>
    fun getOfferDetails(): Single<Array<LBAAssociatedOffer>>

}
