/*
 * Runs the wallet screen. It holds a pager of child pages for the offers, rewards and gift card
 * sub-menus, a middle tab bar kept in step with the pager, a collapsible card with a barcode, a
 * brand background image, and the onboarding and error dialogs. The view model's LiveData drives
 * it: the menu response builds the pager and tabs, counts set the tab badges, an onboarding flag
 * shows or dismisses the tooltip, and an error flag raises alerts. The dashboard activity's
 * current nav item decides whether the wallet content is shown or hidden, and it is observed only
 * between onResume and onPause. currentPosition and myCardExpanded are kept in the saved-state
 * bundle and restored in onCreate, before the view is built.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem.NavMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem.SubMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.OnboardingDialogFragment
import com.dorsazo.bbw.bbw_mobile_application.common.view.MyCardAnimationHelper
import com.dorsazo.bbw.bbw_mobile_application.common.view.OnboardingView
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel.WalletFragmentViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.image.ImageInfo
import androidx.viewpager.widget.ViewPager

/**
 * Implements Observer of the nav item type so that this fragment can register itself with
 * observeForever on the activity's current-nav-item LiveData.
 */
class WalletFragment : BaseFragment<FragmentWalletLayoutBinding>(), DashboardFragment,
    ViewPager.OnPageChangeListener, OnboardingView.OnClickCallbackListener, Observer<NavMenuItemType?>,
    WalletFragmentContract
{
    // The view model is scoped to this fragment and built by a factory that takes the application.
    private val viewModel: WalletFragmentViewModel by viewModels(factoryProducer = { ViewModelProviderFactory(BBWApplication.application) })

    // Holds only the offers, rewards and gift card items, in pager order, so a pager position
    // indexes straight into this list.
    private val navSubMenuItems: ArrayList<LBASubMenuItem> = ArrayList()
    // Holds the last value passed to setMenuVisibility. syncMiddleTab uses it to decide whether
    // the page it syncs to is shown or hidden.
    private var menuVisible: Boolean = false
    private var myCardHelper: MyCardAnimationHelper? = null
    // Saved across recreation and read in onViewCreated, which sets the card arrow to match
    // without animation.
    private var myCardExpanded: Boolean = false
    // Index of the page currently treated as visible. onPageSelected hides this page before it
    // shows the new one.
    private var currentPosition: Int = 0

    private var pagerAdapter: WalletPagerAdapter? = null
    private var midNavHelper: WalletMidNavHelper? = null
    // Non-null while a tooltip has been created and not yet dismissed, which stops a second
    // tooltip from being created.
    private var onboardingDialog: OnboardingDialogFragment? = null
    // Assigned in onAttach by casting the activity, so the host activity must implement
    // DashboardActivityContract or the cast throws.
    private var dashboardActivity: DashboardActivityContract? = null

    companion object {
        @JvmStatic
        fun newInstance(modulePath: String?): WalletFragment {
            val args = Bundle()
            args.putString("EXTRA_MODULE_PATH", modulePath)
            val fragment = WalletFragment()
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_CURRENT_SELECTION = "EXTRA_CURRENT_SELECTION"
        private const val EXTRA_MY_CARD_STATE = "EXTRA_MY_CARD_STATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, and the defaults (collapsed card, page 0) stay in
        // place.
        if (savedInstanceState != null) {
            myCardExpanded = savedInstanceState.getBoolean(EXTRA_MY_CARD_STATE, false)
            currentPosition = savedInstanceState.getInt(EXTRA_CURRENT_SELECTION, 0)
        }
        // The menu load starts here. Its result arrives through navMenuResponse, which is observed
        // in onCreateView and ends in displayWalletNavigation.
        viewModel.initializeWalletMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_MY_CARD_STATE, myCardExpanded)
        outState.putInt(EXTRA_CURRENT_SELECTION, currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.incAppToolbar?.txtHeading?.text = getString(R.string.wallet_title)
        binding?.incAppToolbar?.appStoresIcon?.setOnClickListener { openStoreLanding() }

        val myCardViewiew = binding?.myCardView?.root
        myCardHelper = if(binding?.myCardView != null && myCardViewiew != null) MyCardAnimationHelper(requireActivity(),myCardViewiew) else null
        // expandMyCard does nothing while getButtonEnable() is false, so card taps are ignored
        // until the helper is enabled again.
        myCardHelper?.setButtonEnabled(false)
        if(myCardExpanded) {
            // Passing false sets the arrow without animation, so a restored state appears already
            // in place.
            myCardHelper?.flipArrowExpanded(false)
            binding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_expanded)
        } else {
            myCardHelper?.flipArrowCollapsed(false)
            binding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_collapsed)
            // When the card is collapsed, its hidden barcode views are taken out of accessibility.
            // The expanded case leaves them as the layout defines them.
            setBarcodeAccessibility(false)
        }
        binding?.myCardView?.topHolder?.setOnClickListener { toggleMyCard() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The observers are registered before the layout is inflated. Each LiveData value goes to
        // the matching display or apply method below.
        observeViewModel()
        return bindAndInflateView(inflater, R.layout.fragment_wallet_layout, container)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashboardActivity = activity as DashboardActivityContract?
    }

    override fun onDestroy() {
        // The card helper is destroyed and its reference dropped, so no later call reaches a
        // destroyed helper.
        myCardHelper?.let {
            it.destroy()
            myCardHelper = null
        }
        // The view model is cleared explicitly when the fragment is destroyed for good, not for a
        // configuration change.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
    }

    override fun onPageSelected(position: Int) {
        // Reselecting the current page does nothing. On a real change, going from page 0 to page 2
        // hides page 0's child first, then tracks page 2, fetches its brand image, shows it, and
        // finally sets currentPosition to 2.
        if(position != currentPosition) {
            setPageVisibility(currentPosition, false)
            setPageVisibility(position, true)
            currentPosition = position
        }
    }



    // viewpager.OnPageChangeListener
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    override fun onPageScrollStateChanged(state: Int) { }

    override fun onResume() {
        super.onResume()
        // observeForever is not tied to a lifecycle, so it is paired with removeObserver in
        // onPause to stop updates while the fragment is paused.
        dashboardActivity?.getCurrentNavItem()?.observeForever(this)
        // The onboarding check runs again on every resume.
        viewModel.checkForOnBoardingInfo()
    }

    override fun onPause() {
        super.onPause()
        dashboardActivity?.getCurrentNavItem()?.removeObserver(this)
    }

    override fun onChanged(t: NavMenuItemType?) {
        // Any other nav item, and null as well, hides the wallet content.
        if (t == NavMenuItemType.Wallet) {
            showWalletContent()
        } else {
            hideWalletContent()
        }
    }



    override fun onClickNeverShow() {
        viewModel.neverShowOnboarding()
    }

    override fun onClickNext(nextButton: View) {
        viewModel.updateWalletOnboarding()
    }


    override fun displayWalletNavigation(subMenu: List<LBASubMenuItem>?) {
        val context = context
        // A null or empty menu, or a detached fragment, leaves the current pager and tabs
        // untouched.
        if(subMenu.isNullOrEmpty() || context == null) return

        navSubMenuItems.clear()
        // Only the three supported types are kept, in the order the menu gives them, and that
        // order becomes the pager and tab order.
        subMenu.forEach {
            if(it.type === SubMenuItemType.Offers
                || it.type === SubMenuItemType.Rewards
                || it.type === SubMenuItemType.GiftCards) {
                navSubMenuItems.add(it)
            }
        }
        binding?.fragmentPager?.addOnPageChangeListener(this)
        binding?.middleNavBar?.walletMiddleTabsHost?.setupWithViewPager(binding?.fragmentPager)

        pagerAdapter = WalletPagerAdapter(childFragmentManager, navSubMenuItems, this)
        binding?.fragmentPager?.adapter = pagerAdapter
        midNavHelper = binding?.middleNavBar?.walletMiddleTabsHost?.let {
            WalletMidNavHelper(it, context, this)
        }
        midNavHelper?.populateMenuItems(navSubMenuItems)

        // The tab sync is posted so that it runs after the adapter and tabs have been attached. It
        // then reads the pager's current item and applies visibility for that page.
        binding?.middleNavBar?.walletMiddleTabsHost?.post {
            syncMiddleTab()
        }
    }

    override fun setDeepLinkData(deepLinkData: String, subMenuNavItem: SubMenuItemType?) {
        // Matching ignores case. For example, "OFFERS_SHORTCUT" collapses the card and opens page
        // 1.
        if(deepLinkData.isEmpty()) return

        if(deepLinkData.equals("rewards_shortcut", true)) {
            // The card is expanded only if the helper's button is enabled at this moment.
            expandMyCard(true)
            selectPage(0)
        } else if(deepLinkData.equals("WALLET_MY_REWARDS", true)) {
            selectPage(0)
        } else if(deepLinkData.equals("offers_shortcut", true)) {
            expandMyCard(false)
            selectPage(1)
        } else {
            // Any other value is compared with each sub-menu path. The matching item's sequence,
            // not its list index, is used as the pager index.
            val item = navSubMenuItems.find { deepLinkData.equals(it.path, true) }
            if(item != null) {
                selectPage(item.sequence)
            }
        }
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // This only records the flag, which syncMiddleTab reads later.
        if(menuVisible != visible) {
            menuVisible = visible
        }
    }

    override fun setApiErrorNotification(isNoInternetConnection: Boolean) {
        if(!isDetached) {
            // An alert is raised only while the wallet is the dashboard's current nav item, so
            // errors that arrive while another tab is shown stay silent.
            if (activity != null && dashboardActivity?.getCurrentNavItem()?.value === NavMenuItemType.Wallet) {
                if(isNoInternetConnection) {
                    // The same listener is used for both buttons. It opens settings only when the
                    // negative button was pressed.
                    val settings = createSettingsClickListener()
                    displayMessageAlert(null, getString(R.string.no_internet_server_error_msg),
                        getString(android.R.string.ok), getString(R.string.check_settings), settings, settings)
                } else {
                    displayMessageAlert(null, getString(R.string.api_call_fail_msg),
                        getString(android.R.string.ok), null, OnClickListener { dismissAndCheckOnboarding() }, null)
                }
            }
        }
    }

    // Forwards the result to the visible page's child fragment, then restarts the notification
    // check with the current time. Each page fragment must implement BaseWalletFragmentContract,
    // or the cast throws.
    override fun activityReEnter(resultCode: Int, data: Intent) {
        pagerAdapter?.let {
            if (dashboardActivity != null) {
                val frag = it.getItem(currentPosition) as BaseWalletFragmentContract
                frag.activityReEnter(resultCode, data)
                viewModel.startNotificationCheck(System.currentTimeMillis())
            }
        }
    }

    override fun showOnboardingForWallet() {
        val messageDialog = alertDialogFragment
        // Returns early while an alert dialog is showing, so the tooltip never opens on top of an
        // error alert.
        if ((messageDialog != null) && messageDialog.dialog?.isShowing == true) return
        // Marks onboarding as not done on the activity before the tooltip is scheduled.
        // dismissOnboarding sets it back to true.
        dashboardActivity?.updateCheckForOnBoardingDone(false)

        // The 100 ms delay lets layout finish. showOnboardingTooltip then checks again that the
        // fragment is resumed and visible.
        this.binding?.root?.postDelayed({
            showOnboardingTooltip()
        }, 100)
    }

    override fun showBrandBackgroundImage(brandBackground: BBWImageConfig?) {
        val context = activity
        if (context != null && !isDetached && brandBackground != null) {
            var ratio: Double? = null
            val brandHeight: Double? = brandBackground.height?.toDouble()
            // The ratio is width divided by height. For example, 750 by 250 gives 3.0. A missing
            // width or height gives null, which becomes an aspect ratio of 0.
            if (brandHeight != null) {
                ratio = brandBackground.width?.toDouble()?.div(brandHeight)
            }
            binding?.brandBackground?.aspectRatio = ratio?.toFloat() ?: 0.0f

            val listener: ControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String, throwable: Throwable) {
                    // If loading fails, the open tooltip is refreshed and the bundled default
                    // background is shown instead.
                    updateOnboardingContent()
                    showDefaultBackground()
                }

                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
                }
                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                    // An intermediate image can change the layout, so the open tooltip is
                    // refreshed. The final image callback deliberately does nothing.
                    updateOnboardingContent()
                }
            }
            val controller: DraweeController? = binding?.brandBackground?.controller
            val request: DraweeController? = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUtils.buildImageURI(brandBackground.src, context))
                .setControllerListener(listener)
                .setOldController(controller)
                .build()
            binding?.brandBackground?.controller = request

            // The content description is replaced only when alt text exists. Otherwise any earlier
            // description stays.
            if (!brandBackground.alt.isNullOrEmpty()) {
                binding?.brandBackground?.contentDescription = brandBackground.alt
            }
        }
    }

    override fun showDefaultBackground() {
        if(activity != null && !isDetached) {
            // The layout params are reset because the brand image path may have left a different
            // size.
            with(binding?.brandBackground?.layoutParams) {
                this?.width = ViewGroup.LayoutParams.MATCH_PARENT
                this?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The default image uses its own fixed aspect ratio, in place of one computed from
            // config.
            binding?.brandBackground?.aspectRatio = 3.00469f

            // Fresco's res scheme loads the drawable whose numeric resource id is given as the
            // path.
            val imgFile: Uri = Uri.Builder()
                .scheme("res")
                .path("2131230998")
                .build()
            binding?.brandBackground?.setRetainedImage(imgFile)
            binding?.brandBackground?.contentDescription = getString(R.string.cd_my_bath_and_body_works_image)
        }
    }

    fun getMyCardExpanded(): Boolean {
        return myCardExpanded
    }

    override fun startNotificationCheck(timeStamp: Long) {
        viewModel.startNotificationCheck(timeStamp)
    }

    override fun toggleOffersNotification(showIfNoTabSelected: Boolean, offersCount: Int) {
        midNavHelper?.let {
            // showNotification reports whether the tab is selected. Offers are marked seen when
            // that result is false or when no badge was asked for. A count of 0 arrives with
            // showIfNoTabSelected false, so it always marks them seen.
            val tabSelected: Boolean = it.showNotification(SubMenuItemType.Offers, offersCount, showIfNoTabSelected)
            if(tabSelected == false || !showIfNoTabSelected) {
                viewModel.markOffersSeen()
            }
        }
    }

    override fun toggleRewardsNotification(showIfNoTabSelected: Boolean, rewardsCount: Int) {
        midNavHelper?.let {
            // Works the same way as the offers badge, but for the rewards tab and markRewardsSeen.
            val tabSelected: Boolean = it.showNotification(SubMenuItemType.Rewards, rewardsCount, showIfNoTabSelected)
            if(tabSelected == false || !showIfNoTabSelected) {
                viewModel.markRewardsSeen()
            }
        }
    }

    override fun markRewardsSeen() {
        viewModel.markRewardsSeen()
    }

    override fun markOffersSeen() {
        viewModel.markOffersSeen()
    }

    override fun dismissOnboarding() {
        // Onboarding is marked done on the activity even when no tooltip is open.
        dashboardActivity?.updateCheckForOnBoardingDone(true)
        onboardingDialog?.let { dialog ->
            try {
                // dismissAllowingStateLoss lets this run after the state has been saved. The field
                // is cleared only if the dismiss succeeds, so a failed dismiss leaves it set and
                // stops a new tooltip from being created.
                dialog.dismissAllowingStateLoss()
                onboardingDialog = null
            } catch (e: Exception) {
                AppPerformanceReporter.getInstance().logException(e)
            }
        }
    }

    override fun onBackKeyPress(): Boolean {
        // The back key is never consumed here.
        return false
    }



    private fun showOnboardingTooltip() {
        try {
            // This runs after the delay, so the fragment may have been paused or hidden in the
            // meantime, and then nothing is shown.
            if(!isResumed || !isVisible) return
            // The tooltip is anchored on the rewards tab view. It is not created if that tab is
            // absent from the menu.
            val myRewardsTabView = binding?.root?.findViewById<View?>(R.id.wallet_rewards_tab)
            if(myRewardsTabView != null && onboardingDialog == null) {
                onboardingDialog = OnboardingDialogFragment()
                binding?.root?.let { root ->
                    onboardingDialog?.setViewAndMessage(myRewardsTabView, root, OnboardingView.HighlightType.TYPE_INITIAL, getString(R.string.my_rewards_onboarding_message), 0)
                }
                onboardingDialog?.setOnClickCallbackListener(this)
                onboardingDialog?.show(childFragmentManager, OnboardingDialogFragment::class.java.simpleName)
            }
        } catch (e: Exception) {
            AppPerformanceReporter.getInstance().logException(e)
        }
    }

    private fun trackSectionScreen(subMenuNavItem: SubMenuItemType?) {
        when (subMenuNavItem) {
            SubMenuItemType.Rewards -> analyticsTracker.trackScreen("Rewards Landing")
            SubMenuItemType.Offers -> analyticsTracker.trackScreen("Offers Landing")
            SubMenuItemType.GiftCards -> analyticsTracker.trackScreen("Gift Card Landing")
            else -> {}
        }
    }

    private fun setPageVisibility(position: Int, visible: Boolean) {
        // Analytics and the brand image fetch happen only when a page is shown. The position must
        // be a valid index into navSubMenuItems, or it throws.
        if(visible && navSubMenuItems.isNotEmpty()) {
            val menuItem = navSubMenuItems[position]
            trackSectionScreen(menuItem.type)
            viewModel.fetchBrandMomentImage(menuItem.type)
        }

        // The child fragment is told about the change both when it is shown and when it is hidden,
        // but only once an adapter exists and the activity is attached.
        if (pagerAdapter != null && dashboardActivity != null) {
            val frag = pagerAdapter!!.getItem(position) as BaseWalletFragmentContract
            frag.toggleViewVisibility(visible)
        }
    }

    private fun dismissAndCheckOnboarding() {
        dismissMessageAlertDialog()
        viewModel.checkForOnBoardingInfo()
    }

    private fun updateOnboardingContent() {
        // Has no effect when no tooltip is open.
        onboardingDialog?.pushContentOnViewUpdate(null)
    }

    private fun hideWalletContent(){
        // The view model is told first. Then the current page is hidden and any tooltip or alert
        // is closed, so none of them stays over another tab.
        viewModel.setViewVisibility(false)
        setPageVisibility(currentPosition, false)
        dismissOnboarding()
        dismissMessageAlertDialog()
    }

    private fun showWalletContent(){
        activity?.let {
            // Screen brightness is raised only when the card is already expanded, so the barcode
            // stays readable on return.
            if(myCardExpanded) UIHelper.updateScreenBrightness(it, myCardExpanded)
        }

        setPageVisibility(currentPosition, true)
        viewModel.setViewVisibility(true)
        // The wallet data is refreshed each time the wallet becomes the visible tab.
        viewModel.startRefreshWalletData(BBWApplication.application.walletManager)
    }

    private fun observeViewModel() {
        viewModel.navMenuResponse.observe(viewLifecycleOwner) { displayWalletNavigation(it) }
        viewModel.bbwBackground.observe(viewLifecycleOwner) { showBrandBackgroundImage(it) }
        viewModel.offersCount.observe(viewLifecycleOwner) { applyOffersCount(it) }
        viewModel.rewardsCount.observe(viewLifecycleOwner) { applyRewardsCount(it) }
        viewModel.showOnboarding.observe(viewLifecycleOwner) { applyOnboardingVisibility(it) }
        viewModel.showApiErrorNotification.observe(viewLifecycleOwner) { applyApiErrorNotification(it) }
    }

    private fun applyOffersCount(offersCount: Int?) {
        // A null, zero or negative count clears the badge by passing false and 0.
        if(offersCount != null && offersCount > 0) toggleOffersNotification(true, offersCount) else toggleOffersNotification(false, 0)
    }

    private fun applyRewardsCount(rewardsCount: Int?) {
        if(rewardsCount != null && rewardsCount > 0) toggleRewardsNotification(true, rewardsCount) else toggleRewardsNotification(false, 0)
    }

    private fun applyOnboardingVisibility(showOnboarding: Boolean?) {
        // A null flag counts as false and dismisses the tooltip.
        if(showOnboarding == true) showOnboardingForWallet() else dismissOnboarding()
    }

    private fun applyApiErrorNotification(showError: Boolean?) {
        // A null value is ignored and raises no alert.
        showError?.let { setApiErrorNotification(it) }
    }

    private fun createSettingsClickListener(): OnClickListener {
        return OnClickListener { v ->
            val fragment = alertDialogFragment
            // The listener tells the buttons apart by identity with the alert's negative button.
            // When airplane mode is on, that button opens the airplane mode settings; otherwise it
            // opens the general settings.
            if (v === fragment?.binding?.dialogBtnNegative) {
                try {
                    val intent = Intent()
                    // A new-task flag is set because the settings screen is opened from a dialog
                    // click.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action =
                        if (BBWApplication.application.connectivityMonitor.isAirplaneModeOn) Settings.ACTION_AIRPLANE_MODE_SETTINGS
                        else Settings.ACTION_SETTINGS

                    startActivity(intent)
                } catch (e: Exception) {
                    AppPerformanceReporter.getInstance().logException(e)
                }
            }
            // Every click, whichever button, dismisses the alert and runs the onboarding check
            // again.
            dismissAndCheckOnboarding()
        }
    }

    private fun syncMiddleTab() {
        binding?.fragmentPager?.apply {
            // The pager's current item becomes currentPosition. For example, if the pager was
            // restored on page 2 while menuVisible is false, page 2 is synced but hidden.
            val index = currentItem

            currentPosition = index

            val selectedTab = binding?.middleNavBar?.walletMiddleTabsHost?.getTabAt(index)
            if(selectedTab != null) midNavHelper?.updateTab(selectedTab, true)

            setPageVisibility(index, menuVisible)
        }
    }

    private fun setMyCardExpanded(isExpanded: Boolean) {
        myCardExpanded = isExpanded

        // The activity sets maximum brightness while the card is expanded and drops it when the
        // card collapses.
        dashboardActivity?.setToMaxBrightness(isExpanded)

        // Analytics fire only when expanding and only when currentPosition is within the list. An
        // item with text "Offers" logs "Offers Tab".
        if(isExpanded && navSubMenuItems.size > currentPosition) {
            val eventName: String = navSubMenuItems[currentPosition].text + " Tab"
            analyticsTracker.trackViewMyRewardsCardEvent(eventName)
        }
    }

    //region Click Listeners
    private fun openStoreLanding() {
        startStoreLandingActivity()
    }

    private fun toggleMyCard() {
        if(myCardExpanded) {
            expandMyCard(false)
        } else {
            expandMyCard(true)
        }
    }

    private fun expandMyCard(shouldOpen: Boolean) {
        // The helper is disabled before the animation starts, so repeated taps do nothing until it
        // is enabled again.
        myCardHelper?.let { helper ->
            if(helper.getButtonEnable()) {
                helper.setButtonEnabled(false)
                setMyCardExpanded(shouldOpen)
                setBarcodeAccessibility(shouldOpen)
                val topHolder = binding?.myCardView?.topHolder
                if (shouldOpen) {
                    // Passing true animates the flip, unlike the restore in onViewCreated.
                    myCardHelper?.flipArrowExpanded(true)
                    topHolder?.contentDescription = getString(R.string.cd_my_card_expanded)
                } else {
                    myCardHelper?.flipArrowCollapsed(true)
                    topHolder?.contentDescription = getString(R.string.cd_my_card_collapsed)
                }
            }
        }
    }

    private fun selectPage(index: Int) {
        binding?.fragmentPager?.setCurrentItem(index)
        // The tab is also selected explicitly, so the middle bar matches even when the pager was
        // already on that index.
        binding?.middleNavBar?.walletMiddleTabsHost?.getTabAt(index)?.select()
    }
    //endregion

    /**
     * Sets accessibility importance and focusability of the My Card views.
     * @param isVisible
     */
    private fun setBarcodeAccessibility(isVisible: Boolean) {
        // When false, every barcode and rewards view is hidden from screen readers and cannot take
        // focus. When true, it is announced and focusable again.
        binding?.myCardView?.apply {
            barcodeDescription.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            barcodeDescription.isFocusable = isVisible
            barcodeDescription.isFocusableInTouchMode = isVisible

            barcodeText.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            barcodeText.isFocusable = isVisible
            barcodeText.isFocusableInTouchMode = isVisible

            myCardText.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            myCardText.isFocusable = isVisible
            myCardText.isFocusableInTouchMode = isVisible

            myCardCollapseExpand.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            myCardCollapseExpand.isFocusable = isVisible
            myCardCollapseExpand.isFocusableInTouchMode = isVisible

            bottomHolder.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            bottomHolder.isFocusable = isVisible
            bottomHolder.isFocusableInTouchMode = isVisible

            rewardsInfoContent.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            rewardsInfoContent.isFocusable = isVisible
            rewardsInfoContent.isFocusableInTouchMode = isVisible

            myEarnedCount.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            myEarnedCount.isFocusable = isVisible
            myEarnedCount.isFocusableInTouchMode = isVisible

            myEarnedText.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            myEarnedText.isFocusable = isVisible
            myEarnedText.isFocusableInTouchMode = isVisible

            nextRewardText.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            nextRewardText.isFocusable = isVisible
            nextRewardText.isFocusableInTouchMode = isVisible

            barcode.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            barcode.isFocusable = isVisible
            barcode.isFocusableInTouchMode = isVisible
        }
    }
}
