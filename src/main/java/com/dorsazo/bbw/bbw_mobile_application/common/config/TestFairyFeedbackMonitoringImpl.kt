/*
 * Implements the feedback monitoring contract so that creating, showing and cancelling feedback
 * all have no effect.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.config

import android.content.Context
import com.dorsazo.bbw.bbw_mobile_application.common.contract.TestFairyFeedbackMonitoringContract

class TestFairyFeedbackMonitoringImpl : TestFairyFeedbackMonitoringContract {
  /**
   * The context may be null; it is not read.
   */
  override fun createTFFeedbackNotification(context: Context?) {
    // do nothing
  }

  override fun showFeedbackForm() {
    // do nothing
  }

  override fun cancelNotification(context: Context?) {
    // do nothing
  }
}
