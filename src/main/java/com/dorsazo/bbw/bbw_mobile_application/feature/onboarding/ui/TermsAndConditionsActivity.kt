/*
 * Shows the rewards terms page in a WebView and, when the user agrees, asks the view model to
 * complete an existing account or create a new one, depending on which parcelable extra the intent
 * carried. onCreate binds the layout, reads the extras and observes three view model streams.
 * onPostCreate attaches the URL presenter, which answers through loadWebView; the WebView client
 * then hides the loader or leaves the screen on a main-frame error. View model events go through
 * handleState to analytics, dialogs, navigation or finishing with a result code. The
 * finishRequested flag is shared by the error paths so the message screen is launched once.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui

import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer as CompleteAccountInfo
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest as CreateAccountInfo
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityTermsConditionsBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import io.embrace.android.embracesdk.ViewSwazzledHooks
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as UrlLoadListener
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor as ConnectivityChecker
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel.TermsAndConditionsViewModel as OnboardingViewModel
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter as TermsWebLoader
import webview.WebViewHelper

/**
 * Terms and Conditions Activity
 *
 * This activity displays the Terms and Conditions page. It handles:
 * - Display of Terms and Conditions
 * - Auto complete account if arguments provided
 * - Creating account if arguments provided
 * - Progress bar while creating account
 * - Navigate to next page on success
 */
class TermsAndConditionsActivity : BaseActivity(), UrlLoadListener, View.OnClickListener {
    /**
     * Created lazily by the viewModels delegate through the app's factory, scoped to this
     * activity, so the first access in onCreate builds it.
     */
    private val viewModel: OnboardingViewModel by viewModels {
        AppViewModelFactory(BBWApplication.getInstance())
    }

    /**
     * Stays null until setContentView in onCreate, which is why every view access goes through
     * safe calls.
     */
    private var binding: ActivityTermsConditionsBinding? = null
    private var urlLoader: TermsWebLoader? = null
    /**
     * When set, this takes precedence over createAccountInfo in onClick.
     */
    private var completeAccountInfo: CompleteAccountInfo? = null
    private var createAccountInfo: CreateAccountInfo? = null
    /**
     * Forwarded under EXTRA_DEEP_PATH to the dashboard, geo prompt or login screen when present.
     */
    private var deepPath: String? = null

    /**
     * Set once the screen commits to leaving for the message screen; it keeps onPageFinished from
     * hiding the loader and makes later errors return early.
     */
    private var finishRequested = false

