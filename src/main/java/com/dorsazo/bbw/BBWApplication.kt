package com.dorsazo.bbw

import analytics.AnalyticsManager
import android.app.Application
import app.analytics3.AnalyticsStart
import app.lifecycle2.LifecycleTracker

/**
 * The current app's application class (named in the manifest). It publishes itself as [instance]
 * for the start-up pieces that read it, and sets them going in [onCreate].
 */
class BBWApplication : Application() {
    lateinit var analytics: AnalyticsManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Foreground and background state, and the current activity, for the analytics pieces.
        registerActivityLifecycleCallbacks(LifecycleTracker)
        registerComponentCallbacks(LifecycleTracker)
        analytics = AnalyticsStart.start(this)
    }

    companion object {
        lateinit var instance: BBWApplication
    }
}
