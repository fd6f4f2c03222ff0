/*
 * Runs the screen where a signed-in member views and edits their account profile: email, first and
 * last name, phone, zip and birthday, plus an expandable card and links to the privacy sheet and
 * account deletion. onCreate wires clicks and the card controller, then observeViewModel
 * subscribes to MyAccountViewModel LiveData. onPostCreate attaches text and focus listeners and
 * asks the view model for member info using the session's loyalty id. LiveData drives every field
 * value, validation error, loader, retry view and save result back into the views. Typing
 * revalidates all fields, focus loss revalidates one, and submitProfile sends the form only when
 * validateAllFields passes.
 */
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
import com.dorsazo.bbw.bbw_mobile_application.common.view.MyCardAnimationHelper as CardExpandController
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.formui.edittext.FocusTransferListener
import com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.alvenia.libs.formui.edittext.TextChangeListener
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract as UserSession
import android.telephony.PhoneNumberFormattingTextWatcher as InputFormatter
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.account.viewmodel.MyAccountViewModel

/**
 * A class responsible for displaying user information
 * and letting the user update this information.
 */
class MyAccountActivity : BaseActivity(), FocusTransferListener,
    TextChangeListener, View.OnTouchListener {
    /**
     * Built lazily by the viewModels delegate through the app's factory, so it lives across
     * configuration changes while this activity is recreated.
     */
    private val viewModel: MyAccountViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }
    /**
     * Null until setContentView in onCreate; every access goes through safe calls, so view work
     * before that point silently does nothing.
     */
    private var binding: ActivityMyAccountBinding? = null
    /**
     * Whether the card is open; onCardHeaderClicked flips it through setCardExpanded, and it
     * starts false on every new instance because nothing restores it.
     */
    private var cardExpanded: Boolean = false
    /**
     * Taken from the application in onCreate; its loyalty id keys both the member fetch and the
     * profile update, and a null session sends a null id.
     */
    private var session: UserSession? = null
    /**
     * Created from the card view's root in onCreate and released and nulled in onDestroy, after
     * which the header click handler returns early.
     */
    private var cardController: CardExpandController? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and keeps the binding; all later wiring depends on this running
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)
        // The layout's bound listener variable is this activity, so layout-declared handlers
        // resolve to its methods.
        binding?.setListener(this)
        binding?.topBrandedBar?.txtHeading?.let { setupToolbar(it) }

        // Read before observeViewModel and onPostCreate, which both rely on it for the loyalty id.
        session = BBWApplication.getInstance().sessionManager

        cardController = binding?.myCardView?.root
            ?.let { CardExpandController(this@MyAccountActivity, it) }
        // The header button starts disabled, so onCardHeaderClicked ignores taps until the
        // controller reports it enabled.
        cardController?.setButtonEnabled(false)

        // Draws the arrow and sets the accessibility description to match cardExpanded, passing
        // false here, whereas the header click passes true.
        if (cardExpanded) {
            cardController?.flipArrowExpanded(false)
            binding?.myCardView?.topHolder?.contentDescription = getString((R.string.cd_my_card_expanded))
        } else {
            cardController?.flipArrowCollapsed(false)
            binding?.myCardView?.topHolder?.contentDescription = getString((R.string.cd_my_card_collapsed))
        }
        binding?.myCardView?.topHolder?.setOnClickListener(this::onCardHeaderClicked)

        // setReorderingAllowed lets the fragment transaction be optimised. The fragment is placed
        // in its container on first create; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<PrivacyFragment>(R.id.privacy_fragment_container_view)
            }
        }
        // Tapping the privacy link shows a fresh PrivacyFragment as a sheet, separate from the
        // copy added to the container above.
        binding?.privacyPolicyLink?.setOnClickListener(this::onPrivacyClicked)

        // The email input cannot take focus, so a tap fires onEmailFieldClicked, which explains
        // that email cannot be changed, instead of opening the keyboard.
        binding?.edtEmail?.getEditTextView()?.setFocusable(false)
        binding?.edtEmail?.setFieldEnabled(true)
        binding?.edtEmail?.getEditTextView()?.setOnClickListener(this::onEmailFieldClicked)

        binding?.btnUpdate?.setOnClickListener(this::onSubmitClicked)

        // Makes the zip keyboard show a Done key; onEditorAction turns that action into a profile
        // submit.
        binding?.edtZip?.getEditTextView()?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.edtZip?.getEditTextView()?.setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            onEditorAction(textView, actionId)
        }

        // Opens the date picker seeded with the current birthday text; once a birthday is saved,
        // the field is disabled by setBirthdayValue or showSaveResult.
        binding?.edtBirthday?.setOnClickListener {
            val editText = binding?.edtBirthday
            onBirthdayFieldClicked(editText, it)
        }

        // Email and birthday are left out: email uses a click listener, and birthday gets its
        // touch listener only once it is locked.
        setTouchListenersOnFields()

        // Observers are registered before onPostCreate requests member info, so the first
        // emissions reach the views.
        observeViewModel()

        // The view named txtChangePassword opens AccountDeleteActivity.
        binding?.txtChangePassword?.setOnClickListener(this::onDeleteAccountClicked)
    }

    /**
     * Empty because only focus loss matters here, and it arrives separately through
     * onFocusLostEventReceived.
     */
    override fun onFocusChanged(view: View, hasFocus: Boolean) {}

    /**
     * Runs after onCreate, so the binding exists when listeners are attached and the member fetch
     * starts.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Account")
        binding?.edtEmail?.getEditTextView()?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_18_light_italic)
        }
        binding?.edtEmail?.setOnTextChangedListener(this)
        binding?.edtEmail?.setOnEditTextFocusTransferListener(this)

        binding?.edtFirstName?.setOnEditTextFocusTransferListener(this)
        binding?.edtFirstName?.setOnTextChangedListener(this)

        binding?.edtLastName?.setOnEditTextFocusTransferListener(this)
        binding?.edtLastName?.setOnTextChangedListener(this)

        binding?.edtPhoneNumber?.setOnEditTextFocusTransferListener(this)
        binding?.edtPhoneNumber?.setOnTextChangedListener(this)
        //applying phone format
        binding?.edtPhoneNumber?.addTextWatcher(InputFormatter())

        binding?.edtZip?.setOnEditTextFocusTransferListener(this)
        binding?.edtZip?.setOnTextChangedListener(this)

        binding?.edtBirthday?.getEditTextView()?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_18_light_italic)
        }

        // Starts the load; loaderVisibility and the field LiveData then fill the form, and a null
        // session passes a null id.
        viewModel.getMemberInfo(session?.getLoyaltyId())

        // Announce loading for voiceover at the start of loading state
        binding?.root?.announceForAccessibility(getString(R.string.cd_loading_your_information))
    }

    /**
     * Releases the card controller before the activity is torn down, and nulls it so a late header
     * click returns early.
     */
    override fun onDestroy() {
        cardController?.destroy()
        cardController = null
        super.onDestroy()
    }

    /**
     * Matches the view that lost focus against each bound field by equality and revalidates only
     * that one with false; unmatched views are ignored.
     */
    override fun onFocusLostEventReceived(view: View) {
        if (binding?.edtEmail == view) {
            viewModel.validateEmail(binding?.edtEmail?.getEditTextValue(), false)
        } else if (binding?.edtFirstName == view) {
            viewModel.validateFirstName(binding?.edtFirstName?.getEditTextValue(), false)
        } else if (binding?.edtLastName == view) {
            viewModel.validateLastName(binding?.edtLastName?.getEditTextValue(), false)
        } else if (binding?.edtPhoneNumber == view) {
            // Separators added by the formatting watcher are stripped first, so "(555) 123-4567"
            // is validated as "5551234567".
            viewModel.validatePhoneNumber(PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue()), false)
        } else if (binding?.edtZip == view) {
            viewModel.validateZipCode(binding?.edtZip?.getEditTextValue(), false)
        }
    }

    /**
     * Any change in any field revalidates all five fields with true, ignoring the passed text,
     * where focus loss passes false for one field.
     */
    override fun onTextChanged(text: String) {
        viewModel.validateEmail(binding?.edtEmail?.getEditTextValue(), true)
        viewModel.validateFirstName(binding?.edtFirstName?.getEditTextValue(), true)
        viewModel.validateLastName(binding?.edtLastName?.getEditTextValue(), true)
        viewModel.validatePhoneNumber(PhoneNumberUtils.stripSeparators(binding?.edtPhoneNumber?.getEditTextValue()), true)
        viewModel.validateZipCode(binding?.edtZip?.getEditTextValue(), true)
    }

    /**
     * Each LiveData maps to one handler; observing with this activity as owner ties delivery to
     * its lifecycle.
     */
    private fun observeViewModel() {
        viewModel.loaderVisibility.observe(this) {
            onLoadingStateChanged(it)
        }
        viewModel.stateLoaderVisibility.observe(this) {
            onButtonStateChanged(it)
        }
        viewModel.methodInvoke.observe(this) {
            handleErrorType(it)
        }
        viewModel.setRetryView.observe(this) {
            onNetworkStateChanged(it)
        }
        viewModel.setEmail.observe(this) {
            onEmailChanged(it)
        }
        viewModel.setFirstName.observe(this) {
            onFirstNameChanged(it)
        }
        viewModel.setLastName.observe(this) {
            onLastNameChanged(it)
        }
        viewModel.setPhone.observe(this) {
            onPhoneChanged(it)
        }
        viewModel.setZip.observe(this) {
            onZipChanged(it)
        }
        viewModel.setBirthday.observe(this) {
            onBirthdayChanged(it)
        }
        viewModel.setEmailValidation.observe(this) {
            onEmailValidityChanged(it)
        }
        viewModel.setFirstNameValidation.observe(this) {
            onFirstNameValidityChanged(it)
        }
        viewModel.setLastNameValidation.observe(this) {
            onLastNameValidityChanged(it)
        }
        viewModel.setPhoneValidation.observe(this) {
            onPhoneValidityChanged(it)
        }
        viewModel.setZipValidation.observe(this) {
            onZipValidityChanged(it)
        }
        viewModel.updateProfileMessage.observe(this) {
            onSaveResultChanged(it)
        }
    }

    /**
     * loaderVisibility true shows the progress overlay; false hides it and announces completion
     * for accessibility.
     */
    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            onLoadingStarted()
        } else {
            onLoadingFinished()
        }
    }

    /**
     * stateLoaderVisibility true clears email and birthday errors, shows progress and starts the
     * update button's spinner; false hides progress and stops the spinner.
     */
    private fun onButtonStateChanged(isLoading: Boolean) {
        if (isLoading) {
            clearFormErrors()
        } else {
            onLoadingFailed()
        }
    }

    /**
     * Any setRetryView emission swaps the form for the retry view; the flag only decides whether
     * the no-internet dialog is also shown.
     */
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

    /**
     * The view model's ProfileValidation carries the message and error flag that choose between
     * dialog and banner.
     */
    private fun onSaveResultChanged(saveResult: MyAccountViewModel.ProfileValidation) {
        showSaveResult(saveResult.message, saveResult.isError)
    }

    /**
     * Restores the form and refetches member info with the same loyalty id used at start.
     */
    private fun onRetryClicked(view: View) {
        showAccountContent()
        viewModel.getMemberInfo(session?.getLoyaltyId())
    }

    /**
     * On error, shows a dialog whose text falls back to the generic server message when the
     * message is null or empty. On success, shows the green banner and locks a non-empty birthday
     * so it can no longer be picked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showSaveResult(message: String?, hasError: Boolean) {
        if (hasError) {
            // show error modal
            val errMsg = if (message.isNullOrEmpty()) getString(R.string.generic_server_error_message) else message
            val okTitle = getString(R.string.button_ok).uppercase(LocaleUtils.getLocale())
            showAlertDialog(null, errMsg, okTitle, null, this::onSaveErrorOkClicked, this::onSaveErrorRetryClicked)
        } else {
            // show success banner
            showSuccessBanner(getString(R.string.info_success_update_profile))
            val birthdayString = binding?.edtBirthday?.getEditTextValue()
            // disable birthday edit text if not empty
            if (!birthdayString.isNullOrEmpty()) {
                binding?.edtBirthday?.isEnabled = false
                binding?.edtBirthday?.getEditTextView()?.setOnTouchListener(this)
            }
        }
    }

    /**
     * Dismisses the save-error dialog.
     */
    private fun onSaveErrorOkClicked(view: View) {
        dismissAlertDialog()
    }

    /**
     * Dismisses the dialog, the same as the OK action.
     */
    private fun onSaveErrorRetryClicked(view: View) {
        dismissAlertDialog()
    }

    private fun setEmailValue(email: String?) {
        binding?.edtEmail?.setEditTextValue(email)
    }

    private fun applyEmailValidation(isValid: Boolean) {
        if (isValid) {
            binding?.edtEmail?.resetState()
        } else {
            binding?.edtEmail?.setError(getString(R.string.email_validation_error))
        }
    }

    /**
     * Sets the text, then moves the cursor past it so further typing appends instead of inserting
     * at position 0.
     */
    private fun setFirstNameValue(firstName: String?) {
        binding?.edtFirstName?.setEditTextValue(firstName)
        moveCursorToEnd(binding?.edtFirstName)
    }

    private fun applyFirstNameValidation(isValid: Boolean) {
        if (isValid) {
            binding?.edtFirstName?.resetState()
        } else {
            binding?.edtFirstName?.setError(getString(R.string.first_name_validation_error))
        }
    }

    private fun setLastNameValue(lastName: String?) {
        binding?.edtLastName?.setEditTextValue(lastName)
        moveCursorToEnd(binding?.edtLastName)
    }

    private fun applyLastNameValidation(isValid: Boolean) {
        if (isValid) {
            binding?.edtLastName?.resetState()
        } else {
            binding?.edtLastName?.setError(getString(R.string.last_name_validation_error))
        }
    }

    private fun setPhoneValue(phone: String?) {
        binding?.edtPhoneNumber?.setEditTextValue(phone)
        moveCursorToEnd(binding?.edtPhoneNumber)
    }

    private fun applyPhoneValidation(isValid: Boolean) {
        if (isValid) {
            binding?.edtPhoneNumber?.resetState()
        } else {
            binding?.edtPhoneNumber?.setError(getString(R.string.phone_number_validation_error))
        }
    }

    private fun setZipValue(zip: String?) {
        binding?.edtZip?.setEditTextValue(zip)
        moveCursorToEnd(binding?.edtZip)
    }

    private fun applyZipValidation(isValid: Boolean) {
        if (isValid) {
            binding?.edtZip?.resetState()
        } else {
            binding?.edtZip?.setError(getString(R.string.zip_code_validation_error))
        }
    }

    /**
     * Locks the field before writing the value when the birthday is non-empty; an empty birthday
     * leaves it editable through the date picker.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setBirthdayValue(birthday: String) {
        if (birthday.isNotEmpty()) {
            binding?.edtBirthday?.isEnabled = false
            binding?.edtBirthday?.getEditTextView()?.setOnTouchListener(this)
        }
        binding?.edtBirthday?.setEditTextValue(birthday)
    }

    private fun onLoadingStarted() {
        showProgress()
    }

    private fun onLoadingFinished() {
        hideProgress()
        binding?.root?.announceForAccessibility(getString(R.string.cd_loading_complete))
    }

    /**
     * Hides progress and stops the update button's spinner.
     */
    private fun onLoadingFailed() {
        hideProgress()
        binding?.btnUpdate?.stopLoading()
    }

    /**
     * Hides the whole form and shows a tappable retry view that runs onRetryClicked.
     */
    private fun showOfflineState(isConnected: Boolean) {
        binding?.userInfoView?.visibility = View.GONE
        binding?.retryView?.root?.visibility = View.VISIBLE
        binding?.retryView?.root?.setOnClickListener(this::onRetryClicked)
        if (isConnected) {
            showNoInternetDialog()
        }
    }

    /**
     * Reverses showOfflineState by showing the form again and hiding the retry view.
     */
    private fun showAccountContent() {
        binding?.userInfoView?.visibility = View.VISIBLE
        binding?.retryView?.root?.visibility = View.GONE
    }

    /**
     * Uses the field's error slot to show a not-editable message, and clears any birthday message
     * so only one explanation shows.
     */
    private fun onEmailFieldClicked(view: View) {
        binding?.edtEmail?.setError(getString(R.string.info_email_not_editable))
        if (binding?.edtBirthday?.isErrorShowing() == true) {
            binding?.edtBirthday?.resetState()
        }
    }

    /**
     * Ignores taps while the controller's button is disabled, then disables it before toggling so
     * repeated taps return early until getButtonEnable reports true again.
     */
    private fun onCardHeaderClicked(view: View) {
        val controller = cardController ?: return
        if (!controller.getButtonEnable()) return
        controller.setButtonEnabled(false)
        if (cardExpanded) {
            setCardExpanded(false)
            cardController?.flipArrowCollapsed(true)
            binding?.myCardView?.topHolder?.contentDescription = getString((R.string.cd_my_card_collapsed))
        } else {
            setCardExpanded(true)
            cardController?.flipArrowExpanded(true)
            binding?.myCardView?.topHolder?.contentDescription = getString((R.string.cd_my_card_expanded))
        }
    }

    /**
     * The class simple name is the fragment tag for the shown sheet.
     */
    private fun onPrivacyClicked(view: View) {
        PrivacyFragment().show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
    }

    /**
     * Attached to the four text inputs and, once locked, the birthday input. A tap on the locked
     * birthday shows its not-editable message; a tap elsewhere clears a showing birthday message
     * and focuses the tapped view. Any email message is cleared first in both cases. Returning
     * false leaves the tap to the view's own handling, so cursor placement and keyboard still
     * work.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (binding?.edtEmail?.isErrorShowing() == true) {
            view.requestFocus()
            binding?.edtEmail?.resetState()
        }
        if(view == binding?.edtBirthday?.getEditTextView()) {
            binding?.edtBirthday?.setError(getString(R.string.info_birthday_not_editable))
        } else {
            if(binding?.edtBirthday?.isErrorShowing() == true) {
                binding?.edtBirthday?.resetState()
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
     * Hides the keyboard for any editor action, but only Done submits and returns true; other
     * actions return false so the system applies its default behaviour.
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

    /**
     * Nothing is sent unless validateAllFields passes. Then the four text fields' errors are
     * cleared and the update starts, with the phone number stripped of separators and the birthday
     * taken as a date from the picker field rather than as text.
     */
    private fun submitProfile() {
        if (viewModel.validateAllFields()) {
            clearAllFieldErrors()
            // Blank inputs are sent as null rather than "". The session's loyalty id identifies
            // the account. The email from the input is passed separately.
            viewModel.updateProfileInfo(
                session?.getLoyaltyId(),
                getTextOrNull(binding?.edtFirstName),
                getTextOrNull(binding?.edtLastName),
                PhoneNumberUtils.stripSeparators(getTextOrNull(binding?.edtPhoneNumber)),
                getTextOrNull(binding?.edtZip),
                getTextOrNull(binding?.edtEmail),
                binding?.edtBirthday?.getDate()
            )
        }
    }

    /**
     * Reads the field value twice; "" becomes null, while whitespace such as " " is kept, because
     * the check is isNullOrEmpty rather than blank.
     */
    private fun getTextOrNull(lbaFormEditText: LBAFormEditText?): String? {
        return if (lbaFormEditText?.getEditTextValue().isNullOrEmpty()) {
            null
        } else {
            lbaFormEditText?.getEditTextValue()
        }
    }

    /**
     * Seeds the picker with the current text; a null field skips the call.
     */
    private fun onBirthdayFieldClicked(editText: LBACustomDatePickerEditText?, view: View) {
        editText?.createDatePicker(editText.getEditTextValue())?.show()
    }

    private fun onDeleteAccountClicked(view: View) {
        val intent = Intent(this, AccountDeleteActivity::class.java)
        startActivity(intent)
    }

    /**
     * Stores the new state, passes it to UIHelper.updateScreenBrightness, and logs the card-view
     * analytics event only when expanding.
     */
    private fun setCardExpanded(isExpanded: Boolean) {
        cardExpanded = isExpanded
        UIHelper.updateScreenBrightness(this@MyAccountActivity, isExpanded)
        if (cardExpanded) {
            analyticsTracker
                .trackViewMyRewardsCardEvent("My Account")
        }
    }

    /**
     * Shown for SHOW_OOPS_GENERIC_ERROR, with a single dismiss button and no second action.
     */
    private fun showGenericError() {
        val errMsg = getString(R.string.generic_server_error_message)
        val okTitle = getString(R.string.button_dismiss).uppercase(LocaleUtils.getLocale())
        showAlertDialog(null, errMsg, okTitle, null, this::onGenericErrorDismissed, null)
    }

    private fun onGenericErrorDismissed(view: View) {
        dismissAlertDialog()
    }

    /**
     * Uses the base activity's error dialog with the no-internet message; shown from
     * handleErrorType and showOfflineState.
     */
    private fun showNoInternetDialog() {
        val errMsg = getString(R.string.no_internet_dialog_message)
        showErrorDialog(errMsg)
    }

    /**
     * Restyles the shared high-level message banner as a success message: green background, dark
     * grey text, a 26dp check icon and a content description equal to the title. The cast on the
     * email field's layout params requires its parent to be a LinearLayout and throws otherwise.
     */
    private fun showSuccessBanner(title: String) {
        //make info to be consistent with success banner
        val bannerBinding = binding?.highLevelMessage
        bannerBinding?.errorView?.setBackgroundResource(R.color.green_color)
        bannerBinding?.highLevelErrorText?.text = title
        bannerBinding?.highLevelErrorText?.setTextColor(ContextCompat.getColor(this, R.color.app_dark_grey))
        bannerBinding?.highLevelErrorText?.let {
            TextViewCompat.setTextAppearance(it, R.style.trade_12_light)
        }
        bannerBinding?.errorImage?.layoutParams?.height =
            resources.getDimensionPixelOffset(R.dimen.bbw_size_26dp)
        bannerBinding?.errorImage?.layoutParams?.width =
            resources.getDimensionPixelOffset(R.dimen.bbw_size_26dp)
        bannerBinding?.errorImage?.requestLayout()
        bannerBinding?.errorImage?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_alert_check))
        // Adjust the margins around the email field
        val layoutParams: LinearLayout.LayoutParams
            = binding?.edtEmail?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.bbw_size_20dp), 0, resources.getDimensionPixelOffset(R.dimen.bbw_size_50dp))
        binding?.edtEmail?.layoutParams = layoutParams
        bannerBinding?.highLevelErrorText?.contentDescription = title
        bannerBinding?.errorView?.visibility = View.VISIBLE
    }

    /**
     * Runs when stateLoaderVisibility turns true; clears only email and birthday errors, since
     * submitProfile already cleared the other four, and then shows both loaders.
     */
    private fun clearFormErrors() {
        //clear email error
        if (binding?.edtEmail?.isErrorShowing() == true) {
            binding?.edtEmail?.resetState()
        }
        //clear birthday error
        if (binding?.edtBirthday?.isErrorShowing() == true) {
            binding?.edtBirthday?.resetState()
        }
        showProgress()
        binding?.btnUpdate?.showLoading()
    }

    /**
     * Clears the four editable text fields once validation has passed, before the update request;
     * email and birthday are handled in clearFormErrors.
     */
    private fun clearAllFieldErrors() {
        if (binding?.edtFirstName?.isErrorShowing() == true) {
            binding?.edtFirstName?.resetState()
        }
        if (binding?.edtLastName?.isErrorShowing() == true) {
            binding?.edtLastName?.resetState()
        }
        if (binding?.edtPhoneNumber?.isErrorShowing() == true) {
            binding?.edtPhoneNumber?.resetState()
        }
        if (binding?.edtZip?.isErrorShowing() == true) {
            binding?.edtZip?.resetState()
        }
    }

    /**
     * Only the two known values trigger a dialog; null or any other value does nothing.
     */
    private fun handleErrorType(errorType: MyAccountViewModel.MethodToInvoke?) {
        if (errorType == MyAccountViewModel.MethodToInvoke.SHOW_NO_CONNECTION) {
            showNoInternetDialog()
        } else if (errorType == MyAccountViewModel.MethodToInvoke.SHOW_OOPS_GENERIC_ERROR) {
            showGenericError()
        }
    }

    /**
     * Lets a tap on any text input clear a stale email or birthday message through onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListenersOnFields() {
        binding?.edtFirstName?.getEditTextView()?.setOnTouchListener(this)
        binding?.edtLastName?.getEditTextView()?.setOnTouchListener(this)
        binding?.edtPhoneNumber?.getEditTextView()?.setOnTouchListener(this)
        binding?.edtZip?.getEditTextView()?.setOnTouchListener(this)
    }

    /**
     * Puts the cursor at the text length, for example index 4 after "Jane"; a null field or inner
     * view skips the call.
     */
    private fun moveCursorToEnd(lbaFormEditText: LBAFormEditText?) {
        lbaFormEditText?.getEditTextView()?.setSelection(lbaFormEditText.getEditTextValue().length)
    }
}
