/*
 * Declares the reporting calls the app uses for monitoring: session data, startup end,
 * breadcrumbs, timed moments, leveled logs and exceptions. It also keeps the active implementation
 * in a mutable companion property that starts as AppPerformanceReporterImpl.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

import android.app.Application
import okhttp3.Interceptor
import java.util.HashMap

interface AppPerformanceReporter {
  fun initReporting(application: Application)
  fun addUserIdentifier(identifier: String)
  fun addSessionProperty(key: String, value: String)
  fun endStartUp()
  fun leaveBreadcrumb(breadcrumb: String)
  fun startMoment(momentName: String, identifier: String, allowScreenShot: Boolean = false, properties: HashMap<String, Any?>? = null)
  fun endMoment(momentName: String, identifier: String, properties: HashMap<String, Any?>)
  fun logEvent(logLevel: LogLevel = LogLevel.INFO, event: String, data: Map<String, Any?>? = null, allowScreenShot: Boolean = false)
  fun logException(e: Throwable, properties: HashMap<String, Any?>? = null, allowScreenShot: Boolean = false)
  fun setUserId(userId: String)
  fun getLoggingInterceptor(): Interceptor?

  enum class LogLevel {
    INFO,
    WARNING,
    ERROR
  }

  companion object {
    /**
     * The getter is renamed so that, on the JVM, it does not clash with the explicit getInstance()
     * below. Both return the same instance.
     */
    @get:JvmName("currentInstance")
    var instance = AppPerformanceReporterImpl as AppPerformanceReporter

    fun getInstance(): AppPerformanceReporter = instance
  }
}
