package com.dorsazo.bbw.bbw_mobile_application.feature.account.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMyAccountBinding
import card.CardExpandController
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.alvenia.libs.formui.edittext.TextChangeListener
import display.ImageSizeCalculator
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import session.UserSession
import util.InputFormatter
import util.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.account.viewmodel.MyAccountViewModel

/**
 * A class responsible for displaying user information
 * and letting the user update this information.
 */
class MyAccountActivity : BaseActivity(), FocusTransferListener,
    TextChangeListener, View.OnTouchListener {
    private val viewModel: MyAccountViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }
    private var binding: ActivityMyAccountBinding? = null
    private var cardExpanded: Boolean = false
    private var session: UserSession? = null
    private var cardController: CardExpandController? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)
        binding?.handlers = this
        setToolbar(binding?.toolbar?.toolbarLayout)
        toggleTermsPrivacyVisibility(false)

        session = BBWApplication.getInstance().getUserSession()

        // The card always starts not ready, and cardExpanded is always false here. The first
        // branch below only runs if that default changes. Both calls pass false so the initial
        // state is set without animation.
        cardController = binding?.accountCard?.root
            ?.let { CardExpandController(this@MyAccountActivity, it) }
        cardController?.setReady(false)

        if (cardExpanded) {
            cardController?.expand(false)
            binding?.accountCard?.cardHeader?.contentDescription = getString((R.string.cd_my_card_expanded))
        } else {
            cardController?.collapse(false)
            binding?.accountCard?.cardHeader?.contentDescription = getString((R.string.cd_my_card_collapsed))
        }
        binding?.accountCard?.cardHeader?.setOnClickListener(this::onCardHeaderClicked)

        // setReorderingAllowed lets the fragment transaction be optimised. The fragment is placed
        // in its container on every create, recreations included.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<PrivacyFragment>(R.id.privacy_fragment_container_view)
        }
        binding?.privacyLink?.setOnClickListener(this::onPrivacyClicked)

        // Email is shown but cannot be typed into: it is not focusable, yet it stays enabled so a
        // click still arrives and shows the "not editable" message.
        binding?.emailField?.getEditTextView()?.setFocusable(false)
        binding?.emailField?.setFieldEnabled(true)
        binding?.emailField?.getEditTextView()?.setOnClickListener(this::onEmailFieldClicked)

        binding?.submitButton?.setOnClickListener(this::onSubmitClicked)

        // Done on the zip keyboard submits the form. Zip is taken to be the last editable input.
        binding?.zipField?.getEditTextView()?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.zipField?.getEditTextView()?.setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            onEditorAction(textView, actionId)
        }

        binding?.birthdayField?.setOnClickListener {
            val editText = binding?.birthdayField
            onBirthdayFieldClicked(editText, it)
        }

        setTouchListenersOnFields()

        observeViewModel()

        binding?.deleteAccountLayout?.setOnClickListener(this::onDeleteAccountClicked)
        hideGoodToKnow()
    }

    override fun onFocusChanged(view: View, hasFocus: Boolean) {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Listeners are attached here rather than in onCreate, so they are only in place once
        // creation has finished.
        getAnalytics().trackScreen("Account")
        binding?.emailField?.getEditTextView()?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_18_light_italic)
        }
        binding?.emailField?.setOnTextChangedListener(this)
        binding?.emailField?.setOnEditTextFocusTransferListener(this)

        binding?.firstNameField?.setOnEditTextFocusTransferListener(this)
        binding?.firstNameField?.setOnTextChangedListener(this)

        binding?.lastNameField?.setOnEditTextFocusTransferListener(this)
        binding?.lastNameField?.setOnTextChangedListener(this)

        binding?.phoneField?.setOnEditTextFocusTransferListener(this)
        binding?.phoneField?.setOnTextChangedListener(this)
        //applying phone format
        binding?.phoneField?.addTextWatcher(InputFormatter())

        binding?.zipField?.setOnEditTextFocusTransferListener(this)
        binding?.zipField?.setOnTextChangedListener(this)

        binding?.birthdayField?.getEditTextView()?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_18_light_italic)
        }

        // The profile load starts after all listeners are attached. Values pushed into the inputs
        // by the observers then pass through the formatter and change listeners.
        viewModel.loadProfile(session?.getEmail())

        // Announce loading for voiceover at the start of loading state
        binding?.root?.announceForAccessibility(getString(R.string.cd_loading_your_information))
    }

    /**
     * The controller is released before super.onDestroy and then dropped, so a late header click
     * finds no controller and returns.
     */
    override fun onDestroy() {
        cardController?.release()
        cardController = null
        super.onDestroy()
    }

    override fun onFocusLostEventReceived(view: View) {
        if (binding?.emailField == view) {
            viewModel.validateEmail(binding?.emailField?.getEditTextValue(), false)
        } else if (binding?.firstNameField == view) {
            viewModel.validateFirstName(binding?.firstNameField?.getEditTextValue(), false)
        } else if (binding?.lastNameField == view) {
            viewModel.validateLastName(binding?.lastNameField?.getEditTextValue(), false)
        } else if (binding?.phoneField == view) {
            // Separators are stripped before validation because the formatter on the phone input
            // inserts them as the user types. For example, "(555) 123-4567" is checked as
            // "5551234567".
            viewModel.validatePhoneNumber(PhoneNumberUtils.stripSeparators(binding?.phoneField?.getEditTextValue()), false)
        } else if (binding?.zipField == view) {
            viewModel.validateZipCode(binding?.zipField?.getEditTextValue(), false)
        }
    }

    /**
     * Any text change revalidates every field with the second argument set to true. A focus loss,
     * above, validates only the field that lost focus, with false.
     */
    override fun onTextChanged(text: String) {
        viewModel.validateEmail(binding?.emailField?.getEditTextValue(), true)
        viewModel.validateFirstName(binding?.firstNameField?.getEditTextValue(), true)
        viewModel.validateLastName(binding?.lastNameField?.getEditTextValue(), true)
        viewModel.validatePhoneNumber(PhoneNumberUtils.stripSeparators(binding?.phoneField?.getEditTextValue()), true)
        viewModel.validateZipCode(binding?.zipField?.getEditTextValue(), true)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            onLoadingStateChanged(it)
        }
        viewModel.updating.observe(this) {
            onButtonStateChanged(it)
        }
        viewModel.errorType.observe(this) {
            handleErrorType(it)
        }
        viewModel.offline.observe(this) {
            onNetworkStateChanged(it)
        }
        viewModel.email.observe(this) {
            onEmailChanged(it)
        }
        viewModel.firstName.observe(this) {
            onFirstNameChanged(it)
        }
        viewModel.lastName.observe(this) {
            onLastNameChanged(it)
        }
        viewModel.phoneNumber.observe(this) {
            onPhoneChanged(it)
        }
        viewModel.zipCode.observe(this) {
            onZipChanged(it)
        }
        viewModel.birthday.observe(this) {
            onBirthdayChanged(it)
        }
        viewModel.emailValid.observe(this) {
            onEmailValidityChanged(it)
        }
        viewModel.firstNameValid.observe(this) {
            onFirstNameValidityChanged(it)
        }
        viewModel.lastNameValid.observe(this) {
            onLastNameValidityChanged(it)
        }
        viewModel.phoneNumberValid.observe(this) {
            onPhoneValidityChanged(it)
        }
        viewModel.zipCodeValid.observe(this) {
            onZipValidityChanged(it)
        }
        viewModel.updateResult.observe(this) {
            onSaveResultChanged(it)
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            onLoadingStarted()
        } else {
            onLoadingFinished()
        }
    }

    /**
     * updating is true while a save is in flight: stale email and birthday errors are cleared and
     * the button shows progress. When it turns false, progress stops whatever the outcome.
     */
    private fun onButtonStateChanged(isLoading: Boolean) {
        if (isLoading) {
            clearFormErrors()
        } else {
            onLoadingFailed()
        }
    }

    private fun onNetworkStateChanged(isConnected: Boolean) {
        showOfflineState(isConnected)
    }

    private fun onEmailChanged(email: String?) {
        setEmailValue(email)
    }

    private fun onFirstNameChanged(firstName: String?) {
        setFirstNameValue(firstName)
    }

    private fun onLastNameChanged(lastName: String?) {
        setLastNameValue(lastName)
    }

    private fun onPhoneChanged(phone: String?) {
        setPhoneValue(phone)
    }

    private fun onZipChanged(zip: String?) {
        setZipValue(zip)
    }

    private fun onBirthdayChanged(birthday: String) {
        setBirthdayValue(birthday)
    }

    private fun onEmailValidityChanged(isValid: Boolean) {
        applyEmailValidation(isValid)
    }

    private fun onFirstNameValidityChanged(isValid: Boolean) {
        applyFirstNameValidation(isValid)
    }

    private fun onLastNameValidityChanged(isValid: Boolean) {
        applyLastNameValidation(isValid)
    }

    private fun onPhoneValidityChanged(isValid: Boolean) {
        applyPhoneValidation(isValid)
    }

    private fun onZipValidityChanged(isValid: Boolean) {
        applyZipValidation(isValid)
    }

    private fun onSaveResultChanged(saveResult: MyAccountViewModel.SaveResult) {
        showSaveResult(saveResult.message, saveResult.hasError)
    }

    /**
     * The content is shown again before reloading, so the loading state appears over the form
     * rather than the offline view.
     */
    private fun onRetryClicked(view: View) {
        showAccountContent()
        viewModel.loadProfile(session?.getEmail())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSaveResult(message: String?, hasError: Boolean) {
        // An empty or null server message falls back to the generic error text. Both the OK and
        // Retry buttons only dismiss the dialog; Retry does not resend.
        if (hasError) {
            // show error modal
            val errMsg = if (message.isNullOrEmpty()) getString(R.string.generic_server_error_message) else message
            val okTitle = getString(R.string.button_ok).uppercase(LocaleUtils.getLocale())
            showDialog(null, errMsg, okTitle, null, this::onSaveErrorOkClicked, null, this::onSaveErrorRetryClicked)
        } else {
            // show success banner
            showSuccessBanner(getString(R.string.info_success_update_profile))
            // After a successful save, a birthday that was just entered becomes locked the same
            // way as one loaded from the profile. The field is read back here because the save
            // result does not carry the date.
            val birthdayString = binding?.birthdayField?.getEditTextValue()
            // disable birthday edit text if not empty
            if (!birthdayString.isNullOrEmpty()) {
                binding?.birthdayField?.isEnabled = false
                binding?.birthdayField?.getEditTextView()?.setOnTouchListener(this)
            }
        }
    }

    private fun onSaveErrorOkClicked(view: View) {
        dismissDialog()
    }

    private fun onSaveErrorRetryClicked(view: View) {
        dismissDialog()
    }

    private fun setEmailValue(email: String?) {
        binding?.emailField?.setEditTextValue(email)
    }

    private fun applyEmailValidation(isValid: Boolean) {
        if (isValid) {
            binding?.emailField?.clearError()
        } else {
            binding?.emailField?.setError(getString(R.string.email_validation_error))
        }
    }

    private fun setFirstNameValue(firstName: String?) {
        binding?.firstNameField?.setEditTextValue(firstName)
        moveCursorToEnd(binding?.firstNameField)
    }

    private fun applyFirstNameValidation(isValid: Boolean) {
        if (isValid) {
            binding?.firstNameField?.clearError()
        } else {
            binding?.firstNameField?.setError(getString(R.string.first_name_validation_error))
        }
    }

    private fun setLastNameValue(lastName: String?) {
        binding?.lastNameField?.setEditTextValue(lastName)
        moveCursorToEnd(binding?.lastNameField)
    }

    private fun applyLastNameValidation(isValid: Boolean) {
        if (isValid) {
            binding?.lastNameField?.clearError()
        } else {
            binding?.lastNameField?.setError(getString(R.string.last_name_validation_error))
        }
    }

    private fun setPhoneValue(phone: String?) {
        binding?.phoneField?.setEditTextValue(phone)
        moveCursorToEnd(binding?.phoneField)
    }

    private fun applyPhoneValidation(isValid: Boolean) {
        if (isValid) {
            binding?.phoneField?.clearError()
        } else {
            binding?.phoneField?.setError(getString(R.string.phone_number_validation_error))
        }
    }

    private fun setZipValue(zip: String?) {
        binding?.zipField?.setEditTextValue(zip)
        moveCursorToEnd(binding?.zipField)
    }

    private fun applyZipValidation(isValid: Boolean) {
        if (isValid) {
            binding?.zipField?.clearError()
        } else {
            binding?.zipField?.setError(getString(R.string.zip_code_validation_error))
        }
    }

    /**
     * A non-empty birthday locks the field: it is disabled and gets the shared touch handler, so a
     * tap shows the "not editable" message instead of the date picker. An empty birthday leaves
     * the field as it is, so a first birthday can still be entered.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setBirthdayValue(birthday: String) {
        if (birthday.isNotEmpty()) {
            binding?.birthdayField?.isEnabled = false
            binding?.birthdayField?.getEditTextView()?.setOnTouchListener(this)
        }
        // The value is written after the lock is applied, so the field is never editable while it
        // shows a stored birthday.
        binding?.birthdayField?.setEditTextValue(birthday)
    }

    private fun onLoadingStarted() {
        showProgress()
    }

    private fun onLoadingFinished() {
        hideProgress()
        binding?.root?.announceForAccessibility(getString(R.string.cd_loading_complete))
    }

    private fun onLoadingFailed() {
        hideProgress()
        binding?.submitButton?.stopLoading()
    }

    /**
     * Hides the form and shows the offline view, whose tap reloads the profile through
     * onRetryClicked.
     */
    private fun showOfflineState(isConnected: Boolean) {
        binding?.contentLayout?.visibility = View.GONE
        binding?.offlineStateBinding?.root?.visibility = View.VISIBLE
        binding?.offlineStateBinding?.root?.setOnClickListener(this::onRetryClicked)
        if (isConnected) {
            showNoInternetDialog()
        }
    }

    private fun showAccountContent() {
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.offlineStateBinding?.root?.visibility = View.GONE
    }

    /**
     * Tapping email only explains why it cannot be edited. Any birthday error is cleared so that
     * only one "not editable" message shows at a time.
     */
    private fun onEmailFieldClicked(view: View) {
        binding?.emailField?.setError(getString(R.string.info_email_not_editable))
        if (binding?.birthdayField?.hasError() == true) {
            binding?.birthdayField?.clearError()
        }
    }

    /**
     * The controller's ready flag blocks repeated taps while an animation runs. It is cleared here
     * and set again by the controller, so a double tap cannot start both expand and collapse.
     */
    private fun onCardHeaderClicked(view: View) {
        val controller = cardController ?: return
        if (!controller.isReady()) return
        controller.setReady(false)
        if (cardExpanded) {
            setCardExpanded(false)
            cardController?.collapse(true)
            binding?.accountCard?.cardHeader?.contentDescription = getString((R.string.cd_my_card_collapsed))
        } else {
            setCardExpanded(true)
            cardController?.expand(true)
            binding?.accountCard?.cardHeader?.contentDescription = getString((R.string.cd_my_card_expanded))
        }
    }

    /**
     * This opens a second PrivacyFragment as a dialog. It is separate from the one placed in the
     * container at creation.
     */
    private fun onPrivacyClicked(view: View) {
        PrivacyFragment().show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (binding?.emailField?.hasError() == true) {
            view.requestFocus()
            binding?.emailField?.clearError()
        }
        if(view == binding?.birthdayField?.getEditTextView()) {
            binding?.birthdayField?.setError(getString(R.string.info_birthday_not_editable))
        } else {
            if(binding?.birthdayField?.hasError() == true) {
                binding?.birthdayField?.clearError()
                view.requestFocus()
            }
        }
        // the touch event is not consumed here
        return false
    }

    private fun onSubmitClicked(view: View) {
        submitProfile()
    }

    /**
     * The keyboard is hidden for any editor action. Only Done is consumed; other actions return
     * false so the system handles them.
     */
    private fun onEditorAction(view: TextView, action: Int): Boolean {
        KeyboardUtils.hideKeyboard(this)
        return when (action) {
            EditorInfo.IME_ACTION_DONE -> {
                submitProfile()
                true
            }
            else -> false
        }
    }

    private fun submitProfile() {
        // The form is checked against the validity state held by the view model. If it is invalid,
        // nothing is sent and the field errors already showing stay.
        if (viewModel.isFormValid()) {
            clearAllFieldErrors()
            // Blank inputs are sent as null rather than "". The session email identifies the
            // account. The email from the input is passed separately.
            viewModel.updateProfile(
                session?.getEmail(),
                getTextOrNull(binding?.firstNameField),
                getTextOrNull(binding?.lastNameField),
                PhoneNumberUtils.stripSeparators(getTextOrNull(binding?.phoneField)),
                getTextOrNull(binding?.zipField),
                getTextOrNull(binding?.emailField),
                binding?.birthdayField?.getDate()
            )
        }
    }

    /**
     * Returns null for a missing input, a null value or an empty string. Whitespace-only text is
     * returned unchanged.
     */
    private fun getTextOrNull(lbaFormEditText: LBAFormEditText?): String? {
        return if (lbaFormEditText?.getEditTextValue().isNullOrEmpty()) {
            null
        } else {
            lbaFormEditText?.getEditTextValue()
        }
    }

    private fun onBirthdayFieldClicked(editText: LBACustomDatePickerEditText?, view: View) {
        editText?.createDatePickerDialog(editText.getEditTextValue())?.show()
    }

    private fun onDeleteAccountClicked(view: View) {
        val intent = Intent(this, AccountDeleteActivity::class.java)
        startActivity(intent)
    }

    /**
     * The flag is updated before the controller animates. Analytics records only expansions, not
     * collapses.
     */
    private fun setCardExpanded(isExpanded: Boolean) {
        cardExpanded = isExpanded
        ImageSizeCalculator.update(this@MyAccountActivity, isExpanded)
        if (cardExpanded) {
            getAnalytics()
                .trackAction("My Account")
        }
    }

    private fun showGenericError() {
        val errMsg = getString(R.string.generic_server_error_message)
        val okTitle = getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale())
        showAlertDialog(null, errMsg, okTitle, null, this::onGenericErrorDismissed, null)
    }

    private fun onGenericErrorDismissed(view: View) {
        dismissDialog()
    }

    private fun showNoInternetDialog() {
        val errMsg = getString(R.string.no_internet_dialog_message)
        showErrorDialog(errMsg)
    }

    private fun showSuccessBanner(title: String) {
        //make info to be consistent with success banner
        val bannerBinding = binding?.successBanner
        bannerBinding?.bannerLayout?.setBackgroundResource(R.color.green_color)
        bannerBinding?.bannerText?.text = title
        bannerBinding?.bannerText?.setTextColor(ContextCompat.getColor(this, R.color.app_dark_grey))
        bannerBinding?.bannerText?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_12_light)
        }
        // The icon's size is changed in place on its existing layout params. requestLayout is
        // needed for the new size to apply.
        bannerBinding?.bannerIcon?.layoutParams?.height =
            resources.getDimensionPixelOffset(R.dimen.bbw_size_26dp)
        bannerBinding?.bannerIcon?.layoutParams?.width =
            resources.getDimensionPixelOffset(R.dimen.bbw_size_26dp)
        bannerBinding?.bannerIcon?.requestLayout()
        bannerBinding?.bannerIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_alert_check))
        // Adjust the margins around the email field
        val layoutParams: LinearLayout.LayoutParams
            = binding?.emailField?.layoutParams as LinearLayout.LayoutParams
        // Extra space is added above and below the email input so it stays clear of the banner
        // once the banner is visible.
        layoutParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.bbw_size_20dp), 0, resources.getDimensionPixelOffset(R.dimen.bbw_size_50dp))
        binding?.emailField?.layoutParams = layoutParams
        bannerBinding?.bannerText?.contentDescription = title
        bannerBinding?.bannerLayout?.visibility = View.VISIBLE
    }

    private fun clearFormErrors() {
        //clear email error
        if (binding?.emailField?.hasError() == true) {
            binding?.emailField?.clearError()
        }
        //clear birthday error
        if (binding?.birthdayField?.hasError() == true) {
            binding?.birthdayField?.clearError()
        }
        showProgress()
        binding?.submitButton?.startLoading()
    }

    private fun clearAllFieldErrors() {
        if (binding?.firstNameField?.hasError() == true) {
            binding?.firstNameField?.clearError()
        }
        if (binding?.lastNameField?.hasError() == true) {
            binding?.lastNameField?.clearError()
        }
        if (binding?.phoneField?.hasError() == true) {
            binding?.phoneField?.clearError()
        }
        if (binding?.zipField?.hasError() == true) {
            binding?.zipField?.clearError()
        }
    }

    /**
     * A null value and any other error type are ignored.
     */
    private fun handleErrorType(errorType: MyAccountViewModel.ErrorType?) {
        if (errorType == MyAccountViewModel.ErrorType.SHOW_NO_CONNECTION) {
            showNoInternetDialog()
        } else if (errorType == MyAccountViewModel.ErrorType.SHOW_OOPS_GENERIC_ERROR) {
            showGenericError()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListenersOnFields() {
        binding?.firstNameField?.getEditTextView()?.setOnTouchListener(this)
        binding?.lastNameField?.getEditTextView()?.setOnTouchListener(this)
        binding?.phoneField?.getEditTextView()?.setOnTouchListener(this)
        binding?.zipField?.getEditTextView()?.setOnTouchListener(this)
    }

    /**
     * Called after each programmatic value set, so the cursor sits after the loaded text instead
     * of at position 0.
     */
    private fun moveCursorToEnd(lbaFormEditText: LBAFormEditText?) {
        lbaFormEditText?.getEditTextView()?.setSelection(lbaFormEditText.getEditTextValue().length)
    }
}
