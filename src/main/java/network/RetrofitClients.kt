package network

import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * What the older app's client builders share: the base URL, the interceptors in the order they
 * were added, the network interceptor, and the locale and environment headers.
 */
abstract class RetrofitClientSettings<B : RetrofitClientSettings<B>> {
    var url: String = ""
    var debug = false
    var locale: Locale? = null
    var environment: String? = null
    var sessionGateway: SessionGateway? = null
    val interceptors = ArrayList<Interceptor>()
    var networkInterceptor: Interceptor? = null

    @Suppress("UNCHECKED_CAST")
    private fun self(): B = this as B

    fun setDebug(debug: Boolean): B = self().also { this.debug = debug }
    fun setLocale(locale: Locale): B = self().also { this.locale = locale }
    fun setEnvironment(environment: String): B = self().also { this.environment = environment }
    fun setSessionGateway(gateway: SessionGateway): B = self().also { sessionGateway = gateway }
    fun addInterceptor(interceptor: Interceptor): B = self().also { interceptors.add(interceptor) }
    fun addNetworkInterceptor(interceptor: Interceptor): B = self().also { networkInterceptor = interceptor }

    /** A Retrofit on [url] (a trailing slash added), with Gson and RxJava 2 adapters. */
    fun retrofit(authenticator: Authenticator? = null): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                locale?.let { request.header("Accept-Language", it.toLanguageTag()) }
                environment?.takeIf { it.isNotEmpty() }?.let { request.header("X-Environment", it) }
                chain.proceed(request.build())
            }
        interceptors.forEach { client.addInterceptor(it) }
        networkInterceptor?.let { client.addNetworkInterceptor(it) }
        authenticator?.let { client.authenticator(it) }
        if (debug) client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
