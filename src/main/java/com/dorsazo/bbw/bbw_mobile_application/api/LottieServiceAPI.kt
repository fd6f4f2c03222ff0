package com.dorsazo.bbw.bbw_mobile_application.api

import com.dorsazo.bbw.bbw_mobile_application.api.lottie.LottieService

/**
 * Denotes the Lottie implementation for the ServiceAPI.
 */
interface LottieServiceAPI {
    /**
     * Implementations may create the service lazily on first call.
     */
    fun getLottieService(): LottieService
}
