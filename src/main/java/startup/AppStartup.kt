package startup

import android.content.Context

/** Marks when the older app's start began, for the start-up moment that SplashActivity ends. */
object AppStartup {
    var startedAt = 0L
        private set

    fun init(context: Context) {
        startedAt = System.currentTimeMillis()
    }
}
