/*
 * Obtains OAuth tokens from the oauth/token endpoint through a Retrofit interface created when the
 * instance is built. The guest flow reads the saved environment and fetches that environment's
 * client id and secret. It sends them as HTTP Basic credentials with grant type
 * client_credentials. The member flow instead forwards the caller's value in an x-jwt header, so
 * no client credentials are involved.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service

import android.util.Base64
import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.config.ApplicationConfig
import com.dorsazo.bbw.bbw_mobile_application.common.config.models.Environment
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

class BondAuthServiceImpl private constructor(
        lbnFrameworkFactory: RetrofitFactory
) : ParentServiceImpl(), BondAuthService {

  companion object {
    fun newInstance(
            lbnFrameworkFactory: RetrofitFactory
    ): BondAuthServiceImpl = BondAuthServiceImpl(lbnFrameworkFactory)
  }

  interface BondAuthAPIService {

    /**
     * Both endpoints share this path and form encoding. They differ only in the grant_type value
     * and in which header carries the credential.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    fun getToken(
        @Field("grant_type") grantType: String,
        @Header("Authorization") authorization: String
    ): Single<TokenResponse>

    @POST("oauth/token")
    @FormUrlEncoded
    fun getMemberAccessToken(
        @Field("grant_type") grantType: String,
        @Header("x-jwt") authHeader: String
    ): Single<TokenResponse>
  }

  private val apiService = lbnFrameworkFactory.retrofit.create(BondAuthAPIService::class.java)
  private val baseUrl = lbnFrameworkFactory.retrofit.baseUrl().toString()

  // Requests a guest token with Basic auth built from the environment's client id and secret
  override fun getGuestToken(): Single<TokenResponse> {
    val context = BBWApplication.getApplication()
    val environment: Environment = ApplicationConfig.getSavedEnvironment(context)
    // Credentials are joined as id:secret for the environment's name. For example, id abc and
    // secret xyz give abc:xyz before encoding.
    val credentials = context.apiKeyManager.getBondClientId(environment.name) +
        ":" + context.apiKeyManager.getBondClientSecret(environment.name)

    // NO_WRAP keeps the Base64 output on one line, because a line break inside the header value
    // would split the Authorization header.
    val basicAuth = "Basic ${Base64
      .encodeToString(credentials.toByteArray(), Base64.NO_WRAP)}"
    return apiService.getToken("client_credentials", basicAuth)
  }

  override fun getMemberAccessToken(authHeader: String): Single<TokenResponse> {
    // Sends grant_type as x-jwt and the given value as the x-jwt header, with no Authorization
    // header.
    return apiService.getMemberAccessToken("x-jwt", authHeader)
  }
}
