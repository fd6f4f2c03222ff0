/*
 * Drives a password reset form. Each edit of the email field goes to ForgotPasswordViewModel for
 * validation. The view model answers through observed streams that set the field error and the
 * send button state, toggle loading, and request outcome screens. The send button, or the
 * keyboard's done action while that button is enabled, passes the typed address to doSendLink. A
 * success result opens a message screen and closes this one, while a connection failure opens one
 * but keeps the form.
 */
package com.dorsazo.bbw.bbw_mobile_application.account.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import j4.Navigator
import m4.LocaleUtils
import o4.translateAndBindButton
import o4.translateAndBindText
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityForgotPasswordBinding
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.ForgotPasswordViewModel

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    /**
     * Stays null until onCreate sets it, and every view access uses safe calls, so handlers
     * reached before then do nothing.
     */
    private var binding : ActivityForgotPasswordBinding? = null
    /**
     * Created lazily on first access, which here is the observer setup in onCreate, through the
     * app-wide factory.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels {
        AppViewModelFactory(BBWApplication.instance)
    }

    init {
        // Runs in the constructor, so the flag is set before any BaseActivity lifecycle callback
        // runs.
        setSessionCheckEnabled(false)
    }

    private fun showLoading() {
        KeyboardUtils.hideKeyboard(this)
        binding?.sendLink?.showLoading()
    }

    private fun hideLoading() {
        hideProgress()
        binding?.sendLink?.stopLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        setScreenRotationPortrait(false)
        binding?.sendLink?.setOnClickListener(this)
        binding?.emailField?.addTextWatcher(this)

        // The button starts disabled, and only a validation result of 0 in updateEmailError
        // enables it.
        binding?.sendLink?.isEnabled = false
        binding?.emailField?.editTextView?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        // Loading hides the keyboard and puts the button in its loading state; the reverse also
        // calls hideProgress.
        viewModel.loaderVisibility.observe(this) { loading -> onLoadingChanged(loading) }
        viewModel.setErrorMessage.observe(this) { errorRes -> updateEmailError(errorRes) }
        viewModel.methodInvoke.observe(this) { event -> handleEvent(event) }

        bindTexts()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Forgot Password")
    }

    override fun onClick(view: View) {
        submitEmail(view)
    }

    /**
     * Hides the keyboard on any editor action. Returns true, consuming the action, only for done
     * while the button is enabled; a null field value then skips the request but still consumes
     * the action. Otherwise false lets the default editor handling run.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        KeyboardUtils.hideKeyboard(this)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding?.sendLink?.isEnabled == true) {
                binding?.emailField?.editTextValue?.let { viewModel.doSendLink(it) }
                return true
            }
        }
        return false
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun handleEvent(event: ForgotPasswordViewModel.MethodToInvoke?) {
        when (event) {
            ForgotPasswordViewModel.MethodToInvoke.SHOW_NO_CONNECTION ->
                showNoConnectionError()

            ForgotPasswordViewModel.MethodToInvoke.SHOW_GENERIC_ERROR ->
                showGenericError()

            ForgotPasswordViewModel.MethodToInvoke.MOVE_TO_SUCCESS_SCREEN ->
                showSuccessAndFinish()

            else -> {}
        }
    }

    /**
     * Sends only for clicks on the send button, and a null field value becomes an empty string
     * instead of skipping the request, unlike the editor path.
     */
    private fun submitEmail(view: View) {
        if(view == binding?.sendLink){
            viewModel.doSendLink(
                binding?.emailField?.editTextValue ?: ""
            )
        }
    }

    private fun bindTexts() {
        binding?.heading?.translateAndBindText(getString(R.string.heading_text_let_us_help))
        binding?.title?.translateAndBindText(getString(R.string.forgot_password_title))
        binding?.sendLink?.let {
            // Passes the button's current enabled state, which is still false at this point in
            // onCreate.
            translateAndBindButton(this, it, isEnabled = it.isEnabled, text = getString(R.string.button_send_link))
        }
    }

    private fun updateEmailError(errorRes: Int) {
        // Disabling first means any code other than 0, including codes not listed below, leaves
        // the button off.
        binding?.sendLink?.isEnabled = false
        when (errorRes) {
            1, 2 -> binding?.emailField?.setError(getString(R.string.error_email_field))
            // Code 100 reports in the high-level banner instead of under the field.
            100 -> {
                binding?.layoutHighLevel?.errorView?.visibility = View.VISIBLE
                binding?.layoutHighLevel?.highLevelErrorText?.setText(R.string.error_email_field)
            }
            // Code 0 is the only branch that hides the banner and resets the field, so a 100
            // result followed by a 0 result hides the banner again.
            0 -> {
                binding?.sendLink?.isEnabled = true
                binding?.layoutHighLevel?.errorView?.visibility = View.GONE
                binding?.emailField?.resetState()
            }
        }
    }

    /**
     * Keeps this activity open, so the user comes back to the form after the message screen.
     */
    private fun showNoConnectionError() {
        Navigator.startWithExtra(
            this,
            "ACTIVITY_MESSAGE",
            LocaleUtils.noConnectionMessage(this),
            1
        )
        analyticsTracker.trackScreen("Limited Connectivity (password reset)")
    }

    private fun showSuccessAndFinish() {
        Navigator.startWithExtra(
            this,
            "ACTIVITY_MESSAGE",
            LocaleUtils.passwordResetSentMessage(this),
            1
        )
        // Closes the form, so back navigation from the message screen does not return to it.
        finish()
    }

    /**
     * The banner stays visible until a later validation result of 0 hides it.
     */
    private fun showGenericError() {
        binding?.layoutHighLevel?.errorView?.visibility = View.VISIBLE
        binding?.layoutHighLevel?.highLevelErrorText?.text =
            getString(R.string.generic_server_error_message_retry)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Validates on every edit, so the button state follows each keystroke through the
     * setErrorMessage observer.
     */
    override fun afterTextChanged(s: Editable) {
        viewModel.validateEmail(s.toString())
    }

}
