/*
 * OkHttp interceptor that passes each request on unchanged and returns the response as it arrives.
 * For a non-2xx response it builds a map from the URL's encoded path to the HTTP status message.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashMap

object EventHandlingInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // original request
    val originalRequest = chain.request()
    val response = chain.proceed(originalRequest)
    if (response.isSuccessful.not()) {
      val path = response.request.url.encodedPath
      val processMessage = response.message
      val additionalInfo = HashMap<String, String>()
      additionalInfo[path] = processMessage
    }
    return response
  }
}
