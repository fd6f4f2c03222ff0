/*
 * Declares the session contract: a call whose Single emits the raw HTTP response, with no body
 * read.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.session.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import io.reactivex.Single
import retrofit2.Response

interface SessionService: ParentService {

    fun fetchSession() : Single<Response<Void>>
}
