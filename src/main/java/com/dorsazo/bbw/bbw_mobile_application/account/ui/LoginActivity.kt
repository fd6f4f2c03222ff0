/*
 * Runs the login screen. It reads the launch extras to pick a login state, and that state sets the
 * texts, margins and button label. It also wires the click, keyboard and focus listeners, passes
 * the entered credentials to LoginViewModel and reacts to what the view model emits: loading,
 * error events, the email value and navigation results. A biometric presenter and a member status
 * presenter are created in onCreate, attached in onPostCreate and dropped in onDestroy. A
 * biometric check is posted from onPostCreate and from every resume that follows a pause. It
 * chooses between the system prompt, the password field icon and a toggle. Each login outcome
 * either opens the next screen or returns a result, and then the activity finishes, with analytics
 * events sent along the way.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.add
import androidx.fragment.app.commit
import accessibility.AccessibilityUtils
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as EventParams
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import biometric.BiometricConfig
import biometric.BiometricPromptHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityLoginBinding as LoginActivityBinding
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonBiometricContract as BiometricCallbacks
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract as PrivacyPolicyListener
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.formui.edittext.BioMetricsListener
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.LoginViewModel
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonBiometricsPresenter as BiometricManager
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoPresenter as PrivacyHandler
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer as CompleteAccountInfo
import com.alvenia.libs.foundationkit.biometrics.BiometricHelper
import androidx.lifecycle.Lifecycle
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import m4.HtmlTextUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory

/**
 * The activity implements the focus, click, biometric, member status and biometric icon callbacks
 * itself. It is therefore passed as the listener to its own views and as the view to both
 * presenters in onPostCreate.
 */
