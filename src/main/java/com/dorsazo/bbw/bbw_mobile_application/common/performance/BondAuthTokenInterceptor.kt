/*
 * OkHttp interceptor that sets request auth from the tokens held by the session manager. It saves
 * any Authorization header found in a response as the member token, and it reports failed OAuth
 * token calls. Precedence: a non-empty x-jwt header comes first, then the member token, then the
 * guest token. With no tokens, or a null session manager, the request goes out unchanged.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

class BondAuthTokenInterceptor(var sessionManager: SessionManagerContract?) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()
    val xjwtToken = chain.request().header("x-jwt")
    var memberToken = this.sessionManager?.getToken("MEMBER_ACCESS_TOKEN")
    var guestToken = this.sessionManager?.getToken("GUEST_TOKEN")
    when {
      // A request that already carries x-jwt has SessionManager.AUTH_HEADER removed, and no
      // Authorization header is added.
      xjwtToken.isNullOrEmpty().not() -> {
        requestBuilder.apply {
          removeHeader(SessionManager.AUTH_HEADER)
        }
      }
      memberToken != null -> {
        requestBuilder.apply {
          removeHeader(SessionManager.AUTH_HEADER)
          // The member token is added as it is, with no prefix. The guest branch below adds a
          // prefix, so a guest token abc is sent as "Bearer abc".
          if (chain.request().header(memberToken!!)
              .isNullOrEmpty()
          ) addHeader("Authorization", memberToken!!)
        }
      }
      guestToken != null -> {
        requestBuilder.apply {
          removeHeader(SessionManager.AUTH_HEADER)
          if (chain.request().header(guestToken!!)
              .isNullOrEmpty()
          ) addHeader("Authorization", "Bearer $guestToken")
        }
      }
    }

    val response = chain.proceed(requestBuilder.build())
    // An Authorization header from any response, on any endpoint, overwrites the stored member
    // token, so later requests pick up the new value.
    val token: String? = response.headers["Authorization"]
    if (token != null) {
      sessionManager?.setToken("MEMBER_ACCESS_TOKEN", token)
    }
    // The non-short-circuit "and" evaluates both sides. Only non-2xx responses whose URL ends in
    // oauth/token and that have a body are reported.
    if (response.isSuccessful.not() and response.request.url.toString().endsWith("oauth/token") && response.body != null) {
        response.body?.let {
          AppUtils.logEventsToEmbrace(AppUtils.parseResponse(body = it), "Oauth API Failure")
        }
    }
    return response
  }
}
