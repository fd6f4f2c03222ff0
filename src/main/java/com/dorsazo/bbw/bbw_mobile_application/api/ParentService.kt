package com.dorsazo.bbw.bbw_mobile_application.api

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.alvenia.libs.network.RetrofitFactory

/**
 * Shared contract for services that turn failed calls into ApiError and configure metrics
 * endpoints.
 */
interface ParentService {

    /**
     * Attempts to return the provided error in the JSON format from the microservices.  If
     * this is successful, it will package the information as an ApiError
     *
     * @param e     The HTTP call error
     *
     * @return      The ApiError for this request
     */
    fun getErrorFromThrowable(e: Throwable?): ApiError?

    fun setMetricsEndPoints(frameworkFactory: RetrofitFactory, deviceID: String)
}