class LoginActivity : BaseActivity(), FocusTransferListener, View.OnClickListener, BiometricCallbacks,
    PrivacyPolicyListener, BioMetricsListener {

    /**
     * Set once in onCreate from the data binding inflation; every view access goes through safe
     * calls on it.
     */
    private var binding: LoginActivityBinding? = null
    /**
     * Treated as biometrics off by every biometric check when null; it stays unattached until
     * takeView in onPostCreate.
     */
    private var biometricManager: BiometricManager? = null
    private var privacyHandler: PrivacyHandler? = null
    /**
     * Login mode from EXTRA_STATE, or -1 when the extra is absent, in which case applyLoginState
     * is not run and the layout keeps its own texts. State 1008 also stops the biometric check in
     * checkBiometricPrompt.
     */
    private var loginState = -1
    /**
     * Read only in state 1007, where true switches the screen to the 1008 layout; it is also
     * handed to the view model.
     */
    private var isPosCancelled = false
    /**
     * Read only in state 1006, where true opens the reset password page while the screen is still
     * being set up in onCreate.
     */
    private var shouldFireForgotPassword = false
    /**
     * Set by the first onPause and never cleared, so every later onResume repeats the biometric
     * check. The first onResume skips it because onPostCreate has already scheduled one.
     */
    private var wasPaused = false
    /**
     * Reported as the Log In version attribute. State 1001 replaces it, and trackLoginSubmitted
     * reports First time instead whenever GEO_NOTIFICATION_OPT_IN is false.
     */
    private var loginVersion = "Returning"
    /**
     * Cleared by states 1001, 1009 and 1011. When false, the Login Screen view is not tracked and
     * the Entry Point attribute reads re-authentication.
     */
    private var atAppLaunch = true
    /**
     * Passed on as EXTRA_DEEP_PATH, when not null, to the benefits, account expiry, create
     * account, complete account and post-login screens. It is not passed to the reset password
     * page.
     */
    private var deepPath: String? = null
    /**
     * Created on first use, which may be the cancelAuthentication call in onPause if no prompt has
     * been shown yet.
     */
    private val biometricPromptHelper by lazy { BiometricPromptHelper(this) }

    /**
     * Scoped to this activity and built by the app's factory from the application instance.
     */
    private val viewModel by viewModels<LoginViewModel> {
        AppViewModelFactory(BBWApplication.getInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setToolbarVisible(false)
        val intent = intent
        // Read the launch extras
        if (intent != null) {
            // Missing extras fall back to -1, null and false, which leaves the default screen in
            // place.
            loginState = intent.getIntExtra("EXTRA_STATE", -1)
            deepPath = intent.getStringExtra("EXTRA_DEEP_PATH")
            isPosCancelled = intent.getBooleanExtra("EXTRA_IS_POS_CANCELLED", false)
            shouldFireForgotPassword = intent.getBooleanExtra("EXTRA_SHOULD_FIRE_FORGOT_PASSWORD", false)
        }

        val app = BBWApplication.getInstance()
        val user = app.sessionManager
        val prefs = app.lbDataKit

        // The state is handed to the view model before any login can be submitted, so doLogin and
        // isReAuthState see it.
        viewModel.setState(loginState)
        viewModel.isPosCancelled = isPosCancelled

        // Built from the shared preferences, the session manager and a BiometricHelper bound to
        // this activity; its availability checks drive the prompt, icon and toggle decisions.
        biometricManager =
            BiometricManager(
                prefs.sharedPreferences,
                user, BiometricHelper(this)
            )
        // Reads from the disk cache; the privacy link asks this presenter for the member program
        // status.
        privacyHandler = PrivacyHandler(prefs.diskCache)

        // This must run before the atAppLaunch check below, because states 1001, 1009 and 1011
        // clear that flag to suppress the Login Screen view.
        if (loginState != -1) {
            applyLoginState(loginState)
        }
        // The email field is read-only here. Its value comes from EXTRA_EMAIL in state 1001 or
        // from the view model's setEmail output.
        binding?.inputEmail?.setFieldEnabled(false)
        binding?.inputPassword?.apply {
            // Focus changes on the password field reach onFocusLostEventReceived, which marks the
            // field when the view model rejects its value.
            setOnEditTextFocusTransferListener(this@LoginActivity)
        }

        // The forgot password link, the login button, the different email link and the privacy
        // link all route to onClick, which dispatches on the view id.
        binding?.linkForgotPassword?.setOnClickListener(this)
        binding?.linkForgotPassword?.let {
            // UNDERLINE_TEXT_FLAG is added to the link's existing paint flags.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding?.btnLogin?.setOnClickListener(this)

        binding?.linkDifferentEmailAddress?.apply {
            setOnClickListener(this@LoginActivity)
        }

        binding?.privacyPolicyLink?.setOnClickListener(this)

        binding?.headlineTextView?.invalidate()

        // Keyboard actions in the password field go to onEditorAction, so the Done key submits the
        // same way the login button does.
        binding?.inputPassword?.editTextView?.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

        if (atAppLaunch) {
            analyticsTracker.trackScreen("Login Screen")
        }

        // Each heading uses the view's current text, falling back to the string resource only when
        // that text is null.
        binding?.headlineTextView?.let {
            AccessibilityUtils.setHeading(it, it.text?.toString() ?: getString(R.string.heading_hello_there))
        }
        binding?.subheadTextView?.let {
            AccessibilityUtils.setHeading(it, it.text?.toString() ?: getString(R.string.login_subhead_msg))
        }
        binding?.btnLogin?.let {
            AccessibilityUtils.applyAccessibility(this, it, true, getString(R.string.button_next))
        }
        binding?.labelVersion?.text = getString(R.string.label_version, "6.3.0.178")

        // The fragment manager restores added fragments when the activity is recreated. The
        // privacy fragment is therefore added only on a fresh start, so the container never gets a
        // second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<PrivacyFragment>(R.id.privacy_fragment_container_view)
            }
        }

        setupBaseObservers()

        observeViewModel()

    }

    /**
     * Routes each view model output to one handler. Loading drives the progress and button
     * spinner, events go to handleViewEvent, the email goes to the input, result codes go to
     * handleLoginResult, and account data or member status go to their navigation screens.
     */
    private fun observeViewModel() {
        viewModel.loaderVisibility.observe(this) { isLoading -> onLoadingChanged(isLoading) }
        viewModel.methodInvoke.observe(this) { event -> handleViewEvent(event) }
        viewModel.setEmail.observe(this) { email -> onEmailChanged(email) }
        viewModel.moveToScreen.observe(this) { result -> onLoginResult(result) }
        viewModel.moveToTermsConditions.observe(this) { config -> onCompleteAccount(config) }
        viewModel.moveToMemberStatusScreen.observe(this) { status -> onExpiryStatus(status) }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) {
            hideLoading()
        } else {
            showLoading()
        }
    }

    /**
     * Maps view model events to UI actions; a null event, or one with no branch, does nothing.
     * SHOW_DEFAULT_ERROR also resets the stored fingerprint state through handleLoginFailure.
     */
    private fun handleViewEvent(event: LoginViewModel.MethodToInvoke?) {
        when (event) {
            LoginViewModel.MethodToInvoke.SHOW_NO_CONNECTION -> showNoConnection()
            LoginViewModel.MethodToInvoke.SHOW_GENERIC_ERROR -> showServerError()
            LoginViewModel.MethodToInvoke.SHOW_DEFAULT_ERROR -> handleLoginFailure()
            LoginViewModel.MethodToInvoke.REMOVE_HIGH_LEVEL_ERROR -> clearError()
            LoginViewModel.MethodToInvoke.SET_HIGH_LEVEL_ERROR -> showInvalidCredentialError()
            LoginViewModel.MethodToInvoke.SHOW_INVALID_LOGIN -> showInvalidLoginError()
            LoginViewModel.MethodToInvoke.NAVIGATE_TO_BENEFITS_SCREEN -> navigateToBenefits()
            LoginViewModel.MethodToInvoke.EMPTY_PASSWORD_FIELD -> clearPassword()
            else -> {}
        }
    }

    private fun onEmailChanged(email: String) {
        setEmailField(email)
    }

    private fun onLoginResult(result: Int) {
        handleLoginResult(result)
    }

    private fun onCompleteAccount(info: CompleteAccountInfo) {
        navigateToCompleteAccount(info)
    }

    private fun onExpiryStatus(status: String) {
        navigateToAccountExpiry(status)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLogin -> {
                attemptLogin()
            }
            R.id.linkDifferentEmailAddress -> {
                trackLoginWithDifferentEmail()
                navigateToBenefits()
            }
            R.id.linkForgotPassword -> {
                clearError()
                openResetPasswordPage()
            }
            R.id.privacyPolicyLink ->{
                // Shows a new privacy sheet and requests the member program status;
                // deliverMemberStatusFor tracks the status it receives.
                val privacy =PrivacyFragment()
                privacy.show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
                privacyHandler?.fetchMemberProgramStatus()
            }
            else -> {
                clearError()
                navigateToCreateAccount()
            }
        }
    }

    /**
     * Tapping the fingerprint icon in the password field reopens the biometric prompt.
     */
    override fun onBioMetricsIconClicked() {
        showBiometricsAlert()
    }

    /**
     * Posted checks can run late, so the prompt is only shown while the lifecycle is at least
     * STARTED. The icon is enabled first, so a dismissed prompt can be reopened from the password
     * field. A successful authentication logs in through submitSignIn, and device credentials are
     * accepted as an alternative.
     */
    override fun showBiometricsAlert() {

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        //Set the fingerprint update flag
        updateBiometricIcon(true)

        //Setup biometric prompt
        biometricPromptHelper.authenticate(
            BiometricConfig(
                title = getString(R.string.application_name),
                negativeButtonText = getString(R.string.button_cancel),
                subtitle = String.format(getString(R.string.text_alert_subtitle), getString(R.string.application_name)),
                allowDeviceCredential = true
            ),
            onSuccess = { submitSignIn() }
        )
    }

    /**
     * Hides both the activity progress and the login button's own loading state, mirroring
     * showLoading.
     */
    private fun hideLoading() {
        hideProgress()
        binding?.btnLogin?.stopLoading()
    }

    private fun showLoading() {
        showProgress()
        binding?.btnLogin?.showLoading()
    }

    /**
     * dropView undoes the takeView calls from onPostCreate before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        biometricManager?.dropView()
        privacyHandler?.dropView()
        super.onDestroy()
    }

    /**
     * Cancels any open biometric prompt when the screen leaves the foreground; onResume then runs
     * the check again because wasPaused is now set.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
        biometricPromptHelper.cancelAuthentication()
    }

    /**
     * Runs after onStart. The presenters get this activity as their view before the biometric
     * check is posted, because that check reads presenter state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        biometricManager?.takeView(this)
        privacyHandler?.takeView(this)
        scheduleBiometricCheck()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            scheduleBiometricCheck()
        }
    }

    /**
     * Every editor action hides the keyboard. Only IME_ACTION_DONE submits and consumes the event;
     * other actions return false, so the field's default handling still runs.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //Hide Keyboard
        KeyboardUtils.hideKeyboard(this)

        //Submit when "Done" action is triggered - user tapped "Done" on keyboard
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptLogin()
            return true
        }
        return false
    }

    /**
     * An empty or missing enrollment channel or member status is sent as the literal text null
     * rather than being left out.
     */
    private fun trackLoginWithDifferentEmail() {

        val eventParams = EventParams()
        val prefs = BBWApplication.getInstance().lbDataKit.sharedPreferences
        var enrollmentState = prefs.getStringValue("TRACKING_ENROLLMENT_STATE")
        enrollmentState = if (TextUtils.isEmpty(enrollmentState)) "null" else enrollmentState

        eventParams.put("Channel of Enrollment", enrollmentState)
        var memShipStatus = viewModel.getMemberStatus()
        memShipStatus = if (TextUtils.isEmpty(memShipStatus)) "null" else memShipStatus
        eventParams.put("Member Program Status", memShipStatus)

        analyticsTracker.trackCustomEvent("Login with Different Email", eventParams)
    }

    /**
     * Besides closing the alert, stores fingerprint state 0 when the presenter reports biometrics
     * both enabled and available. Dismissing the server error or biometric enrollment dialog
     * therefore also switches that state off.
     */
    private fun dismissAllDialogs() {
        dismissAlertDialog()
        biometricManager?.let {
            if (it.hasBiometricAvailable && it.isBiometricAvailable()) {
                it.saveFingerPrintState(0)
            }
        }
    }

    /**
     * Only the password field is checked when focus leaves. setError with an empty string marks it
     * without a message, and a valid value leaves any earlier mark as it is.
     */
    override fun onFocusLostEventReceived(view: View) {

        if (binding?.inputPassword == view) {
            // Here the validatePassword result is inverted into an error flag. A false result
            // marks the password field.
            var hasError = !viewModel.validatePasswordField(binding?.inputPassword?.editTextValue)
            if (hasError) {
                binding?.inputPassword?.setError("")
            }
        }

    }

    /**
     * The switch reset is posted to the switch's message queue. One listener serves both dialog
     * buttons, and onSecuritySettingsClick tells them apart.
     */
    override fun showBiometricsNotAvailable() {
        //Reset the toggle on the UI thread
        binding?.toggleFingerPrintLayout?.toggleSwitch?.post { resetFingerprintToggle() }

        //Tell the user that fingerprint enrollment failed
        val listener = View.OnClickListener { view -> onSecuritySettingsClick(view) }
        showAlertDialog(
            null,
            getString(R.string.error_finger_print_enrollment),
            getString(R.string.fingerprint_settings),
            getString(R.string.sign_in_manually),
            listener,
            listener
        )
    }

    /**
     * Reset the fingerprint toggle to closed state
     */
    private fun resetFingerprintToggle() {
        // Unchecks the switch without running onFingerprintToggled, so the reset does not reach
        // the presenter.
        binding?.toggleFingerPrintLayout?.toggleSwitch?.setCheckedSilent(false)
    }

    /**
     * Listener to open the device security settings
     *
     * @param view The view clicked on
     */
    private fun onSecuritySettingsClick(view: View) {
        // The positive button is read before dismissAllDialogs, so the identity check below
        // compares against the dialog that was clicked.
        val positiveButton = alertDialog?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
        //Dismiss any dialogs that are showing
        dismissAllDialogs()
        //Open the device security settings if it was clicked
        if (view === positiveButton) {
            Navigator.openSystemAction(
                this@LoginActivity,
                "ACTION_SECURITY_SETTINGS", null, true
            )
        }
    }

    /**
     * In the re-authentication state the normal back behaviour returns to the caller; otherwise
     * back leads to the benefits screen and this activity finishes.
     */
    override fun onBackPressed() {
        if (viewModel.isReAuthState()) {
            super.onBackPressed()
        } else {
            navigateToBenefits()
        }
    }

    /**
     * The extras bundle exists only when there is a deep path; otherwise null is passed as the
     * extras.
     */
    private fun navigateToBenefits() {
        Navigator.navigateToWithFlag(
            this@LoginActivity,
            "ACTIVITY_BENEFIT_SHOWCASE",
            deepPath?.let {
                Bundle().apply {
                    putString(
                        "EXTRA_DEEP_PATH",
                        it
                    )
                }
            },
            3,
            true
        )
        finish()
    }

    /**
     * Always passes MEMBER_STATUS, adds the deep path when there is one, and then finishes.
     */
    private fun navigateToAccountExpiry(memberStatus: String) {
        val extras = Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putString("MEMBER_STATUS", memberStatus)
        }
        Navigator.navigateTo(this, "ACCOUNT_EXPIRY_INFO_SCREEN", extras, 1)
        finish()
    }

    /**
     * Does not finish, so back returns to login. The typed email is passed on, and
     * EXTRA_ACTION_FOR is 0 here, versus 1 in handleLoginResult's fallback branch.
     */
    private fun navigateToCreateAccount() {
        analyticsTracker.trackCustomEvent("Create Account Selected")
        val extras = Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putInt("EXTRA_ACTION_FOR", 0)
            putString("EXTRA_EMAIL", binding?.inputEmail?.editTextValue)
        }
        Navigator.navigateTo(this@LoginActivity, "ACTIVITY_CREATE_ACCOUNT", extras, 1)
    }

    /**
     * The customer data travels as a parcelable extra, and this activity finishes after
     * navigating.
     */
    private fun navigateToCompleteAccount(completeAccountInfo: CompleteAccountInfo) {
        val extras = Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putParcelable("EXTRA_COMPLETE_ACCOUNT_INFO", completeAccountInfo)
        }

        Navigator.navigateToWithFlag(
            this@LoginActivity,
            "ACTIVITY_TERMS_AND_CONDITIONS",
            extras,
            1,
            false
        )
        finish()
    }

    private fun showNoConnection() {
        showErrorDialog(getString(R.string.no_internet_dialog_message))
    }

    /**
     * A server error is shown as the no-connection dialog when the device is offline. Otherwise
     * the dismiss button, uppercased in the app locale, runs onServerErrorDismiss.
     */
    private fun showServerError() {
        if (!BBWApplication.getInstance().connectivityMonitor.isConnectionAvailable()) {
            showNoConnection()
        } else {
            showAlertDialog(
                null, getString(R.string.generic_server_error_message),
                getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale()),
                null,
                ::onServerErrorDismiss,
                null
            )
        }
    }

    /**
     * Dismissal goes through dismissAllDialogs, so it also resets the stored fingerprint state
     * when biometrics are on.
     */
    private fun onServerErrorDismiss(view: View) {
        dismissAllDialogs()
    }

    private fun setEmailField(email: String) {
        binding?.inputEmail?.setEditTextValue(email)
    }

    /**
     * Check the biometric state once the layout is ready
     */
    private fun scheduleBiometricCheck() {
        // Posting to the root view defers the check until the view's message queue runs it, after
        // the current lifecycle callback has returned.
        binding?.root?.post { checkBiometricPrompt() }
    }

    /**
     * Show the biometric prompt, icon or toggle depending on the biometric state
     */
    private fun checkBiometricPrompt() {
        //Skip the cancelled membership state
        if (loginState != 1008) {

            //Check if the user can log in via biometrics
            if (biometricManager != null && biometricManager!!.isBiometricAvailable()
                && biometricManager!!.hasBiometricAvailable
            ) {

                //Only show the icon for the loyalty email login
                if (loginState == 1009) {
                    // When the presenter is present, biometrics are available and
                    // hasBiometricAvailable is true, state 1009 only shows the icon. Every other
                    // state except 1008 opens the prompt at once.
                    updateBiometricIcon(true)
                } else {

                    //Start up the biometric prompt
                    showBiometricsAlert()
                }
            } else {
                // Otherwise the toggle is shown. It is switched on when biometrics are available
                // but hasBiometricAvailable is false, and off when they are unavailable or the
                // presenter is null. The password field icon is hidden in both cases.
                if (biometricManager != null && biometricManager!!.isBiometricAvailable()) {
                    showFingerprintToggle(true)
                } else {
                    showFingerprintToggle(false)
                }

                //Check if the bio credential icon needs to be shown
                updateBiometricIcon(false)
            }
        }
    }

    /**
     * Show the fingerprint toggle and setup its various states
     *
     * @param fingerprintEnabled True if the fingerprint toggle should be on
     */
    private fun showFingerprintToggle(fingerprintEnabled: Boolean) {

        //Show the fingerprint toggle
        binding?.fingerPrintLayout?.visibility = View.VISIBLE
        (binding?.fingerPrintLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The toggle block is constrained under the forgot password link, and the link under
            // the password row, which stacks them password, link, toggle.
            topToBottom = R.id.linkForgotPassword
            topMargin = resources.getDimension(R.dimen.bbw_size_32dp).toInt()
            bottomMargin = resources.getDimension(R.dimen.bbw_size_34dp).toInt()

        }

        binding?.fingerPrintLayout?.requestLayout()
        (binding?.linkForgotPassword?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            topToBottom = R.id.passwordRelativeLayout

        }
        binding?.linkForgotPassword?.requestLayout()

        //Check if the toggle has changed
        val hasToggleChanged = binding?.toggleFingerPrintLayout?.toggleSwitch?.let { fingerprintEnabled == it.isChecked } != true

        // hasToggleChanged is true when the switch differs from fingerprintEnabled or is missing.
        // For example, enabled true with the switch unchecked makes let return false, and false !=
        // true gives true, so the switch is set and state 1 is saved. When they already match,
        // nothing is written.
        if (hasToggleChanged) {
            // The switch is set to fingerprintEnabled without firing onFingerprintToggled, and
            // the stored preference records the same state.
            binding?.toggleFingerPrintLayout?.toggleSwitch?.setCheckedSilent(fingerprintEnabled)
            biometricManager?.saveFingerPrintState(if (fingerprintEnabled) 1 else 0)
        }

        // Registered after the silent update above, and replaced on every call of this method.
        binding?.toggleFingerPrintLayout?.toggleSwitch?.setOnCheckedChangeListener(::onFingerprintToggled)
        binding?.toggleFingerPrintLayout?.toggleSwitch?.contentDescription =
            String.format(
                getString(R.string.fingerprint_accessibility),
                if (fingerprintEnabled) getString(R.string.string_on) else getString(R.string.string_off)
            )
    }

    /**
     * Handle a change of the fingerprint toggle
     *
     * @param isChecked True if the fingerprint toggle is checked otherwise false
     */
    private fun onFingerprintToggled(isChecked: Boolean) {

        //Handle fingerprint toggled
        biometricManager?.fingerPrintToggled(isChecked)

        //Update the states for the fingerprint toggle
        binding?.toggleFingerPrintLayout?.toggleSwitch?.contentDescription = String.format(
            getString(R.string.fingerprint_accessibility),
            if (isChecked) getString(R.string.string_on) else getString(R.string.string_off)
        )
    }



    /**
     * Handle a failed login attempt
     */
    private fun handleLoginFailure() {
        // Counts as on only with a presenter whose hasBiometricAvailable flag and
        // isBiometricAvailable check are both true. The failure is tracked as unsuccessful with an
        // incomplete profile before the retry message appears.
        val biometricOn = biometricManager != null &&
                biometricManager!!.hasBiometricAvailable && biometricManager!!.isBiometricAvailable()

        //Disable the fingerprint autologin if signed in via biometrics and it failed
        if (biometricOn) {
            biometricManager!!.saveFingerPrintState(0)
        }
        trackLoginSubmitted(false, false)
        showErrorMessage(getString(R.string.generic_server_error_message_retry))
    }

    /**
     * Show the error message in the error layout
     *
     * @param message The message to show
     */
    private fun showErrorMessage(message: String) {
        // Text and content description are set together, so screen readers read the same message.
        // Focus and the accessibility event are sent at once, and announceError repeats them 1500
        // ms later.
        binding?.layoutHighLevel?.highLevelErrorText?.text = message
        binding?.layoutHighLevel?.highLevelErrorText?.contentDescription = message
        binding?.layoutHighLevel?.errorView?.visibility = View.VISIBLE
        binding?.layoutHighLevel?.highLevelErrorText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding?.layoutHighLevel?.errorView?.requestFocus()
        binding?.layoutHighLevel?.highLevelErrorText?.postDelayed({ announceError(message) }, 1500L)
    }

    /**
     * Announce the error to the screen reader users and set focus on the error container
     *
     * @param errorMessage The error message to announce
     */
    private fun announceError(errorMessage: String) {
        binding?.layoutHighLevel?.errorView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding?.layoutHighLevel?.errorView?.requestFocus()
        binding?.layoutHighLevel?.highLevelErrorText?.announceForAccessibility(errorMessage)
    }

    /**
     * Clear the text from the error message label
     */
    private fun clearError() {
        // Empties the text and removes the container from layout. It is called before the reset
        // page, before create account, and on the REMOVE_HIGH_LEVEL_ERROR event.
        binding?.layoutHighLevel?.highLevelErrorText?.text = ""
        binding?.layoutHighLevel?.errorView?.visibility = View.GONE
    }

    /**
     * Runs on the EMPTY_PASSWORD_FIELD event from the view model.
     */
    private fun clearPassword() {
        binding?.inputPassword?.setEditTextValue("")
    }

    /**
     * Handle invalid credentials being sent to the server when logging in
     */
    private fun showInvalidCredentialError() {
        // Shows the same message as showInvalidLoginError but sends no analytics event.
        showErrorMessage(getString(R.string.login_invalid_credential))
    }

    /**
     * Track the Invalid credentials error when attempting to login with the provided credentials
     */
    private fun showInvalidLoginError() {
        //Notify analytics.
        trackLoginSubmitted(false, false)

        //Show the error
        showErrorMessage(getString(R.string.login_invalid_credential))
    }

    /* Set the contents of the activity based on the given login mode
     *
     * @param loginState The login mode used to determine what screen
     *                             layout will be shown to the user
     */
    private fun applyLoginState(loginState: Int) {

        //Determine what credentials will login the user
        var buttonText = getString(R.string.sign_in)

        //Update contents based on the entered login mode
        when (loginState) {

            // Recognized from create account
            1001 -> {
                // State 1001 fills the email from EXTRA_EMAIL and returns early, so the final
                // button update is skipped and the button keeps its layout text.
                atAppLaunch = false
                loginVersion = "Recognized from Create Account"
                binding?.headlineTextView?.setText(R.string.heading_good_news)
                binding?.loginBodyTextView?.setText(R.string.login_body_recognized_from_create)
                binding?.inputEmail?.setEditTextValue(intent.getStringExtra("EXTRA_EMAIL"))
                analyticsTracker.trackScreen("Login Recognizedfromcreate")
                return
            }

            // Re-authentication
            1002 -> {
                //Show the re-authentication header
                buttonText = getString(R.string.txt_re_authentication)
                //update contents
                binding?.headlineTextView?.visibility = View.VISIBLE
                binding?.headlineTextView?.setText(R.string.safety_first)
                binding?.headlineTextView?.setLineSpacing(0f, 0.65f)
                // setConstraintMargins treats 0 as leave-as-is, so this call only sets the top
                // margin and zeroes the left and right margins.
                setConstraintMargins(
                    binding?.headlineTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_6dp).toInt(),
                    0
                )
                binding?.subheadTextView?.setText(R.string.login_re_auth_sub_head)
                setConstraintMargins(
                    binding?.subheadTextView, R.id.headlineTextView,
                    resources.getDimension(R.dimen.bbw_size_19dp).toInt(), 0
                )
                binding?.loginBodyTextView?.setText(R.string.login_re_auth_body)
                setConstraintMargins(
                    binding?.loginBodyTextView, R.id.subheadTextView,
                    resources.getDimension(R.dimen.bbw_size_15dp).toInt(), 0
                )
                // The email field is anchored under the error container and the password field
                // under the email field, each with its own spacing.
                setConstraintMargins(
                    binding?.inputEmail, R.id.layoutHighLevel,
                    resources.getDimension(R.dimen.bbw_size_47dp).toInt(), 0
                )
                setConstraintMargins(
                    binding?.inputPassword, R.id.inputEmail,
                    resources.getDimension(R.dimen.bbw_size_47dp).toInt(),
                    resources.getDimension(R.dimen.bbw_size_30dp).toInt()
                )
                binding?.btnLogin?.setText(getString(R.string.button_re_authentication))
                binding?.linkDifferentEmailAddress?.visibility = View.GONE
                binding?.btnLogin?.contentDescription =
                    getString(R.string.button_re_authentication_content_description)
            }

            // Web login
            1005 -> {
                binding?.subheadTextView?.text = getString(R.string.login_subhead_txt)
                binding?.loginBodyTextView?.setText(R.string.web_login_body_txt)
            }

            // Legacy login with a new password
            1006 -> {
                // With the flag set, the reset page opens while onCreate is still running; the
                // texts below are still applied to this screen behind it.
                if (shouldFireForgotPassword) {
                    openResetPasswordPage()
                }
                binding?.headlineTextView?.text = getString(R.string.legacy_login_headline_txt)
                binding?.subheadTextView?.text = getString(R.string.login_subhead_txt)
                binding?.loginBodyTextView?.setText(R.string.login_body_new_password_txt)
            }

            // POS user login
            1007 -> {
                if (isPosCancelled) {
                    // A cancelled POS login takes the cancelled membership layout. The nested call
                    // sets the button text, so this branch returns; the loginState field is not
                    // changed by it.
                    applyLoginState(1008)
                    return
                }
                binding?.headlineTextView?.text = getString(R.string.pos_login_headline_txt)
                binding?.subheadTextView?.text = getString(R.string.login_subhead_txt)
                binding?.loginBodyTextView?.setText(R.string.login_body_new_password_txt)
            }

            // Cancelled membership
            1008 -> {
                buttonText = getString(R.string.txt_reactivate_your_account)
                binding?.headlineTextView?.setText(R.string.txt_header_cancelled_grace)
                binding?.subheadTextView?.setText(R.string.txt_reactivate_your_account)
                binding?.loginBodyTextView?.text = HtmlTextUtils.fromHtml(getString(R.string.txt_cancelled_body_msg))
                // Hides the fingerprint block; the body text above is parsed from HTML.
                binding?.fingerPrintLayout?.visibility = View.GONE
            }

            // Loyalty login
            1009, 1011 -> {
                // States 1009 and 1011 share the welcome back styling of the else branch and
                // additionally clear atAppLaunch.
                atAppLaunch = false
                binding?.subheadTextView?.text = getString(R.string.text_welcome_back)
                binding?.subheadTextView?.setTextAppearance(R.style.trade_24_bold2)
                binding?.subheadTextView?.isAllCaps = false
                binding?.subheadTextView?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_blue
                    )
                )
                setConstraintMargins(
                    binding?.subheadTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_60dp).toInt(),
                    0
                )
                binding?.loginBodyTextView?.setText(R.string.loyalty_login_body_txt)
                binding?.loginBodyTextView?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_black
                    )
                )
                setConstraintMargins(
                    binding?.loginBodyTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_10dp).toInt(),
                    0
                )
                // Registers this activity again as the different email link's click listener;
                // onCreate already did so.
                binding?.linkDifferentEmailAddress?.setOnClickListener(this)
            }

            // Re-authentication from gift card
            1010 -> {
                //Show the re-Authentication header
                buttonText = getString(R.string.txt_re_authentication)
                //update contents
                binding?.headlineTextView?.setText(R.string.but_first)
                setConstraintMargins(
                    binding?.headlineTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_6dp).toInt(),
                    0
                )
                binding?.subheadTextView?.setText(R.string.login_re_auth_sub_head)
                setConstraintMargins(
                    binding?.subheadTextView,
                    R.id.headlineTextView,
                    resources.getDimension(R.dimen.bbw_size_19dp).toInt(),
                    0
                )
                binding?.loginBodyTextView?.setText(R.string.login_re_auth_from_giftcard_body)
                setConstraintMargins(
                    binding?.loginBodyTextView, R.id.subheadTextView,
                    resources.getDimension(R.dimen.bbw_size_15dp).toInt(), 0
                )
                setConstraintMargins(
                    binding?.inputEmail, R.id.layoutHighLevel,
                    resources.getDimension(R.dimen.bbw_size_47dp).toInt(), 0
                )
                // Unlike state 1002, the password field gets a larger top margin and no bottom
                // margin here.
                setConstraintMargins(
                    binding?.inputPassword, R.id.inputEmail,
                    resources.getDimension(R.dimen.bbw_size_53dp).toInt(), 0
                )
                binding?.linkDifferentEmailAddress?.visibility = View.GONE
                binding?.btnLogin?.setText(getString(R.string.text_show_pin))
                binding?.btnLogin?.contentDescription = getString(R.string.button_show_pin_content_description)
            }
            else -> {
                // Any state not listed uses the same layout as 1009 and 1011 but leaves
                // atAppLaunch set. A missing state (-1) never reaches here.
                binding?.subheadTextView?.text = getString(R.string.text_welcome_back)
                binding?.subheadTextView?.setTextAppearance(R.style.trade_24_bold2)
                binding?.subheadTextView?.isAllCaps = false
                binding?.subheadTextView?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_blue
                    )
                )
                setConstraintMargins(
                    binding?.subheadTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_60dp).toInt(),
                    0
                )
                binding?.loginBodyTextView?.setText(R.string.loyalty_login_body_txt)
                binding?.loginBodyTextView?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_black
                    )
                )
                setConstraintMargins(
                    binding?.loginBodyTextView,
                    0,
                    resources.getDimension(R.dimen.bbw_size_10dp).toInt(),
                    0
                )
                binding?.linkDifferentEmailAddress?.setOnClickListener(this)
            }
        }

        //Update the state for the login button
        binding?.btnLogin?.setText(buttonText)
    }

    /**
     * Reset the horizontal margins of a view and optionally set its top and bottom margins
     * and the view it is placed below.
     */
    private fun setConstraintMargins(view: View?, topToBottomId: Int, topMargin: Int, bottomMargin: Int) {
        // For the anchor and both vertical margins, 0 means leave as is, while the left and right
        // margins are always reset to 0. A view without ConstraintLayout params is only relaid
        // out. Example: (subhead, R.id.headlineTextView, 19dp, 0) sets topToBottom and the top
        // margin only.
        val params = view?.layoutParams as? ConstraintLayout.LayoutParams
        if (topMargin != 0 && params != null) {
            params.topMargin = topMargin
        }
        if (bottomMargin != 0 && params != null) {
            params.bottomMargin = bottomMargin
        }
        params?.leftMargin = 0
        params?.rightMargin = 0
        if (topToBottomId != 0 && params != null) {
            params.topToBottom = topToBottomId
        }
        view?.requestLayout()
    }

    /**
     * Show or hide the biometric icon in the password field
     */
    private fun updateBiometricIcon(enableIcon: Boolean) {
        // Enabling makes this activity the icon's listener, so a tap calls
        // onBioMetricsIconClicked. Disabling only hides the icon.
        binding?.inputPassword?.let {

            //Update the appearance of the fingerprint icon
            if (enableIcon) {
                it.setBioMetricsFireListener(this)
                it.setBioMetricsIcon(R.drawable.ic_fingerprint)
                it.setShowBioMetricsIcon(true)
            } else {
                it.setShowBioMetricsIcon(false)
            }
        }
    }

    private fun attemptLogin() {
        // When validatePasswordField returns false, no login is started. State 1010 skips the
        // signIn user state, and the typed email and password are passed to doLogin.
        val isValidPassword = viewModel.validatePasswordField(binding?.inputPassword?.editTextValue)
        if (isValidPassword) {
            if (loginState != 1010) {
                analyticsTracker.trackUserState("signIn")
            }
            viewModel.doLogin(binding?.inputEmail?.editTextValue, binding?.inputPassword?.editTextValue)
        }
    }

    private fun submitSignIn() {
        // Called only after a successful biometric prompt. It always tracks signIn and passes null
        // for both email and password, unlike attemptLogin.
        analyticsTracker.trackUserState("signIn")
        viewModel.doLogin(null, null)
    }

    private fun openResetPasswordPage() {
        analyticsTracker.trackCustomEvent("Reset Password")
        // The resource is a format string filled with the locale code, and the pb=loyalty_app
        // query is then appended.
        var webUrl = getString(R.string.reset_password_url)
        webUrl = String.format(webUrl, LocaleUtils.getLocaleCode(this))
        webUrl = HtmlTextUtils.appendQuery(webUrl, "pb=loyalty_app")

        // The app's web page opens it; a path is on the environment's shop site.
        val extras = Bundle().apply {
            // The URL goes in as EXTRA_URL_RELATIVE with the reset password title, and this
            // activity stays open underneath.
            putString("EXTRA_URL_RELATIVE", webUrl)
            putString("EXTRA_TOOLBAR_TITLE", getString(R.string.link_reset_password))
        }
        Navigator.navigateTo(this, "ACTIVITY_WEB_VIEW", extras, 2)
    }

    /**
     * Maps the result code to the next step: 1 is terms and conditions, 2 is the dashboard with
     * EXTRA_PUSH_NOTIFICATION, 4 is my account, and 5 is the notification or location prompt. 6
     * returns a result to the caller, and any other code opens create account with the state and
     * email. Every path finishes the activity.
     */
    private fun handleLoginResult(result: Int) {
        val extras = Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
        }
        var nextActivity: String? = null
        var directMove = false
        if (result == 1) {
            //Open the terms and condition activity
            nextActivity = "ACTIVITY_TERMS_AND_CONDITIONS"
            trackLoginSubmitted(true, true)
        } else if (result == 2) {
            //Open the Dashboard activity
            trackLoginSubmitted(true, true)
            nextActivity = "ACTIVITY_DASHBOARD"
            extras.putBoolean("EXTRA_PUSH_NOTIFICATION", true)
        } else if (result == 4) {
            trackLoginSubmitted(true, false)
            //Open the my account activity
            nextActivity = "ACTIVITY_MY_ACCOUNT"
        } else if (result == 5) {
            trackLoginSubmitted(true, false)
            //See if permission for notifications needs to be requested
            nextActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {

                //Ask for permission from the user for push notifications
                "ACTIVITY_PUSH_NOTIFICATION_PROMPT"
            } else {

                //Show nudge for the user to allow location access
                "ACTIVITY_GEO_PROMPT"
            }
        } else if (result == 6) {

            //Return the result to the caller
            directMove = true
        } else {
            trackLoginSubmitted(true, false)
            //Open the create account activity
            extras.putInt("EXTRA_ACTION_FOR", 1)
            extras.putInt("EXTRA_STATE", loginState)
            extras.putString("EXTRA_EMAIL", binding?.inputEmail?.editTextValue)
            nextActivity = "ACTIVITY_CREATE_ACCOUNT"
        }
        // Result 6 returns RESULT_OK with EXTRA_LOGIN_RESULT true and tracks no submission. Other
        // results pass the extras only when non-empty; for example, result 4 without a deep path
        // passes null.
        if (directMove) {

            //Create the intent and send it to the activity
            val data = Intent()
            data.putExtra("EXTRA_LOGIN_RESULT", true)
            setResult(RESULT_OK, data)
        } else {

            //Open the activity after log in to redirect the user
            Navigator.navigateTo(
                this@LoginActivity,
                nextActivity ?: "",
                if (extras.isEmpty) null else extras,
                1
            )
        }

        //Close the login activity
        finish()
    }

    /**
     * Track the submitted login.
     *
     * @param isSuccess         true if the login succeeded
     * @param isProfileComplete true if the profile is complete
     */
    private fun trackLoginSubmitted(isSuccess: Boolean, isProfileComplete: Boolean) {
        // Results 1 and 2 pass isProfileComplete true; the other successes and all failures pass
        // false. The Touch ID attributes are fixed values, and API Call Successful is always Yes.
        val eventParams = EventParams()
        val prefs = BBWApplication.getInstance().lbDataKit.sharedPreferences
        eventParams.put(
            "Entry Point",
            if (atAppLaunch) "at launch of app" else "re-authentication"
        )
        eventParams.put(
            "Log In version",
            if (!prefs.getBooleanValue("GEO_NOTIFICATION_OPT_IN")) "First time" else loginVersion
        )
        eventParams.put(
            "Log In Completed",
            if (isSuccess) "Success" else "Fail"
        )
        eventParams.put("Complete Profile", if (isProfileComplete) "True" else "False")
        eventParams.put(
            "Touch ID Opted-In",
            "N/A"
        )
        eventParams.put(
            "Touch ID Used",
            "False"
        )
        // An empty install referrer is reported as N/A, and an empty enrollment channel as the
        // text null.
        val share_referral = prefs.getStringValue("INSTALL_REFERRER")
        eventParams.put(
            "Referral",
            if (TextUtils.isEmpty(share_referral)) "N/A" else share_referral
        )
        //get the enrollment channel form shared prefs
        var enrollmentState = prefs.getStringValue("TRACKING_ENROLLMENT_STATE")
        enrollmentState = if (TextUtils.isEmpty(enrollmentState)) "null" else enrollmentState
        eventParams.put(
            "Channel of Enrollment", enrollmentState
        )
        eventParams.put(
            "API Call Successful",
            "Yes"
        )
        analyticsTracker.trackCustomEvent("Log In Submitted", eventParams)
    }

    /**
     * Focus changes are ignored here; the password check runs in onFocusLostEventReceived instead.
     */
    override fun onFocusChanged(view: View, hasFocus: Boolean) {}

    /**
     * Tracks the Privacy Policy Link event with the Login Screen location and the received status,
     * which may be null.
     */
    override fun deliverMemberStatusFor(memberStatus: String?) {
        val eventParams = EventParams()
        eventParams.put("Location", "Login Screen")
        eventParams.put("Member Program Status", memberStatus)
        analyticsTracker.trackCustomEvent("Privacy Policy Link", eventParams)
    }

}
