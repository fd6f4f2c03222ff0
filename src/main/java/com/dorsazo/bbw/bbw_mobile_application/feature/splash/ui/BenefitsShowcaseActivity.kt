/*
 * Shows the benefits screen and routes the user onward based on events from its view model.
 * onCreate inflates the binding, hands the view model to the layout, and reads an optional deep
 * path from the launching intent. It then subscribes to the view model's LiveData streams, and
 * handleViewState turns each event into either a progress toggle, a message screen or a Navigator
 * call. Every navigation that leaves the screen copies the deep path into its bundle when present,
 * then finishes this activity. Analytics for screen load fire in onPostCreate.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.DataItem as LoyaltyInfo
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityBenefitscreenBinding as ActivityBenefitsShowcaseBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as AnalyticsParams

class BenefitsShowcaseActivity : BaseActivity() {

    /**
     * Resolved lazily through the factory on first access, which first happens in onCreate after
     * super.onCreate when the layout is given the view model.
     */
    private val viewModel: BenefitsShowcaseViewModel by viewModels {
        AppViewModelFactory(BBWApplication.instance)
    }

    private lateinit var binding: ActivityBenefitsShowcaseBinding
    /**
     * Filled from the intent in onCreate; when null, the EXTRA_DEEP_PATH key is simply left out of
     * every outgoing bundle rather than stored as null.
     */
    private var deepPath: String? = null

    /**
     * Runs during construction, before onCreate.
     */
    init {
        setToolbarBackEnabled(false)
    }

    private fun showLoading() {
        showProgress()
    }

    private fun hideLoading() {
        hideProgress()
    }

    private fun observeViewModel() {
        viewModel.benefitUiEvents.observe(this) { handleViewState(it) }
    }

    /**
     * Loading events only toggle progress; the navigation events replace this screen.
     */
    private fun handleViewState(state: BenefitsShowcaseViewModel.BenefitUiEvents) {
        when (state) {
            is BenefitsShowcaseViewModel.BenefitUiEvents.ShowLoadingState -> showLoading()
            is BenefitsShowcaseViewModel.BenefitUiEvents.ShowNoConnection -> showNoConnection()
            is BenefitsShowcaseViewModel.BenefitUiEvents.MoveToCreateAccountScreen -> goToCreateAccount()
            is BenefitsShowcaseViewModel.BenefitUiEvents.HideLoadingState -> hideLoading()
            is BenefitsShowcaseViewModel.BenefitUiEvents.MoveToLoginScreen -> goToLogin(state.loginState)
            is BenefitsShowcaseViewModel.BenefitUiEvents.MoveToMemberStatusScreen -> goToAccountExpiryInfo(
                state.memberStatusInfo, state.enrollmentState
            )

            is BenefitsShowcaseViewModel.BenefitUiEvents.MoveToMemberStatusScreenForLoyaltyUser -> goToExpiryInfo(state.memberStatusInfo)
        }
    }

    private fun showNoConnection() {
        // Unlike the other routes this does not finish the activity, so the benefits screen
        // remains underneath the message screen.
        Navigator.startWithExtra(this, "ACTIVITY_MESSAGE", LocaleUtils.messageBundle(this), 1)
    }

    private fun goToCreateAccount() {
        Navigator.navigate(this, "ACTIVITY_CREATE_ACCOUNT", Bundle().apply {
            putInt("EXTRA_ACTION_FOR", 0)
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
        }, 1)
        finish()
    }

    private fun goToLogin(state: Int?) {
        // A null login state makes this a no-op: no navigation and no finish, so the user stays
        // here.
        state ?: return
        Navigator.navigate(this, "ACTIVITY_LOGIN", Bundle().apply {
            putInt("EXTRA_STATE", state)
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
        }, 1)
        finish()
    }

    /**
     * The enrollment state from the event becomes MEMBER_STATUS and the loyalty status becomes
     * EXTRA_STATE; both dates are parsed from server strings with the same pattern.
     */
    private fun goToAccountExpiryInfo(info: LoyaltyInfo, memberStatus: String?) {
        Navigator.navigate(this, "ACCOUNT_EXPIRY_INFO_SCREEN", Bundle().apply {
            putString("MEMBER_STATUS", memberStatus)
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putString("EXTRA_STATE", info.loyaltyStatus)
            // In the pattern the T and Z are quoted literals, so Z is matched as a plain character
            // rather than read as a zone offset.
            putLong(
                "EXPIRY_DATE", DateUtils.parseDateWithFormat(
                    info.pointsExpirationDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )
            putLong(
                "SHOW_STATUS_CHANGE_DATE", DateUtils.parseDateWithFormat(
                    info.statusChangeDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )
        }, 1)
        finish()
    }

    /**
     * Differs from goToAccountExpiryInfo: info may be null, MEMBER_STATUS carries the loyalty
     * status, no EXTRA_STATE is written, and the expiry comes from the remaining grace period
     * instead of a parsed date.
     */
    private fun goToExpiryInfo(info: LoyaltyInfo?) {
        Navigator.navigate(this, "ACCOUNT_EXPIRY_INFO_SCREEN", Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putString("MEMBER_STATUS", info?.loyaltyStatus)
            putLong(
                "EXPIRY_DATE",
                DateUtils.addGracePeriod(info?.remainingGracePeriod?.toLong())
            )
            putLong(
                "SHOW_STATUS_CHANGE_DATE",
                DateUtils.parseDateWithFormat(info?.statusChangeDate, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        }, 1)
        finish()
    }

    /**
     * A null message falls back to the generic server error text; the dismiss label is uppercased
     * in the app's current locale.
     */
    private fun showServerErrorDialog(message: String? = null) {
        showAlertDialog(
            null,
            message ?: getString(R.string.generic_server_error_message),
            getString(R.string.button_dismiss).uppercase(LocaleUtils.currentLocale()),
            null,
            { _ -> onDismissErrorClicked() },
            null
        )
    }

    private fun onDismissErrorClicked() {
        dismissAlertDialog()
    }

    private fun trackJoinScreenLoad() {
        // The Successful value is the localized yes string, so the recorded text follows the
        // device language.
        analyticsTracker.trackCustomEvent("Join Screen Load", AnalyticsParams().apply {
            put(
                "Successful", getString(
                    R.string.text_yes
                )
            )
        })
    }

    private fun trackPrivacyPolicyClick() {
        analyticsTracker.trackCustomEvent("Privacy Policy Link", AnalyticsParams().apply {
            put("Location", "Benefits Showcase")
            // Sends the literal text null, not an absent attribute.
            put("Member Program Status", "null")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        intent?.let { deepPath = it.getStringExtra("EXTRA_DEEP_PATH") }

        binding = ActivityBenefitsShowcaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.setViewModelListener(viewModel)


        // Reordering lets the fragment manager optimise this add; the embedded fragment is added
        // on first create only (the fragment manager restores it after recreation), independent
        // of the dialog opened from the link.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<PrivacyFragment>(R.id.privacy_fragment_container_view)
            }
        }
        // Each click creates a fresh fragment instance shown as a dialog, tagged by its class
        // simple name, separate from the embedded one.
        binding.privacyPolicyLink.setOnClickListener {
            PrivacyFragment().show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
            trackPrivacyPolicyClick()
        }

        // Called with no message, so this path always shows the generic error text.
        viewModel.setErrorMessage.observe(this) { showServerErrorDialog() }
        viewModel.hideKeyBoard.observe(this) { KeyboardUtils.hideKeyboard(this) }
        // All observers use this activity as lifecycle owner, so they stop delivering once it is
        // destroyed.
        observeViewModel()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs on every creation, including recreation, so both events are recorded
        // again each time.
        analyticsTracker.trackScreen("Benefits Showcase")
        trackJoinScreenLoad()
    }

}
