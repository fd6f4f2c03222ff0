/*
 * Declares callbacks to show a feedback form and to create or cancel a feedback notification, each
 * taking a possibly null Context.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

import android.content.Context

interface TestFairyFeedbackMonitoringContract {
  fun showFeedbackForm()
  fun createTFFeedbackNotification(context: Context?)
  fun cancelNotification(context: Context?)
}
