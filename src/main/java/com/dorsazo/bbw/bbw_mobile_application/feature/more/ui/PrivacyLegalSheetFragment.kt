/*
 * A bottom action sheet of nine privacy and legal links that open in a web view. A click on an
 * action reaches viewAction, which creates the presenters, stores the analytics tracker and passes
 * that action's page address to CommonWebHooksPresenter. The presenter answers through
 * loadWebView, which matches the address back to a toolbar title before opening the URL it was
 * given. Only the privacy policy action also asks MemberStatusInfoPresenter for the member program
 * status, which arrives in deliverMemberStatusFor and is sent as an analytics event. onDestroy
 * detaches whichever presenters exist.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import android.annotation.SuppressLint
import android.view.View
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.DialogActionSheetFragment
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils

class PrivacyLegalSheetFragment : DialogActionSheetFragment(),
    CommonTermsAndConditionsContract,
    MemberStatusContract {

    /**
     * These stay null until the first action click in viewAction, which is why every use goes
     * through a safe call.
     */
    private var webHooksPresenter: CommonWebHooksPresenter? = null
    private var memberStatusPresenter: MemberStatusInfoPresenter? = null
    private var analyticsTracker: AnalyticsTracker? = null

    /**
     * The event carries the screen location and the status as given, null included. If the tracker
     * has not been set yet, the safe call sends nothing.
     */
    override fun deliverMemberStatusFor(status: String?) {
        AnalyticsAttributeSet().apply {
            add("Location", "More Landing")
            add("Member Program Status", status)
            analyticsTracker?.trackCustomEvent(
                "Privacy Policy Link",
                this
            )
        }
    }

    /**
     * defaultUrl is compared by equality with the same composed strings viewAction passes, so each
     * action gets its own title back. Example: actionTypeTwo passes the privacy page with "#2" and
     * gets the ad preferences title, not the privacy policy one, because the fragment makes the
     * strings unequal. The terms-of-use page has no branch and falls to the else title. Only url
     * is opened. With no activity, nothing opens.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        activity?.let { activity ->
            val dynamicTitle = when (defaultUrl) {
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/m/rewards-terms-and-conditions.html?format=ajax",
                ) -> {
                    getString(R.string.loyalty_program_terms_conditions)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/privacy-and-security.html",
                ) -> {
                    getString(R.string.msg_privacy_policy)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/do-not-sell.html",
                ) -> {
                    getString(R.string.msg_do_not_sell_my_info)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/privacy-and-security.html#2",
                ) -> {
                    getString(R.string.msg_ad_preferences)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/states-privacy-rights.html",
                ) -> {
                    getString(R.string.msg_privacy_rights)
                }
                "https://www.corporate.example/responsibility/supply-chain/modern-slavery-transparency-statement" -> {
                    getString(R.string.msg_california_transparency)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/privacy-and-security.html#sensitive-personal-info",
                ) -> {
                    getString(R.string.msg_limit_the_use_my_info)
                }
                AppUtils.combinedEnvUrlWithRelativePath(
                    activity,
                    "/customer-care/privacy-and-security.html#financial-incentive",
                ) -> {
                    getString(R.string.msg_financial_incentives_info)
                }
                else -> {
                    getString(R.string.app_terms_of_use)
                }
            }
            openUrl(url, activity, dynamicTitle)
        }
    }

    /**
     * Detaching both presenters lets them stop delivering results to a destroyed sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        webHooksPresenter?.dropView()
        memberStatusPresenter?.dropView()
    }

    /**
     * The labels line up with the pages in viewAction: for example, actionTypeTwo is ad
     * preferences and actionTypeSix is terms of use. The seventh action and the separator are made
     * visible here.
     */
    override fun updateUI() {
        binding?.let {
            it.actionTypeOne.setText(R.string.msg_privacy_policy)
            it.actionTypeTwo.setText(R.string.msg_ad_preferences)
            it.actionTypeThree.setText(R.string.msg_privacy_rights)
            it.actionTypeFour.setText(R.string.msg_do_not_sell_my_info)
            it.actionTypeFive.setText(R.string.msg_california_transparency)
            it.actionTypeSix.setText(R.string.app_terms_of_use)
            it.actionTypeSeven.setText(R.string.loyalty_program_terms_conditions)
            it.actionTypeEight.setText(R.string.msg_limit_the_use_my_info)
            it.actionTypeNine.setText(R.string.msg_financial_incentives_info)
            it.separator.visibility = View.VISIBLE
            it.actionTypeSeven.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun viewAction(view: View) {
        // Without a context the sheet cannot resolve strings or open pages, so it dismisses itself
        // instead.
        context ?: run {
            dismissAllowingStateLoss()
            return
        }
        val diskCache = BBWApplication.getApplication().lbDataKit.diskCache
        // takeView runs before any fetch below, so a result has a view to call back.
        CommonWebHooksPresenter(diskCache).also {
            webHooksPresenter = it
            it.takeView(this)
        }
        MemberStatusInfoPresenter(diskCache).also {
            memberStatusPresenter = it
            it.takeView(this)
        }
        // The tracker is set before the member status fetch, so deliverMemberStatusFor can send
        // its event.
        analyticsTracker = BBWApplication.getApplication().analyticsTracker
        when (view.id) {
            // This is the only branch that also fetches the member program status, which feeds the
            // privacy policy analytics event.
            R.id.actionTypeOne -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/customer-care/privacy-and-security.html"),
                )
                memberStatusPresenter?.fetchMemberProgramStatus()
            }
            R.id.actionTypeThree -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/customer-care/states-privacy-rights.html"),
                )
            }
            R.id.actionTypeFour -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/customer-care/do-not-sell.html"),
                )
            }
            R.id.actionTypeTwo -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/customer-care/privacy-and-security.html#2"),
                )
            }
            R.id.actionTypeFive -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    "https://www.corporate.example/responsibility/supply-chain/modern-slavery-transparency-statement",
                )
            }
            R.id.actionTypeSix -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/customer-care/terms-of-use.html"),
                )
            }
            R.id.actionTypeSeven -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(activity, "/m/rewards-terms-and-conditions.html?format=ajax"),
                )
            }
            R.id.actionTypeEight -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(
                        activity,
                        "/customer-care/privacy-and-security.html#sensitive-personal-info"
                    ),
                )
            }
            R.id.actionTypeNine -> {
                webHooksPresenter?.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    AppUtils.combinedEnvUrlWithRelativePath(
                        activity,
                        "/customer-care/privacy-and-security.html#financial-incentive"
                    ),
                )
            }
            // The cancel button and the sheet itself both dismiss without loading any page.
            R.id.cancelAction, R.id.dialogSheet -> {
                dismissAllowingStateLoss()
            }
            else -> {
                // Any other view id calls openUrl with an empty URL and no title.
                openUrl("", activity, null)
            }
        }
    }
}