    init {
        // Set at construction, so the setting is in place before any lifecycle callback runs.
        setSessionCheckEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarVisible(false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions)

        // Initialize URL loader
        val application = BBWApplication.getInstance()
        // The presenter gets the application's disk cache here but is attached to this view only
        // in onPostCreate.
        urlLoader = TermsWebLoader(application.lbDataKit.diskCache)

        // Set up click listeners
        binding?.btnAgree?.setOnClickListener(this)
        binding?.btnDisagree?.setOnClickListener(this)

        // Get data from intent extras
        completeAccountInfo = intent.getExtras()?.getParcelable("EXTRA_COMPLETE_ACCOUNT_INFO")
        // Either extra may be null; if both are null, tapping agree only logs the analytics event.
        createAccountInfo = intent.getExtras()?.getParcelable("EXTRA_CREATE_ACCOUNT_INFO")
        deepPath = intent.getStringExtra("EXTRA_DEEP_PATH")

        // Observe ViewModel state
        viewModel.loaderVisibility.observe(this) { isLoading ->
            if (isLoading) {
                startSubmitLoading()
            } else {
                stopSubmitLoading()
            }
        }

        // An existing-account email sends the user to login with that email prefilled in the
        // bundle.
        viewModel.showAccountExists.observe(this) { email -> handleEmail(email) }

        viewModel.invokeMethodTypes.observe(this) { state -> handleState(state) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(pageView: WebView) {
        // No cache means each visit fetches the page fresh; JavaScript must be on for the padding
        // script run in onPageFinished.
        val settings = pageView.getSettings()
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setJavaScriptEnabled(true)
        pageView.setScrollContainer(false)
        pageView.setVerticalScrollBarEnabled(false)
    }

    /**
     * Called after onCreate() to attach the loader and start loading the page
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The screen view is logged before any page load starts.
        analyticsTracker.trackScreen("Terms & Conditions")

        // The activity is attached first so it is in place as the UrlLoadListener when the
        // presenter delivers the URL.
        urlLoader?.takeView(this)
        urlLoader?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
            LocaleUtils.getAbsoluteUrl(this, "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM")
        )
    }

    /**
     * Called when we are ready to start loading the page.
     *
     *
     * This is where we start the loader button looking 'busy'
     */
    override fun loadWebView(
        defaultUrl: String,
        url: String
    ) {
        // The WebView is reset and reconfigured on every call, so a repeated load starts from a
        // clean state.
        WebViewHelper.reset(binding?.termsNConditionsWebView)
        binding?.termsNConditionsWebView?.let { configureWebView(it) }

        // Shows the page loader and also puts the agree button in its loading state while the page
        // loads.
        showLoader()

        var pageUrl = url
        if (!pageUrl.startsWith("http")) {
            pageUrl = LocaleUtils.getAbsoluteUrl(this, pageUrl)
        }

        // Loading
        binding?.termsNConditionsWebView?.loadUrl(pageUrl)

        // Called when the page finishes loading
        binding?.termsNConditionsWebView?.setWebViewClient(
            object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Notifies the Embrace SDK's hook before the default handling runs.
                    WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    // Adjust the page padding
                    view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '128px'; document.body.style.paddingTop = '19px'})();")

                    // If the screen is already leaving after an error, the loader stays up so the
                    // page is not revealed.
                    if (!finishRequested) {
                        hideLoader()
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // The error check below filters by frame, so failed images or scripts do not
                    // close the screen.
                    super.onReceivedError(view, request, error)
                    // Only a failure of the page itself ends the screen; sub-resource errors are ignored.
                    if (!request.isForMainFrame()) {
                        return
                    }
                    if (finishRequested) {
                        return
                    }
                    // Offline, a fresh ConnectivityChecker sends control to showMessageAndFinish.
                    // Online, the flag is set before launching the error-bundle message screen, so
                    // a later onPageFinished keeps the loader up and further errors return at the
                    // guard above.
                    if (!ConnectivityChecker(this@TermsAndConditionsActivity).isConnectionAvailable()) {
                        this@TermsAndConditionsActivity.showMessageAndFinish()
                    } else {
                        finishRequested = true
                        val bundle = LocaleUtils.errorBundle(this@TermsAndConditionsActivity)
                        Navigator.startForResult(
                            this@TermsAndConditionsActivity,
                            "ACTIVITY_MESSAGE",
                            bundle,
                            1
                        )
                        this@TermsAndConditionsActivity.finish()
                    }
                }
            }
        )
    }

    public override fun onBackPressed() {
        // While the binding exists, back only steps through WebView history and otherwise does
        // nothing; the default back handling runs only when the binding is null.
        val pageView = binding?.termsNConditionsWebView
        if (pageView != null) {
            // If the WebView has a back function
            if (pageView.canGoBack()) {
                binding?.termsNConditionsWebView?.goBack()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the base teardown, and the three observers are removed
        // afterwards.
        urlLoader?.dropView()
        super.onDestroy()

        viewModel.let { vm ->
            listOf(vm.loaderVisibility, vm.invokeMethodTypes, vm.showAccountExists).forEach { it.removeObservers(this) }
        }
    }

    /**
     * Handles click events for the TermsConditionsActivity.
     *
     * This includes:
     * - Processing accept button clicks to complete or create account
     * - Handling disagree text clicks to show appropriate messaging
     */
    override fun onClick(v: View) {
        // Notifies the Embrace SDK's click hook before the button is matched.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        when (v) {
            binding?.btnAgree -> {
                // Logged on every agree tap, with the install referrer from the view model.
                analyticsTracker.trackCustomEvent(
                    " Loyalty Account Created", "Referral",
                    viewModel.getInstallReferrer()
                )

                // Complete account or Create account
                completeAccountInfo?.let { info ->
                    viewModel.requestCompleteAccount(info)
                } ?: run {
                    createAccountInfo?.let { info ->
                        viewModel.requestCreateAccount(info)
                    }
                }
            }

            binding?.btnDisagree -> {
                analyticsTracker.trackCustomEvent("disagree Terms & Conditions")
                val disagreeMessage = getString(R.string.tnc_disagree_text)
                // The dismiss callback closes the dialog, then moves focus to the disagree button
                // for accessibility.
                showAlertDialog(null, disagreeMessage, getString(R.string.button_dismiss), null,
                    { view -> dismissAlertDialog(); focusTermsText(view) }, null)
            }
        }
    }

    /**
     * Dispatches the events posted by the view model
     */
    private fun handleState(state: OnboardingViewModel.InvokeMethodTypes?) {
        // A null state or any type not listed here is ignored.
        when (state) {
            OnboardingViewModel.InvokeMethodTypes.TRACK_CREATE_ACCOUNT -> trackCreateAccount()
            OnboardingViewModel.InvokeMethodTypes.TRACK_COMPLETE_PROFILE -> trackCompleteProfile()
            OnboardingViewModel.InvokeMethodTypes.SHOW_GENERIC_ERROR -> showGenericError()
            OnboardingViewModel.InvokeMethodTypes.SHOW_NO_CONNECTION -> showMessageAndFinish()
            OnboardingViewModel.InvokeMethodTypes.SHOW_INVALID_EMAIL -> finishWithInvalidEmail()
            OnboardingViewModel.InvokeMethodTypes.SHOW_INVALID_PASSWORD -> finishWithInvalidPassword()
            OnboardingViewModel.InvokeMethodTypes.SHOW_INVALID_ZIP_CODE_ERROR -> showZipCodeError()
            OnboardingViewModel.InvokeMethodTypes.SHOW_ONBOARDING -> navigateToGeoPrompt()
            OnboardingViewModel.InvokeMethodTypes.NAVIGATE_TO_DASHBOARD -> navigateToDashboard()
            else -> {}
        }
    }

    private fun handleEmail(email: String?) {
        navigateToLogin(email)
    }

    private fun navigateToDashboard() {
        // The bundle stays null when no deep path arrived, so the target starts without extras.
        val bundle: Bundle? =
            deepPath?.let { path ->
                Bundle().apply {
                    putString(EXTRA_DEEP_PATH, path)
                }
            }
        // Launches the dashboard through Navigator.startClearing, then finishes this activity.
        Navigator.startClearing(
            this,
            "ACTIVITY_DASHBOARD",
            bundle,
            1,
            true
        )
        finish()
    }

    private fun navigateToGeoPrompt() {
        val bundle: Bundle? =
            deepPath?.let { path ->
                Bundle().apply {
                    putString(EXTRA_DEEP_PATH, path)
                }
            }
        Navigator.startClearing(
            this,
            "ACTIVITY_GEO_PROMPT",
            bundle,
            1,
            true
        )
        finish()
    }

    private fun navigateToLogin(email: String?) {
        // The email is put even when null; unlike the dashboard and geo prompt paths, this method
        // does not call finish itself.
        val bundle = Bundle()
        bundle.putString(EXTRA_EMAIL, email)
        deepPath?.let { path ->
            bundle.putString(EXTRA_DEEP_PATH, path)
        }
        // Fixed state value 1001 is passed to the login screen with the email and deep path.
        bundle.putInt(EXTRA_STATE, 1001)
        Navigator.startClearing(
            this,
            "ACTIVITY_LOGIN",
            bundle,
            1,
            true
        )
    }

    private fun trackCreateAccount() {
        // true marks a newly created account; trackCompleteProfile passes false for a completed
        // profile.
        analyticsTracker.trackCustomerRegisteredEvent(true)
    }

    private fun trackCompleteProfile() {
        analyticsTracker.trackCustomerRegisteredEvent(false)
    }

    private fun showGenericError() {
        // No title and no negative button; the dismiss label is uppercased in the current locale.
        val errorTitle: String? = null
        val errorMessage = getString(R.string.generic_server_error_message)
        val positiveButtonLabel =
            getString(R.string.button_dismiss).uppercase(LocaleUtils.currentLocale())
        val negativeButtonLabel: String? = null

        showAlertDialog(
            errorTitle,
            errorMessage,
            positiveButtonLabel,
            negativeButtonLabel,
            { view -> dismissError(view) },
            null
        )
    }

    private fun dismissError(view: View?) {
        dismissAlertDialog()
    }

    private fun finishWithInvalidEmail() {
        // Result code 124 goes to the caller before finishing; finishWithInvalidPassword does the
        // same with 125.
        setResult(124)
        finish()
    }

    private fun finishWithInvalidPassword() {
        setResult(125)
        finish()
    }

    /**
     * Whichever of the registered dialog callbacks runs, it dismisses the dialog and then finishes
     * the activity.
     */
    private fun showZipCodeError() {
        val errorTitle: String? = null

        val errorMessage = getString(R.string.zip_code_validation_error)
        val positiveButtonLabel =
            getString(R.string.button_dismiss).uppercase(LocaleUtils.currentLocale())
        val negativeButtonLabel: String? = null

        showAlertDialog(
            errorTitle,
            errorMessage,
            positiveButtonLabel,
            negativeButtonLabel,
            { view -> finishOnZipErrorAck(view) },
            null
        )
        showAlertDialog(
            errorTitle,
            errorMessage,
            positiveButtonLabel,
            negativeButtonLabel,
            { view -> finishOnZipErrorDismiss(view) },
            null
        )
    }

    private fun finishOnZipErrorAck(view: View?) {
        dismissAlertDialog()
        finish()
    }

    private fun finishOnZipErrorDismiss(view: View?) {
        dismissAlertDialog()
        finish()
    }

    private fun startSubmitLoading() {
        // Any open dialog, such as the disagree message, is closed before the agree button shows
        // its busy state.
        dismissAlertDialog()

        binding?.btnAgree?.showLoading()
    }

    private fun stopSubmitLoading() {
        // Clears the base activity's progress as well as the agree button's spinner.
        hideProgress()
        binding?.btnAgree?.stopLoading()
    }

    private fun focusTermsText(view: View) {
        hideKeyboard()

        binding?.btnDisagree?.requestFocus()
        binding?.btnDisagree?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun showMessageAndFinish() {
        // This guard means the offline error path and a SHOW_NO_CONNECTION event together launch
        // the message screen at most once.
        if (finishRequested) {
            return
        }
        finishRequested = true

        Navigator.startForResult(
            this,
            "ACTIVITY_MESSAGE",
            LocaleUtils.messageBundle(this),
            1
        )
        finish()
    }

    private fun showLoader() {
        binding?.loaderView?.showLoading()
        // Announces loading to accessibility services along with showing the loader.
        binding?.loaderView?.announceForAccessibility(
            getString(R.string.loading_text_content_description)
        )
        binding?.loaderView?.visibility = View.VISIBLE
        binding?.loadContainer?.visibility = View.VISIBLE
        binding?.btnAgree?.showLoading()
    }

    /**
     * Called from the WebView client when a page finishes, unless finishRequested is set.
     */
    fun hideLoader() {
        binding?.loaderView?.visibility = View.GONE
        binding?.loadContainer?.visibility = View.GONE
        binding?.btnAgree?.stopLoading()
    }

    /**
     * Bundle keys for the screens this activity navigates to; EXTRA_DEEP_PATH matches the key read
     * from the incoming intent.
     */
    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_STATE = "EXTRA_STATE"
        private const val EXTRA_DEEP_PATH = "EXTRA_DEEP_PATH"
    }
}
