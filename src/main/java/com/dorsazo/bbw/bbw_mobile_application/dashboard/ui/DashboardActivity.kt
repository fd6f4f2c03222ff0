package com.dorsazo.bbw.bbw_mobile_application.dashboard.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as AnalyticsProperties
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem as ModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink as CtaLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem as DashboardNavItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem.NavMenuItemType as DashboardTab
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment as TabFragmentCallbacks
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.view.OnboardingView
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ProductDetailsActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.alvenia.libs.viewgroup.tablayout.LBATabBar
import com.alvenia.libs.viewgroup.tablayout.TabItemView
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityDashboardBinding as DashboardBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.OnboardingDialogFragment as OnboardingDialog
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem as WishlistProductItem
import tabs.TabItemFactory
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils.NavigationLoadStatus as NavLoadType
import com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel.RefreshViewModel as AppViewModel
import com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel.DashboardViewModel
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManager
import java.util.Locale

/**
 * Plays several roles at once: it is the screen the view model and tab fragments talk to through
 * DashboardActivityContract, it listens for navigation data, it listens for tab-bar clicks, and it
 * receives the onboarding dialog's button callbacks.
 */
class DashboardActivity : BaseActivity(), DashboardActivityContract, NavigationManager.NavigationManagerListener, LBATabBar.TabClickListener, OnboardingView.OnClickCallbackListener {
    /**
     * Set in onCreate; every later view access goes through safe calls on it.
     */
    private var binding: DashboardBinding? = null
    /**
     * Menu items indexed by tab and pager position, used to map a position to its item type and
     * back; null until a menu arrives, and replaced again by deliverNavigationData.
     */
    private var navItems: MutableList<DashboardNavItem?>? = null
    /**
     * Index of the selected page. Written by onPageSelected, by the restored-state observer and by
     * handleAdapterReady, and saved in onSaveInstanceState; the wallet badge stays hidden while it
     * points at the wallet tab.
     */
    private var currentTabIndex: Int = 0
    /**
     * Single-shot timer that clears the wallet badge a few seconds after the wallet tab is opened;
     * cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Non-null while an onboarding dialog is in use; tab clicks, page-selection handling and the
     * rewards banner all wait while it is set.
     */
    private var onboardingDialog: OnboardingDialog? = null
    /**
     * Set when launch extras have just been consumed, so the next onboarding check is skipped
     * once; hasLaunchTarget clears it again.
     */
    private var skipOnboardingCheck = false
    /**
     * The view passed to checkForOnboardingInfo; step one of onboarding highlights it, and
     * updateOnboardingTooltipPosition re-anchors the dialog to it.
     */
    private var currentViewForOnboarding: View? = null
    /**
     * Created lazily through the app's factory, which is built from the application instance.
     */
    private val viewModel: DashboardViewModel by viewModels(factoryProducer = {
        AppViewModelFactory(
            BBWApplication.getInstance()
        )
    })

    /**
     * Null until the first menu is shown; most tab-related methods return early while it is null.
     */
    private var pagerAdapter: DashboardPagerAdapter? = null
    /**
     * Obtained from the default provider in onPostCreate, so it is still null while onCreate runs.
     */
    private var appViewModel: AppViewModel? = null
    /**
     * These three pending values are filled from the intent in handleIntentExtras and reset to
     * null at the end of that same call.
     */
    private var pendingCtaFromIntent: CtaLink? = null
    private var pendingDeepPathFromIntent: String? = null
    private var pendingNavTypeFromIntent: DashboardTab? = null

    @Volatile
    private var interactionsEnabled: Boolean = false

    /**
     * Banner values kept when showRewardsExpiring cannot show yet; dismissOnboarding replays them
     * when rewardsCount is above zero.
     */
    private var rewardsExpiringToday = false
    private var rewardsCount = 0
    /**
     * Tab index restored from the cache in onCreate and applied once in handleAdapterReady, which
     * then resets it; zero means there is nothing to restore, since page 0 is the default.
     */
    private var savedPosition = 0
    /**
     * True between onStop and onResume; deliverNavigationData uses it to put off a full reload
     * while the screen is hidden.
     */
    private var isStopped = false

    /**
     * Step one, on the my-card view, records its progress and moves the same dialog to the wallet
     * tab. If the dialog or the wallet tab view is missing, onboarding is closed instead. Step
     * two, on the wallet tab, only records progress and does not close the dialog here.
     */
    override fun onClickNext(view: View) {
        when (view.id) {
            R.id.my_card -> {
                viewModel.updateHomeScreenOnboardingOne()
                val walletTab = findViewById<View?>(R.id.wallet)
                if (onboardingDialog != null && walletTab != null) {
                    onboardingDialog!!.setViewAndMessage(
                        walletTab,
                        OnboardingView.HighlightType.TYPE_INITIAL,
                        getString(R.string.wallet_onboarding_message)
                    )
                } else {
                    dismissOnboarding()
                }
            }

            R.id.wallet -> {
                viewModel.updateHomeScreenOnboardingTwo()
            }
        }
    }

    override fun onClickNeverShow() {
        viewModel.neverShowOnboarding()
    }

    /**
     * Launches that carry a target skip onboarding altogether. Otherwise the view is stored for
     * highlighting and the view model decides whether to show onboarding, answering through the
     * getShowOnboardingForRewardsCard observer. Both paths end with interactions enabled.
     */
    override fun checkForOnboardingInfo(onboardingView: View) {
        if (hasLaunchTarget()) {
            interactionsEnabled = true
            return
        }
        currentViewForOnboarding = onboardingView
        viewModel.checkForOnboardingInfo()

        interactionsEnabled = true
    }

