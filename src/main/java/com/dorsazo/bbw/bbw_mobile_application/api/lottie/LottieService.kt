/*
 * Fetches the text of a Lottie animation from a given URL as a Single.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lottie

import io.reactivex.Single

interface LottieService {

    fun getLottieAnimation(url: String): Single<String>

}
