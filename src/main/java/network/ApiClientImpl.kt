package network

import android.content.Context
import okhttp3.Interceptor
import session.UserSession

/** The older app's API client: its interceptor names the app and sends the session key on each request. */
class ApiClientImpl(private val session: UserSession, private val context: Context) :
    ApiClient(GraphQlExecutor("https://graphql.example/graphql")) {
    override fun interceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Package", context.packageName)
                .header("X-Session-Key", session.sessionKey)
                .build()
        )
    }
}
