/*
 * Implements the session contract by building a Retrofit proxy from the injected factory once, in
 * init, and forwarding fetchSession to it; instances come only through newInstance.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.session.service

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.POST

class SessionServiceImpl private constructor(private val frameworkFactory: RetrofitFactory) : SessionService {

    private val sessionApi: LBSessionService

    /**
     * Metrics endpoints are ignored here, so this call has no effect.
     */
    override fun setMetricsEndPoints(frameworkFactory: RetrofitFactory, deviceID: String) {}

    /**
     * Returns null for every throwable, so callers get no parsed ApiError from this service.
     */
    override fun getErrorFromThrowable(e: Throwable?): ApiError? {
        return null
    }

    init {
        sessionApi = frameworkFactory.retrofit.create(LBSessionService::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(frameworkFactory: RetrofitFactory): SessionService {
            return SessionServiceImpl(frameworkFactory)
        }
    }

    override fun fetchSession(): Single<Response<Void>> {
        return sessionApi.fetchSession()
    }

    interface LBSessionService {
        /**
         * Sends a POST to the relative path sessions on the factory's base URL; Void means only
         * status and headers matter.
         */
        @POST("sessions")
        fun fetchSession(): Single<Response<Void>>
    }
}
