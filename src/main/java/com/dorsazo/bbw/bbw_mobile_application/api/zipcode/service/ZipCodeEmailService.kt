/*
 * Declares the call for submitting a ZIP code e-mail subscription.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.model.ZipCodeSubscription

import io.reactivex.Single

import retrofit2.Response

interface ZipCodeEmailService : ParentService {
    /**
     * Emits the raw Retrofit response so callers can read the status code; Void means no body is
     * read.
     */
    fun sentEmail(zipCodeSubscription: ZipCodeSubscription): Single<Response<Void>>
}
