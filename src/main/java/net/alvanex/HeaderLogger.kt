/*
 * Builds network-request attributes for logging. It copies every request header except a fixed set
 * of credential and identifier headers, adds up to 1 MiB of the body when the response is
 * unsuccessful, and adds two named response headers under a prefixed key. With no response, only
 * request headers are returned.
 */
package net.alvanex

import app.rum2.ResourceAttributesProvider
import app.util.toLowerCaseAscii
import okhttp3.Request
import okhttp3.Response

class HeaderLogger : ResourceAttributesProvider {
    override fun extractAttributes(
        request: Request,
        response: Response?,
    ): Map<String, Any?> {
        val attributes = mutableMapOf<String, Any?>()

        // Names are lowercased only for the comparison, so matching ignores case while the map
        // keys keep the original spelling; a repeated header name keeps its last value.
        request.headers
            .filterNot { it.first.toLowerCaseAscii() in sensitiveRequestHeaders }
            .forEach { header -> attributes["${header.first}"] = header.second }

        response?.let {
            if (!response.isSuccessful) {
                // peekBody copies at most 1,048,576 bytes without consuming the response body
                // itself.
                attributes["RESPONSE_BODY"] = response.peekBody(1048576L).string()
            }
        }

        response
            ?.headers
            ?.filter { it.first.toLowerCaseAscii() in loggedResponseHeaders }
            ?.forEach { header -> attributes["RESPONSE_HEADER-${header.first}"] = header.second }

        return attributes
    }

    companion object {
        /**
         * Entries are stored lowercased so they match the lowercased header names above.
         */
        @JvmField
        val sensitiveRequestHeaders = setOf(
            "Authorization".toLowerCaseAscii(),
            "Cookie".toLowerCaseAscii(),
            "X-Api-Key".toLowerCaseAscii(),
            "Age".toLowerCaseAscii(),
            "Authentication-Info".toLowerCaseAscii(),
            "Lock-Token".toLowerCaseAscii(),
            "Proxy-Authenticate".toLowerCaseAscii(),
            "Proxy-Authentication-Info".toLowerCaseAscii(),
            "Proxy-Authorization".toLowerCaseAscii(),
            "Public-Key-Pins".toLowerCaseAscii(),
            "Public-Key-Pins-Report-Only".toLowerCaseAscii(),
            "Sec-WebSocket-Key".toLowerCaseAscii(),
            "X-Request-ID".toLowerCaseAscii(),
            "Token".toLowerCaseAscii(),
        )

        @JvmField
        val loggedResponseHeaders = setOf(
            "apollo-trace-id".toLowerCaseAscii(),
            "cache-control".toLowerCaseAscii(),
        )
    }
}
