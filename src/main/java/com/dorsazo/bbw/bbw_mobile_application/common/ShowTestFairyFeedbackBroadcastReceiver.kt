package com.dorsazo.bbw.bbw_mobile_application.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorsazo.bbw.bbw_mobile_application.common.config.TestFairyFeedbackMonitoringImpl
import com.dorsazo.bbw.bbw_mobile_application.common.contract.TestFairyFeedbackMonitoringContract

/** Opens the feedback form when the app receives "action.send.feedback". */
class ShowTestFairyFeedbackBroadcastReceiver(
    private val feedback: TestFairyFeedbackMonitoringContract = TestFairyFeedbackMonitoringImpl()
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        feedback.showFeedbackForm()
    }
}
