/*
 * Builds a cookie string for a URL from the session manager. If the URL has no cookies it falls
 * back to the web session cookies, then adds any configured cookie keys that are absent.
 */
package com.alvenia.libs.network.util

import com.alvenia.libs.network.session.SessionManager
import kotlin.jvm.JvmStatic

object CookieHelper {

    @JvmStatic
    fun getCookiesForUrl(sessionManager: SessionManager, url: String?): String {
        var cookies = sessionManager.getCookieForUrl(url)

        if (cookies.isNullOrEmpty()) {
            cookies = sessionManager.webSessionCookies
        }

        // Append session cookies for the configured keys that are not yet present
        val all = sessionManager.webSessionCookies?.split(";")
        sessionManager.cookieKeys?.forEach { key ->
            if (cookies?.contains(key) == false) {
                val missing = all?.find { it.contains(key) }
                if (missing != null) {
                    cookies += "; $missing"
                }
            }
        }

        return cookies ?: ""
    }
}
