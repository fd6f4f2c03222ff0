/*
 * Collects what a Retrofit client needs: base URL, context, converter factory, an optional session
 * manager, authenticator and app info, plus headers, interceptor lists and timeouts; the two add
 * methods change these collections and return this for chaining.
 */
package com.alvenia.libs.network.config

import android.content.Context
import com.alvenia.libs.network.session.SessionManager
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Converter

open class RetrofitConfig(
    var baseUrl: String,
    var context: Context,
    var converterFactory: Converter.Factory,
    var sessionManager: SessionManager? = null,
    val authenticator: Authenticator? = null,
    val appInfo: AppInfo? = null,
    var headers: MutableMap<String, String> = mutableMapOf(),
    var interceptors: MutableList<Interceptor> = mutableListOf(),
    var networkInterceptors: MutableList<Interceptor> = mutableListOf(),
    var connectionTimeout: Int = 10,
    var socketTimeout: Int = 30,
) {

    fun addHeader(key: String, value: String): RetrofitConfig {
        // A repeated key overwrites the earlier value.
        headers[key] = value
        return this
    }

    fun addInterceptor(interceptor: Interceptor): RetrofitConfig {
        // Appended in call order; duplicates are kept.
        interceptors.add(interceptor)
        return this
    }
}
