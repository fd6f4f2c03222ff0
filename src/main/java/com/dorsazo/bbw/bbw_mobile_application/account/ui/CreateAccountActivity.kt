/*
 * Runs a form screen that either creates an account (mode 0) or completes an existing profile (any
 * other mode), with the mode read from the launching intent in onCreate. Field input goes to
 * CreateAccountViewModel through focus-loss and submit validation calls. Results come back through
 * LiveData observers registered in actionForBinding, which fill fields, set error states, update
 * the password-rule indicators and dispatch one-shot events in handleViewEvent. Pressing Next
 * validates every field of the current mode and asks the view model to submit; the request itself
 * is built in submitProfile only when the view model emits SUBMIT_PROFILE. Three presenters built
 * in onCreate take this activity as their view in onPostCreate and drop it in onDestroy, and their
 * callbacks for web links, member status and biometrics land back here.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as AnalyticsProperties
import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonBiometricContract as FocusChangeListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener as LinkListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract as PrivacyPolicyLinkListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as WebLinkListener
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.alvenia.libs.formui.edittext.TextChangeListener as TextChangedListener
import com.alvenia.libs.foundationkit.biometrics.BiometricHelper
import android.view.WindowManager
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityCreateAccountBinding
import biometric.BiometricPromptHelper as PasswordHelperInitializer
import io.embrace.android.embracesdk.ViewSwazzledHooks
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonBiometricsPresenter as FormBiometricManager
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoPresenter as PrivacyTrackingPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter as WebLinkPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import m4.HtmlTextUtils
import android.telephony.PhoneNumberFormattingTextWatcher as InputFormatter
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.CreateAccountViewModel

/**
 * Screen for creating a new account or completing an existing profile.
 */
