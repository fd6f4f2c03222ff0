package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsTracker
import com.alvenia.libs.foundationkit.permission.PermissionCallback
import com.alvenia.libs.foundationkit.permission.PermissionManager
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker as BBWAnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.BuildConfig
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManager
import com.dorsazo.bbw.bbw_mobile_application.common.contract.BaseActivityContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.BaseActivityPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.Constants
import com.dorsazo.bbw.bbw_mobile_application.lottie.ui.LottieFragment
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils
import com.dorsazo.bbw.bbw_mobile_application.R

/**
 * The base of the older app's screens (RouterUtil starts only these): the application's analytics,
 * the toolbar and session-check switches that screens set, and the one alert dialog a screen shows
 * at a time.
 */
abstract class BaseActivity : AppCompatActivity(), BaseActivityContract {

    /** The base screen's presenter (the update check, the menu's changes, Lottie), on the application's services. */
    private lateinit var basePresenter: BaseActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as BBWApplication
        basePresenter = BaseActivityPresenter(app.moduleServiceAPI.forceUpdateService, app.lbDataKit.sharedPreferences,
            app.lbDataKit.lruCache, app.lbDataKit.diskCache, app.lottieService, app.memberManager, app.sessionManager,
            app.navigationManager)
        basePresenter.takeView(this)
        (this as? NavigationManager.NavigationManagerListener)?.let { basePresenter.addNavigationListener(it) }
    }

    override fun onResume() {
        super.onResume()
        basePresenter.checkAppUpgrade(BuildConfig.VERSION_NAME)
        LocalBroadcastManager.getInstance(this).registerReceiver(lottieReceiver, IntentFilter(Constants.CUSTOM_ACTION_DYNAMIC_ANIMATION))
    }

    /** After the screen's own onResume (the dashboard marks itself in front there): the menu change kept while away, then a new check. */
    override fun onPostResume() {
        super.onPostResume()
        (this as? NavigationManager.NavigationManagerListener)?.let {
            basePresenter.callNavigationChanges(it)
            basePresenter.callNavigationService()
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lottieReceiver)
        super.onPause()
    }

    /** An in-app campaign's Lottie animation (the tracker's local broadcast) for the screen in front. */
    private val lottieReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            basePresenter.getLottieAnimation(intent.getStringExtra("EXTRA_LOTTIE_URL").orEmpty(), intent.getStringExtra("EXTRA_LOTTIE_ALT"))
        }
    }

    override fun onDestroy() {
        (this as? NavigationManager.NavigationManagerListener)?.let { (application as BBWApplication).navigationManager.removeListener(it) }
        basePresenter.dropView()
        super.onDestroy()
    }

    /** The update prompt: a required update offers only the store; an optional one can be put off for this version. */
    override fun showAppUpgradeAvailable(isForce: Boolean, changeLog: String?) {
        showAlertDialog(getString(R.string.app_update_title), changeLog ?: getString(R.string.app_update_message),
            getString(R.string.button_update), if (isForce) null else getString(R.string.button_not_now),
            { openUrl("market://details?id=$packageName"); if (!isForce) dismissAlertDialog() },
            { basePresenter.saveUserPreferenceForAppUpdate(); dismissAlertDialog() })
    }

    /** Plays [animation] (the animation file's JSON) in the Lottie dialog over the screen. */
    override fun setAnimation(animation: String, alt: String?) {
        LottieFragment.newInstance(Bundle().apply { putString("EXTRA_LOTTIE_URL", animation); putString("EXTRA_LOTTIE_ALT", alt) },
            object : LottieFragment.DismissCallback { override fun onDismiss() {} }).show(supportFragmentManager, "lottie")
    }

    var sessionCheckEnabled = true
        private set
    var toolbarEnabled = true
        private set
    var alertDialog: AlertDialog? = null
        private set
    var toolbarBackEnabled = true
        private set

    fun setSessionCheckEnabled(enabled: Boolean) {
        sessionCheckEnabled = enabled
    }

    fun setToolbarEnabled(enabled: Boolean) {
        toolbarEnabled = enabled
    }

    fun setToolbarBackEnabled(enabled: Boolean) {
        toolbarBackEnabled = enabled
    }

    /** The title view of the screen's own toolbar, set by [setupToolbar]; [toolbarController] writes it. */
    private var titleView: TextView? = null
    val toolbarController = ToolbarController()

    inner class ToolbarController {
        fun setTitle(title: String?) {
            titleView?.text = title
        }
    }

    fun setupToolbar(titleView: TextView) {
        this.titleView = titleView
    }

    open fun setToolbarTitle(title: String?) {
        toolbarController.setTitle(title)
    }

    /** Shows or hides the screen's action bar. */
    fun setToolbarVisible(visible: Boolean) {
        toolbarEnabled = visible
        supportActionBar?.let { if (visible) it.show() else it.hide() }
    }

    /** The spinner over the content while a request runs; it takes the touches so nothing is tapped twice. */
    private var progressView: View? = null

    fun showProgress() {
        if (progressView != null) return
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        val overlay = FrameLayout(this).apply {
            isClickable = true
            addView(ProgressBar(this@BaseActivity), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        progressView = overlay
    }

    fun hideProgress() {
        progressView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        progressView = null
    }

    /** An error [message] with one button that closes it. */
    fun showErrorDialog(message: String?) {
        showAlertDialog(null, message, getString(R.string.button_dismiss), null, null, null)
    }

    /** Opens [url] in the app that views it (the browser for a web address), a phone number (the care screen's) in the dialer. */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val dial = uri.scheme == null && PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(url))
        startActivity(if (dial) Intent(Intent.ACTION_DIAL, Uri.parse("tel:$url")) else Intent(Intent.ACTION_VIEW, uri))
    }

    fun hideKeyboard() {
        LBFAndroidUtils.hideKeyboard(this)
    }

    /** Widens the view's hit area within its parent by [size] on each side, as the fragments' base does. */
    fun increaseTouchArea(view: View?, @DimenRes size: Int = R.dimen.bbw_size_100dp) {
        val parent = view?.parent as? View ?: return
        LBFAndroidUtils.expandTouchArea(parent, view, resources.getDimensionPixelOffset(size))
    }

    fun analytics(): AnalyticsTracker = (application as BBWApplication).getAnalytics()

    /** The screens' tracker (Localytics, Tealium) that the application holds. */
    val analyticsTracker: BBWAnalyticsTracker
        get() = (application as BBWApplication).analyticsTracker

    /** Opens the store locator (the top bar's store button), sliding up. */
    fun startStoreLandingActivity() {
        RouterUtil.startActivity(this, "ACTIVITY_STORE", null, 2)
    }

    /** Screens call this once their views are set; the base screen observes nothing more of its own. */
    fun setupBaseObservers() {
    }

    /**
     * Shows [message] with a positive button and, when [negativeText] is given, a negative one.
     * The listeners get the dialog's button; a button without a listener just closes the dialog.
     * Links in a spanned message take taps.
     */
    fun showAlertDialog(
        title: String?,
        message: CharSequence?,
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
        if (message is Spanned) dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun dismissAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /** Locks the screen upright, or with false lets it turn with the device. */
    fun setScreenRotationPortrait(portrait: Boolean) {
        requestedOrientation = if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** Closes every dialog fragment that [fragmentManager] shows, before a deep link opens another tab. */
    fun dismissDialogs(fragmentManager: FragmentManager) {
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** The screen's runtime-permission requests; their answers reach the callback that asked. */
    private var permissions: PermissionManager? = null

    fun permissionManager(): PermissionManager? =
        permissions ?: PermissionManager.getPermissionManager(this).also { permissions = it }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        this.permissions?.registrants?.remove(requestCode)?.onRequestPermissionsResult(requestCode,
            if (granted) PermissionCallback.PERMISSION_GRANTED else PermissionCallback.PERMISSION_DENIED)
    }
}
