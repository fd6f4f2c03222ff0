/*
 * Shows a loyalty member-status screen whose title, body text and main button depend on the
 * MEMBER_STATUS extra, and sends the user on to the benefits screen, the login screen, the phone
 * dialer or the privacy policy. onCreate reads the intent extras and builds two presenters, which
 * are attached in onPostCreate and detached in onDestroy. The layout is filled only when
 * setCccPhoneNumber supplies the customer care number and calls renderStatus. A later tap on the
 * form button calls renderStatus again with true, so the same status switch picks an action
 * instead of a layout. Each action logs an analytics event first, and moves to the benefits or
 * login screen clear the stack and finish this activity.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter as SecondaryPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoActivityPresenter as StoreListAdapter
import io.embrace.android.embracesdk.ViewSwazzledHooks
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils as DateFormatUtils
import m4.HtmlTextUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMemberStatusInfoViewBinding as MemberStatusInfoBinding
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as ProgressListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusInfoContract as StatusContract
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener as WebLinkListener
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as EventParams

/**
 * Implements the status, link and progress contracts so the presenters can call back into it, and
 * acts as the click listener for its own three buttons.
 */
class MemberStatusInfoActivity : BaseActivity(), StatusContract, View.OnClickListener, WebLinkListener, ProgressListener {

    private var binding: MemberStatusInfoBinding? = null

    private var primaryPresenter: StoreListAdapter?= null

    private var secondaryPresenter: SecondaryPresenter?= null

    /**
     * Compared against exact strings in renderStatus. It becomes null if the extra is missing, and
     * a null or unknown value leaves the layout as it is.
     */
    private var memberStatus: String? = ""

    /**
     * Read only to compare with POS_CANCELLED when the login bundle is built.
     */
    private var extraState: String? = null

    /**
     * Passed on as EXTRA_DEEP_PATH to the login or benefits screen whenever it is non-null.
     */
    private var deepPath: String? = null

    init {
        // Set in the initializer, so the flag is in place before any lifecycle callback runs.
        setSessionCheckEnabled(false)
    }

    /**
     * Bundle.getLong gives 0 when the extra is absent. Used only in the CancelledGrace message.
     */
    private var expiryDate: Long = 0

    private var statusChangeDate: Long = 0

    /**
     * Stays null until setCccPhoneNumber runs. Until then the care link maps to
     * EMPTY_PHONE_NUMBER.
     */
    private var phoneNumber: String? = null

    private fun showCustomerCareMessage(text: String) {
        val linkColor = ContextCompat.getColor(this, R.color.app_blue)
        val links = mapOf(getString(R.string.text_customer_care_center) to (phoneNumber ?: EMPTY_PHONE_NUMBER))
        // Maps the customer care center label to the phone number, so that phrase in the text
        // becomes the link that onLinkClicked receives.
        val spannedHtmlMessage = HtmlTextUtils.buildLinkText(text, linkColor, this, links)
        binding?.bodyTextTwoView?.text = spannedHtmlMessage
        // LinkMovementMethod is needed for taps on the link spans to be delivered at all.
        binding?.bodyTextTwoView?.movementMethod = LinkMovementMethod.getInstance()
    }

