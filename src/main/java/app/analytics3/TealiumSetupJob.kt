package app.analytics3

import android.content.Context

/** Set-up run once the tracker exists: the app's version goes into its data, sent with every event. */
internal class TealiumSetupJob(private val context: Context, private val host: AnalyticsHost) {
    suspend fun run() {
        val tracker = host.tealium?.tracker ?: return
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        tracker.dataLayer.putString("app_version", version.orEmpty())
    }
}
