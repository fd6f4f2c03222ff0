package support

import okhttp3.Interceptor
import okhttp3.Response
import session.UserSession

/** Sends the user session's key with each request. */
class SessionInterceptor(private val session: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Session-Key", session.sessionKey).build())
}