    @SuppressLint("NonConstantResourceId")
    private fun handleClick(v: View) {

        // Dispatches by view id. Clicks from any other id are ignored.
        when (v.id) {

            // The form button's action depends on the status, so it goes back into renderStatus in
            // click mode.
            R.id.form_button -> renderStatus(true)

            R.id.dismiss -> {
                //analytic
                trackStatusCta(memberStatus, getString(R.string.button_dismiss))
                navigateToBenefitsScreen()
            }

            R.id.privacyPolicyLink -> {
                PrivacyFragment().show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
                trackPrivacyPolicyClick()
            }

        }
    }
    private fun installAccessibilityDelegate() {
        binding?.textTwoContainer?.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(
                host: View,
                eventType: Int
            ) {
                when (eventType) {
                    // A click event is not passed to super but dials customer care instead, so
                    // activating the container through accessibility places the call.
                    AccessibilityEvent.TYPE_VIEW_CLICKED -> callCustomerCare(phoneNumber)
                    else -> super.sendAccessibilityEvent(host, eventType)
                }
            }
        })
    }

    private fun onRetryClicked(view: View?) {
        dismissAlertDialog()
    }

    private fun trackCustomerCareContact(linkName: String?) {
        var params = EventParams().apply {
            // A null name is sent as the text "null", so the attribute is always present.
            put("User Flow", linkName ?: "null")
        }
        analyticsTracker.trackCustomEvent("Contact Customer Care", params)
    }

    private fun trackStatusCta(memberStatus: String?, ctaSelected: String?) {
        var params = EventParams().apply {
            put("Member Program Status", memberStatus ?: "null")
            put("CTA Selected", ctaSelected ?: "null")
        }
        analyticsTracker.trackCustomEvent("Member Program Status Screen", params)
    }
    private fun trackPrivacyPolicyClick() {
        var params = EventParams().apply {
            put("Location", "Password Update")
            put("Member Program Status", memberStatus)
        }
        analyticsTracker.trackCustomEvent("Privacy Policy Link", params)
    }

    private fun trackPasswordUpdate(linkName: String?) {
        var params = EventParams().apply {
            put("User Flow", linkName ?: "null")
        }
        analyticsTracker.trackCustomEvent("Update Password", params)
    }

    /**
     * With false it fills the layout for memberStatus. With true it runs that status's button
     * action. A status outside these six cases changes nothing here.
     */
    private fun renderStatus(isFormButtonClick: Boolean = false) {
        when (memberStatus) {
            "Frozen" -> if (isFormButtonClick) {
                trackStatusCta(memberStatus, getString(R.string.button_ok))
                navigateToBenefitsScreen()
            } else {
                binding?.setScreenTitle(getString(R.string.text_heading_account_frozen))
                val text = getString(R.string.txt_frozen_body_msg)
                showCustomerCareMessage(text)
                binding?.formButton?.text= getString(R.string.button_ok)
                binding?.dismiss?.visibility = View.GONE
            }

            "CancelledGrace" -> if (isFormButtonClick) {
                // The CancelledGrace action dials customer care and keeps this screen open. Its
                // layout also keeps the default button text and the dismiss button.
                trackCustomerCareContact(memberStatus)
                callCustomerCare(phoneNumber)
            } else {//showCancelledGrace
                binding?.setScreenTitle(getString(R.string.text_heading_cancelled_grace))
                // The message gets the status change date first and then the expiry date, each
                // passed through formatToMmmDYyyy.
                var text = getString(
                    R.string.loyalty_status_body_msg, DateFormatUtils.formatToMmmDYyyy(statusChangeDate, true),
                    DateFormatUtils.formatToMmmDYyyy(expiryDate, true)
                )
                showCustomerCareMessage(text)
            }

            "TerminatedGrace" -> if (isFormButtonClick) {
                //analytic
                trackStatusCta(memberStatus, getString(R.string.button_ok))
                navigateToBenefitsScreen()
            } else {
                binding?.setScreenTitle(getString(R.string.text_heading_terminated_grace))
                val text = getString(R.string.txt_terminated_grace)
                showCustomerCareMessage(text)
                binding?.formButton?.text = getString(R.string.button_ok)
                binding?.dismiss?.visibility = View.GONE
            }

            "Terminated" -> if (isFormButtonClick) {
                //analytic
                trackStatusCta(memberStatus, getString(R.string.button_ok))
                navigateToBenefitsScreen()
            } else {
                binding?.setScreenTitle(getString(R.string.text_heading_terminated))
                // Terminated shows plain body text with no care link and hides the gingham,
                // subhead and dismiss views.
                binding?.ginghamView?.ginghamView?.visibility = View.GONE
                binding?.subheadTextTwoView?.visibility = View.GONE
                binding?.dismiss?.visibility = View.GONE
                binding?.bodyTextTwoView?.text = getString(R.string.loyalty_terminated_body_msg)
                binding?.bodyTextTwoView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding?.formButton?.text = getString(R.string.button_ok)
                // Centres the body container vertically within its RelativeLayout parent.
                val params = binding?.textBodyContainer?.layoutParams as? RelativeLayout.LayoutParams
                params?.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                params?.addRule(RelativeLayout.BELOW, RelativeLayout.TRUE)
                binding?.textBodyContainer?.layoutParams = params
            }

            "POSPending" -> if (isFormButtonClick) {
                //analytics
                trackPasswordUpdate("POSPending")
                // The reset request goes through the presenter, and this branch does not navigate.
                primaryPresenter?.sendResetPasswordLink()
            } else {
                // Both password states swap textTwoContainer for textContainer and show the
                // privacy policy link.
                binding?.textTwoContainer?.visibility = View.GONE
                binding?.textContainer?.visibility = View.VISIBLE
                binding?.dismiss?.visibility = View.GONE
                binding?.setScreenTitle(getString(R.string.create_password))
                binding?.headlineTextTwoView?.setText(R.string.text_hello)
                binding?.headingText?.setText(R.string.create_a_password)
                binding?.bodyText?.setText(R.string.create_a_password_body_text)
                binding?.formButton?.text = getString(R.string.create_password)
                binding?.privacyPolicyLink?.visibility = View.VISIBLE
            }

            "Legacy" -> if (isFormButtonClick) {
                //analytics
                trackPasswordUpdate("Legacy")
                startLoginActivity(1006)
            }else {
                binding?.textTwoContainer?.visibility = View.GONE
                binding?.textContainer?.visibility = View.VISIBLE
                binding?.dismiss?.visibility = View.GONE
                binding?.setScreenTitle(getString(R.string.update_password))
                binding?.headlineTextTwoView?.setText(R.string.safety_first)
                binding?.headingText?.setText(R.string.update_your_password)
                binding?.bodyText?.setText(R.string.update_password_body_text)
                binding?.formButton?.text = getString(R.string.update_password)
                binding?.privacyPolicyLink?.visibility = View.VISIBLE
            }
        }
        // Runs on every call, including clicks and unknown statuses, and replaces any delegate set
        // earlier.
        installAccessibilityDelegate()
    }

    override fun hideLoadingState() {
        hideProgress()
        // The button's loading indicator is turned off here while the loading dialog is hidden.
        binding?.formButton?.stopLoading()
    }

    override fun startLoginActivity(state: Int) {
        val bundle = Bundle()
        bundle.putInt("EXTRA_STATE", state)
        // Always true from this screen, together with the state passed in (1006 from the Legacy
        // action).
        bundle.putBoolean("EXTRA_SHOULD_FIRE_FORGOT_PASSWORD", true)
        // True only when the EXTRA_STATE extra equals "Cancelled".
        bundle.putBoolean("EXTRA_IS_POS_CANCELLED", POS_CANCELLED == this.extraState)
        deepPath?.let {
            bundle.putString("EXTRA_DEEP_PATH", it)
        }
        Navigator.navigateClearingStack(this, "ACTIVITY_LOGIN", bundle, 1, true)
        // Finishing after the stack-clearing navigation means Back cannot return to this screen.
        finish()
    }

    override fun showLoadingState() {
        showProgress()
    }

    override fun setCccPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // This is the only call that renders the status layout, so the screen keeps its layout
        // defaults until the number arrives.
        renderStatus()
    }

    override fun setGenericError() {
        val errorTitle = getString(R.string.generic_server_error_message)
        // The button label is upper-cased with the app's current locale, not the system default.
        val actionButtonTitle = getString(R.string.button_dismiss).uppercase(LocaleUtils.currentLocale())
        // The button's only action is to dismiss the dialog. No retry is attempted.
        showAlertDialog(null, errorTitle, actionButtonTitle, null, {view: View? -> onRetryClicked(view)}, null)
    }

    /** The customer care links and the call action dial [phoneNumber]. */
    private fun callCustomerCare(phoneNumber: String?) {
        // Builds a tel: URI from the given value. onLinkClicked passes in the link target instead
        // of the stored number.
        Navigator.startExternalActivity(this, "ACTION_DIAL", "tel:$phoneNumber", false)
    }

    override fun showNoConnection() {
        Navigator.startWithExtra(this, "ACTIVITY_MESSAGE", LocaleUtils.messageBundle(this), 1)
    }

    override fun navigateToBenefitsScreen() {
        // Stays null unless a deep path exists, so the benefits screen gets no extras in the plain
        // case.
        var bundle: Bundle? = null
        deepPath?.let {
            bundle = Bundle().apply { putString("EXTRA_DEEP_PATH", deepPath) }
        }
        Navigator.navigateClearingStack(this, "ACTIVITY_BENEFIT_SHOWCASE", bundle, 3, true)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Every back press ends on the benefits screen, which is opened with a cleared stack.
        navigateToBenefitsScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_status_info_view)
        // Extras missing from the intent keep their field defaults, except memberStatus, which
        // becomes null.
        intent?.extras?.let {
            memberStatus = it.getString("MEMBER_STATUS")
            expiryDate = it.getLong("EXPIRY_DATE")
            statusChangeDate = it.getLong("SHOW_STATUS_CHANGE_DATE")
            extraState = it.getString("EXTRA_STATE")
            deepPath = it.getString("EXTRA_DEEP_PATH")
        }

        val component = BBWApplication.getInstance()
        // Both presenters share the data kit's disk cache. Only the first gets the reset-password
        // service and the LRU cache.
        this.primaryPresenter = StoreListAdapter(
            component.bbwServiceAPI.resetPasswordService,
            component.lbDataKit.diskCache,
            component.lbDataKit.lruCache
        )
        this.secondaryPresenter = SecondaryPresenter(
            component.lbDataKit.diskCache)

        // The activity itself receives these clicks, and onClick passes them on to handleClick.
        binding?.formButton?.setOnClickListener(this)
        binding?.dismiss?.setOnClickListener(this)
        binding?.privacyPolicyLink?.setOnClickListener(this)
    }

    override fun onDestroy() {
        // The presenters drop the view before super.onDestroy runs.
        primaryPresenter?.dropView()
        secondaryPresenter?.dropView()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The view is attached only after super.onPostCreate, once onCreate has set the binding
        // and extras.
        primaryPresenter?.takeView(this)
        secondaryPresenter?.takeView(this)
    }

    override fun onLinkClicked(url: String) {
        // The current status is logged as the user flow before dialling.
        trackCustomerCareContact(memberStatus)
        callCustomerCare(url)
    }

    override fun loadWebView(defaultUrl: String, url: String) {
        val bundle = Bundle()

        // Only the relative url is passed on. defaultUrl is not used.
        bundle.putString("EXTRA_URL_RELATIVE", url)

        bundle.putString("EXTRA_TOOLBAR_TITLE", getString(R.string.msg_privacy_policy))
        Navigator.navigate(this, "ACTIVITY_WEB_VIEW", bundle, 2)
    }

    // Embrace click instrumentation
    override fun onClick(view: View) {
        if (embraceSwazzleId() != swazzleId) {
            handleClick(view)
            return
        }
        // Embrace's click hook is notified before handleClick dispatches by view id.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    fun embraceSwazzleId(): Long {
        return swazzleId
    }

    companion object {
        /**
         * Used when no customer care number has been set yet.
         */
        private const val EMPTY_PHONE_NUMBER = ""

        /**
         * Matched against extraState to set EXTRA_IS_POS_CANCELLED for the login screen.
         */
        private const val POS_CANCELLED = "Cancelled"

        /**
         * Returned by embraceSwazzleId and compared in onClick.
         */
        internal var swazzleId: Long = 2944770655L
    }


}
