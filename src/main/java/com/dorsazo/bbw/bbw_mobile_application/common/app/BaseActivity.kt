package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker

/**
 * The base of the older app's screens (RouterUtil starts only these): the application's analytics,
 * the toolbar and session-check switches that screens set, and the one alert dialog a screen shows
 * at a time.
 */
abstract class BaseActivity : AppCompatActivity() {

    var sessionCheckEnabled = true
        private set
    var toolbarEnabled = true
        private set
    var alertDialog: AlertDialog? = null
        private set

    fun setSessionCheckEnabled(enabled: Boolean) {
        sessionCheckEnabled = enabled
    }

    fun setToolbarEnabled(enabled: Boolean) {
        toolbarEnabled = enabled
    }

    fun analytics(): AnalyticsTracker = (application as BBWApplication).getAnalytics()

    /** Screens call this once their views are set; the base screen observes nothing more of its own. */
    fun setupBaseObservers() {
    }

    /**
     * Shows [message] with a positive button and, when [negativeText] is given, a negative one.
     * The listeners get the dialog's button; a button without a listener just closes the dialog.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?
    ) {
        dismissAlertDialog()
        val dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText, null)
            .apply { if (negativeText != null) setNegativeButton(negativeText, null) }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                positiveListener?.onClick(button) ?: dismissAlertDialog()
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { button ->
                negativeListener?.onClick(button) ?: dismissAlertDialog()
            }
        }
        alertDialog = dialog
        dialog.show()
    }

    fun dismissAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }
}
