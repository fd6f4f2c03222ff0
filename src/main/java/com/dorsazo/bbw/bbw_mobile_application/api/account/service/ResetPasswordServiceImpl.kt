/*
 * Sends password-reset emails through an external messaging API in two calls: accessTokenRequest
 * posts the client ID and secret to a fixed token URL, and requestForPasswordEmail posts a nested
 * send request to a URL that embeds apiKey. Both endpoints take absolute URLs through @Url, so
 * Retrofit ignores the factory's base URL for them. The class keeps no token between calls, so the
 * caller must request a token first and build the Authorization header from it. Instances come
 * only from newInstance.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.AccessTokenResponse
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SFOCContactAttributes
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SFOCOptions
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SFOCResetPasswordLinkRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SFOCSubscriberAttributes
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SFOCTokenRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.SendToRequest
import com.alvenia.libs.network.RetrofitFactory

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

class ResetPasswordServiceImpl private constructor(frameworkFactory: RetrofitFactory,
                                                   private val clientId: String,
                                                   private val clientSecret: String,
                                                   private val apiKey: String) : ParentServiceImpl(), ResetPasswordService {

    private val apiService = frameworkFactory.retrofit.create(ResetPassWordAccAPIService::class.java)

    /**
     * The token request body carries the client ID and secret that were fixed when the instance
     * was built.
     */
    override fun accessTokenRequest(): Single<AccessTokenResponse> {
        val requestAccessToken = SFOCTokenRequest()
        requestAccessToken.clientId = clientId
        requestAccessToken.clientSecret = clientSecret
        return apiService.accessToken("https://auth.marketing.example/v1/requestToken", requestAccessToken)
    }

    /**
     * The email fills the subscriber login, the Address and the SubscriberKey; requestType "ASYNC"
     * is sent in options. Response<Void> leaves only the status and headers to check.
     */
    override fun requestForPasswordEmail(email: String, authHeader: String): Single<Response<Void>> {
        val subscriberAttributes = SFOCSubscriberAttributes()
        subscriberAttributes.login = email;
        val options = SFOCOptions()
        options.requestType = "ASYNC"
        val contactAttributes = SFOCContactAttributes()
        contactAttributes.subscriberAttributes = subscriberAttributes
        val sendTo = SendToRequest()
        sendTo.Address = email;
        sendTo.SubscriberKey = email
        sendTo.sfocContactAttributes = contactAttributes
        val sendBodyRequest = SFOCResetPasswordLinkRequest()
        sendBodyRequest.sentTo = sendTo
        sendBodyRequest.sfocOptions = options

        // apiKey replaces the %s that follows "key:" in the send path.
        val url = String.format("https://rest.marketing.example/messaging/v1/messageDefinitionSends/key:%s/send", apiKey)

        return apiService.sendLink(url, sendBodyRequest, authHeader)
    }

    companion object {

        /**
         * The clientID parameter becomes the clientId property.
         */
        @JvmStatic
        fun newInstance(frameworkFactory: RetrofitFactory,
                        clientID: String,
                        clientSecret: String,
                        apiKey: String): ResetPasswordService {
            return ResetPasswordServiceImpl(frameworkFactory, clientID, clientSecret, apiKey)
        }
    }

    /**
     * Each method takes its full target URL as a parameter, not a relative path.
     */
    interface ResetPassWordAccAPIService {
        @POST
        fun accessToken(@Url url: String, @Body request: SFOCTokenRequest): Single<AccessTokenResponse>

        @POST
        fun sendLink(@Url url: String, @Body request: SFOCResetPasswordLinkRequest, @Header("Authorization") authHeader: String): Single<Response<Void>>
    }
}
