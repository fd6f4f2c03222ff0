/*
 * Starts the PerimeterX SDK, gives it a policy for the host of the current environment URL, and
 * serves as the SDK's delegate so that challenge outcomes reach analytics. start asks the SDK to
 * launch and then sets the policy at once, without waiting for the launch callback. That callback
 * either calls vid or schedules another launch on the main looper. Each delegate callback maps to
 * a fixed label that is sent as a "Perimeter X" custom event.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.manager

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.perimeterx.mobile_sdk.PerimeterX
import com.perimeterx.mobile_sdk.PerimeterXDelegate
import com.perimeterx.mobile_sdk.main.PXPolicy
import java.net.URI
import java.net.URISyntaxException

object PerimeterXManager : PerimeterXDelegate {
  const val pxDebugAppId = "PX_DEBUG_APP_ID"

  // Retries the SDK start every second until it succeeds
  fun startPerimeterX(application: Application, appId: String) {
    PerimeterX.start(application, appId, this, false) { success ->
      if (success) {
        // On success, vid is called with null and its result is not kept.
        PerimeterX.vid(null)
      } else {
        val handler = Handler(Looper.getMainLooper())
        // A new main-looper Handler is made on each failure, and there is no limit on attempts, so
        // a launch that keeps failing keeps rescheduling itself.
        handler.postDelayed({ startPerimeterX(application, appId) }, 1000)
      }
    }
  }

  fun start(application: Application) {
    startPerimeterX(application, "PX_APP_ID")
    // This runs straight after the start request, not from its success callback, so the policy can
    // be set before the SDK has finished starting.
    configurePolicy(application)
  }

  private fun configurePolicy(application: Application) {
    val policy = PXPolicy()
    try {
      policy.domains.add(getDomainName(AppUtils.getEnvUrl(application)))
    } catch (ex: URISyntaxException) {
      // If the environment URL cannot be parsed, the error is logged and the policy is still
      // applied, but with no domain added.
      AppPerformanceReporter.instance.logException(ex, null, false)
    }
    policy.requestsInterceptedAutomaticallyEnabled = true
    PerimeterX.setPolicy(policy, null)
  }

  @Throws(URISyntaxException::class)
  fun getDomainName(url: String?): String {
    val uri = URI(url)
    val domain = uri.host
    return if (domain.startsWith("www.")) domain.substring(4) else domain
  }

  override fun perimeterxChallengeCancelledHandler(value: String) {
    trackChallenge("Cancelled")
  }

  override fun perimeterxChallengeSolvedHandler(value: String) {
    trackChallenge("Resolved")
  }

  override fun perimeterxRequestBlockedHandler(value: String) {
    trackChallenge("Pop Up")
  }

  /**
   * The value string passed in by the SDK is ignored, so the Challenge attribute is always one of
   * Cancelled, Resolved or Pop Up.
   */
  private fun trackChallenge(challengeValue: String) {
    BBWApplication.application.analyticsTracker.apply {
      trackCustomEvent("Perimeter X", AnalyticsAttributeSet().apply {
        add("Challenge", challengeValue)
      })
    }
  }
}
