/*
 * Builds one Retrofit instance per factory from a RetrofitConfig, creating the OkHttp client and
 * Retrofit lazily on the first read of retrofit. The client adds a header interceptor, optional
 * app-info and session interceptors, the configured interceptors and a network interceptor that
 * fails calls when no data connection is reported. Rx call adapters come from
 * RxJava2CallAdapterFactory with the io scheduler. Each adapted Observable, Single, Completable,
 * Maybe or Flowable is then passed through the matching RxUtils transformer.
 */
package com.alvenia.libs.network

import com.alvenia.libs.network.config.RetrofitConfig
import com.alvenia.libs.network.interceptor.AppInfoHeaderInterceptor
import com.alvenia.libs.network.interceptor.GenericSessionInterceptor
import com.alvenia.libs.network.util.ConnectionManager
import com.alvenia.libs.network.util.RxUtils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitFactory(private val retrofitConfig: RetrofitConfig) {
    /**
     * The client and Retrofit are built once, on the first read of retrofit, from the config
     * values at that moment.
     */
    private val retrofitInstance by lazy { createRetrofit(createHttpClient()) }
    /**
     * Created on the first request that reaches the network interceptor, using the config's
     * context.
     */
    private val connectionManger by lazy {
        ConnectionManager(
            retrofitConfig.context
        )
    }

    private fun createHttpClient(): OkHttpClient {
        // Read and write both use socketTimeout, and all timeouts are in seconds. Application
        // interceptors run in the order added, so the config headers are added before the
        // app-info, session and custom interceptors run.
        var httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(retrofitConfig.socketTimeout.toLong(), TimeUnit.SECONDS)
            .connectTimeout(retrofitConfig.connectionTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(retrofitConfig.socketTimeout.toLong(), TimeUnit.SECONDS)
            .addInterceptor(HttpHeaderInterceptor())
            .addNetworkInterceptor(ConnectionInterceptor())
        if (retrofitConfig.appInfo != null) {
            httpClientBuilder = httpClientBuilder.addInterceptor(AppInfoHeaderInterceptor(retrofitConfig.appInfo!!))
        }
        if (retrofitConfig.sessionManager != null) {
            httpClientBuilder = httpClientBuilder.addInterceptor(GenericSessionInterceptor(retrofitConfig.sessionManager!!))
        }
        if (retrofitConfig.authenticator != null) {
            // The builder is changed in place here, so the returned builder need not be
            // reassigned.
            httpClientBuilder.authenticator(retrofitConfig.authenticator!!)
        }
        for (interceptor in retrofitConfig.interceptors) {
            httpClientBuilder = httpClientBuilder.addInterceptor(interceptor)
        }
        // Custom network interceptors run after the connection check, so they are skipped when it
        // throws.
        for (interceptor in retrofitConfig.networkInterceptors) {
            httpClientBuilder = httpClientBuilder.addNetworkInterceptor(interceptor)
        }
        return httpClientBuilder.build()
    }

    private fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(retrofitConfig.converterFactory)
            .addCallAdapterFactory(RxThreadedCallAdapterFactory())
            .baseUrl(retrofitConfig.baseUrl)
        return builder.build()
    }

    val retrofit: Retrofit
        get() = retrofitInstance

    /**
     * Wraps RxJava2CallAdapterFactory so reactive return types get the io subscribe scheduler
     * first and then the RxUtils scheduler transformers.
     */
    private class RxThreadedCallAdapterFactory : CallAdapter.Factory() {
        private val factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

        @Suppress("UNCHECKED_CAST")
        override fun get(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            val callAdapter = factory[type, annotations, retrofit]
            // A null result means the inner factory does not handle the type, which lets Retrofit
            // try other adapters.
            return callAdapter?.let { RxThreadedCallAdapter(it as CallAdapter<Any?, Any?>) }
        }

        private class RxThreadedCallAdapter<A, B>(private val adapter: CallAdapter<A, B>) :
            CallAdapter<A, B> {
            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<A>): B {
                // The checks run in this order, and a type matching none of them, or a failed
                // cast, leaves the adapted value unchanged.
                var data: Any? = adapter.adapt(call)
                if (data is Observable<*>) {
                    data =
                        (data as? Observable<Any>)?.compose(RxUtils.applyObservableSchedulers()) as? Any ?: data
                } else if (data is Single<*>) {
                    data =
                        (data as? Single<Any>)?.compose(RxUtils.applySingleSchedulers()) as? Any ?: data
                } else if (data is Completable) {
                    data = ((data as? Completable)?.compose(RxUtils.applyCompletableSchedulers()) as? Any) ?: data
                } else if (data is Maybe<*>) {
                    data =
                        (data as? Maybe<Any>)?.compose(RxUtils.applyMaybeSchedulers()) as? Any ?: data
                } else if (data is Flowable<*>) {
                    data =
                        (data as? Flowable<Any>)?.compose(RxUtils.applyFlowableSchedulers()) as? Any ?: data
                }
                return data as B
            }

            override fun responseType(): Type {
                return adapter.responseType()
            }
        }
    }

    private inner class HttpHeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            // addHeader appends, so a header name already on the request ends up with both values,
            // and the map is read again on every request.
            for ((key, value) in retrofitConfig.headers.entries) {
                requestBuilder.addHeader(key, value)
            }
            return chain.proceed(requestBuilder.build())
        }
    }

    private inner class ConnectionInterceptor : Interceptor {
        @Throws(IOException::class, ConnectException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // ConnectException is an IOException, so the call fails like any network error, and
            // the request is never passed on down the chain.
            if (!connectionManger.isDataConnectionAvailable()) {
                throw ConnectException()
            }
            val requestBuilder = chain.request().newBuilder()
            return chain.proceed(requestBuilder.build())
        }
    }
}