    /**
     * The one-shot skip flag wins first and is cleared as it is read. Otherwise any one of the
     * three launch extras counts: a CTA, a non-empty deep path or a tab type. An empty deep path
     * string does not count. handleIntentExtras removes these extras once handled, so after that
     * only the skip flag can report a target.
     */
    private fun hasLaunchTarget(): Boolean {
        if (skipOnboardingCheck) {
            skipOnboardingCheck = false
            return true
        }
        val i = intent ?: return false
        val ex = i.extras ?: return false
        if (ex.getParcelable<CtaLink?>(EXTRA_CTA) != null) return true
        if (!ex.getString(EXTRA_DEEP_PATH).isNullOrEmpty()) return true
        if (ex.getParcelable<DashboardTab?>(EXTRA_NAV_TYPE) != null) return true
        return false
    }

    override fun onDestroy() {
        // Stops the badge timer so that its onFinish cannot update views or the view model after
        // the activity is gone.
        cancelRewardTimer()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<DashboardBinding>(
            this,
            R.layout.activity_dashboard
        )
        // The app-wide cache shared with deliverNavigationData; it carries the tab position across
        // a full reload restart.
        val sessionStore = BBWApplication.getInstance().lbDataKit.lruCache

        // Tab taps come back to onTabClicked.
        binding?.dashboardTabs?.setTabClickListener(this)

        currentTabIndex = 0
        // Tabs stay blocked until the onboarding check enables them.
        interactionsEnabled = false
        binding?.dashboardViewPager?.setScrollDurationFactor(0.0)
        // Records the session as authorized for performance reporting and logs the login event for
        // analytics.
        AppPerformanceReporter.getInstance().addSessionProperty("authStatus", "authorized")
        analyticsTracker.trackCustomerLoggedInEvent()

        // Closing the banner hides it and tells the view model, which records that the expiry
        // notice was dismissed.
        binding?.notificationBar?.closeView?.setOnClickListener { v ->
            binding?.notificationBar?.hide()
            viewModel.updateRewardsExpiredNotification()
        }

        // restore the tab position saved before a full navigation reload
        val pos = sessionStore.get<Any>("NAV_POSITION") as Int?
        if (pos != null && pos != 0) {
            // Evicted once read, so a later normal launch does not jump to this tab again.
            savedPosition = pos
            sessionStore.evictFromCache("NAV_POSITION")
        }

        // The resulting menu arrives through the getLbaMenuItem observer registered below.
        viewModel.loadNavigationMenu()

        // Observers are tied to this activity's lifecycle, so they only deliver while it is
        // started.
        observeViewModel()
    }

    /**
     * Connects each view-model stream to its handler on this screen. Null values are ignored in
     * most of them.
     */
    private fun observeViewModel() {
        viewModel.getLbaModuleLinkItem().observe(this, Observer { result ->
            if (result != null) {
                // Only the first entry of the result map is used. Its click behaviour string picks
                // the screen; an unknown string does nothing, and a modal web view also needs the
                // module item stored under that key.
                val link = result.keys.first()
                val linkData = result[link]
                when (link.clickBehaviourType) {
                    "Native Link" -> showNativeLink(link)
                    "Video Link" -> showVideoLink(link)
                    "Shop Tab Link" -> navigateToTab(DashboardTab.Shop, link.href)
                    "Modal Web-View Link" -> if (linkData != null) showModalWebviewLink(link, linkData)
                    "Browser Link" -> showNativeBrowserLink(link)
                }
            }
        })
        // The map's keys are passed as the tab key array and its values as the tab items, in the
        // map's iteration order.
        viewModel.getLbaMenuItem().observe(this, Observer { tabs ->
            tabs?.values?.let { values ->
                displayBottomNavigationMenu(values.toList(), tabs.keys.toList().toTypedArray())
            }
        })

        viewModel.getMaxBrightness().observe(this, Observer { enabled ->
            enabled?.let {
                setToMaxBrightness(it)
            }
        })

        // A null, zero or negative count hides the badge; for example, 4 shows "4" unless the
        // wallet tab is current.
        viewModel.getLbaOffersCount().observe(this, Observer { count ->
            if (count != null && count > 0) {
                updateWalletBadge(count, true)
            } else {
                updateWalletBadge(0, false)
            }
        })

        viewModel.getInAppReview().observe(this, Observer { refresh ->
            if (refresh == true) {
                displayInAppReviewDialog()
            }
        })

        viewModel.getDismissOnboarding().observe(this, Observer { dismiss ->
            if (dismiss == true) {
                dismissOnboarding()
            }
        })

        viewModel.getShowOnboardingForRewardsCard().observe(this, Observer { position ->
            position?.let {
                showOnboardingForRewardsCard(it)
            }
        })

        viewModel.getEnableAirplaneMode().observe(this, Observer { show ->
            if (show == true) {
                enableAirplaneMode()
            }
        })

        // The loading state ends first; a null product then makes showProductDetails return
        // without navigating.
        viewModel.getMProductItem().observe(this, Observer { item ->
            hideLoadingState()
            showProductDetails(item)
        })

        // A true value becomes showPdpError(false), which shows the no-internet dialog; false
        // shows the generic server error alert.
        viewModel.isConnectionError().observe(this, Observer { noInternet ->
            hideLoadingState()
            noInternet?.let {
                showPdpError(!it)
            }
        })

        // The map's first key is the rewards count and its value says whether they expire today.
        // For example, {3: true} shows the "3 expiring today" banner, while {0: false} closes the
        // banner.
        viewModel.isRewardsExpiring().observe(this, Observer { badges ->
            if (badges != null && !badges.keys.isEmpty()) {
                val count = badges.keys.first()
                if (count > 0) {
                    showRewardsExpiring(badges[count] == true, count)
                } else {
                    closeRewardsNotification()
                }
            }
        })

        // These two restore the tab index and the interaction flag written in onSaveInstanceState.
        viewModel.getExtraSavedIndPos().observe(this, Observer { position ->
            position?.let {
                currentTabIndex = it
            }
        })

        viewModel.getExtraCheckForOnboarding().observe(this, Observer { enabled ->
            enabled?.let {
                updateCheckForOnBoardingDone(it)
            }
        })
    }

