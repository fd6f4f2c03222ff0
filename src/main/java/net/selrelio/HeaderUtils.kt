/*
 * Holds a lazily created AuthBearer built from BuildConfig.api_key and converts HttpHeader lists
 * into OkHttp Headers, keeping repeated names as separate entries.
 */
package net.selrelio

import http.HttpHeader
import okhttp3.Headers

internal val lazyValue = lazy {
    AuthBearer(BuildConfig.api_key)
}

internal val List<HttpHeader>.toHeaders: Headers
    get() = run {
        val builder = Headers.Builder()
        for (header in this) {
            builder.add(header.name, header.value)
        }
        builder.build()
    }