class CreateAccountActivity : BaseActivity(),
    FocusChangeListener,
    FocusTransferListener,
    TextChangedListener,
    View.OnClickListener,
    PrivacyPolicyLinkListener,
    WebLinkListener,
    LinkListener {

    /**
     * Set once in onCreate. Every view access goes through safe calls, so with a null binding each
     * UI helper does nothing instead of throwing.
     */
    private var binding: ActivityCreateAccountBinding? = null

    /**
     * Points at the error text inside whichever layout, create or complete, is active. It is
     * assigned in onCreate after the mode is known, so showing an error before then does nothing.
     */
    private var errorText: TextView? = null

    /**
     * Container of the high-level error banner for the active layout. showHighLevelError reads its
     * visibility to decide whether the banner is already up.
     */
    private var errorContainer: View? = null

    /**
     * Screen mode from EXTRA_ACTION_FOR. 0 takes the create-account path and any other value takes
     * the complete-profile path. A missing extra defaults to 1 in onCreate, so the screen falls
     * back to completing a profile.
     */
    private var actionFor: Int = 0

    /**
     * Optional destination from EXTRA_DEEP_PATH. When non-null, the navigation helpers copy it
     * into the bundle for the next screen.
     */
    private var deepPath: String? = null

    /**
     * Starts at -1, is read from EXTRA_STATE and is overwritten by every updateUI emission. In
     * complete-profile mode, 1006 adds the name fields to validation and 1007 makes the zip field
     * read-only.
     */
    private var enrollmentState: Int = -1

    /**
     * Full measured height of the password-rules panel, captured once by the global layout
     * listener in onCreate and used as the animation target in expandPasswordRules.
     */
    private var formHeight: Int = 0
    /**
     * Flips to true the first time the rules panel expands and is not reset in this class, so the
     * expand animation plays at most once per activity instance. It also stops the layout listener
     * from collapsing a panel that already expanded.
     */
    private var formExpanded = false


    /**
     * Biometric presenter built in onCreate, attached with takeView in onPostCreate and detached
     * in onDestroy. It also supplies availability checks for onCreate, onPause and onResume.
     */
    private var biometricManager: FormBiometricManager? = null

    /**
     * Presenter that resolves link URLs and calls back loadWebView.
     */
    private var webLinkPresenter: WebLinkPresenter? = null

    /**
     * Presenter whose fetchMemberProgramStatus leads to the deliverMemberStatusFor callback.
     */
    private var privacyPresenter: PrivacyTrackingPresenter? = null

    /**
     * Set in onPause when biometrics are available and the mode is not 1. Nothing here clears it,
     * so every later onResume compares the switch with the stored availability.
     */
    private var biometricPending = false

    /**
     * Labels of password rules currently met, used only to build the spoken description of the
     * rules panel. The clearRule step keeps each label in at most one of the two lists.
     */
    private val metPasswordRules = mutableListOf<String>()

    /**
     * Labels of password rules currently not met, read together with metPasswordRules by the
     * panel's accessibility delegate.
     */
    private val unmetPasswordRules = mutableListOf<String>()

    /**
     * Lazy holder, so the prompt helper is built only when first read.
     */
    private val helperLazy = lazy { PasswordHelperInitializer(this) }

    /**
     * Activity-scoped view model built by the given factory provider. The androidx viewModels
     * delegate keeps the same instance across configuration changes.
     */
    private val viewModel: CreateAccountViewModel by viewModels(factoryProducer = CreateAccountActivityViewModelFactoryProvider)

    /**
     * Delegates to helperLazy. onPause reads it, so the first pause builds the helper if nothing
     * read it earlier.
     */
    private val getHelper by helperLazy

    /**
     * Runs during construction, before any lifecycle callback, so the base activity's session
     * check is already off when onCreate starts.
     */
    init {
        setSessionCheckEnabled(false)
    }

    /**
     * Handles SCROLL_TO_TOP by scrolling to the scroll view's own top coordinate, or to 0 if the
     * view is missing.
     */
    private fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, binding?.scrollView?.top ?: 0)
    }

    /**
     * Handles SHOW_INVALID_EMAIL. setEmailError(false) puts the validation message on the email
     * field, then the scroll brings the email field's top into view.
     */
    private fun scrollToPassword() {
        setEmailError(false)
        if (binding?.scrollView != null) {
            binding?.scrollView?.smoothScrollTo(0, binding?.layoutCreateAccount?.edtEmail?.top ?: 0)
        }
    }

    /**
     * Prefills the email field and puts the value into its content description, so a screen reader
     * speaks the prefilled address.
     */
    private fun setEmail(value: String) {
        binding?.layoutCreateAccount?.edtEmail?.setEditTextValue(value)
        binding?.layoutCreateAccount?.edtEmail?.contentDescription = getString(
            R.string.cd_input_email,
            value
        )
    }

    /**
     * This setter and the next four are LiveData targets that prefill one field each through the
     * custom field's setter.
     */
    private fun setFirstName(value: String) {
        binding?.edtFirstName?.setEditTextValue(value)
    }

    private fun setLastName(value: String) {
        binding?.edtLastName?.setEditTextValue(value)
    }

    private fun setPhoneNumber(value: String) {
        binding?.edtPhoneNumber?.setEditTextValue(value)
    }

    private fun setZipCode(value: String) {
        binding?.edtZip?.setEditTextValue(value)
    }

    private fun setBirthDay(value: String) {
        binding?.edtBirthday?.setEditTextValue(value)
    }

    /**
     * A false value puts the email validation message on the field and true resets it. The first
     * name, last name, phone and zip setters below work the same way and are fed directly by the
     * view model's validation LiveData.
     */
    private fun setEmailError(show: Boolean) {
        if (show.not()) {
            binding?.layoutCreateAccount?.edtEmail?.setError(getString(R.string.email_validation_error))
        } else {
            binding?.layoutCreateAccount?.edtEmail?.resetState()
        }
    }

    private fun setFirstNameError(show: Boolean) {
        if (show.not()) {
            binding?.edtFirstName?.setError(getString(R.string.first_name_validation_error))
        } else {
            binding?.edtFirstName?.resetState()
        }
    }

    private fun setLastNameError(show: Boolean) {
        if (show.not()) {
            binding?.edtLastName?.setError(getString(R.string.last_name_validation_error))
        } else {
            binding?.edtLastName?.resetState()
        }
    }

    private fun setPhoneNumberError(show: Boolean) {
        if (show.not()) {
            binding?.edtPhoneNumber?.setError(getString(R.string.phone_number_validation_error))
        } else {
            binding?.edtPhoneNumber?.resetState()
        }
    }

    private fun setZipCodeError(show: Boolean) {
        if (show.not()) {
            binding?.edtZip?.setError(
                getString(R.string.zip_code_validation_error)
            )
        } else {
            binding?.edtZip?.resetState()
        }
    }

    /**
     * Unlike the field setters above, true here shows the password error and false resets the
     * field. It is fed by setInvalidPassword through setPasswordErrorState.
     */
    private fun setPasswordError(show: Boolean) {
        if (!show) {
            binding?.layoutCreateAccount?.edtPassword?.resetState()
        } else {
            binding?.layoutCreateAccount?.edtPassword?.setError(getString(R.string.password_validation_error))
        }
    }

    /**
     * Removes a label from both lists, so the add that follows leaves it in exactly one.
     */
    private fun clearRule(label: String) {
        metPasswordRules.remove(label)
        unmetPasswordRules.remove(label)
    }

    /**
     * Each rule update removes its label from both lists and then appends it to one of them, so
     * each rule is listed once. The lists are also cleared on password focus loss and on submit.
     */
    private fun updateLengthRule(met: Boolean) {
        // The label string serves both as the list entry and as the text spoken in the rules
        // panel's description.
        clearRule(getString(R.string.password_validation_at_least_eight))
        if (met) {
            // Met style: the check image with no background, and green text.
            setRuleMetIcon(binding?.layoutCreateAccount?.pwdReqAtLeastEight)
            setRuleMetText(binding?.layoutCreateAccount?.pwdTxtReqAtLeastEight)
            metPasswordRules.add(
                getString(R.string.password_validation_at_least_eight)
            )
        } else {
            // Unmet style: the error circle as background with no image, and grey text.
            setRuleFailedIcon(binding?.layoutCreateAccount?.pwdReqAtLeastEight)
            setRuleUnmetText(binding?.layoutCreateAccount?.pwdTxtReqAtLeastEight)
            unmetPasswordRules.add(
                getString(R.string.password_validation_at_least_eight)
            )
        }
    }

    /**
     * Same steps as updateLengthRule, applied to the lower-case rule's icon, text and label.
     */
    private fun updateLowerCaseRule(met: Boolean) {
        clearRule(getString(R.string.password_validation_one_lower_case))
        if (met) {
            setRuleMetIcon(binding?.layoutCreateAccount?.pwdReqOneLowerCase)
            setRuleMetText(binding?.layoutCreateAccount?.pwdTxtReqOneLowerCase)
            metPasswordRules.add(
                getString(R.string.password_validation_one_lower_case)
            )
        } else {
            setRuleFailedIcon(binding?.layoutCreateAccount?.pwdReqOneLowerCase)
            setRuleUnmetText(binding?.layoutCreateAccount?.pwdTxtReqOneLowerCase)
            unmetPasswordRules.add(
                getString(R.string.password_validation_one_lower_case)
            )
        }
    }

    /**
     * Same steps as updateLengthRule, applied to the no-spaces rule.
     */
    private fun updateNoSpacesRule(met: Boolean) {
        clearRule(getString(R.string.password_validation_no_spaces))
        if (met) {
            setRuleMetIcon(binding?.layoutCreateAccount?.pwdReqNoSpaces)
            setRuleMetText(binding?.layoutCreateAccount?.pwdTxtReqNoSpaces)
            metPasswordRules.add(
                getString(R.string.password_validation_no_spaces)
            )
        } else {
            setRuleFailedIcon(binding?.layoutCreateAccount?.pwdReqNoSpaces)
            setRuleUnmetText(binding?.layoutCreateAccount?.pwdTxtReqNoSpaces)
            unmetPasswordRules.add(
                getString(R.string.password_validation_no_spaces)
            )
        }
    }

    /**
     * Same steps as updateLengthRule, applied to the number rule.
     */
    private fun updateNumberRule(met: Boolean) {
        clearRule(getString(R.string.password_validation_one_number))
        if (met) {
            setRuleMetIcon(binding?.layoutCreateAccount?.pwdReqOneNumber)
            setRuleMetText(binding?.layoutCreateAccount?.pwdTxtReqOneNumber)
            metPasswordRules.add(
                getString(R.string.password_validation_one_number)
            )
        } else {
            setRuleFailedIcon(binding?.layoutCreateAccount?.pwdReqOneNumber)
            setRuleUnmetText(binding?.layoutCreateAccount?.pwdTxtReqOneNumber)
            unmetPasswordRules.add(
                getString(R.string.password_validation_one_number)
            )
        }
    }

    /**
     * Same steps as updateLengthRule, applied to the upper-case rule.
     */
    private fun updateUpperCaseRule(met: Boolean) {
        clearRule(getString(R.string.password_validation_one_upper_case))
        if (met) {
            setRuleMetIcon(binding?.layoutCreateAccount?.pwdReqOneUpperCase)
            setRuleMetText(binding?.layoutCreateAccount?.pwdTxtReqOneUpperCase)
            metPasswordRules.add(
                getString(R.string.password_validation_one_upper_case)
            )
        } else {
            setRuleFailedIcon(binding?.layoutCreateAccount?.pwdReqOneUpperCase)
            setRuleUnmetText(binding?.layoutCreateAccount?.pwdTxtReqOneUpperCase)
            unmetPasswordRules.add(
                getString(R.string.password_validation_one_upper_case)
            )
        }
    }

    /**
     * Runs on each setPasswordEmpty emission. The icons return to their neutral circle only when
     * the view model reports isFocusOnFirstTime; rule text colours and the met/unmet lists are
     * left unchanged.
     */
    private fun onPasswordRulesChanged() {
        if (viewModel.isFocusOnFirstTime()) {
            resetPasswordRules()
        }
    }

    /**
     * Shows the generic message in the active layout's banner. If the banner is already visible it
     * returns at once, so repeated SET_HIGH_LEVEL_ERROR events neither rewrite the text nor
     * announce it again.
     */
    private fun showHighLevelError() {
        val errorMessage = getString(R.string.generic_high_level_error)
        if (errorContainer?.visibility == View.VISIBLE) {
            return
        }
        errorText?.text = errorMessage
        errorText?.contentDescription = errorMessage
        errorContainer?.visibility = View.VISIBLE
        // The focus event and focus request move accessibility focus to the banner right away. The
        // spoken announcement follows through announceError.
        errorText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        errorContainer?.requestFocus()
        // The delayed task is posted through the text view, so it runs 1500 ms later on the main
        // thread and speaks the same message.
        errorText?.postDelayed({
            announceError(errorMessage)
        }, 1500)
    }

    /**
     * Handles REMOVE_HIGH_LEVEL_ERROR. Hiding the container also lets the next showHighLevelError
     * call pass its early return.
     */
    private fun clearHighLevelError() {
        errorText?.text = ""
        errorContainer?.visibility = View.GONE
    }

    /**
     * Handles SHOW_ON_BOARDING. It stores the biometric choice first, then opens the next prompt
     * screen and finishes this one.
     */
    private fun navigateToNextScreen() {
        saveBiometricPreference()
        val bundle = deepPath?.let { Bundle().apply { putString("EXTRA_DEEP_PATH", it) } }
        // Below API 33 the geo prompt opens. On API 33 and above, a missing POST_NOTIFICATIONS
        // grant opens the push-notification prompt and a granted one opens the geo prompt. For
        // example, API 34 with the permission denied goes to ACTIVITY_PUSH_NOTIFICATION_PROMPT.
        val screenId = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> "ACTIVITY_GEO_PROMPT"
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED -> "ACTIVITY_PUSH_NOTIFICATION_PROMPT"
            else -> "ACTIVITY_GEO_PROMPT"
        }
        Navigator.navigateTo(this, screenId, bundle, 1, true)
        finish()
    }

    /**
     * Used by back in create mode and by the different-email link. It forwards the deep path and
     * finishes without saving the biometric choice.
     */
    private fun navigateToBenefitShowcase() {
        val bundle = deepPath?.let { Bundle().apply { putString("EXTRA_DEEP_PATH", it) } }
        Navigator.navigateTo(this, "ACTIVITY_BENEFIT_SHOWCASE", bundle, 3, true)
        finish()
    }

    /**
     * Handles SHOW_NO_CONNECTION with an error dialog; despite the name, the screen does not
     * change.
     */
    fun navigateToNoConnection() {
        showErrorDialog(getString(R.string.no_internet_dialog_message))
    }

    /**
     * Runs when Next is pressed with the terms box unchecked: a red frame, the error checkbox
     * icon, then a dialog. Clicking the checkbox in handleClick restores the grey frame and normal
     * icon.
     */
    private fun showTermsError() {
        binding?.layoutRectangle?.background = ContextCompat.getDrawable(this, R.drawable.bg_rectangle_red)
        binding?.layoutTermsConditions?.cbTerms?.setButtonDrawable(R.drawable.ic_checkbox_error)
        showTermsDialog()
    }

    /**
     * Handles SHOW_OOPS_GENERIC_ERROR with a one-button dialog.
     */
    private fun showServerError() {
        val message = getString(
            R.string.generic_server_error_message
        )
        // The dismiss label is upper-cased with the locale from LocaleUtils, so casing follows
        // that locale rather than the JVM default.
        val dismiss = getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale())
        showAlertDialog(
            null,
            message,
            dismiss,
            null,
            View.OnClickListener { onServerErrorDismiss(it) },
            null
        )
    }

    /**
     * Observer target when loaderVisibility emits true. It shows the base progress indicator and
     * puts Next into its loading state; disableSubmitButton undoes both when the value is false.
     */
    fun enableSubmitButton() {
        showProgress()
        binding?.btnNext?.showLoading()
    }

    fun disableSubmitButton() {
        hideProgress()
        binding?.btnNext?.stopLoading()
    }

    /**
     * Callback from the member-status presenter after fetchMemberProgramStatus, which
     * onLinkClicked calls for the privacy policy and any unmatched link. The status may be null
     * and is recorded as given, with the screen mode as location.
     */
    override fun deliverMemberStatusFor(status: String?) {
        val metadata = AnalyticsProperties()
        metadata.add("Location", if (actionFor == 0) "Create Profile" else "Complete Profile")
        metadata.add("Member Program Status", status)
        analyticsTracker.trackCustomEvent("Privacy Policy Link", metadata)
    }

    /**
     * The uncheck is posted to the switch's queue and runs after this method returns. Both dialog
     * buttons share onSecuritySettingsClick, which opens security settings only for the positive
     * button. The description is set to off immediately, ahead of the posted uncheck.
     */
    override fun showBiometricsNotAvailable() {
        binding?.layoutToggle?.toggleSwitch?.post {
            binding?.layoutToggle?.toggleSwitch?.setChecked(false)
        }
        val listener = View.OnClickListener {
            onSecuritySettingsClick(it)
        }
        showAlertDialog(
            null,
            getString(R.string.error_finger_print_enrollment),
            getString(R.string.fingerprint_settings),
            getString(R.string.sign_in_manually),
            listener,
            listener
        )
        binding?.layoutToggle?.toggleSwitch?.let {
            it.contentDescription = String.format(
                getString(R.string.fingerprint_accessibility),
                getString(R.string.string_off)
            )
        }
    }

    /**
     * Create mode goes back to the benefit showcase. Any other mode resets the view model data,
     * marks the performance session as unAuthorized and goes to login with the current enrollment
     * state.
     */
    override fun onBackPressed() {
        if (actionFor == 0) {
            analyticsTracker.trackCustomEvent("Back Selected on Create Profile")
            navigateToBenefitShowcase()
            return
        }
        analyticsTracker.trackCustomEvent("Back Selected on Complete Profile")
        viewModel.resetData()
        AppPerformanceReporter.instance.addSessionProperty("authStatus", "unAuthorized")
        navigateToLogin()
    }

    /**
     * The steps run in this order: bind the layout, build the presenters, read the intent,
     * configure the mode, then call viewModel.init after setPresenterState and saveEnrollmentState
     * have been called. Observers are registered last, once the views they write to are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        // Clears FLAG_SECURE for this window, so its content can appear in screenshots and screen
        // recordings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val application = BBWApplication.getInstance()
        val securityManager = application.lbDataKit
        // All three presenters share the data kit from the application singleton. The biometric
        // one also gets the session manager and a biometric helper bound to this activity.
        biometricManager = FormBiometricManager(securityManager.sharedPreferences, application.sessionManager, BiometricHelper(this))
        webLinkPresenter = WebLinkPresenter(securityManager.diskCache)
        privacyPresenter = PrivacyTrackingPresenter(securityManager.diskCache)

        // With an extra missing, deepPath stays null, actionFor becomes 1 and enrollmentState -1.
        // The state is pushed into the view model before init runs.
        intent?.let {
            deepPath = it.getStringExtra("EXTRA_DEEP_PATH")
            actionFor = it.getIntExtra("EXTRA_ACTION_FOR", 1)
            enrollmentState = it.getIntExtra("EXTRA_STATE", -1)
            viewModel.saveEnrollmentState(enrollmentState)
        }

        // Create mode shows the create layout and routes email and password focus, plus password
        // typing, to this activity.
        if (actionFor == 0) {
            analyticsTracker.trackScreen("Create Account")
            viewModel.setPresenterState(0)
            binding?.setScreenTitle(getString(R.string.create_account))
            binding?.layoutCreateAccount?.root?.visibility = View.VISIBLE
            binding?.layoutCompleteProfile?.root?.visibility = View.GONE
            binding?.layoutCreateAccount?.edtEmail?.setOnEditTextFocusTransferListener(this)
            binding?.layoutCreateAccount?.edtPassword?.setOnEditTextFocusTransferListener(this)
            binding?.layoutCreateAccount?.edtPassword?.setOnTextChangedListener(this)
            // The rules panel must be laid out once to learn its full height before it is
            // collapsed.
            binding?.layoutCreateAccount?.passwordRequirementLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so later layout passes do not
                        // collapse the panel again after it expands.
                        binding?.layoutCreateAccount?.passwordRequirementLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        formHeight = binding?.layoutCreateAccount?.passwordRequirementLayout?.measuredHeight ?: 0
                        // Keep the password rules collapsed until the password field gets focus
                        if (!formExpanded) {
                            binding?.layoutCreateAccount?.passwordRequirementLayout?.layoutParams?.height = 0
                            // Reassigning the same params object calls requestLayout; changing the
                            // height field alone would not remeasure the panel.
                            binding?.layoutCreateAccount?.passwordRequirementLayout?.layoutParams = binding?.layoutCreateAccount?.passwordRequirementLayout?.layoutParams
                        }
                    }
                }
            )
            binding?.layoutToggle?.toggleLabel?.setText(getString(R.string.text_sign_in_touch_id))
        } else {
            // Complete-profile mode hides the create layout, so the email, password and rules
            // panel are not shown and their listeners are not set here.
            analyticsTracker.trackScreen("Complete Profile")
            viewModel.setPresenterState(1)
            binding?.setScreenTitle(getString(R.string.complete_profile_title))
            binding?.layoutCreateAccount?.root?.visibility = View.GONE
            binding?.layoutCompleteProfile?.root?.visibility = View.VISIBLE
            binding?.txtHeadLine?.text = getString(R.string.text_almost_there)
        }

        // Runs after the mode and enrollment state have been handed to the view model.
        viewModel.init()

        // Gives the zip field the Done action on the keyboard.
        binding?.edtZip?.getEditTextView()?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Registered whatever the mode; in create mode this repeats the registration made in the
        // branch above.
        binding?.layoutCreateAccount?.edtPassword?.setOnTextChangedListener(this)

        binding?.btnNext?.setOnClickListener(this)
        binding?.layoutCreateAccount?.linkDifferentEmailAddress?.setOnClickListener(this)
        binding?.layoutTermsConditions?.cbTerms?.setOnClickListener(this)

        // Picks the banner inside the visible layout, so showHighLevelError and announceError
        // target the one the user can see.
        if (actionFor == 0) {
            errorContainer = binding?.layoutCreateAccount?.layoutHighLevel?.root
            errorText = binding?.layoutCreateAccount?.layoutHighLevel?.highLevelErrorText
        } else {
            errorContainer = binding?.layoutCompleteProfile?.layoutHighLevel?.root
            errorText = binding?.layoutCompleteProfile?.layoutHighLevel?.highLevelErrorText
        }

        // The toggle is set up only when biometrics are available and the mode is not 1.
        // hasBiometricAvailable gives its starting state.
        biometricManager?.let {
            if (it.isBiometricAvailable() && actionFor != 1) {
                setupBiometricToggle(it.hasBiometricAvailable)
            }
        }

        // Rebuilds the panel's content description from the two lists on each dispatched event. It
        // returns true without calling the default implementation, so the host's own text is not
        // added.
        binding?.layoutCreateAccount?.passwordRequirementLayout?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ): Boolean {
                var metTextContent = ""
                var unMetTextContent = ""
                // For example, met [A, B] and unmet [C] give "met label, A, B, not-met label, C".
                // With only unmet [C], the result starts with ", ". With both lists empty, the
                // previous description stays.
                if (metPasswordRules.isNotEmpty()) {
                    metTextContent = getString(
                        R.string.label_pwd_req_met
                    ) + ", " + metPasswordRules.joinToString { it }
                }
                if (unmetPasswordRules.isNotEmpty()) {
                    unMetTextContent = getString(
                        R.string.label_pwd_req_not_met
                    ) + ", " + unmetPasswordRules.joinToString {
                        it
                    }
                }
                if (metTextContent.isNotEmpty() || unMetTextContent.isNotEmpty()) {
                    binding?.layoutCreateAccount?.passwordRequirementLayout?.contentDescription = "$metTextContent, $unMetTextContent"
                }
                return true
            }
        }

        // Observers must exist before the view model's first emissions reach the views.
        actionForBinding()
        setupBaseObservers()
    }

    /**
     * Presenters release this view before the base class is torn down.
     */
    override fun onDestroy() {
        biometricManager?.dropView()
        webLinkPresenter?.dropView()
        privacyPresenter?.dropView()
        super.onDestroy()
    }

    /**
     * Runs when a form field loses focus. It redraws the terms links, then validates only the
     * field that lost focus. Create mode trims names; complete mode checks names only for
     * enrollment state 1006, untrimmed, and otherwise only phone and zip.
     */
    override fun onFocusLostEventReceived(view: View) {
        showFormLinks()
        if (actionFor == 0) {
            when (view.id) {
                R.id.edtEmail -> viewModel.validateEmail(binding?.layoutCreateAccount?.edtEmail?.getEditTextValue())
                R.id.edtFirstName -> viewModel.validateFirstName(
                    binding?.edtFirstName?.getEditTextValue()?.trim()
                )
                R.id.edtLastName -> viewModel.validateLastName(
                    binding?.edtLastName?.getEditTextValue()?.trim()
                )
                // stripSeparators removes the formatting that the phone watcher inserts; for
                // example, "(555) 123-4567" becomes "5551234567" before validation.
                R.id.edtPhoneNumber -> viewModel.validatePhoneNumber(
                    PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue())
                )
                R.id.edtZip -> viewModel.validateZipCode(binding?.edtZip?.getEditTextValue())
                // Focus loss on the password clears both rule lists before a full validation. The
                // false flag here differs from the true flag sent on each keystroke in
                // onTextChanged.
                R.id.edtPassword -> {
                    metPasswordRules.clear()
                    unmetPasswordRules.clear()
                    viewModel.validatePassword(binding?.layoutCreateAccount?.edtPassword?.getEditTextValue(), false)
                }
            }
        } else {
            if (enrollmentState == 1006) {
                when (view.id) {
                    R.id.edtFirstName -> viewModel.validateFirstName(binding?.edtFirstName?.getEditTextValue())
                    R.id.edtLastName -> viewModel.validateLastName(binding?.edtLastName?.getEditTextValue())
                    R.id.edtPhoneNumber -> viewModel.validatePhoneNumber(
                        PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue())
                    )
                    R.id.edtZip -> viewModel.validateZipCode(binding?.edtZip?.getEditTextValue())
                }
            } else {
                when (view.id) {
                    R.id.edtPhoneNumber -> viewModel.validatePhoneNumber(
                        PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue())
                    )
                    R.id.edtZip -> viewModel.validateZipCode(binding?.edtZip?.getEditTextValue())
                }
            }
        }
    }

    /**
     * Cancels any running biometric prompt when the screen leaves the foreground and sets the flag
     * for onResume. Reading getHelper builds the helper if it was not built before.
     */
    override fun onPause() {
        super.onPause()
        biometricManager?.let {
            if (it.isBiometricAvailable() && actionFor != 1) {
                biometricPending = true
                getHelper.cancelAuthentication()
            }
        }
    }

    /**
     * Runs after onCreate, so the focus listeners, phone formatter and presenter views attach to
     * views that are already bound. Presenter callbacks can arrive from takeView onward.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        showFormLinks()
        setupAccessibility()
        binding?.edtFirstName?.setOnEditTextFocusTransferListener(this)
        binding?.edtLastName?.setOnEditTextFocusTransferListener(this)
        binding?.edtPhoneNumber?.setOnEditTextFocusTransferListener(this)
        binding?.edtZip?.setOnEditTextFocusTransferListener(this)
        // Formats the phone number as it is typed, using the platform's current-locale rules.
        binding?.edtPhoneNumber?.addTextWatcher(InputFormatter())
        biometricManager?.takeView(this)
        webLinkPresenter?.takeView(this)
        privacyPresenter?.takeView(this)
    }

    /**
     * The birthday click listener exists only while an accessibility service is on, so with a
     * screen reader a click opens the date picker. Otherwise any earlier listener is removed. The
     * check repeats on each resume because services can change while the screen is away.
     */
    override fun onResume() {
        super.onResume()
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager?.isEnabled == true) {
            binding?.edtBirthday?.let { datePickerEditText ->
                datePickerEditText.setOnClickListener {
                    showDatePicker(datePickerEditText, it)
                }
            }
        } else {
            binding?.edtBirthday?.setOnClickListener(null)
        }
        // When the stored availability and the switch disagree, the switch is turned off. For
        // example, switch on with availability false turns it off; switch off with availability
        // true calls setChecked(false) and it stays off.
        if (biometricPending) {
            val biometricEnabled = biometricManager?.hasBiometricAvailable
            val switchChecked = binding?.layoutToggle?.toggleSwitch?.isChecked
            if (biometricEnabled != switchChecked) {
                binding?.layoutToggle?.toggleSwitch?.setChecked(false)
            }
        }
    }

    /**
     * Only the password field in create mode reacts; focus there expands the rules panel once.
     */
    override fun onFocusChanged(view: View, notEmpty: Boolean) {
        if (actionFor == 0) {
            if (view == binding?.layoutCreateAccount?.edtPassword) {
                expandPasswordRules()
            }
        }
    }

    /**
     * Called on each password keystroke. The rule results come back through the five rule
     * observers.
     */
    override fun onTextChanged(text: String) {
        viewModel.validatePassword(text, true)
    }

    /**
     * Labels are matched ignoring case against the phrases linked in showFormLinks, including the
     * leading space in the financial-incentives label. Each match passes a locale-built path, or
     * the fixed help-centre address, to the web-link presenter, which later calls loadWebView. The
     * loyalty path is assembled as "/m/rewards-terms-and-conditions.html" plus its query.
     */
    override fun onLinkClicked(url: String) {
        when {
            "Loyalty Program Terms and Conditions".equals(
                url,
                ignoreCase = true
            ) -> webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                LocaleUtils.buildUrl(this, '/'.toString() + "m" + '/'.toString() + "rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM+")
            )
            "Terms of Use".equals(url, ignoreCase = true) ->
                webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    LocaleUtils.buildUrl(this, '/'.toString() + "customer-care" + '/'.toString() + "terms-of-use.html?pb=USPS_DM")
                )
            "Contact Us".equals(url, ignoreCase = true) ->
                webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView("https://help.example/hc/en-us/articles/contact-customer-care")
            "States Privacy Rights (Certain States)".equals(
                url,
                ignoreCase = true
            ) -> webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                LocaleUtils.buildUrl(this, "/customer-care/states-privacy-rights.html")
            )
            " Financial Incentives Privacy Notice (California)".equals(
                url,
                ignoreCase = true
            ) -> webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(LocaleUtils.buildUrl(this, "/customer-care/privacy-and-security.html#financial-incentive"))
            else -> {
                // The fallback covers the Privacy Policy label and any unmatched label. The status
                // fetch ends in deliverMemberStatusFor.
                webLinkPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(LocaleUtils.buildUrl(this, "/customer-care/privacy-and-security.html"))
                privacyPresenter?.fetchMemberProgramStatus()
            }
        }
    }

    /**
     * Presenter callback. The toolbar title comes from comparing defaultUrl, ignoring case, with
     * the addresses used in onLinkClicked, and the page opened is the url argument. Anything
     * unmatched, including both terms links, gets the terms title.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_URL_RELATIVE", url)
        when {
            LocaleUtils.buildUrl(this, "/customer-care/privacy-and-security.html").equals(defaultUrl, ignoreCase = true) -> bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.msg_privacy_policy))
            "https://help.example/hc/en-us/articles/contact-customer-care".equals(defaultUrl, ignoreCase = true) -> bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.contact_us))
            LocaleUtils.buildUrl(this, "/customer-care/states-privacy-rights.html").equals(defaultUrl, ignoreCase = true) -> bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.msg_privacy_rights))
            LocaleUtils.buildUrl(this, "/customer-care/privacy-and-security.html#financial-incentive").equals(defaultUrl, ignoreCase = true) -> bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.msg_financial_incentives_info))
            else -> bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.terms_and_conditions))
        }
        // Opens the web view for a result; this activity stays open.
        Navigator.navigateForResult(this, "ACTIVITY_WEB_VIEW", bundle, 2)
    }

    /**
     * Tracks the "Login with Different Email" link click.
     */
    private fun trackLoginWithDifferentEmail() {
        val metadata = AnalyticsProperties()
        val channelOfEnrollment = BBWApplication.getInstance().lbDataKit.sharedPreferences.getStringValue("TRACKING_ENROLLMENT_STATE")
        metadata.add("Channel of Enrollment", if (channelOfEnrollment.isNullOrEmpty()) "null" else channelOfEnrollment)
        metadata.add("Member Program Status", "New User")
        analyticsTracker.trackCustomEvent("Login with Different Email", metadata)
    }

    /**
     * getClickToken returns CLICK_HOOK_TOKEN itself, so while the companion value stays unchanged
     * the hook call runs before handleClick.
     */
    override fun onClick(view: View) {
        if (getClickToken() != CLICK_HOOK_TOKEN) {
            handleClick(view)
            return
        }
        // Embrace click instrumentation
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    override fun showBiometricsAlert() {}

    /**
     * Dialog button handler for the server-error dialog; the view argument is not used.
     */
    private fun onServerErrorDismiss(view: View) {
        dismissAlertDialog()
    }

    /**
     * Dialog button handler for the terms dialog; both of its buttons end here.
     */
    private fun onTermsDismiss(view: View) {
        dismissAlertDialog()
    }

    /**
     * Read by onClick to choose between the direct path and the instrumented path.
     */
    fun getClickToken(): Long = CLICK_HOOK_TOKEN

    /**
     * Next, the different-email link and the terms checkbox share this handler. Next with the box
     * unchecked stops at showTermsError and validates nothing. Clicking the checkbox restores the
     * normal styling whether it became checked or unchecked.
     */
    private fun handleClick(view: View) {
        if (binding?.btnNext == view) {
            if (binding?.layoutTermsConditions?.cbTerms?.isChecked == false) {
                showTermsError()
                return
            }
            saveFormValues()
        } else if (binding?.layoutCreateAccount?.linkDifferentEmailAddress == view) {
            trackLoginWithDifferentEmail()
            navigateToBenefitShowcase()
        } else if (binding?.layoutTermsConditions?.cbTerms == view) {
            binding?.layoutTermsConditions?.cbTerms?.setButtonDrawable(R.drawable.ic_checkbox_selector)
            binding?.layoutRectangle?.background = ContextCompat.getDrawable(this, R.drawable.bg_rectangle_grey)
        }
    }

    /**
     * Gives each field a spoken label and applies setImportantForAccessibility to its inner edit
     * view. The email label is set separately in setEmail.
     */
    private fun setupAccessibility() {
        setImportantForAccessibility(binding?.layoutCreateAccount?.edtEmail)
        binding?.layoutCreateAccount?.edtPassword?.contentDescription = getString(R.string.cd_input_password)
        setImportantForAccessibility(binding?.layoutCreateAccount?.edtPassword)
        binding?.edtFirstName?.contentDescription = getString(R.string.cd_input_first_name)
        setImportantForAccessibility(binding?.edtFirstName)
        binding?.edtLastName?.contentDescription = getString(R.string.cd_input_last_name)
        setImportantForAccessibility(binding?.edtLastName)
        binding?.edtPhoneNumber?.contentDescription = getString(R.string.cd_input_phone)
        setImportantForAccessibility(binding?.edtPhoneNumber)
        binding?.edtZip?.contentDescription = getString(R.string.cd_input_zip_code)
        setImportantForAccessibility(binding?.edtZip)
        binding?.edtBirthday?.contentDescription = getString(R.string.cd_input_birth_day)
        setImportantForAccessibility(binding?.edtBirthday)
    }

    /**
     * Sets importantForAccessibility to 4 on the inner edit view; the outer field carries the
     * content description set in setupAccessibility.
     */
    private fun setImportantForAccessibility(text: LBAFormEditText?) {
        text?.getEditTextView()?.importantForAccessibility = 4
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so updates are delivered
     * only while it is started and stop when it is destroyed.
     */
    private fun actionForBinding() {
        viewModel.loaderVisibility.observe(this) {
            if (it) enableSubmitButton() else disableSubmitButton()
        }

        viewModel.methodInvoke.observe(this) { handleViewEvent(it) }
        // Each emission updates enrollmentState, which later focus-loss and submit validation
        // read. Hidden name fields are not made visible again here. State 1007 swaps the body
        // copy, greys and italicizes the zip, and disables it; any other state re-enables the zip.
        viewModel.updateUI.observe(this) { state ->
            this.enrollmentState = state
            // If state != 1006, hide name fields
            if (state != 1006) {
                binding?.edtFirstName?.visibility = View.GONE
                binding?.edtLastName?.visibility = View.GONE
            }

            // If state == 1007, make zipcode read-only
            if (enrollmentState == 1007) {
                binding?.layoutCompleteProfile?.completeProfileTxtBodyCopy?.text = getString(R.string.pos_complete_profile_body_text)
                binding?.edtZip?.getTextView()?.setTextColor(getColor(R.color.app_breadcrumb_grey))
                binding?.edtZip?.getEditTextView()?.let { TextViewCompat.setTextAppearance(it, R.style.trade_12_light_italic) }
                binding?.edtZip?.getEditTextView()?.isEnabled = false
            } else {
                binding?.edtZip?.getEditTextView()?.isEnabled = true
            }
        }

        viewModel.setEmail.observe(this) { setEmail(it) }
        viewModel.setFirstName.observe(this) { setFirstName(it) }
        viewModel.setLastName.observe(this) { setLastName(it) }
        viewModel.setPhone.observe(this) { setPhoneNumber(it) }
        viewModel.setZip.observe(this) { setZipCode(it) }
        viewModel.setBirthday.observe(this) { setBirthDay(it) }

        viewModel.setFirstNameValidation.observe(this) { setFirstNameError(it) }
        viewModel.setLastNameValidation.observe(this) { setLastNameError(it) }
        viewModel.setPhoneNumberValidation.observe(this) { setPhoneNumberError(it) }
        viewModel.setZipcodeValidation.observe(this) { setZipCodeError(it) }
        viewModel.setEmailValidation.observe(this) { setEmailError(it) }

        // Each rule observer updates one rule's icon, text colour and list entry.
        viewModel.setPasswordLengthRequirementMet.observe(this) { updateLengthRule(it) }
        viewModel.setPasswordContainsNumber.observe(this) { updateNumberRule(it) }
        viewModel.setPasswordContainsUpperCase.observe(this) { updateUpperCaseRule(it) }
        viewModel.setPasswordContainsLowerCase.observe(this) { updateLowerCaseRule(it) }
        viewModel.setPasswordContainsNoSpace.observe(this) { updateNoSpacesRule(it) }
        // An empty password may reset the rule icons, depending on isFocusOnFirstTime.
        viewModel.setPasswordEmpty.observe(this) { onPasswordRulesChanged() }
        viewModel.setInvalidPassword.observe(this) { setPasswordErrorState(it) }
    }

    /**
     * Maps one-shot view model events to UI actions. Null and any unlisted value do nothing.
     */
    private fun handleViewEvent(event: CreateAccountViewModel.MethodToInvoke?) {
        when (event) {
            CreateAccountViewModel.MethodToInvoke.SHOW_NO_CONNECTION -> navigateToNoConnection()
            CreateAccountViewModel.MethodToInvoke.SHOW_OOPS_GENERIC_ERROR -> showServerError()
            CreateAccountViewModel.MethodToInvoke.SHOW_ON_BOARDING -> navigateToNextScreen()
            CreateAccountViewModel.MethodToInvoke.NAVIGATE_TO_DASHBOARD -> navigateToDashboard()
            // Both events send the registered-customer analytic, false for complete profile and
            // true for create account; the switch is not touched.
            CreateAccountViewModel.MethodToInvoke.TRACK_COMPLETE_PROFILE -> disableBiometric()
            CreateAccountViewModel.MethodToInvoke.TRACK_CREATE_ACCOUNT -> enableBiometric()
            CreateAccountViewModel.MethodToInvoke.REMOVE_HIGH_LEVEL_ERROR -> clearHighLevelError()
            CreateAccountViewModel.MethodToInvoke.SUBMIT_PROFILE -> submitProfile()
            CreateAccountViewModel.MethodToInvoke.SCROLL_TO_TOP -> scrollToTop()
            CreateAccountViewModel.MethodToInvoke.SET_HIGH_LEVEL_ERROR -> showHighLevelError()
            CreateAccountViewModel.MethodToInvoke.NAVIGATE_TO_NOT_ELIGIBILITY -> navigateToNotEligible()
            CreateAccountViewModel.MethodToInvoke.SHOW_INVALID_EMAIL -> scrollToPassword()
            else -> {}
        }
    }

    /**
     * Clears the rule lists, runs validation for every field of the current mode, then asks the
     * view model to submit. Create mode trims names; complete mode checks names only for
     * enrollment state 1006.
     */
    private fun saveFormValues() {
        unmetPasswordRules.clear()
        metPasswordRules.clear()
        if (actionFor == 0) {
            viewModel.validateEmail(binding?.layoutCreateAccount?.edtEmail?.getEditTextValue())
            viewModel.validateFirstName(binding?.edtFirstName?.getEditTextValue()?.trim())
            viewModel.validateLastName(binding?.edtLastName?.getEditTextValue()?.trim())
            viewModel.validatePhoneNumber(
                PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue())
            )
            viewModel.validateZipCode(binding?.edtZip?.getEditTextValue())
            viewModel.validatePassword(binding?.layoutCreateAccount?.edtPassword?.getEditTextValue(), false)
        } else {
            if (enrollmentState == 1006) {
                viewModel.validateFirstName(binding?.edtFirstName?.getEditTextValue())
                viewModel.validateLastName(binding?.edtLastName?.getEditTextValue())
            }
            viewModel.validatePhoneNumber(PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue()))
            viewModel.validateZipCode(binding?.edtZip?.getEditTextValue())
        }
        viewModel.submitUserDetails()
    }

    /**
     * Runs on SUBMIT_PROFILE. Create mode logs Account Submitted with the switch state and sends
     * all seven field values. Complete mode logs the referrer and enrollment channel, then sends
     * only phone, birthday and zip.
     */
    private fun submitProfile() {
        if (actionFor == 0) {
            val metadata = AnalyticsProperties()
            metadata.add("Profile Created", "True")
            metadata.add(
                "Biometrics Opted-In",
                if (binding?.layoutToggle?.toggleSwitch?.isChecked == true) "Yes" else "No"
            )
            analyticsTracker.trackCustomEvent("Account Submitted", metadata)
            viewModel.prepareCreateRequest(
                binding?.layoutCreateAccount?.edtEmail?.getEditTextValue(),
                binding?.layoutCreateAccount?.edtPassword?.getEditTextValue(),
                binding?.edtFirstName?.getEditTextValue(),
                binding?.edtLastName?.getEditTextValue(),
                PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue()),
                binding?.edtBirthday?.getEditTextValue(),
                binding?.edtZip?.getEditTextValue()
            )
        } else {
            val metadata = AnalyticsProperties()
            metadata.add("Referral", viewModel.getReferrer())
            metadata.add("Profile Completed", "true")
            val channelOfEnrollment = BBWApplication.getInstance().lbDataKit.sharedPreferences.getStringValue("TRACKING_ENROLLMENT_STATE")
            // An empty or missing channel is logged as the text "null", the same as in
            // trackLoginWithDifferentEmail.
            metadata.add("Channel of Enrollment", if (channelOfEnrollment.isNullOrEmpty()) "null" else channelOfEnrollment)
            analyticsTracker.trackCustomEvent("Complete Profile submitted", metadata)
            viewModel.prepareCompleteRequest(
                PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue()),
                binding?.edtBirthday?.getEditTextValue(),
                binding?.edtZip?.getEditTextValue()
            )
        }
    }

    /**
     * Handles NAVIGATE_TO_DASHBOARD. It stores the biometric choice, opens the dashboard and
     * finishes.
     */
    private fun navigateToDashboard() {
        saveBiometricPreference()
        val bundle = deepPath?.let { Bundle().apply { putString("EXTRA_DEEP_PATH", it) } }
        Navigator.navigateTo(this, "ACTIVITY_DASHBOARD", bundle, 1, true)
        finish()
    }

    /**
     * Hands the enrollment state and any deep path to login, then finishes.
     */
    private fun navigateToLogin() {
        val bundle = Bundle()
        bundle.putInt("EXTRA_STATE", enrollmentState)
        deepPath?.let { bundle.putString("EXTRA_DEEP_PATH", it) }
        Navigator.navigateTo(this, "ACTIVITY_LOGIN", bundle, 3, true)
        finish()
    }

    /**
     * Opens the not-eligible screen for a result, with the typed zip; this activity stays open
     * underneath.
     */
    private fun navigateToNotEligible() {
        val bundle = Bundle()
        bundle.putString("EXTRA_FIELD_ZIP_CODE", binding?.edtZip?.getEditTextValue())
        deepPath?.let { bundle.putString("EXTRA_DEEP_PATH", it) }
        Navigator.navigateForResult(this, "ACTIVITY_EMAIL_NOTIFICATION", bundle, 1)
    }

    /**
     * The positive button is read before dismissAlertDialog runs and then compared with the
     * clicked view; only the positive button opens the security settings action.
     */
    private fun onSecuritySettingsClick(view: View) {
        val positiveButton = alertDialog?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
        dismissAlertDialog()
        if (view == positiveButton) {
            Navigator.openAction(this, "ACTION_SECURITY_SETTINGS", null, true)
        }
    }

    /**
     * Seeds the picker with the field's current value; if createDatePicker returns null, nothing
     * is shown.
     */
    private fun showDatePicker(datePickerEditText: LBACustomDatePickerEditText, view: View) {
        datePickerEditText.createDatePicker(datePickerEditText.getEditTextValue())?.show()
    }

    /**
     * Runs on every focus loss and once in onPostCreate. Each map pairs a phrase with itself, and
     * onLinkClicked compares the labels it receives against these same strings.
     */
    private fun showFormLinks() {
        val header = getString(R.string.terms_conditions_toggle_header)
        val headerText = HtmlTextUtils.createLinkedText(
            header,
            getColor(R.color.tnc_text_color),
            this,
            object : HashMap<String, String>() {
                init {
                    put("Loyalty Program Terms and Conditions", "Loyalty Program Terms and Conditions")
                    put("Terms of Use", "Terms of Use")
                }
            }
        )
        val body = getString(R.string.terms_conditions_toggle_body)
        val bodyText = HtmlTextUtils.createLinkedText(
            body,
            getColor(R.color.tnc_text_color),
            this,
            hashMapOf(
                "Privacy Policy" to "Privacy Policy",
                "Contact Us" to "Contact Us",
                "States Privacy Rights (Certain States)" to "States Privacy Rights (Certain States)",
                " Financial Incentives Privacy Notice (California)" to " Financial Incentives Privacy Notice (California)"
            )
        )
        // LinkMovementMethod makes the link spans respond to taps.
        binding?.layoutTermsConditions?.termsText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutTermsConditions?.tvTermsBody?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutTermsConditions?.termsText?.text = headerText
        binding?.layoutTermsConditions?.tvTermsBody?.text = bodyText
    }

    /**
     * On the first password focus, scrolls to the password field and animates the panel open. If
     * no height was measured (formHeight 0), the 296dp dimension is the target.
     */
    private fun expandPasswordRules() {
        if (!formExpanded) {
            if (binding?.scrollView != null) {
                binding?.scrollView?.smoothScrollTo(0, binding?.layoutCreateAccount?.edtPassword?.top ?: 0)
            }
            formExpanded = true
            // Animate the rules container from collapsed to its measured height
            val animator = ValueAnimator.ofInt(
                0,
                if (formHeight <= 0) resources.getDimensionPixelOffset(R.dimen.bbw_size_296dp) else formHeight
            )
            animator.duration = 750L
            // Each frame writes the height and reassigns the params to request layout; for
            // example, 0 to 420 px over 750 ms.
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = binding?.layoutCreateAccount?.passwordRequirementLayout?.layoutParams
                layoutParams?.height = value
                binding?.layoutCreateAccount?.passwordRequirementLayout?.layoutParams = layoutParams
            }
            animator.start()
        }
    }

    /**
     * Stores state 1 only when the switch is on. An off switch writes nothing, so any value stored
     * earlier stays.
     */
    private fun saveBiometricPreference() {
        if (binding?.layoutToggle?.toggleSwitch?.isChecked == true) {
            biometricManager?.saveFingerPrintState(1)
        }
    }

    /**
     * Shows the biometric row. Whenever the switch differs from initialState it is set off, so it
     * ends on only if it was already on and initialState is true.
     */
    private fun setupBiometricToggle(initialState: Boolean) {
        binding?.fingerPrintContainer?.visibility = View.VISIBLE
        if (binding?.layoutToggle?.toggleSwitch?.isChecked != initialState) {
            binding?.layoutToggle?.toggleSwitch?.setChecked(false)
        }
        // The listener is attached after that adjustment, so the adjustment does not reach
        // updateFingerprintState.
        binding?.layoutToggle?.toggleSwitch?.setOnCheckedChangeListener {
            updateFingerprintState(it)
        }
        binding?.layoutToggle?.toggleSwitch?.let {
            val stateText = if (it.isChecked) getString(R.string.string_on) else getString(R.string.string_off)
            it.contentDescription = String.format(
                getString(R.string.fingerprint_accessibility),
                stateText
            )
        }
    }

    /**
     * Adapter from the setInvalidPassword observer; true shows the password error.
     */
    private fun setPasswordErrorState(show: Boolean) {
        setPasswordError(show)
    }

    private fun updateFingerprintState(enabled: Boolean) {
        // The second argument is false: the choice is stored only once the account is made
        // (saveBiometricPreference).
        biometricManager?.fingerPrintToggled(enabled, false)
        // Keeps the spoken on/off state in step with the switch.
        binding?.layoutToggle?.toggleSwitch?.let {
            it.contentDescription = String.format(
                getString(R.string.fingerprint_accessibility),
                if (enabled) getString(R.string.string_on) else getString(R.string.string_off)
            )
        }
    }

    /**
     * Target of TRACK_CREATE_ACCOUNT; it only sends analytics.
     */
    private fun enableBiometric() {
        analyticsTracker.trackCustomerRegisteredEvent(true)
    }

    /**
     * Target of TRACK_COMPLETE_PROFILE; it only sends analytics.
     */
    private fun disableBiometric() {
        analyticsTracker.trackCustomerRegisteredEvent(false)
    }

    /**
     * Runs 1500 ms after showHighLevelError. It repeats the focus steps on the container, then
     * speaks the message.
     */
    private fun announceError(errorMsg: String) {
        errorContainer?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        errorContainer?.requestFocus()
        errorText?.announceForAccessibility(errorMsg)
    }

    /**
     * Returns the five rule icons to their neutral circle; text colours and the lists stay as they
     * are.
     */
    private fun resetPasswordRules() {
        resetRuleIcon(binding?.layoutCreateAccount?.pwdReqAtLeastEight)
        resetRuleIcon(binding?.layoutCreateAccount?.pwdReqOneNumber)
        resetRuleIcon(binding?.layoutCreateAccount?.pwdReqOneUpperCase)
        resetRuleIcon(binding?.layoutCreateAccount?.pwdReqOneLowerCase)
        resetRuleIcon(binding?.layoutCreateAccount?.pwdReqNoSpaces)
    }

    /**
     * Neutral style: the plain circle as background with no image.
     */
    private fun resetRuleIcon(view: ImageView?) {
        view?.setBackgroundResource(R.drawable.app_forgot_password_circle)
        view?.importantForAccessibility = 2
        view?.setImageDrawable(null)
    }

    /**
     * Failed style: the error circle as background with no image.
     */
    private fun setRuleFailedIcon(view: ImageView?) {
        view?.setBackgroundResource(R.drawable.app_pwd_validation_error_circle)
        view?.importantForAccessibility = 2
        view?.setImageDrawable(null)
    }

    /**
     * Grey text for an unmet rule.
     */
    private fun setRuleUnmetText(textView: TextView?) {
        textView?.setTextColor(ContextCompat.getColor(this, R.color.app_breadcrumb_grey))
    }

    /**
     * Green text for a met rule.
     */
    private fun setRuleMetText(textView: TextView?) {
        textView?.setTextColor(ContextCompat.getColor(this, R.color.app_green))
    }

    /**
     * Met style: the check image with the background removed.
     */
    private fun setRuleMetIcon(view: ImageView?) {
        view?.setImageResource(R.drawable.ic_alert_check)
        view?.importantForAccessibility = 2
        view?.background = null
    }

    /**
     * Shown when Next is pressed with the terms box unchecked; both buttons only dismiss the
     * dialog.
     */
    private fun showTermsDialog() {
        val handler = View.OnClickListener { view -> onTermsDismiss(view) }
        showAlertDialog(
            null,
            getString(R.string.terms_conditions_disagree_msg),
            getString(R.string.button_ok),
            null,
            handler,
            handler
        )
    }

    companion object {
        /**
         * Returned by getClickToken and compared in onClick. It is private and not reassigned in
         * this class, so both sides of that comparison hold the same value.
         */
        private var CLICK_HOOK_TOKEN: Long = 1655344105L
    }
}
