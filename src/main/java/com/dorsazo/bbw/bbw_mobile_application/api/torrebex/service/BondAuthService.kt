/*
 * Declares two token requests: a guest token that needs no user input, and a member token obtained
 * from a caller-supplied header value.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import io.reactivex.Single

interface BondAuthService : ParentService {
  fun getGuestToken(): Single<TokenResponse>
  fun getMemberAccessToken(authHeader: String): Single<TokenResponse>
}
