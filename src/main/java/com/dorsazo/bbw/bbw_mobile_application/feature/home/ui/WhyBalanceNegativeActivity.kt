/*
 * Shows a help screen that explains a negative balance. The view model supplies body text through
 * loadBodyCopyEvent, and that text is written into helpText. Taps on the screen open either a
 * localized terms page or the rewards screen. An extra points count arrives in the launching
 * intent under EXTRA_EXTRA_POINTS, is kept across recreation through the saved state, and is
 * passed on when the rewards screen opens. CommonWebHooksPresenter is created in onCreate,
 * attached in onPostCreate and dropped in onDestroy, and loadWebView turns the URL it is handed
 * into a web view screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.ToolbarActivity as BaseActivity

import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication

import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as CommonWebHooksView

import databinding.ActivityWhyMyBalanceNegativeBinding

import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory

import io.embrace.android.embracesdk.ViewSwazzledHooks

import j4.Navigator

import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter

import m4.LocaleUtils

import com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel.WhyBalanceNegativeActivityViewModel as WhyBalanceNegativeViewModel

class WhyBalanceNegativeActivity : BaseActivity<ActivityWhyMyBalanceNegativeBinding>(), CommonWebHooksView, View.OnClickListener {

    // Why balance negative view shows why my balance is negative and displays rewards information
    private var extraPoints: Int = 0
    /**
     * The factory gets the application instance, and the model is created lazily on first access,
     * which happens in onCreate when its event is observed.
     */
    private val viewModel: WhyBalanceNegativeViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }
    private lateinit var commonWebHooksPresenter: CommonWebHooksPresenter

    override fun configureToolBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_why_my_balance_negative)
        val title = getString(R.string.text_help)
        setToolbarTitle(title)
        showRightTool(true)
        setRightToolListener(this)
        // A missing intent, missing extras or a missing key all fall back to 0.
        extraPoints = intent?.extras?.getInt("EXTRA_EXTRA_POINTS", 0) ?: 0
        commonWebHooksPresenter = CommonWebHooksPresenter(BBWApplication.getInstance().lbDataKit.diskCache)
        // Each emitted string, null included, replaces the help text.
        viewModel.loadBodyCopyEvent.observe(this) { text: String? ->
            showHelpText(
                text
            )
        }
    }

    override fun onDestroy() {
        commonWebHooksPresenter.dropView()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The observer is registered in onCreate, before init is called here.
        viewModel.init()
        commonWebHooksPresenter.takeView(this)
        // One listener serves both buttons and the toolbar's right tool, and handleClick tells
        // them apart by view id.
        binding?.learnMore?.setOnClickListener(this)
        binding?.howRewardsWork?.setOnClickListener(
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("EXTRA_EXTRA_POINTS", extraPoints)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so a saved value overwrites the one read from the intent.
        extraPoints = savedInstanceState.getInt("EXTRA_EXTRA_POINTS", 0)
    }

    private fun handleClick(v: View) {
        when (v.id) {
            // The relative terms path is localized before it is handed to the presenter.
            R.id.learnMore -> commonWebHooksPresenter.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                LocaleUtils.getLocalizedPath(
                    this,
                    "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM"
                )
            )
            R.id.howRewardsWork -> {
                val extras = Bundle()
                // The current count, whether from the intent or restored, goes along to the
                // rewards screen.
                extras.putInt("EXTRA_EXTRA_POINTS", extraPoints)
                Navigator.navigate(
                    this,
                    "ACTIVITY_MY_REWARDS",
                    extras,
                    2
                )
            }
            // Closing ends the activity without setting a result.
            R.id.module_close -> finish()
        }
    }

    private fun showHelpText(text: String?) {
        binding?.helpText?.text = text
    }

    // CommonWebHooks callback
    override fun loadWebView(defaultUrl: String, url: String) {
        // The page opens under the learn more title with EXTRA_TEXT_NO_CAPS set to false, and url
        // is sent as the relative URL.
        val title = getString(R.string.learn_more_text)
        val extras = Bundle()
        extras.putString("EXTRA_URL_RELATIVE", url)
        extras.putString("EXTRA_TOOLBAR_TITLE", title)
        extras.putBoolean("EXTRA_TEXT_NO_CAPS", false)
        Navigator.navigate(this, "ACTIVITY_WEB_VIEW", extras, 2)
    }

    val launchToken: Long
        get() = LAUNCH_TOKEN

    override fun onClick(view: View) {
        // The launchToken getter returns LAUNCH_TOKEN, so this test holds and the Embrace click
        // hook runs before every call to handleClick.
        if (launchToken == LAUNCH_TOKEN) {
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        }
        handleClick(view)
    }

    companion object {
        private const val LAUNCH_TOKEN = 3498833574L
    }
}
