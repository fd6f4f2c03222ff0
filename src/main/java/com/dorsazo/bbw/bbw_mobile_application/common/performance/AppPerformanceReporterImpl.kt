/*
 * Implements AppPerformanceReporter by passing each call to the Embrace SDK singleton, which is
 * looked up afresh on every call. setUserId does nothing and getLoggingInterceptor returns null,
 * so those two calls report nothing.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.performance

import android.app.Application
import io.embrace.android.embracesdk.Embrace
import java.util.HashMap

object AppPerformanceReporterImpl : AppPerformanceReporter {
  override fun initReporting(application: Application) {
    Embrace.getInstance().start(application)
  }

  override fun addUserIdentifier(identifier: String) {
    Embrace.getInstance().setUserIdentifier(identifier)
  }

  override fun setUserId(userId: String) {
    // No-op
  }

  override fun addSessionProperty(key: String, value: String) {
    Embrace.getInstance().addSessionProperty(key, value, false)
  }

  override fun endStartUp() {
    Embrace.getInstance().endAppStartup()
  }

  override fun leaveBreadcrumb(breadcrumb: String) {
    Embrace.getInstance().logBreadcrumb(breadcrumb)
  }

  /**
   * A moment started here is closed by endMoment called with the same name and identifier.
   */
  override fun startMoment(momentName: String, identifier: String, allowScreenShot: Boolean, properties: HashMap<String, Any?>?) {
    Embrace.getInstance().startEvent(momentName, identifier, allowScreenShot, properties)
  }

  override fun endMoment(momentName: String, identifier: String, properties: HashMap<String, Any?>) {
    Embrace.getInstance().endEvent(momentName, identifier, properties)
  }

  /**
   * INFO goes to logInfo, which takes no screenshot flag, so allowScreenShot only has an effect
   * for WARNING and ERROR.
   */
  override fun logEvent(logLevel: AppPerformanceReporter.LogLevel, event: String, data: Map<String, Any?>?, allowScreenShot: Boolean) {
    when (logLevel) {
      AppPerformanceReporter.LogLevel.INFO -> Embrace.getInstance().logInfo(event, data)
      AppPerformanceReporter.LogLevel.WARNING -> Embrace.getInstance().logWarning(event, data, allowScreenShot)
      AppPerformanceReporter.LogLevel.ERROR -> Embrace.getInstance().logError(event, data, allowScreenShot)
    }
  }

  override fun logException(e: Throwable, properties: HashMap<String, Any?>?, allowScreenShot: Boolean) {
    // The throwable goes to the error-level logError, together with the properties, and is not
    // rethrown.
    Embrace.getInstance().logError(e, properties, allowScreenShot)
  }

  /**
   * The return type is narrowed to Nothing?, which still satisfies the Interceptor? declared in
   * the interface, so callers always get null.
   */
  override fun getLoggingInterceptor(): Nothing? {
    return null
  }
}
