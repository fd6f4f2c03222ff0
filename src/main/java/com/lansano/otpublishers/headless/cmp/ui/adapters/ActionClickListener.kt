/*
 * Runs one of several actions on click, chosen by the integer mode fixed at construction. Most
 * actions go through the AppRegistry singleton: they send lists of TestAction events, stop a
 * session, clear results or switch the test platform. Every branch except modes 0 and 1 reads
 * AppRegistry.instance with !!, so the registry must be set before such a click arrives, or a
 * NullPointerException is thrown. Mode 0 does nothing, and any mode outside 0 to 15 falls into the
 * final else branch.
 */
package com.lansano.otpublishers.headless.cmp.ui.adapters

import android.view.View
import com.perimeterx.mobile_sdk.doctor_app.ui.PXDoctorActivity
import consent.config.ConfigMapper
import app.ui.root.HttpStatusException
import images.ForegroundImageAdapter
import model.ResultMode
import model.SessionEvent
import model.TestPlatform
import registry.AppRegistry
import app.shop.ui.DefaultRendererFactory
import results.ClearResult
import results.NativeTestResult
import results.TestResult
import results.WebViewTestResult
import app.content.GlobalAppSettingsQuery
import state.TestAction
import switches.ToggleUpdater

/**
 * Click listener whose action is selected by [mode].
 */
class ActionClickListener(val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> ignoreClick(view)
            1 -> PXDoctorActivity.a(view)
            // Modes 2 and 12 send the save-summary event and the ToggleUpdater action in one list,
            // in that order, so the summary event comes first.
            2 -> AppRegistry.instance!!.sendEvents(listOf(
                TestAction(SessionEvent.SAVE_CURRENT_SUMMARY),
                TestAction(ToggleUpdater(
                    26
                ))
            ))
            3 -> AppRegistry.instance!!.sendEvents(listOf(TestAction(ConfigMapper(
                26
            ))))
            4 -> {
                val appRegistry = AppRegistry.instance!!
                // The same click either starts a new session when the result source is active, or,
                // when it is inactive, clears the results first and then sends the
                // renderer-factory action.
                if (appRegistry.testResultSource.active) {
                    appRegistry.sendEvent(TestAction(SessionEvent.START_NEW_SESSION))
                } else {
                    appRegistry.clearResults()
                    AppRegistry.instance!!.sendEvents(listOf(TestAction(DefaultRendererFactory(
                        26
                    ))))
                }
            }
            // Mode 5 acts as a toggle: an active source is stopped, and an inactive one gets a
            // start-new-session event.
            5 -> AppRegistry.instance!!.apply {
                if (testResultSource.active) stopSession() else sendEvent(TestAction(SessionEvent.START_NEW_SESSION))
            }

            6 -> AppRegistry.instance!!.stopSession()
            7 -> AppRegistry.instance!!.sendEvents(listOf(TestAction(ClearResult())))
            8 -> AppRegistry.instance!!.sendEvents(listOf(TestAction(ClearResult())))
            // The registry platform and the results-state platform are both set before the event
            // goes out, so the action is sent only after the two agree. Mode 10 does the same for
            // ACCOUNT_DEFENDER.
            9 -> AppRegistry.instance!!.apply {
                platform = TestPlatform.BOT_DEFENDER
                testResultsState.platform = TestPlatform.BOT_DEFENDER
            }.apply {
                sendEvents(listOf(TestAction(ForegroundImageAdapter(
                    26
                ))))
            }
            10 -> AppRegistry.instance!!.apply {
                platform = TestPlatform.ACCOUNT_DEFENDER
                testResultsState.platform = TestPlatform.ACCOUNT_DEFENDER
            }.apply {
                sendEvents(listOf(TestAction(ForegroundImageAdapter(
                    26
                ))))
            }
            11 -> AppRegistry.instance!!.clearResults()
            12 -> AppRegistry.instance!!.sendEvents(listOf(
                TestAction(SessionEvent.SAVE_CURRENT_SUMMARY),
                TestAction(ToggleUpdater(
                    26
                ))
            ))
            13 -> AppRegistry.instance!!.sendEvent(TestAction(SessionEvent.HIDE_DOCTOR))
            14 -> {
                val appRegistry = AppRegistry.instance!!
                // The native check runs first, so when both native and web view report as
                // selected, NATIVE wins. When neither is selected, resultMode stays null and
                // nothing is sent.
                val resultMode = when {
                    appRegistry.isNativeSelected() -> ResultMode.NATIVE
                    appRegistry.isWebViewSelected() -> ResultMode.WEB_VIEW
                    else -> null
                }
                if (resultMode != null) {
                    val result: TestResult = when (resultMode) {
                        ResultMode.NATIVE -> NativeTestResult()
                        ResultMode.WEB_VIEW -> WebViewTestResult()
                        else -> throw HttpStatusException(20)
                    }
                    AppRegistry.instance!!.sendEvents(listOf(TestAction(result)))
                }
            }
            15 -> AppRegistry.instance!!.stopSession()
            else -> AppRegistry.instance!!.sendEvents(listOf(TestAction(GlobalAppSettingsQuery(
                26
            ))))
        }
    }

    /**
     * Handler for mode 0, where the click has no effect.
     */
    private fun ignoreClick(view: View?) {

    }
}
