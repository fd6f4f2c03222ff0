package app.analytics

import android.content.Context

/** The app's details that the analytics calls send: the installed version's name. */
class AnalyticsService(context: Context) {
    val appVersion: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
