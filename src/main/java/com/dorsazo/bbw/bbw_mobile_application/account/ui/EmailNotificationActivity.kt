/*
 * Runs an email sign-up screen in one of two modes, chosen by the EXTRA_SUBSCRIBE_SUCCESS intent
 * flag: a form that validates an email and submits it with the passed zip code, or a thank-you
 * view whose button opens the benefit showcase. The view model drives the UI through observed live
 * data for loading state, error display, an address and phone dialog, a prefilled email and
 * navigation events. Web links go through the web launcher, which is attached in onPostCreate and
 * detached in onDestroy. The optional deep path extra is forwarded to whichever screen comes next.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import accessibility.AccessibilityUtils
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as ContextDataMap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEmailNotificationScreenBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener as OnLinkClickListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as OnWebLinkListener
import j4.Navigator
import m4.LocaleUtils as AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.EmailNotificationViewModel
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.EmailNotificationViewModel.MethodToInvoke as NavigationEvent
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter as WebLauncher

class EmailNotificationActivity : BaseActivity(),
    View.OnClickListener, OnLinkClickListener, OnWebLinkListener {
    /**
     * Set in onCreate. Every later access uses safe calls, so a missing binding turns UI updates
     * into no-ops.
     */
    private var binding: ActivityEmailNotificationScreenBinding? = null
    /**
     * Created lazily on first access, which is the first observe call in onCreate, using the app
     * factory bound to the application singleton.
     */
    private val viewModel by viewModels<EmailNotificationViewModel> {
        AppViewModelFactory(BBWApplication.instance)
    }
    private var webLauncher: WebLauncher? = null
    /**
     * Selects the screen mode. It is read from the intent in onCreate and checked again in
     * handleClick to decide what the submit button does.
     */
    private var subscribeSuccess: Boolean = false
    /**
     * Sent with the email on each submission. It stays null if the intent has no
     * EXTRA_FIELD_ZIP_CODE.
     */
    private var zipCode: String? = null
    /**
     * Becomes true on the first info icon tap and is never reset. trackInfoIcon reports it as YES
     * or NO.
     */
    private var infoIconSelected = false

    /**
     * Forwarded unchanged to the success screen or the benefit showcase.
     */
    private var deepPath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_notification_screen)
        webLauncher = WebLauncher(BBWApplication.instance.lbDataKit.diskCache)
        // The extras must be read before the mode branch below, because that branch depends on
        // subscribeSuccess.
        intent?.let { data ->
            subscribeSuccess =
                data.getBooleanExtra("EXTRA_SUBSCRIBE_SUCCESS", false)
            zipCode = data.getStringExtra("EXTRA_FIELD_ZIP_CODE")
            deepPath = data.getStringExtra("EXTRA_DEEP_PATH")
        }
        binding?.btnSubmit?.setOnClickListener(this)
        binding?.privacyPolicyLink?.setOnClickListener(this)
        // Success mode hides the email field, the info icon and the privacy link, and relabels the
        // submit button as OK. Form mode only sets the title.
        if (subscribeSuccess) {
            binding?.setScreenTitle(getString(R.string.email_sent))
            analyticsTracker.trackScreen("Email Capture Thank You")
            binding?.enterEmail?.visibility = View.GONE
            binding?.infoIcon?.visibility = View.GONE
            binding?.headingText?.setText(R.string.thank_you_text)
            binding?.bodyText?.setText(R.string.thank_you_body_msg)
            binding?.btnSubmit?.setText(getString(R.string.button_ok))
            binding?.btnSubmit?.let {
                AccessibilityUtils.applyAccessibility(
                    this, it, true, getString(R.string.button_ok)
                )
            }
            binding?.privacyPolicyLink?.visibility = View.GONE
        } else
            binding?.setScreenTitle(getString(R.string.get_notified))

        // These listeners and observers are registered in both modes, even though the email field
        // is hidden in success mode.
        binding?.enterEmail?.setOnTextChangedListener(::onEmailChanged)
        binding?.infoIcon?.setOnClickListener {
            onInfoIconClick()
        }
        binding?.enterEmail?.editTextView?.setOnEditorActionListener(::onEditorAction)
        // Each observer uses the activity as lifecycle owner, so updates arrive only while it is
        // started and stop at destroy.
        viewModel.loaderVisibility.observe(this) { loading -> onLoadingChanged(loading) }
        viewModel.showErrorMessage.observe(this) { emailValid -> showEmailError(emailValid) }
        viewModel.updateAddressAndPhone.observe(this) { p -> showPrivacyDialog(p) }
        viewModel.setEmail.observe(this) { email -> setEmail(email) }
        viewModel.methodInvoke.observe(this) {
            handleNavigation(it)
        }
    }

    override fun onDestroy() {
        // Detaches the activity from the web launcher before teardown, pairing with takeView in
        // onPostCreate.
        webLauncher?.dropView()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        webLauncher?.takeView(this)
    }

    private fun onInfoIconClick() {
        viewModel.info
        infoIconSelected = true
    }

    /**
     * Hides the keyboard on any editor action. The email is submitted only for Done with a valid
     * value, using the same false validation flag as the submit button rather than the true used
     * while typing. Returning false for other actions leaves them to default handling.
     */
    private fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        KeyboardUtils.hideKeyboard(this)
        val done = actionId == EditorInfo.IME_ACTION_DONE
        if (done && viewModel.validateEmailField(binding?.enterEmail?.editTextValue, false)) {
            viewModel.sentNotificationToEmail(binding?.enterEmail?.editTextValue, zipCode)
        }
        return done
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading()
        else
            hideLoading()
    }

    private fun setEmail(email: String?) {
        binding?.enterEmail?.setEditTextValue(email)
    }

    /**
     * A null value is ignored. False shows the inline invalid-email error, and true shows a
     * generic server-error dialog with an upper-cased dismiss button.
     */
    private fun showEmailError(emailValid: Boolean?) {
        if (emailValid == null)
            return
        if (!emailValid)
            binding?.enterEmail?.setError(getString(R.string.invalid_email_on_benefit_screen))
        else
            showAlertDialog(
                null,
                getString(R.string.generic_server_error_message),
                getString(R.string.button_dismiss).uppercase(AppUtils.getLocale()),
                null,
                { dismissDialog() }, null
            )
    }

    private fun dismissDialog() {
        dismissAlertDialog()
    }

    /**
     * Clears a showing field error only once the text passes validation. Invalid text leaves any
     * existing error in place.
     */
    private fun onEmailChanged(s: String) {
        if (viewModel.validateEmailField(s, true)) {
            binding?.enterEmail?.let {
                if (it.isErrorShowing()) it.resetState()
            }
        }
    }

    override fun onClick(v: View) {
        handleClick(v)
    }

    /**
     * In onCreate, the only other view given this listener is the privacy policy link, so the else
     * branch logs the privacy link event and loads the privacy page.
     */
    private fun handleClick(v: View) {
        when (v.id) {
            R.id.btnSubmit -> {
                // In form mode a click submits only a valid email and then logs the info icon
                // state. In success mode the button leaves for the benefit showcase.
                if (!subscribeSuccess) {
                    if (viewModel.validateEmailField(binding?.enterEmail?.editTextValue, false)) {
                        viewModel.sentNotificationToEmail(binding?.enterEmail?.editTextValue, zipCode)
                        trackInfoIcon()
                    }
                } else
                    navigateBenefitShowcase()
            }
            else -> {
                val contextDataMap: ContextDataMap = ContextDataMap()
                contextDataMap.add("Location", "Email Capture (not in Beta Area)")
                contextDataMap.add("Member Program Status", "null")
                analyticsTracker.trackCustomEvent("Privacy Policy Link", contextDataMap)
                webLauncher?.let {
                    it.fetchUrlFromAppConfigWebHookAndLoadInWebView(AppUtils.buildUrl(this, "/customer-care/privacy-and-security.html"))
                }
            }
        }
    }

    /**
     * Labels are matched case-insensitively. Privacy Policy and Contact Us load through the web
     * launcher. Any other label, such as the first value from showPrivacyDialog, goes to openUrl.
     */
    override fun onLinkClicked(url: String) {
        when {
            url.equals(
                "Privacy Policy",
                true
            ) -> webLauncher?.let {
                it.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.buildUrl(this, "/customer-care/privacy-and-security.html")
                )
            }
            url.equals("Contact Us", true) ->
                webLauncher?.let {
                    it.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                        "https://customercare.example/hc/en-us/articles/4410663132819-Contact-Customer-Care"
                    )
                }
            else -> openUrl(url)
        }
    }

    /**
     * Opens the web view route with the relative url. The toolbar gets the privacy title only when
     * defaultUrl matches, ignoring case, the privacy page url built the same way as in
     * handleClick. Every other url gets the contact-us title.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val bundle = Bundle().apply {
            putString("EXTRA_URL_RELATIVE", url)
            if (defaultUrl.equals(
                    AppUtils.buildUrl(
                        this@EmailNotificationActivity,
                        "/customer-care/privacy-and-security.html"
                    ), true
                )
            ) {
                putString("EXTRA_TOOLBAR_TITLE", getString(R.string.msg_privacy_policy))
            } else {
                putString("EXTRA_TOOLBAR_TITLE", getString(R.string.contact_us))
            }
        }
        Navigator.navigate(
            this,
            "ACTIVITY_WEB_VIEW",
            bundle,
            2
        )
    }

    private fun trackInfoIcon() {
        val contextDataMap = ContextDataMap().apply {
            add(
                "Info Icon Selected",
                if (infoIconSelected) "YES" else "NO"
            )
        }
        analyticsTracker.trackCustomEvent(
            "Sorry/Get Notified Screen", contextDataMap
        )
    }

    /**
     * For a pair ("A", "B"), trimIndent gives a message of B on the first line and A followed by
     * the notify text on the second. Each link key maps to itself as clickable text. Both the
     * button and the second listener slot simply dismiss the dialog.
     */
    private fun showPrivacyDialog(p: Pair<String?, String?>) {
        val message = """
            ${p.second}
            ${p.first}${getString(R.string.text_get_notify_message)}
            """.trimIndent()
        val links: HashMap<String, String> = hashMapOf()
        links[p.first ?: ""] = p.first ?: ""
        links["Contact Us"] = "Contact Us"
        links["Privacy Policy"] = "Privacy Policy"
        val listener = View.OnClickListener {
            dismissDialog()
        }
        showAlertDialog(
            null, StringUtils.getClickableLinkFromText(message,
                ContextCompat.getColor(
                    this,
                    R.color.app_dark_grey
                ), this,
                links
            ), getString(R.string.button_ok),
            null, listener,
            listener
        )
    }

    /**
     * The activity progress indicator and the button spinner are toggled together so they stay in
     * step with the loading live data.
     */
    private fun showLoading() {
        showProgress()
        binding?.btnSubmit?.showLoading()
    }

    private fun hideLoading() {
        hideProgress()
        binding?.btnSubmit?.stopLoading()
    }

    /**
     * Null and any other event values are ignored.
     */
    private fun handleNavigation(event: NavigationEvent?) {
        when (event) {
            NavigationEvent.NAVIGATE_TO_SUCCESS_SCREEN -> navigateToSuccess()
            NavigationEvent.SHOW_NO_CONNECTION -> handleNoConnection()
            else -> Unit
        }
    }

    private fun handleNoConnection() {
        showErrorDialog(getString(R.string.no_internet_dialog_message))
    }

    /**
     * Reopens the ACTIVITY_EMAIL_NOTIFICATION route with EXTRA_SUBSCRIBE_SUCCESS set to true, the
     * flag onCreate reads to choose thank-you mode. The deep path is added only when present.
     */
    private fun navigateToSuccess() {
        analyticsTracker.trackCustomEvent("Email Submitted")
        val bundle = Bundle()
        deepPath?.let {
            bundle.putString("EXTRA_DEEP_PATH", deepPath)
        }
        bundle.putBoolean("EXTRA_SUBSCRIBE_SUCCESS", true)
        Navigator.navigate(
            this,
            "ACTIVITY_EMAIL_NOTIFICATION",
            bundle,
            1
        )
    }

    private fun navigateBenefitShowcase() {
        // The bundle is null when there is no deep path, so no extras are passed in that case.
        val bundle = deepPath?.let {
            Bundle().apply {
                putString("EXTRA_DEEP_PATH", it)
            }
        }
        Navigator.openScreen(
            this,
            "ACTIVITY_BENEFIT_SHOWCASE",
            bundle,
            3, true
        )
        // Finishes this screen after opening the showcase, so back navigation does not return to
        // the thank-you view.
        finish()
    }
}
