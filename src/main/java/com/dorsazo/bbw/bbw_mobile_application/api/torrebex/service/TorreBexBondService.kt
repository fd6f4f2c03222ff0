/*
 * Declares a member search by email address, with the result delivered as an RxJava Single.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.BondSearchResponse
import io.reactivex.Single

interface TorreBexBondService : ParentService {
  fun searchEmail(email: String): Single<BondSearchResponse>
}
