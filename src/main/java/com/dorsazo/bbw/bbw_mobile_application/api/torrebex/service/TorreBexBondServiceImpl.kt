/*
 * Searches members by email by wrapping the address in a BondSearchRequest and posting it to
 * v1/members/search. The Retrofit interface is created at construction, and the public factory
 * returns the interface type.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.BondSearchRequest
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.BondSearchResponse
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

class TorreBexBondServiceImpl private constructor(
        lbnFrameworkFactory: RetrofitFactory
) : ParentServiceImpl(), TorreBexBondService {
  companion object {
    fun newInstance(
            lbnFrameworkFactory: RetrofitFactory
    ): TorreBexBondService =
        TorreBexBondServiceImpl(lbnFrameworkFactory)
  }

  interface TorreBexBondAPIService {
    @POST("v1/members/search")
    fun searchEmail(@Body searchRequest: BondSearchRequest): Single<BondSearchResponse>
  }

  private val apiService = lbnFrameworkFactory.retrofit.create(TorreBexBondAPIService::class.java)

  override fun searchEmail(email: String): Single<BondSearchResponse> {
    // The first two constructor arguments are fixed at 1 and 0 for every search; only the email
    // varies.
    val request = BondSearchRequest(1, 0, email)
    return apiService.searchEmail(request)
  }

}
