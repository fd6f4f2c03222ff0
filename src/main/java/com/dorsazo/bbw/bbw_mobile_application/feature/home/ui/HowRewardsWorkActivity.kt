/*
 * Shows a screen explaining how rewards work and fills it from two sources. The view model pushes
 * footer copy, two images, good-to-know rows and an enrollment date through observed streams, and
 * each is rendered as it arrives. Static fine-print and questions text get tappable spans whose
 * targets are matched in onLinkClicked. Those targets open app settings or hand a URL to the
 * web-hook presenter, and loadWebView, the view-contract callback, opens the web view screen with
 * a matching title. Presenters are created in onCreate, attached in onPostCreate after
 * viewModel.init, and detached in onDestroy, and the main button leads to shopping by a
 * region-dependent path.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig as ImageInfo
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoPresenter
import com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel.HowRewardsWorkActivityViewModel as HowRewardsWorkViewModel
import j4.Navigator
import java.util.HashMap
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.ToolbarActivity as BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import m4.HtmlTextUtils
import m4.LocaleUtils
import o4.ImageSizeCalculator
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityHowRewardsWorkViewBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGoodToKnowScreenBinding
import x3.ImageUrlResolver
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract as CommonWebHooksView
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract as MemberStatusInfoView
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as AnalyticsAttributes
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink as CtaLink

class HowRewardsWorkActivity : BaseActivity<ActivityHowRewardsWorkViewBinding>(), LinkClickListener,
    View.OnClickListener, CommonWebHooksView, MemberStatusInfoView {

    /**
     * Built lazily by viewModels with a factory taking the application instance; the first access
     * is in observeViewModel during onCreate, so the view model exists before init is called in
     * onPostCreate.
     */
    private val viewModel: HowRewardsWorkViewModel by viewModels {
        AppViewModelFactory(BBWApplication.getInstance())
    }

    /**
     * Assigned in onCreate and used in onPostCreate, onDestroy and the link callbacks; touching
     * either presenter before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var commonWebHooksPresenter: CommonWebHooksPresenter
    private lateinit var memberStatusInfoPresenter: MemberStatusInfoPresenter

    /*
     * Life Cycle Callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_rewards_work_view)
        setToolbarTitle(getString(R.string.how_rewards_work_title))
        showRightTool(true)
        setRightToolListener(this)
        // Both presenters are given the same disk cache instance from the application's data kit.
        val diskCache = BBWApplication.getInstance().lbDataKit.diskCache
        commonWebHooksPresenter = CommonWebHooksPresenter(diskCache)
        memberStatusInfoPresenter = MemberStatusInfoPresenter(diskCache)
        // Observers are registered here, before viewModel.init runs in onPostCreate.
        this.observeViewModel()
    }

    override fun onDestroy() {
        // Undoes the takeView calls made in onPostCreate, ahead of super.onDestroy.
        commonWebHooksPresenter.dropView()
        memberStatusInfoPresenter.dropView()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after super.onPostCreate, and the observers from onCreate are already attached when
        // init starts.
        viewModel.init()
        commonWebHooksPresenter.takeView(this)
        memberStatusInfoPresenter.takeView(this)
        analyticsTracker.trackScreen("How Rewards Work")
        // If binding is null, none of the click or link setup below happens;
        // updateContentDescription still runs but its own safe call makes it do nothing.
        binding?.let {
            it.button.setOnClickListener(this)

            //Click handling for the notification settings link in the fine print
            val linkedMap = HashMap<String, String>()
            // The key is the link text as it appears in the fine print; the value is the settings
            // action string that onLinkClicked matches to open app settings.
            linkedMap[getString(R.string.turn_on_notification_link)] =
                "android.settings.APPLICATION_DETAILS_SETTINGS"
            val finePrint = getString(R.string.fine_print_text)
            val formattedFinePrint = HtmlTextUtils.buildLinkedText(
                finePrint,
                ContextCompat.getColor(this, R.color.app_dark_grey),
                this,
                linkedMap
            )
            it.finePrintText.text = formattedFinePrint
            // Without LinkMovementMethod the clickable spans in the text would not receive taps.
            it.finePrintText.movementMethod = LinkMovementMethod.getInstance()

            //Click handling for Have Question content
            val linkedMap1 = hashMapOf(
                getString(R.string.msg_faqs) to "https://help.shop.example/hc/en-us/sections/rewards-faq",
                getString(R.string.contact_us) to "Contact Us Selected",
                getString(R.string.terms_and_conditions) to LocaleUtils.buildUrl(
                    this,
                    "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM"
                )
            )
            // The terms value is built with LocaleUtils.buildUrl, and onLinkClicked rebuilds the
            // same URL to compare against, so both places must pass the same path string.
            val haveQuestion = getString(R.string.have_questions_content)
            val formattedhaveQuestion = HtmlTextUtils.buildLinkedText(
                haveQuestion,
                ContextCompat.getColor(this, R.color.app_dark_grey),
                this,
                linkedMap1
            )
            it.txtContent.text = formattedhaveQuestion
            it.txtContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // Done after the bindings are set so the fine-print view gets its accessibility text.
        updateContentDescription()
    }

    /*
     * View Configuration
     */

    // Intentionally empty.
    override fun configureToolBar() = Unit

    /*
     * Helper Methods
     */

    private fun observeViewModel() {
        // Each stream goes through an on*Changed wrapper that drops null values, so the show*
        // methods only receive non-null data.
        viewModel.getFooterCopyEvent().observe(this, ::onTitleChanged)
        viewModel.getShowEnjoyImageEvent().observe(this, ::onBottomImageChanged)
        viewModel.getInfoImageEvent().observe(this, ::onTopImageChanged)
        viewModel.getGoodToKnowScreen().observe(this, ::onGoodToKnowChanged)
        viewModel.getUpdateEnrollmentAnniversaryEvent().observe(this, ::onEnrollmentDateChanged)
    }

    private fun onTitleChanged(title: String?) {
        title?.let(::showTitle)
    }

    private fun onBottomImageChanged(image: ImageInfo?) {
        image?.let(::showBottomImage)
    }

    private fun onTopImageChanged(image: ImageInfo?) {
        image?.let(::showTopImage)
    }

    /**
     * The pair's first value maps Int keys to string arrays (title at index 0, body at index 1);
     * the second value is the customer care number used for the tel: link.
     */
    private fun onGoodToKnowChanged(contentNode: Pair<Map<Int, Array<String>>, String>?) {
        contentNode?.let { showGoodToKnow(it.first, it.second) }
    }

    private fun onEnrollmentDateChanged(date: Long?) {
        date?.let(::showEnrollmentDate)
    }

    private fun showTitle(title: String?) {
        binding?.title?.text = HtmlTextUtils.fromHtml(title)
    }

    private fun showBottomImage(image: ImageInfo) {
        binding?.let {
            it.enjoyImageView.visibility = View.VISIBLE
            it.enjoyImageView.setRetainedImage(ImageUrlResolver.resolve(image.src, this))
            val imageHeight = image.height
            // The ratio is width divided by height, so a 1080 by 540 image gives 2.0; a missing
            // height or a missing width gives 0.0.
            val ratio: Double = if (imageHeight == null) 0.0 else {
                val heightValue = imageHeight.toDouble()
                val res = image.width?.toDouble()?.div(heightValue)
                res ?: 0.0
            }
            it.enjoyImageView.aspectRatio = ratio.toFloat()
            // With a 1080 px screen width and ratio 2.0 the view height becomes 540; a ratio of 0
            // yields height 0, so the layout height is left unchanged.
            val height = if (ratio > 0) (ImageSizeCalculator.getScreenWidth(this) / ratio).toInt() else 0
            if (height > 0) {
                val layoutParams = it.enjoyImageView.layoutParams
                layoutParams.height = height
                it.enjoyImageView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Same steps as showBottomImage, applied to the info image view at the top.
     */
    private fun showTopImage(image: ImageInfo) {
        binding?.let {
            it.infoImageView.visibility = View.VISIBLE
            it.infoImageView.setRetainedImage(ImageUrlResolver.resolve(image.src, this))
            val imageHeight = image.height
            val ratio: Double = if (imageHeight == null) 0.0 else {
                val heightValue = imageHeight.toDouble()
                val res = image.width?.toDouble()?.div(heightValue)
                res ?: 0.0
            }
            it.infoImageView.aspectRatio = ratio.toFloat()
            val height = if (ratio > 0) (ImageSizeCalculator.getScreenWidth(this) / ratio).toInt() else 0
            if (height > 0) {
                val layoutParams = it.infoImageView.layoutParams
                layoutParams.height = height
                it.infoImageView.layoutParams = layoutParams
            }
        }
    }

    private fun showGoodToKnow(
        contentMap: Map<Int, Array<String>>?,
        customerCareMobileNumber: String?
    ) {
        binding?.let {
            it.goodToKnowTitle.visibility = View.VISIBLE
            it.viewSeparator.visibility = View.VISIBLE
            it.goodToKnowView.visibility = View.VISIBLE
            // Clears earlier rows so a new emission replaces the list rather than appending to it.
            it.goodToKnowView.removeAllViewsInLayout()
            val inflater = layoutInflater
            // Rows follow the map's own iteration order; each entry inflates one row and attaches
            // it to goodToKnowView because attachToRoot is true.
            contentMap?.forEach { entry ->
                val value = entry.value
                val contentBinding = DataBindingUtil.inflate<LayoutGoodToKnowScreenBinding>(
                    inflater,
                    R.layout.layout_good_to_know_screen,
                    it.goodToKnowView,
                    true
                )
                // Each array needs at least two elements; index 1 is the body and index 0 the
                // title, and a shorter array throws ArrayIndexOutOfBoundsException.
                val pairValue = value[1]
                var content: CharSequence? = SpannableString(pairValue)
                // The placeholder is replaced by the same text used as the link-map key, so that
                // phrase becomes the tap target for the tel: URI; bodies without the placeholder
                // stay plain text, while the title is parsed as HTML.
                if (pairValue.contains("{contactCustomerCare}")) {
                    val pair = Pair("contact Customer Care", "tel:$customerCareMobileNumber")
                    val linkMap = hashMapOf(pair)
                    content = HtmlTextUtils.buildLinkedText(
                        pairValue.replace(
                            oldValue = "{contactCustomerCare}",
                            newValue = "contact Customer Care"
                        ),
                        ContextCompat.getColor(this, R.color.app_dark_grey),
                        null,
                        linkMap
                    )
                }
                contentBinding.titleSection.text = HtmlTextUtils.fromHtml(value[0])
                contentBinding.bodySection.text = content
                contentBinding.bodySection.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The formatted date is inserted into the message string, and the dialog's only listener, on
     * OK, just dismisses it.
     */
    private fun showEnrollmentDate(date: Long?) {
        showAlertDialog(
            null,
            getString(R.string.text_enrollment_date, date?.let { DateUtils.formatToMmmDYyyy(it, false) }),
            getString(R.string.button_ok),
            null,
            View.OnClickListener { onEnrollmentDialogClicked(it) },
            null
        )
    }

    /**
     * The main button starts the shopping flow and module_close finishes the activity; other view
     * ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button -> {
                openShopTab()
            }
            R.id.module_close -> {
                finish()
            }
        }
    }

    private fun openShopTab() {
        // The CTA carries a behaviour type and the shop URL with the campaign and pb query
        // parameters appended.
        val appCta = CtaLink()
        appCta.clickBehaviourType = "Shop Tab Link"
        appCta.href = (
            HtmlTextUtils.appendQueryParams(
                LocaleUtils.getShopUrl(this),
                "cm_mmc=App-_-HowRewardsWork-_-Enjoy-_-Shop",
                "pb=loyalty_app"
            )
        )
        // In the HBI region the CTA goes to the dashboard screen in a bundle and this screen
        // finishes; elsewhere a confirm dialog opens, and both of its buttons route to
        // onShopDialogClicked.
        if (LocaleUtils.isHBIRegion(this)) {
            val b = Bundle()
            b.putParcelable("EXTRA_CTA", appCta)
            Navigator.startActivity(this, "ACTIVITY_DASHBOARD", b, 0)
            finish()
        } else {
            showAlertDialog(
                null,
                getString(R.string.start_shopping_dialog_msg),
                getString(R.string.button_ok).uppercase(LocaleUtils.getLocale()),
                getString(R.string.button_cancel).uppercase(LocaleUtils.getLocale()),
                View.OnClickListener { onShopDialogClicked(it) },
                View.OnClickListener { onShopDialogClicked(it) }
            )
        }
    }

    private fun onShopDialogClicked(view: View) {
        // The positive button is read before dismissal to tell which button was pressed. Any
        // button other than the positive one only closes the dialog.
        val positiveButton = alertDialog?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
        dismissAlertDialog()
        positiveButton?.let {
            if (view == it) {
                trackEvent("Start Shopping Selected")
                // Opens the same shop URL, with the same query parameters, that openShopTab builds
                // for the CTA.
                openUrl(
                    HtmlTextUtils.appendQueryParams(
                        LocaleUtils.getShopUrl(this),
                        "cm_mmc=App-_-HowRewardsWork-_-Enjoy-_-Shop",
                        "pb=loyalty_app"
                    )
                )
            }
        }
    }

    /**
     * Used as the OK listener for the enrollment-date dialog.
     */
    private fun onEnrollmentDialogClicked(view: View) = dismissAlertDialog()

    /**
     * Sends the FAQ analytics event with the member program status attached; the FAQ branch of
     * onLinkClicked requests that status before loading the page.
     */
    override fun deliverMemberStatusFor(status: String?) {
        val map = AnalyticsAttributes()
        map.put("Member Program Status", status)
        analyticsTracker.trackCustomEvent("FAQs Selected", map)
    }

    /**
     * Matching is on exact strings, so each value put into the link maps must equal one of these
     * branches; any other value does nothing.
     */
    override fun onLinkClicked(url: String) {
        when (url) {
            "https://help.shop.example/hc/en-us/sections/rewards-faq" -> {
                memberStatusInfoPresenter.fetchMemberProgramStatus()
                commonWebHooksPresenter.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    "https://help.shop.example/hc/en-us/sections/rewards-faq"
                )
            }
            "Contact Us Selected" -> {
                trackEvent("Contact Us Selected")
                commonWebHooksPresenter.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    "https://help.shop.example/hc/en-us/articles/contact-customer-care"
                )
            }
            // The terms URL is rebuilt on each call and compared with the value stored in the
            // questions link map.
            LocaleUtils.buildUrl(this, "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM") -> {
                trackEvent("T&Cs selected")
                commonWebHooksPresenter.fetchUrlFromAppConfigWebHookAndLoadInWebView(
                    LocaleUtils.buildUrl(this, "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM")
                )
            }
            "android.settings.APPLICATION_DETAILS_SETTINGS" -> {
                LocaleUtils.openAppSettings(this)
            }
        }
    }

    /**
     * The title is picked by a case-insensitive match on defaultUrl, and any unmatched URL gets
     * the terms and conditions title, while the page opened is url, not defaultUrl.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val title = when {
            "https://help.shop.example/hc/en-us/articles/contact-customer-care".equals(defaultUrl, true) -> {
                getString(R.string.contact_us)
            }
            LocaleUtils.buildUrl(this, "/m/rewards-terms-and-conditions.html?format=ajax&pb=USPS_DM")
                .equals(defaultUrl, true) -> {
                getString(R.string.msg_terms_of_use)
            }
            "https://help.shop.example/hc/en-us/sections/rewards-faq".equals(defaultUrl, true) -> {
                getString(R.string.msg_faqs)
            }
            else -> {
                getString(R.string.terms_and_conditions)
            }
        }

        openWebView(url, title)
    }

    private fun trackEvent(eventName: String) = analyticsTracker.trackCustomEvent(eventName)

    /**
     * The toolbar-title extras are added only when a title is given; the relative URL is always
     * passed.
     */
    private fun openWebView(urlRelative: String, title: String?) {
        val bundle = Bundle()
        bundle.putString("EXTRA_URL_RELATIVE", urlRelative)
        title?.let {
            bundle.putString("EXTRA_TOOLBAR_TITLE", title)
            bundle.putBoolean("EXTRA_TEXT_NO_CAPS", false)
        }
        Navigator.startActivity(this, "ACTIVITY_WEB_VIEW", bundle, 2)
    }

    private fun updateContentDescription() {
        // The extra message is joined to the fine-print text with no separator.
        val linkFinePrint = this.getString(R.string.fine_print_text) + this.getString(R.string.cd_extra_fine_print_text_msg)
        binding?.finePrintText?.contentDescription = linkFinePrint
    }
}
