package h4

import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter

/** The performance monitor that the splash screen reports to; it hands on to AppPerformanceReporter. */
class PerformanceMonitor private constructor() {

    fun setAttribute(key: String, value: String) {
        AppPerformanceReporter.getInstance().addSessionProperty(key, value)
    }

    fun endStartupMoment() {
        AppPerformanceReporter.getInstance().endStartUp()
    }

    fun logException(error: Throwable) {
        AppPerformanceReporter.getInstance().logException(error)
    }

    companion object {
        private val instance = PerformanceMonitor()

        fun getInstance(): PerformanceMonitor = instance
    }
}