    /**
     * The menu is always reloaded. Extras of the new intent are handled at once only when the
     * pager already has pages.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.loadNavigationMenu()

        if (pagerAdapter == null || pagerAdapter!!.getCount() <= 0) {
            return
        }

        handleIntentExtras(intent)
    }

    /**
     * Forwards shared-element re-entry to the visible tab's fragment when that fragment implements
     * the tab callbacks.
     */
    override fun onActivityReenter(requestCode: Int, data: Intent) {
        if (pagerAdapter != null && binding != null) {
            binding?.dashboardViewPager?.let { pager ->
                val currentFrag = pagerAdapter?.getItem(pager.currentItem) as BaseFragment<*>
                if (currentFrag is TabFragmentCallbacks) {
                    currentFrag.activityReEnter(requestCode, data)
                }
            }
            super.onActivityReenter(requestCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
        // Together with pauseDashboard in onStop, this drives the isDashboardResumed LiveData that
        // tab fragments can observe; the screen is tracked under the current tab's name.
        viewModel.resumeDashboard()
        analyticsTracker.trackScreen(screenName())
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseDashboard()
        isStopped = true
    }

    /**
     * Ignored while interactions are blocked or onboarding is open. Otherwise the tap is tracked
     * and the page is changed, and the page-change listener does the rest of the work.
     */
    override fun onTabClicked(position: Int) {
        if (!interactionsEnabled || onboardingDialog != null) return
        if (binding?.dashboardViewPager != null && pagerAdapter != null) {
            trackNavTabSelected(position)

            binding?.dashboardViewPager?.currentItem = position
        }
    }

    /**
     * Finds the first wallet item in navItems. If there is none, nothing happens. The badge shows
     * only when show is true and the wallet tab is not current; every other case clears it. Counts
     * above 9 need two digits, so the badge switches to a wrap-content circle with 9/10 dp side
     * padding and 4 dp top and bottom; for example, 12 gets the wider shape, while 5 keeps the
     * default layout.
     */
    fun updateWalletBadge(count: Int, show: Boolean) {
        if (navItems == null) return

        var walletIndex: Int? = null
        for (i in navItems!!.indices) {
            if (navItems!!.get(i)?.type == DashboardTab.Wallet) {
                walletIndex = i
                break
            }
        }

        if (walletIndex == null) return

        val tabTextView = binding?.dashboardTabs?.getBadgeView(walletIndex)
        if (walletIndex != currentTabIndex && show && tabTextView != null) {
            tabTextView.setVisibility(View.VISIBLE)
            tabTextView.setText(count.toString())
            if (count > 9) {
                tabTextView.setBackgroundResource(R.drawable.app_solid_circle)
                val layoutParams = tabTextView.getLayoutParams()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tabTextView.setLayoutParams(layoutParams)
                val rightPaddingPx =
                    tabTextView.getResources().getDimension(R.dimen.bbw_size_10dp).toInt()
                val verticalPaddingPx =
                    tabTextView.getResources().getDimension(R.dimen.bbw_size_4dp).toInt()
                val leftPaddingPx =
                    tabTextView.getResources().getDimension(R.dimen.bbw_size_9dp).toInt()
                tabTextView.setPadding(
                    leftPaddingPx,
                    verticalPaddingPx,
                    rightPaddingPx,
                    verticalPaddingPx
                )
            }
            tabTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            // Returns early, leaving the badge shown but without the announcement, if the tab bar
            // is gone.
            val tabLayout: LinearLayout = binding?.dashboardTabs ?: return
            val content = String.format(
                getString(R.string.cd_rewards_offers_notification),
                count.toString()
            )
            tabLayout.setContentDescription(content)
        } else {
            binding?.dashboardTabs?.clearBadge(walletIndex)
        }
    }

    /**
     * Rebuilds the whole tab UI from a menu. Unsupported types are dropped, a tab view is built
     * for each remaining item, and view ids and accessibility text are set. A new pager adapter is
     * installed and its page-change listener is replaced. Once the adapter has loaded,
     * handleAdapterReady finishes the setup.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun displayBottomNavigationMenu(
        tabs: List<DashboardNavItem>,
        tabKeys: Array<String>?
    ) {
        // A mutable copy, so filtering does not touch the caller's list.
        navItems = tabs.toMutableList<DashboardNavItem?>()

        val items: MutableList<TabItemView> = ArrayList<TabItemView>()
        // Drop each tab whose type is not one of the supported ones (from a copy, as the list shrinks)
        run filter@{
            navItems?.toList()?.forEach { item ->
                val matches = ((item?.type == DashboardTab.Home) || (item?.type == DashboardTab.Shop) || (item?.type == DashboardTab.Wishlist) || (item?.type == DashboardTab.Wallet) || (item?.type == DashboardTab.More))
                if (!matches) {
                    navItems?.remove(item)
                }
            }
        }

        for (item in navItems.orEmpty()) {
            if (item == null) continue

            // The third argument is the flag applyTabIcons sets for the current tab; here it is
            // true only for Home.
            val view: TabItemView? = TabItemFactory.createTabItem(
                item, this,
                item.type == DashboardTab.Home
            )
            if (view == null) continue

            items.add(view)
        }

        // With the limit equal to the tab count, the ViewPager keeps every page alive instead of
        // recreating pages on swipes.
        binding?.dashboardViewPager?.setOffscreenPageLimit(items.size)
        binding?.dashboardTabs?.setTabs(items.toTypedArray())

        val menuItemList = navItems ?: return

        for (i in menuItemList.indices) {
            // Returning true consumes the touch, so taps are swallowed while interactions are
            // blocked.
            binding?.dashboardTabs?.getTabView(i)?.setOnTouchListener { v, event -> !interactionsEnabled }

            // Fixed ids let findViewById locate tabs, for example R.id.wallet in the onboarding
            // steps.
            val itemId = when (menuItemList[i]?.type) {
                DashboardTab.Home -> R.id.home
                DashboardTab.Shop -> R.id.shop
                DashboardTab.Wishlist -> R.id.wishlist
                DashboardTab.Wallet -> R.id.wallet
                DashboardTab.More -> R.id.more
                else -> null
            }

            if (itemId != null) {
                binding?.dashboardTabs?.getTabView(i)?.setId(itemId)
            }
            updateTabContentDescription(i, false)
        }
        // The adapter gets the list without nulls, while the listener below indexes the
        // possibly-null list.
        val pagerAdapter = DashboardPagerAdapter(menuItemList.filterNotNull(), supportFragmentManager, this)
        this.pagerAdapter = pagerAdapter

        // Fires once: the listener removes itself. The 500 ms delay on the main looper gives the
        // pages time before the starting tab is selected and launch extras are handled.
        pagerAdapter.setAdapterLoadListener(object : DashboardPagerAdapter.DashboardPagerLoadListener {
            override fun adapterLoadComplete() {
                Handler(Looper.getMainLooper()).postDelayed({
                    handleAdapterReady(menuItemList)
                }, 500)
                this@DashboardActivity.pagerAdapter?.setAdapterLoadListener(null)
            }
        })
        binding?.dashboardViewPager?.setAdapter(this.pagerAdapter)
        // A menu shown again replaces the listener of the tabs shown before, with their list.
        binding?.dashboardViewPager?.clearOnPageChangeListeners()
        binding?.dashboardViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Skipped while interactions are blocked or onboarding is open. Otherwise it updates
            // brightness, the current tab index and type, the wallet badge timer, accessibility
            // text, the secure-window flag and the icons.
            override fun onPageSelected(position: Int) {
                if (!interactionsEnabled || onboardingDialog != null) return

                viewModel.checkBrightness(position)
                currentTabIndex = position
                menuItemList[currentTabIndex]?.type?.let { viewModel.setCurrentNavItemType(it) }

                // Opening the wallet starts the timer that clears its badge after 3 seconds.
                if (menuItemList[currentTabIndex]?.type == DashboardTab.Wallet) {
                    startRewardTimer(currentTabIndex)
                }
                // Only the current tab is described as selected; every other tab gets the plain
                // description.
                for (i in menuItemList.indices) {
                    if (i != currentTabIndex) {
                        updateTabContentDescription(i, false)
                    } else {
                        updateTabContentDescription(currentTabIndex, true)
                    }
                }
                // FLAG_SECURE is cleared when moving to any tab other than Shop and is left
                // untouched on Shop.
                if ((window.attributes.flags and
                            WindowManager.LayoutParams.FLAG_SECURE) != 0
                ) {
                    if (menuItemList[currentTabIndex]?.type != DashboardTab.Shop) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
                // Icons are rebuilt so the selected tab shows its selected look.
                applyTabIcons(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The new menu comes back through the same observer and rebuilds the tabs.
     */
    fun onTabsRefresh() {
        viewModel.loadNavigationMenu()
    }

    /**
     * Opens the in-app web view with the link's relative href, adding a toolbar title only when
     * the link has one.
     */
    override fun showModalWebviewLink(ctaLink: CtaLink, linkData: ModuleItem) {
        val sendIntent = Bundle()
        sendIntent.putString("EXTRA_URL_RELATIVE", ctaLink.href)
        if (!ctaLink.title.isNullOrEmpty()) {
            sendIntent.putString("EXTRA_TOOLBAR_TITLE", ctaLink.title)
        }

        Navigator.navigateTo(this, "ACTIVITY_WEB_VIEW", sendIntent, 2)
    }

    /**
     * A missing or empty href does nothing. Hrefs starting with "http" (which includes "https")
     * open as they are; others, such as "/offers", are first made absolute by
     * LocaleUtils.toAbsoluteUrl.
     */
    override fun showNativeBrowserLink(link: CtaLink?) {
        val href = link?.href
        if (href.isNullOrEmpty()) {
            return
        }

        val url = if (link?.href?.startsWith("http") == true) href else LocaleUtils.toAbsoluteUrl(
            this,
            href
        )
        Navigator.openExternal(this, "ACTION_VIEW", url, false)
    }

    /**
     * An empty href stops here; otherwise the href goes to the video screen.
     */
    override fun showVideoLink(link: CtaLink) {
        if (link.href?.isEmpty() == true) {
            return
        }

        val sendIntent = Bundle()
        sendIntent.putString("EXTRA_VIDEO_URL", link.href)
        Navigator.navigateTo(this, "ACTIVITY_VIDEO", sendIntent, 2)
    }

    /**
     * Same as the link-based overload, but the caller supplies the URL and title directly; an
     * empty title is left out.
     */
    override fun showModalWebviewLink(url: String, pageTitle: String, linkData: ModuleItem?) {
        val sendIntent = Bundle()
        sendIntent.putString("EXTRA_URL_RELATIVE", url)
        if (pageTitle.isNotEmpty()) {
            sendIntent.putString("EXTRA_TOOLBAR_TITLE", pageTitle)
        }

        Navigator.navigateTo(this, "ACTIVITY_WEB_VIEW", sendIntent, 2)
    }

    /**
     * When a module item and a click behaviour are present, the selection is tracked. The link
     * type is the behaviour's first word, for example "Shop Tab Link" becomes "Shop", and the
     * entry point is the current tab's type, falling back to the from-home string. The link is
     * then handed to the view model, and the getLbaModuleLinkItem observer is where link types are
     * dispatched.
     */
    override fun resolveCTALink(
        link: CtaLink,
        linkData: ModuleItem?,
        categoryName: String?,
        recommendationType: String?,
        productId: String?
    ) {
        if (linkData != null && !link.clickBehaviourType.isNullOrEmpty()) {
            val behaviorToFind = link.clickBehaviourType?.split(" ")?.first()

            val fullScreen =
                if (navItems != null) navItems!!.get(currentTabIndex)?.type.toString() else null
            analyticsTracker.trackModuleSelectedEvent(
                entryPoint = fullScreen ?: getString(R.string.from_home),
                moduleName = linkData.path?.let { AppUtils.getModuleName(it) } ?: " ",
                moduleItemType = AppUtils.getModuleItemType(linkData) ?: " ",
                position = categoryName ?: " ",
                totalModules = recommendationType ?: " ",
                ctaSelectedDescription = productId,
                ctaLinkType = behaviorToFind,
                ctaDestination = link.href,
                navPath = linkData.navPath ?: ""
            )
        }

        // When the app has no shop navigation, a shop-tab link is rewritten in place to open in
        // the browser instead.
        if (!link.clickBehaviourType.isNullOrEmpty() && !AppUtils.isContainShopNavigation(this) && link.clickBehaviourType == "Shop Tab Link") {
            link.clickBehaviourType = "Browser Link"
        }

        viewModel.resolveCTAItem(link, linkData)
    }

    /**
     * The offer variant of resolveCTALink. It is tracked with offer fields and has no shop-link
     * rewrite; a null link is still passed on to the view model.
     */
    override fun resolveCTALinkFromOffer(
        link: CtaLink?,
        linkData: ModuleItem?,
        categoryName: String?,
        recommendationType: String?,
        productId: String?
    ) {
        if (linkData != null && link != null && !link.clickBehaviourType.isNullOrEmpty()) {
            val behaviorToFind = link.clickBehaviourType?.split(" ")?.first()
            analyticsTracker.trackOfferModuleSelectedEvent(
                moduleTitle = AppUtils.getModuleName(linkData.path ?: ""),
                modulePosition = categoryName,
                totalModuleDisplayed = recommendationType,
                ctaLinkType = behaviorToFind,
                ctaDestination = link.href,
                redemptionFilter = productId,
                navPath = linkData.navPath
            )
        }
        viewModel.resolveCTAItem(link, linkData)
    }

    override fun navigateToTab(type: DashboardTab) {
        navigateToTab(type, null)
    }

    /**
     * Uses the first tab of the given type; a missing menu or type is a no-op. The pager and tab
     * bar are moved, a non-empty deep path is handed to the tab's fragment, and the switch is
     * tracked.
     */
    override fun navigateToTab(type: DashboardTab, deepPath: String?) {
        val navItems = navItems ?: return
        val index = navItems.indices.firstOrNull { navItems[it]?.type == type } ?: return

        binding?.dashboardViewPager?.currentItem = index
        binding?.dashboardTabs?.setTabSelected(index)

        val fragment = pagerAdapter?.getItem(index) as BaseFragment<*>
        if (fragment is TabFragmentCallbacks && !deepPath.isNullOrEmpty()) {
            fragment.setDeepLinkData(deepPath, null)
        }

        updateTrackerTab(navItems.get(index), deepPath)
    }

    override fun enableAirplaneMode() {
        // Shows the progress overlay only; hideLoadingState removes it.
        showProgress()
    }

    override fun hideLoadingState() {
        hideProgress()
    }

    /**
     * Each call creates a new dialog and registers this activity for its clicks.
     */
    override fun showOnboardingForRewardsCard(position: Int) {
        onboardingDialog = OnboardingDialog()
        onboardingDialog!!.setOnClickCallbackListener(this)
        val onboardingView = currentViewForOnboarding
        // Position 1 targets the my-card view and position 2 targets the wallet tab. Without its
        // view (or at any other position) nothing is shown and the dialog is dropped, so that it
        // does not block tab taps.
        if (position == 1 && onboardingView != null) {
            onboardingDialog?.setViewAndMessage(
                onboardingView,
                OnboardingView.HighlightType.TYPE_DEFAULT,
                getString(R.string.my_card_onboarding_message)
            )
            onboardingDialog?.show(
                supportFragmentManager,
                OnboardingDialog::class.java.getSimpleName()
            )
        } else if (position == 2 && findViewById<View?>(R.id.wallet) != null) {
            onboardingDialog?.setViewAndMessage(
                findViewById<View>(R.id.wallet),
                OnboardingView.HighlightType.TYPE_INITIAL,
                getString(R.string.wallet_onboarding_message)
            )
            onboardingDialog?.show(
                supportFragmentManager,
                OnboardingDialog::class.java.getSimpleName()
            )
        } else {
            onboardingDialog = null
        }

    }

    /**
     * Opens product details for the item fetched by the PDP deep link; a null item does nothing.
     */
    override fun showProductDetails(wishListItem: WishlistProductItem?) {
        if (wishListItem == null) {
            return
        }

        val launchIntent = ProductDetailsActivity.createArgs(
            wishListItem, "PARENT",
            "Product Details",
            "PDP_ENTRY_DEEP"
        )
        Navigator.navigateTo(this, "ACTIVITY_PRODUCT_DETAILS", launchIntent, 1)
    }

    /**
     * The view model saves its own state into the same bundle after these two values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("EXTRA_SAVED_IND_POS", currentTabIndex)
        outState.putBoolean("EXTRA_CHECK_FOR_ONBOARDING", interactionsEnabled)
        viewModel.saveInstanceState(outState)
    }

    /**
     * Data from a stopped screen is handled by the check below. Empty data is ignored. Otherwise
     * the currently selected tab is mapped into the new list and navItems is replaced. On a full
     * reload, that index goes into the cache as "NAV_POSITION", and the activity finishes without
     * animation and starts a new dashboard, whose onCreate restores the tab. Other load types only
     * replace navItems.
     */
    override fun deliverNavigationData(
        navigationData: List<DashboardNavItem>,
        navigationLoadStatus: Pair<NavLoadType, Boolean>
    ) {

        // A full reload while stopped is kept in the cache (NAVIGATION_STATUS) instead of finishing and
        // relaunching an activity the user cannot see.
        if (isStopped && navigationLoadStatus.first == NavLoadType.FULL_RELOAD) {
            BBWApplication.getInstance().lbDataKit.lruCache.set("NAVIGATION_STATUS", navigationLoadStatus)
            return
        }

        if (!navigationData.isEmpty()) {
            val currentTab = currentTabIndexIn(navigationData)

            navItems = navigationData.toMutableList<DashboardNavItem?>()

            when (navigationLoadStatus.first) {
                NavLoadType.FULL_RELOAD -> {
                    viewModel.loadNavigationMenu()
                    BBWApplication.getInstance().lbDataKit.lruCache
                        .set("NAV_POSITION", currentTab)
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                    Navigator.startClearing(this, "ACTIVITY_DASHBOARD", null, 0, true)

                }
                else -> {}
            }
        }
    }

    /**
     * Finds where the selected tab's type sits in the new list. For example, if selected index 2
     * is Wallet in the old list and Wallet is at index 3 in the new one, this returns 3. It
     * returns 0 when nothing is selected, navItems is null or the type no longer exists.
     */
    private fun currentTabIndexIn(navigationData: List<DashboardNavItem>): Int {
        val currentNavItem = binding?.dashboardTabs?.currentSelectedItem
        if (navItems != null && currentNavItem != null) {
            val navItem = navItems!!.get(currentNavItem.toInt())?.type
            for (item in navigationData) {
                if (navItem == item.type) {
                    return navigationData.indexOf(item)
                }
            }
        }

        return 0
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding?.dashboardViewPager?.currentItem == 0) {
            finishAffinity()
        } else {
            binding?.dashboardViewPager?.currentItem = 0
            binding?.dashboardTabs?.setTabSelected(0)
        }
    }

    /**
     * Acts only if the dialog is attached. State loss is allowed so it can run after
     * onSaveInstanceState. Clearing the reference unblocks tabs, and a banner held back during
     * onboarding is shown now.
     */
    override fun dismissOnboarding() {
        if (onboardingDialog != null && onboardingDialog!!.isAdded) {
            onboardingDialog!!.dismissAllowingStateLoss()
            onboardingDialog = null
            if (this.rewardsCount > 0) {
                showRewardsExpiring(this.rewardsExpiringToday, this.rewardsCount)
            }
        }
    }

    /**
     * Delegates to the fragment of the visible page; nothing happens before the adapter and
     * binding exist.
     */
    override fun displayInAppReviewDialog() {
        val pagerAdapter = pagerAdapter ?: return
        val binding = binding ?: return

        (pagerAdapter.getItem(binding.dashboardViewPager.currentItem) as BaseFragment<*>)
            .displayAppReviewDialog()
    }

    override fun showNativeLink(link: String) {
        resolveNativeLink(link)
    }

    /**
     * Shows the badge view at the given position without changing its text, or clears it.
     */
    override fun setWalletNotification(pos: Int, show: Boolean) {
        if (show) binding?.dashboardTabs?.getBadgeView(pos)?.visibility = View.VISIBLE
        else binding?.dashboardTabs?.clearBadge(pos)
    }

    override fun showNativeLink(link: CtaLink) {
        if (!link.href.isNullOrEmpty()) {
            resolveNativeLink(link.href)
        }
    }

    /**
     * Splits the path on "|". "WALLET|MY_REWARDS" becomes handleDeepLink("WALLET", "MY_REWARDS"),
     * and "SHOP" becomes handleDeepLink("SHOP", null); parts after the second are ignored.
     */
    override fun resolveNativeLink(deepPath: String?) {
        val parts =
            deepPath?.split("\\|".toRegex())?.toTypedArray()
        if (parts != null) {
            if (parts.size > 1) {
                handleDeepLink(parts[0], parts[1])
            } else if (parts.size > 0) {
                handleDeepLink(parts[0], null)
            }
        }
    }

    /**
     * "PDP" fetches the product whose reference is the second part. Otherwise each tab is checked
     * in order, comparing first its own path and then its submenu paths, case-insensitively, and
     * the first match wins. A tab match passes the second part to the fragment, while a submenu
     * match passes the path itself plus the submenu item's type. With no match, nothing changes.
     */
    override fun handleDeepLink(tabPath: String?, routeOrRef: String?) {
        if (tabPath?.isEmpty() == true) return

        if ("PDP" == tabPath) {
            dismissDialogs(supportFragmentManager)
            viewModel.getProductDetails(routeOrRef)
            return
        }
        val items = navItems ?: return
        for (i in items.indices) {
            val tabPathItem = items[i]?.path ?: continue
            if (tabPathItem.equals(tabPath, ignoreCase = true)) {
                binding?.dashboardViewPager?.setCurrentItem(i, false)
                binding?.dashboardTabs?.setTabSelectedNoAnimation(i)
                val fragment = pagerAdapter?.getItem(i) as BaseFragment<*>
                if (fragment is TabFragmentCallbacks && !routeOrRef.isNullOrEmpty()
                ) {
                    dismissDialogs(supportFragmentManager)
                    fragment.setDeepLinkData(
                        routeOrRef,
                        null
                    )
                }
                return
            }
            val subMenu = items[i]?.subMenu
            if (!subMenu.isNullOrEmpty()) {
                val index = subMenu.indexOfFirst { it.path.equals(tabPath, ignoreCase = true) }
                if (index >= 0) {
                    val subMenuType = subMenu[index].type
                    binding?.dashboardViewPager?.setCurrentItem(i, false)
                    binding?.dashboardTabs?.setTabSelectedNoAnimation(i)

                    val fragment = pagerAdapter?.getItem(i) as BaseFragment<*>
                    if (fragment is TabFragmentCallbacks && !tabPath.isNullOrEmpty()
                    ) {
                        dismissDialogs(supportFragmentManager)
                        fragment.setDeepLinkData(
                            tabPath,
                            subMenuType
                        )
                    }
                    return
                }
            }
        }
    }

    /**
     * The current tab's text, used as the analytics screen name; empty when there is no menu, no
     * pager or an out-of-range position.
     */
    fun screenName(): String {
        val position = binding?.dashboardViewPager?.currentItem
        val navItems = navItems
        if (navItems != null && position != null && navItems.size > position) {
            return navItems.get(position)?.text ?: ""
        }
        return ""
    }

    /**
     * The view model is told the brightness state for the current page once pages exist; the
     * screen brightness changes either way.
     */
    override fun setToMaxBrightness(enable: Boolean) {
        if (pagerAdapter != null) {
            binding?.dashboardViewPager?.let { pager ->
                viewModel.updateBrightness(pager.currentItem, enable)
            }
        }
        UIHelper.updateScreenBrightness(this, enable)
    }

    override fun updateCheckForOnBoardingDone(enabled: Boolean) {
        // Also fed by the restored-state observer, which puts back the saved value after
        // recreation.
        interactionsEnabled = enabled
    }

    override fun getCurrentNavItem(): LiveData<DashboardTab>? {
        return viewModel.getCurrentNavItem()
    }

    override fun isDashboardResumed(): LiveData<Boolean>? {
        return viewModel.isDashboardResumed()
    }

    override fun updateOnboardingTooltipPosition() {
        // Re-anchors the open dialog to the stored view after that view moves.
        onboardingDialog?.pushContentOnViewUpdate(currentViewForOnboarding)
    }

    /**
     * Offline shows the no-internet error dialog; online shows a dismiss-only alert with the
     * generic server error, the button text upper-cased in the current locale.
     */
    override fun showPdpError(isOnline: Boolean) {
        if (!isOnline) {
            showErrorDialog(
                getString(R.string.no_internet_dialog_message)
            )
        } else {
            showAlertDialog(
                null,
                getString(R.string.generic_server_error_message),
                getString(R.string.button_dismiss).uppercase(
                    LocaleUtils.currentLocale()
                ),
                null,
                View.OnClickListener { v -> dismissAlertDialog() },
                null
            )
        }
    }

    /**
     * Runs only when the badge at that position is visible. Interval and total are both 3000 ms,
     * so onFinish runs once after 3 seconds; it clears the badge and tells the view model the
     * wallet was seen.
     */
    private fun startRewardTimer(position: Int) {
        val view = binding?.dashboardTabs?.getBadgeView(position)
        if (view != null && view.getVisibility() == View.VISIBLE) {
            countDownTimer = object : CountDownTimer(3000, 3000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    cancelRewardTimer()
                    updateWalletBadge(0, false)
                    viewModel.markWalletNavSeen()
                }
            }.start()
        }
    }

