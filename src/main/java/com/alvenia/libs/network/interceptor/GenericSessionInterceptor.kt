package com.alvenia.libs.network.interceptor

import com.alvenia.libs.network.session.SessionManager
import com.alvenia.libs.network.util.CookieHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor which attaches saved cookies and tokens to requests and saves those returned by the server
 */
class GenericSessionInterceptor(private val sessionManager: SessionManager): Interceptor
{
    companion object {
        private const val COOKIE_HEADER = "Set-Cookie"
    }


    @Suppress("IMPLICIT_CAST_TO_ANY")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // If Cookie available, add header to request
        val sessionCookie = CookieHelper.getCookiesForUrl(sessionManager, chain.request().url.host)
        val requestBuilder = chain.request().newBuilder()
        if (sessionCookie.isNotEmpty())
            requestBuilder.addHeader("Cookie", sessionCookie)

        // If Token available and not previously set, add header to request
        val tokenMap = sessionManager.tokenKeys
        if (sessionManager.isTokenAuth && tokenMap != null) {
            for (tokenKey in tokenMap) {
                val tokenValue = sessionManager.getToken(tokenKey)
                val prevSetToken = chain.request().header(tokenKey)
                // A token is added only when the saved value is non-empty and the caller has not
                // already set that header, so an explicit header wins.
                if (tokenValue?.isNotEmpty() == true && prevSetToken.isNullOrEmpty())
                    requestBuilder.addHeader(tokenKey, tokenValue)
            }
        }

        // Tokens and cookies are read from this response before it is returned, so values saved
        // here apply to later requests only.
        val response = chain.proceed(requestBuilder.build())

        // Check for Token and set for future requests
        if (sessionManager.isTokenAuth && tokenMap != null) {
            for (tokenKey in tokenMap) {
                // Only the last value of a repeated header is read; an empty value leaves the
                // saved token unchanged.
                val tokenValue = response.headers[tokenKey]
                if (tokenValue?.isNotEmpty() == true)
                    sessionManager.setToken(tokenKey, tokenValue)
            }
        }

        // Check for Cookies and set for future requests
        val serverCookies = response.headers.values(COOKIE_HEADER)
        if (serverCookies != null) {
            for (cookie in serverCookies.filter { s -> s.isNotEmpty() }) {
                // Every non-empty cookie is saved against the host of the request that produced
                // the response, which may differ from the original host after redirects.
                sessionManager.setCookieForUrl(cookie, response.request.url.host)
                if (cookie.contains("=")) {
                    // The key is the text before the first "=", so "sid=abc; Path=/" yields "sid".
                    val key = cookie.split("=".toRegex()).getOrNull(0)
                    val cookieKeys = sessionManager.cookieKeys
                    if (cookieKeys != null) {
                        // Keys match case-insensitively, and the whole cookie string, attributes
                        // included, is saved under the configured key's own spelling.
                        for (cKey in cookieKeys.filter { it.equals(key, true) }) {
                            sessionManager.setCookie(cKey, cookie)
                        }
                    }
                }
            }
        }
        return response
    }
}
