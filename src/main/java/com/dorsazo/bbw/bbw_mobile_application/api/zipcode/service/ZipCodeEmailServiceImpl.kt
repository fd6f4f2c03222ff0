/*
 * Implements the ZIP code subscription call by sending the subscription as a JSON body in a POST
 * to notify/v1/emailcapture, through a Retrofit proxy built from the given factory. Instances come
 * only from newInstance, because the constructor is private. Each request hands the full URL, a
 * label and the body to the parent's prepareDoOnEvent, whose result runs when the Single emits a
 * response or an error.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.model.ZipCodeSubscription
import com.alvenia.libs.network.RetrofitFactory

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class ZipCodeEmailServiceImpl private constructor(frameworkFactory: RetrofitFactory) : ParentServiceImpl(), ZipCodeEmailService {
    override fun sentEmail(zipCodeSubscription: ZipCodeSubscription): Single<Response<Void>> {
        // The URL passed to the hook is built by hand to match the @POST path below, so changing
        // one without the other makes the reported URL disagree with the real request.
        return betaZipCodeEmailService.sentEmail(zipCodeSubscription)
                .doOnEvent(prepareDoOnEvent(baseUrl + "notify/v1/emailcapture", "beta zip code email signup", zipCodeSubscription))
    }

    private val betaZipCodeEmailService: BetaZipCodeEmailAPIService = frameworkFactory.retrofit.create(BetaZipCodeEmailAPIService::class.java)
    /**
     * Retrofit requires its base URL to end with a slash, so appending the relative path here
     * gives a well-formed full URL.
     */
    private val baseUrl: String = frameworkFactory.retrofit.baseUrl().toString()

    /**
     * Retrofit resolves the relative path against the factory's base URL and serializes the body
     * with its configured converter.
     */
    interface BetaZipCodeEmailAPIService {
        @POST("notify/v1/emailcapture")
        fun sentEmail(@Body zipCodeSubscription: ZipCodeSubscription): Single<Response<Void>>
    }

    companion object {
        fun newInstance(frameworkFactory : RetrofitFactory): ZipCodeEmailService {
            return ZipCodeEmailServiceImpl(frameworkFactory)
        }
    }

}
