package setup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import config.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * Network set-up of the older app: its settings and the extra network interceptor (none unless one
 * is set). The base URLs come from the system property "standin.url" (the stand-in server on this
 * machine), else from the app's resources.
 */
object NetworkSetup {
    private var networkInterceptor: Interceptor? = null
    private val feedback = FeedbackReceiver()

    fun init(context: Context) {
        Log.i("NetworkSetup", "clients of ${context.packageName} aim at ${System.getProperty("standin.url") ?: "the configured URLs"}")
    }

    fun interceptor(): Interceptor? = networkInterceptor

    /**
     * With "standin.url" set, the requests that name another host (the marketing cloud's absolute URLs) go to the
     * stand-in server, keeping their path and query; without it, none.
     */
    fun standInRedirect(): Interceptor? {
        val base = System.getProperty("standin.url")?.trimEnd('/')?.toHttpUrlOrNull() ?: return null
        return Interceptor { chain ->
            val url = chain.request().url
            if (url.host == base.host && url.port == base.port) return@Interceptor chain.proceed(chain.request())
            val moved = base.newBuilder().encodedPath(base.encodedPath.trimEnd('/') + url.encodedPath).encodedQuery(url.encodedQuery).build()
            chain.proceed(chain.request().newBuilder().url(moved).build())
        }
    }

    fun feedbackReceiver(): FeedbackReceiver = feedback

    fun loadConfig(context: Context): AppConfig? {
        val base = System.getProperty("standin.url")?.trimEnd('/') ?: return null
        return AppConfig(
            name = System.getProperty("older.environment", "PROD"),
            mgtUrl = "$base/",
            shopUrl = base,
            bondServiceUrl = "$base/bond/"
        )
    }

    /** Receives "action.send.feedback" broadcasts while the app is in the foreground. */
    class FeedbackReceiver : BroadcastReceiver() {
        var registered = false
            private set

        override fun onReceive(context: Context, intent: Intent) {
            Log.i("NetworkSetup", "feedback requested")
        }

        fun register(context: Context) {
            ContextCompat.registerReceiver(context, this, IntentFilter("action.send.feedback"), ContextCompat.RECEIVER_NOT_EXPORTED)
            registered = true
        }

        fun unregister(context: Context) {
            if (registered) context.unregisterReceiver(this)
            registered = false
        }
    }
}