    private fun cancelRewardTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }

    /**
     * Shows the banner only when the view model reports onboarding already shown and no dialog is
     * open. It picks one of four messages from today versus soon and one versus many; for example,
     * (false, 2) shows the "2 expiring soon" message. Otherwise the values are stored for
     * dismissOnboarding to replay.
     */
    override fun showRewardsExpiring(expireToday: Boolean, rewardsCount: Int) {
        if (viewModel.isOnBoardingShown() && onboardingDialog == null) {
            if (expireToday) {
                if (rewardsCount == 1) {
                    binding?.notificationBar?.show(getString(R.string.single_reward_expiring_today))
                } else {
                    binding?.notificationBar?.show(
                        getString(
                            R.string.multiple_reward_expiring_today,
                            rewardsCount
                        )
                    )
                }
            } else {
                if (rewardsCount == 1) {
                    binding?.notificationBar?.show(getString(R.string.single_reward_expiring_soon))
                } else {
                    binding?.notificationBar?.show(
                        getString(
                            R.string.multiple_reward_expiring_soon,
                            rewardsCount
                        )
                    )
                }
            }
            return
        }
        this.rewardsExpiringToday = expireToday
        this.rewardsCount = rewardsCount
    }

    override fun closeRewardsNotification() {
        binding?.notificationBar?.hide()
    }

    /**
     * Rebuilds the tab item for every page with its selected state and applies that item's icon to
     * each SimpleDraweeView child. This relies on each tab view being a RelativeLayout whose first
     * child is a RelativeLayout.
     */
    private fun applyTabIcons(currentTabIndex: Int) {
        val totalTabCount = binding?.dashboardViewPager?.adapter?.count ?: 0
        for (i in 0..<totalTabCount) {
            val fl = binding?.dashboardTabs?.getTabView(i) as RelativeLayout
            val cl = fl.getChildAt(0) as RelativeLayout
            for (j in 0..<cl.getChildCount()) {
                val v = cl.getChildAt(j)
                val tabItem = navItems?.get(i)?.let { TabItemFactory.createTabItem(it, this, i == currentTabIndex) }

                if (tabItem != null && v is SimpleDraweeView) {
                    TabItemFactory.applyIcon(tabItem, v, this)
                }
            }
            binding?.dashboardTabs?.invalidate()
        }
    }

    /**
     * Non-back keys and tabs without the callbacks fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (pagerAdapter != null) {
            val pager = binding?.dashboardViewPager
            if (pager != null) {
                val tab =
                    pagerAdapter?.getItem(pager.currentItem) as BaseFragment<*>
                if (keyCode == KeyEvent.KEYCODE_BACK && tab is TabFragmentCallbacks) {
                    // For the back key the tab's handler is tried first; the default handling runs
                    // only when the tab does not consume it.
                    return tab.onBackKeyPress() || super.onKeyDown(
                        keyCode,
                        event
                    )
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The tab text gets its first letter title-cased in Locale.ROOT; for example, "shop" is logged
     * as "Shop", and a null or empty text is logged as "Home".
     */
    @SuppressLint("DefaultLocale")
    private fun trackNavTabSelected(position: Int) {
        val navItems = navItems ?: return
        val tabNameId = navItems.get(position)?.text

        val properties = AnalyticsProperties()
        properties.put(
            "Tab",
            tabNameId.takeIf { !it.isNullOrEmpty() }?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            } ?: "Home"
        )

        analyticsTracker.trackCustomEvent("Nav Tab Selected", properties)
    }

    /**
     * Copies the three extras into the pending fields and removes them from the intent so they are
     * not handled twice, then sets the one-shot onboarding skip. Only one action runs, in priority
     * order: CTA, then deep path, then tab type. The pending fields are cleared afterwards.
     */
    private fun handleIntentExtras(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            pendingCtaFromIntent = extras.getParcelable(EXTRA_CTA)
            pendingDeepPathFromIntent = extras.getString(EXTRA_DEEP_PATH)
            pendingNavTypeFromIntent = extras.getParcelable(EXTRA_NAV_TYPE)

            intent.removeExtra(EXTRA_NAV_TYPE)
            intent.removeExtra(EXTRA_DEEP_PATH)
            intent.removeExtra((EXTRA_CTA))

            skipOnboardingCheck = true
        }

        val cta = pendingCtaFromIntent
        val navType = pendingNavTypeFromIntent

        when {
            cta != null -> resolveCTALink(cta, null, null, null, null)
            !pendingDeepPathFromIntent.isNullOrEmpty() -> {
                resolveNativeLink(pendingDeepPathFromIntent)
            }
            navType != null -> {
                navigateToTab(navType)
            }
        }

        pendingCtaFromIntent = null
        pendingDeepPathFromIntent = null
        pendingNavTypeFromIntent = null
    }

    /**
     * Runs once per adapter, after the load delay. The restored position is applied first, then
     * the tab bar and its accessibility text are synced. Launch extras are handled next and may
     * move to another tab, and finally brightness and the current tab type are reported to the
     * view model.
     */
    private fun handleAdapterReady(menuItemList: List<DashboardNavItem?>) {

        if (savedPosition != 0) {
            currentTabIndex = savedPosition
            binding?.dashboardViewPager?.currentItem = currentTabIndex
            savedPosition = 0
        }
        binding?.dashboardTabs?.setTabSelectedNoAnimation(currentTabIndex)
        updateTabContentDescription(currentTabIndex, true)

        handleIntentExtras(intent)

        if (binding?.dashboardViewPager != null && pagerAdapter != null) {
            binding?.dashboardViewPager?.currentItem?.let { viewModel.checkBrightness(it) }
            val currentDashboardTab = menuItemList[currentTabIndex]
            currentDashboardTab?.type?.let { viewModel.setCurrentNavItemType(it) }
        }
    }

    /**
     * Logs the tab selection under its text; a deep path of "WALLET_MY_REWARDS", in any case, also
     * logs the tracker event.
     */
    private fun updateTrackerTab(selectedDashboardNavItem: DashboardNavItem?, deepPath: String?) {
        if (selectedDashboardNavItem == null) return

        selectedDashboardNavItem.text?.let { analyticsTracker.trackCustomEvent("Nav Tab Selected", "Tab", it) }
        if (!deepPath.isNullOrEmpty() && deepPath.equals("WALLET_MY_REWARDS", ignoreCase = true)) {
            analyticsTracker.trackCustomEvent("Tracker Selected")
        }
    }

    /**
     * Sets text such as the tab name followed by the selected or plain tab string; positions
     * without a tab view are skipped.
     */
    private fun updateTabContentDescription(position: Int, isSelected: Boolean) {
        if (navItems == null) return

        val tabView = binding?.dashboardTabs?.getTabView(position) ?: return

        val tabName = navItems!!.get(position)?.text
        val status: String = if (isSelected) {
            getString(R.string.cd_tab_selected)
        } else {
            getString(R.string.cd_tab)
        }
        tabView.setContentDescription("$tabName $status")
    }

    /**
     * Intent extra keys read by both hasLaunchTarget and handleIntentExtras.
     */
    companion object {
        private const val EXTRA_CTA = "EXTRA_CTA"
        private const val EXTRA_DEEP_PATH = "EXTRA_DEEP_PATH"
        private const val EXTRA_NAV_TYPE = "EXTRA_NAV_TYPE"
    }
}
