package com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import h2.LoyaltyInfo
import i4.ShowcaseService
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils as KeyboardUtils
import m4.DateUtils
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import u4.ActivityBenefitsShowcaseBinding
import x5.BenefitsShowcaseViewModel
import z1.AnalyticsParams

class BenefitsShowcaseActivity : BaseActivity() {

    private val viewModel: BenefitsShowcaseViewModel by viewModels {
        AppViewModelFactory(BBWApplication.instance)
    }

    private lateinit var binding: ActivityBenefitsShowcaseBinding
    private lateinit var service: ShowcaseService
    private var deepPath: String? = null

    /**
     * Set in the initializer so the flag is in place before the base class runs its own onCreate.
     */
    init {
        setNavigationEnabled(false)
    }

    private fun showLoading() {
        showProgress()
    }

    private fun hideLoading() {
        hideProgress(true)
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { handleViewState(it) }
    }

    private fun handleViewState(state: BenefitsShowcaseViewModel.ViewState) {
        when (state) {
            is BenefitsShowcaseViewModel.ViewState.ShowLoading -> showLoading()
            is BenefitsShowcaseViewModel.ViewState.GoToJoin -> goToJoinScreen()
            is BenefitsShowcaseViewModel.ViewState.GoToCreateAccount -> goToCreateAccount()
            is BenefitsShowcaseViewModel.ViewState.HideLoading -> hideLoading()
            is BenefitsShowcaseViewModel.ViewState.GoToLogin -> goToLogin(state.state)
            is BenefitsShowcaseViewModel.ViewState.GoToAccountExpiryInfo -> goToAccountExpiryInfo(
                state.info, state.memberStatus
            )

            is BenefitsShowcaseViewModel.ViewState.GoToExpiryInfo -> goToExpiryInfo(state.info)
        }
    }

    private fun goToJoinScreen() {
        openJoinScreen()
    }

    private fun goToCreateAccount() {
        Navigator.navigate(this, "ACTIVITY_CREATE_ACCOUNT", Bundle().apply {
            putInt("EXTRA_ACTION_FOR", 0)
            // The deep path is forwarded only when the launching intent carried one, so the next
            // screen can continue to the original destination.
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
        }, 1)
        // Finishing removes this screen from the back stack, so Back from create account does not
        // return here.
        finish()
    }

    private fun goToLogin(state: Int?) {
        // A null state means there is nothing to hand the login screen, so the activity stays open
        // instead of navigating.
        state ?: return
        Navigator.navigate(this, "ACTIVITY_LOGIN", Bundle().apply {
            putInt("EXTRA_STATE", state)
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
        }, 1)
        finish()
    }

    private fun goToAccountExpiryInfo(info: LoyaltyInfo, memberStatus: String?) {
        Navigator.navigate(this, "ACCOUNT_EXPIRY_INFO_SCREEN", Bundle().apply {
            putString("MEMBER_STATUS", memberStatus)
            // The expiry screen gets the same extras whichever branch opens it; the
            // points-expiration date travels as "EXPIRY_DATE" in epoch millis, parsed from a UTC
            // ISO-8601 string such as 2024-01-31T00:00:00Z.
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putString("EXTRA_STATE", info.loyaltyStatus)
            putLong(
                "EXPIRY_DATE", DateUtils.parseToMillis(
                    info.pointsExpirationDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )
            putLong(
                "SHOW_STATUS_CHANGE_DATE", DateUtils.parseToMillis(
                    info.statusChangeDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )
        }, 1)
        finish()
    }

    private fun goToExpiryInfo(info: LoyaltyInfo?) {
        Navigator.navigate(this, "ACCOUNT_EXPIRY_INFO_SCREEN", Bundle().apply {
            deepPath?.let { putString("EXTRA_DEEP_PATH", it) }
            putString("MEMBER_STATUS", info?.loyaltyStatus)
            // In the grace-period case, "EXPIRY_DATE" is derived from the remaining grace period
            // rather than from a parsed date, so the receiver sees the same key with a different
            // source.
            putLong(
                "EXPIRY_DATE",
                DateUtils.gracePeriodToMillis(info?.remainingGracePeriod?.toLong())
            )
            putLong(
                "SHOW_STATUS_CHANGE_DATE",
                DateUtils.parseToMillis(info?.statusChangeDate, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        }, 1)
        finish()
    }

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
        analytics().trackEvent("Join Screen Load", AnalyticsParams().apply {
            put(
                "Successful", getString(
                    R.string.text_yes
                )
            )
        })
    }

    private fun trackPrivacyPolicyClick() {
        analytics().trackEvent("Privacy Policy Link", AnalyticsParams().apply {
            put("Location", "Benefits Showcase")
            // The literal text "null" is sent as the value, not a missing parameter.
            put("Member Program Status", "null")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        // Read before any view state is observed, because every navigation branch forwards this
        // value.
        intent?.let { deepPath = it.getStringExtra("EXTRA_DEEP_PATH") }

        binding = ActivityBenefitsShowcaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewModel = viewModel

        val bbwApp = BBWApplication.instance
        service = ShowcaseService(bbwApp.getDeviceInfo().getApiGateway())
        setUpToolbar()

        // Reordering lets the fragment manager optimise this add; the embedded fragment is added
        // on every create, independent of the dialog opened from the link.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<PrivacyFragment>(R.id.privacy_fragment_container_view)
        }
        binding.privacyPolicyLink.setOnClickListener {
            PrivacyFragment().show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
            trackPrivacyPolicyClick()
        }

        viewModel.genericErrorEvent.observe(this) { showServerErrorDialog() }
        viewModel.nonUsServerErrorEvent.observe(this) {
            showServerErrorDialog(getString(R.string.non_us_server_error_message))
        }
        viewModel.sessionEvent.observe(this) { KeyboardUtils.hideKeyboard(this) }
        // A refresh event is routed back into the view model so the reload runs in its scope
        // rather than here.
        viewModel.refreshEvent.observe(this) { viewModel.refresh() }
        viewModel.qaModalEvent.observe(this) {
            Navigator.launch(this, Intent("com.dorsazo.bbw.bbw_mobile_application.ACTION_QA_MODAL"))
        }
        observeViewModel()
    }

    /**
     * Screen and load tracking wait until creation has fully finished, so they fire once per
     * create after the layout is set.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analytics().trackScreen("Benefits Showcase")
        trackJoinScreenLoad()
    }

}
