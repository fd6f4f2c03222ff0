/*
 * Contract for a two-step password reset: get an access token, then send the reset email using an
 * authorization header supplied by the caller.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.service

import com.dorsazo.bbw.bbw_mobile_application.api.account.model.AccessTokenResponse

import io.reactivex.Single

import retrofit2.Response

interface ResetPasswordService {
    fun accessTokenRequest(): Single<AccessTokenResponse>
    fun requestForPasswordEmail(email: String, authHeader: String): Single<Response<Void>>

}
