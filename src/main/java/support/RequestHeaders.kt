package support

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every request of the older app carries: JSON accepted, and the platform. */
object RequestHeaders : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("X-Platform", "android")
                .build()
        )
}
