/*
 * Shows the home screen as a pull-to-refresh list of content modules and handles the header,
 * module and autoplay-video events that HomeModuleAdapter reports back to it. Module data, the
 * user name and profile attributes arrive from HomeFragmentViewModel LiveData observed in
 * onCreateView. setModules fills the adapter and then applies any pending deep-link scroll that
 * setDeepLinkData stored. Clicks are passed to the host activity through the
 * DashboardActivityContract taken in onAttach. Autoplay videos start and pause as the list's
 * scroll state changes, and the scroll listener, the click callbacks, activityReEnter and onPause
 * all share the autoPlayViewHolders set and the isAutoPlayVideoUnmuted flag.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.VideoActivity
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.ChangingRecyclerLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentHomeLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.HomeFragmentViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.AutoPlayVideoModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.HeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.MosaicModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.ModuleListener

class HomeFragment() : BaseFragment<FragmentHomeLayoutBinding>(), DashboardFragment, HeaderViewHolder.HeaderActionListener, ModuleActionListener, ModuleListener {

    /**
     * Backing field for myCardExpanded; onCreate writes it directly, so a restored state does not
     * rerun the setter's brightness change or analytics event.
     */
    private var cardExpanded: Boolean = false

    /**
     * Setting this updates the backing field and asks the host activity to change brightness to
     * match, but it records a rewards-card view event only when the card expands, not when it
     * collapses.
     */
    override var myCardExpanded: Boolean
        get() = cardExpanded
        set(value) {
            cardExpanded = value
            dashboardContract?.setToMaxBrightness(value)
            if (value) analyticsTracker.trackViewMyRewardsCardEvent("Home")
        }

    /**
     * This flag, the three status flags and rewardsCount below are written to the saved-state
     * bundle in onSaveInstanceState and read back in onCreate under the same keys, so they survive
     * the fragment being recreated.
     */
    override var trackerAnimated = false

    override var rewardsAnimatedStatus = false

    override var rewardsErrorStatus = false

    override var trackerDataErrorStatus = false

    /**
     * Starts at -2, and onCreate uses the same value as the default when the saved bundle lacks
     * the key.
     */
    override var rewardsCount: Int = -2

    private val viewModel: HomeFragmentViewModel by viewModels(factoryProducer = ViewModelFactoryProvider)
    /**
     * Set in onAttach from the host activity; every call through it is null-safe, so callbacks
     * before attach do nothing.
     */
    private var dashboardContract: DashboardActivityContract? = null
    private var moduleAdapter: HomeModuleAdapter? = null
    /**
     * Last filtered module list, kept so handleSubMenuItemType can search it for a module whose
     * path matches deepLinkPath.
     */
    private var modules: Array<LBAModuleItem>? = null
    /**
     * Pending deep-link module path; it is cleared once used, so the matching scroll happens only
     * once.
     */
    private var deepLinkPath: String? = null
    var layoutManager: ChangingRecyclerLayoutManager? = null
    /**
     * Holds the dy of the latest onScrolled call; its sign picks the scan direction when the
     * scroll state changes.
     */
    var scrollY: Int = 0
    /**
     * Shared unmute flag: passed when starting playback from a scroll, and checked in
     * activityReEnter, onAutoPlayVideoPlayPauseClicked and onPause.
     */
    var isAutoPlayVideoUnmuted: Boolean = false

    companion object {
        /**
         * The module path goes into the arguments bundle under EXTRA_MODULE_PATH, so like any
         * fragment argument it is kept when the fragment is recreated.
         */
        fun newInstance(modulePath: String?): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString("EXTRA_MODULE_PATH", modulePath)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only when a saved bundle exists; each key and default here must match what
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            cardExpanded = savedInstanceState.getBoolean("EXTRA_MY_CARD_STATE", false)
            trackerAnimated = savedInstanceState.getBoolean("EXTRA_TRACKER_ANIMATED", false)
            rewardsAnimatedStatus = savedInstanceState.getBoolean("EXTRA_REWARDS_ANIMATED", false)
            rewardsErrorStatus = savedInstanceState.getBoolean("EXTRA_REWARDS_ERRORS", false)
            trackerDataErrorStatus = savedInstanceState.getBoolean("EXTRA_TRACKER_DATA", false)
            rewardsCount = savedInstanceState.getInt("EXTRA_REWARDS_COUNT", -2)
        }
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again each time the view is recreated.
        observeViewModel()
        return bindAndInflateView(inflater, R.layout.fragment_home_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.homeRefreshView?.mProgress?.setStrokeWidth(2)
        binding?.homeRefreshView?.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_white))
        // A new layout manager is built each time the view is created and kept in layoutManager,
        // so updateScroll can switch scrolling on or off through it.
        layoutManager = ChangingRecyclerLayoutManager(requireActivity())
        layoutManager?.setItemPrefetchEnabled(true)
        layoutManager?.initialPrefetchItemCount = 3
        binding?.homeModuleRecyclerView?.layoutManager = layoutManager
        // The adapter reports header, module and autoplay events back to this fragment through
        // three listeners; onPause clears the module listener and onResume sets it again.
        moduleAdapter = HomeModuleAdapter(requireActivity())
        moduleAdapter?.setHeaderActionListener(this)
        moduleAdapter?.setModuleActionListener(this)
        moduleAdapter?.setModuleListener(this)
        binding?.homeModuleRecyclerView?.setHasFixedSize(true)
        binding?.homeModuleRecyclerView?.adapter = moduleAdapter

        binding?.topBrandedBar?.appStoresIcon?.setOnClickListener { onAppStoresIconClicked(it) }
        // Pulling down asks the view model to reload modules and loyalty data; the spinner stops
        // when removePullToRefreshEvent fires.
        binding?.homeRefreshView?.setOnRefreshListener { onPullToRefresh() }
        binding?.topBrandedBar?.txtHeading?.requestFocus()
        binding?.topBrandedBar?.appStoresIcon?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
                binding?.homeModuleRecyclerView?.requestFocus()
                return true
            }
        }
        binding?.homeModuleRecyclerView?.let { recyclerView ->
            layoutManager?.let { manager ->
                moduleAdapter?.let { adapter ->
                    startTracking(recyclerView, manager, adapter, true)
                }
            }
        }
        binding?.run {
            homeModuleRecyclerView?.run {
                // Autoplay decisions are made only when the scroll state changes, using the dy
                // that onScrolled recorded to tell the direction.
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@HomeFragment.scrollY = dy
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Requires the list's layout manager to be a LinearLayoutManager; any
                        // other type makes this cast throw.
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        var autoPlayViewHolder: AutoPlayVideoModuleViewHolder? = null
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val recyclerViewRectangle = Rect()
                        recyclerView.getGlobalVisibleRect(recyclerViewRectangle)
                        // A positive dy scans the visible items from top to bottom. A holder that
                        // newly starts first pauses every tracked holder, so the lowest qualifying
                        // video in the scan ends up playing. The upward branch scans from bottom
                        // to top, so there the highest one wins.
                        if (this@HomeFragment.scrollY > 0) {
                            //Scrolling Down//
                            for (pos in firstVisibleItemPosition..lastVisibleItemPosition) {
                                // Rows that are not autoplay holders cast to null, and holders
                                // that are not in the revealed-or-normal state are also skipped.
                                autoPlayViewHolder = (recyclerView.findViewHolderForAdapterPosition(pos)) as? AutoPlayVideoModuleViewHolder
                                if (autoPlayViewHolder?.isRevealedOrNormalModule() == true) {
                                    val itemViewRectangle = Rect()
                                    val ite = linearLayoutManager.findViewByPosition(pos)
                                    ite?.getGlobalVisibleRect(itemViewRectangle)
                                    //Get Visibility Percentage of View at Adapter position//
                                    val visibilityPercentageOfView = UIHelper.getVisiblePercentage(ite, Pair(recyclerViewRectangle.top, recyclerViewRectangle.bottom), Pair(itemViewRectangle.top, itemViewRectangle.bottom))

                                    // Distance of the item's top below the list's top, scaled by
                                    // the list's bottom coordinate with integer division. Example:
                                    // list top 200, bottom 2000 and item top 500 give (300 * 100)
                                    // / 2000 = 15, which is 20 or less, so a card that is not
                                    // large is paused.
                                    val visibilityFromTop = ((itemViewRectangle.top - recyclerViewRectangle.top) * 100) / recyclerViewRectangle.bottom
                                    val shouldPlayBasedOnLargeCardTrigger = UIHelper.isItemViewLarge(ite, recyclerViewRectangle.height())

                                    //A large view that is fully visible is left as it is//
                                    if (!shouldPlayBasedOnLargeCardTrigger || visibilityPercentageOfView < 100) {
                                        // In the top band (20 or less) a card that is not large is
                                        // dropped from the tracked set and paused if it is
                                        // playing; large cards and cards lower down fall through
                                        // to the 35 percent threshold.
                                        if ((visibilityFromTop <= 20) && !shouldPlayBasedOnLargeCardTrigger) {
                                            autoPlayViewHolders.remove(autoPlayViewHolder)
                                            if (autoPlayViewHolder.isPlaying()) {
                                                autoPlayViewHolder.playOrPause(false, false)
                                            }
                                        } else {
                                            when {
                                                // At 35 or more the holder starts unless it is
                                                // already playing; below 35 it is removed from the
                                                // set and paused. For example, 40 starts it and 30
                                                // pauses it.
                                                visibilityPercentageOfView >= 35 -> {
                                                    playPauseWhenVisibilityGreaterThanMinimum(autoPlayViewHolders, autoPlayViewHolder)
                                                }
                                                visibilityPercentageOfView < 35 -> {
                                                    pauseWhenVisibilityLessThanMinimum(autoPlayViewHolders, autoPlayViewHolder)
                                                }
                                            }
                                        }

                                    }


                                }


                            }

                        } else {
                            //Scrolling Up//
                            for (pos in lastVisibleItemPosition downTo firstVisibleItemPosition) {
                                // Scrolling up, or a last dy of zero, applies only the 35
                                // threshold, with no top-band or large-card check.
                                autoPlayViewHolder = (recyclerView.findViewHolderForAdapterPosition(pos)) as? AutoPlayVideoModuleViewHolder
                                if (autoPlayViewHolder?.isRevealedOrNormalModule() == true) {
                                    val ite = linearLayoutManager.findViewByPosition(pos)
                                    val itemViewRectangle = Rect()
                                    ite?.getGlobalVisibleRect(itemViewRectangle)

                                    val visibilityPercentageOfView = UIHelper.getVisiblePercentage(ite, Pair(recyclerViewRectangle.top, recyclerViewRectangle.bottom), Pair(itemViewRectangle.top, itemViewRectangle.bottom))
                                    when {
                                        visibilityPercentageOfView >= 35 -> {
                                            playPauseWhenVisibilityGreaterThanMinimum(autoPlayViewHolders, autoPlayViewHolder)
                                        }
                                        visibilityPercentageOfView < 35 -> {
                                            pauseWhenVisibilityLessThanMinimum(autoPlayViewHolders, autoPlayViewHolder)
                                        }
                                    }


                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Holders this fragment has started from the scroll listener, so the earlier ones can be
     * paused before another starts. Holders leave the set only through the two pause paths in the
     * scroll listener.
     */
    private var autoPlayViewHolders: HashSet<AutoPlayVideoModuleViewHolder> = HashSet()
    /**
     * Removes the holder from the tracked set even if it was idle, then pauses it only if it is
     * playing, so an idle holder is left as it is.
     */
    fun pauseWhenVisibilityLessThanMinimum(setOfViews: HashSet<AutoPlayVideoModuleViewHolder>, autoPlayViewHolder: AutoPlayVideoModuleViewHolder) {
        setOfViews.remove(autoPlayViewHolder)
        autoPlayViewHolder.let {
            if (it.isPlaying()) it.playOrPause(false, false)
        }
    }

    /**
     * Does nothing when the holder is already playing, so repeated scroll settles do not restart
     * it. Otherwise every tracked holder is paused, and this one is added to the set and played
     * with the current unmute flag.
     */
    fun playPauseWhenVisibilityGreaterThanMinimum(setOfViews: HashSet<AutoPlayVideoModuleViewHolder>, autoPlayViewHolder: AutoPlayVideoModuleViewHolder) {
        autoPlayViewHolder.run {
            if (!isPlaying()) {
                setOfViews.forEach {
                    it.playOrPause(false, false)
                }
                setOfViews.add(autoPlayViewHolder)
                autoPlayViewHolder.playOrPause(true, isAutoPlayVideoUnmuted)
            }
        }
    }

    override fun onBackKeyPress(): Boolean {
        return false
    }

    /**
     * Reads the EXTRA_MODULE_ITEM and EXTRA_MODULE_POSITION keys that onAutoPlayModuleSelected
     * puts into its VideoActivity intent; it acts only on result code 19283 with extras present
     * and a live binding.
     */
    override fun activityReEnter(resultCode: Int, data: Intent) {
        if (data.extras != null && binding != null) {
            if (resultCode == 19283) {
                // The extras class loader must be set so the LBAModuleItem Parcelable can be read
                // back from the bundle.
                data.setExtrasClassLoader(LBAModuleItem::class.java.classLoader)
                // Because extras are non-null here, getInt yields 0 when the key is missing.
                val pos = data.extras?.getInt("EXTRA_MODULE_POSITION")
                val updatedItem = data.extras?.getParcelable<LBAModuleItem>("EXTRA_MODULE_ITEM")
                updatedItem?.run {
                    if (pos != null) {
                        // findViewHolderForAdapterPosition returns null for an item that is not
                        // currently laid out, and then the update is dropped.
                        val autoPlayVideoModuleViewHolder = binding?.homeModuleRecyclerView?.findViewHolderForAdapterPosition(pos) as? AutoPlayVideoModuleViewHolder
                        autoPlayVideoModuleViewHolder?.run {
                            setAutoPlayUpdates(updatedItem)
                            // Turns sound back on for the returned holder when the shared flag
                            // says autoplay was unmuted, matching the muting done in onPause.
                            if (isAutoPlayVideoUnmuted) autoPlayVideoModuleViewHolder.muteOrUnmute(true)
                        }
                    }
                }
            }
        }
    }

    override fun checkForOnboardingInfo(v: View) {
        dashboardContract?.checkForOnboardingInfo(v)
    }

    override fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>? {
        return dashboardContract?.getCurrentNavItem()
    }

    override fun getModuleNavParent(): LBAMenuItem.NavMenuItemType {
        return LBAMenuItem.NavMenuItemType.Home
    }

    /**
     * The path is always stored, but it is applied now only if the adapter already has items;
     * otherwise setModules applies it when modules arrive, and that later call passes no sub-menu
     * type, so only the path-based scroll can happen.
     */
    override fun setDeepLinkData(deepLinkData: String, subMenuType: LBASubMenuItem.SubMenuItemType?) {
        deepLinkPath = deepLinkData
        if (moduleAdapter != null && moduleAdapter!!.itemCount > 0) {
            handleSubMenuItemType(subMenuType)
        }
    }

    private fun handleSubMenuItemType(subMenuType: LBASubMenuItem.SubMenuItemType?) {
        subMenuType?.run {
            when (this) {
                // Scrolls to adapter position 2, clears any pending path and opens the rewards
                // activity with request code 2; all other sub-menu types do nothing.
                LBASubMenuItem.SubMenuItemType.HowRewardsWork -> {
                    binding?.homeModuleRecyclerView?.scrollToPosition(2)
                    deepLinkPath = ""
                    RouterUtil.startActivity(activity, "ACTIVITY_MY_REWARDS", null, 2)
                }
                else -> {
                }
            }
        } ?: run {
            // Scroll to the module whose path matches the deep link
            if (!deepLinkPath.isNullOrEmpty()) {
                // Matching ignores case, and the scroll target is the module's index plus 4, so a
                // match at index 1 scrolls to position 5. Clearing deepLinkPath after a match
                // makes the isNullOrEmpty guard skip later calls, such as the one each new module
                // list triggers.
                modules?.run {
                    modules?.forEachIndexed { index, lbaModuleItem ->
                        if (lbaModuleItem.path.equals(deepLinkPath, true)) {
                            binding?.homeModuleRecyclerView?.run {
                                smoothScrollToPosition(index + 4)
                            }
                            deepLinkPath = ""
                        }
                    }
                }
            }
        }
    }

    override fun updateScroll(isScroll: Boolean) {
        layoutManager?.canScroll(isScroll)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DashboardActivityContract; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        dashboardContract = activity as DashboardActivityContract?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the myCardExpanded getter, which reads the same backing field that onCreate
        // restores.
        outState.putBoolean("EXTRA_MY_CARD_STATE", myCardExpanded)
        outState.putBoolean("EXTRA_TRACKER_ANIMATED", trackerAnimated)
        outState.putBoolean("EXTRA_REWARDS_ANIMATED", rewardsAnimatedStatus)
        outState.putBoolean("EXTRA_REWARDS_ERRORS", rewardsErrorStatus)
        outState.putBoolean("EXTRA_TRACKER_DATA", trackerDataErrorStatus)
        outState.putInt("EXTRA_REWARDS_COUNT", rewardsCount)
    }

    private fun observeViewModel() {
        // Each non-null event value either updates the heading or sets an analytics profile
        // attribute, and modulesEvent drives the list through setModules.
        viewModel.removePullToRefreshEvent.observe(viewLifecycleOwner, Observer { stopRefreshing() })
        viewModel.birthdayEvent.observe(viewLifecycleOwner, Observer { it?.let { setBirthdayAttribute(it) } })
        viewModel.userNameEvent.observe(viewLifecycleOwner, Observer { it?.let { setHeadingUsername(it) } })
        viewModel.zipCodeEvent.observe(viewLifecycleOwner, Observer { it?.let { setZipcodeAttribute(it) } })
        viewModel.loyaltyEvent.observe(viewLifecycleOwner, Observer { it?.let { setCustomerIdAttribute(it) } })
        viewModel.modulesEvent.observe(viewLifecycleOwner, Observer { it?.let { setModules(it) } })
    }

    /**
     * Fills the heading from the R.string.text_heading format string with the user name.
     */
    private fun setHeadingUsername(username: String) = binding?.topBrandedBar?.txtHeading?.apply { text = getString(R.string.text_heading, username) }
    private fun onAppStoresIconClicked(view: View) {
        startStoreLandingActivity()
    }

    /**
     * Pull-to-refresh path; refreshModulesContent triggers the same reload without sending the
     * analytics event.
     */
    private fun onPullToRefresh() {
        viewModel.pullToRefreshModulesAndLoyalty()
        analyticsTracker.trackPullToRefresh("Home")
    }

    private fun stopRefreshing() {
        binding?.homeRefreshView?.setRefreshing(false)
    }

    override fun refreshModulesContent() {
        viewModel.pullToRefreshModulesAndLoyalty()
    }

    private fun setModules(modules: Array<LBAModuleItem>) {
        // The view model filters out invalid video modules, and the filtered array, not the raw
        // one, is cached for deep-link lookups and given to the adapter.
        val items = viewModel.filterInvalidVideoModulesAndSet(modules)
        this.modules = items
        moduleAdapter?.updateModules(items)
        // Retries any pending deep-link path now that modules exist.
        handleSubMenuItemType(null)
    }

    private fun setBirthdayAttribute(it: String) {
        analyticsTracker.setProfileAttribute("Birthday", it)
    }

    private fun setCustomerIdAttribute(it: String) {
        analyticsTracker.setCustomerId(it)
    }

    private fun setZipcodeAttribute(it: String) {
        analyticsTracker.setProfileAttribute("Zipcode", it)
    }


    override fun onMosaicCarouselClicked(moduleItem: LBAModuleItem, position: Int, carouselMosaic: MosaicModuleViewHolder) {}

    override fun onMosaicCarouselImageClicked(moduleItem: LBAModuleItem, link: LBAModuleLink?) {
        // Image clicks without a link are ignored; the position, total-module count and CTA text
        // are passed as null here.
        link?.let { dashboardContract?.resolveCTALink(it, moduleItem, null, null, null) }
    }

    /**
     * Returns early when there is no link or no adapter. The position passed on comes from
     * getModulePosition with the home location string, and the total is the adapter's item count
     * as text.
     */
    override fun onModuleCTAClicked(link: LBAModuleLink?, ctaSelected: String?, moduleItem: LBAModuleItem?, position: Int) {
        if (link == null) return
        val adapter = moduleAdapter ?: return
        dashboardContract?.let { contract ->
            val location = getString(R.string.from_home)
            val modulePosition = getModulePosition(position, location)
            val totalModules = adapter.itemCount.toString()
            contract.resolveCTALink(link, moduleItem, modulePosition, totalModules, ctaSelected)
        }
    }

    override fun onNativeLinkCTAClicked(type: LBAMenuItem.NavMenuItemType, extraData: String) {
        dashboardContract?.navigateToTab(type, extraData)
    }

    /**
     * Unlike onModuleCTAClicked, a null ctaLink is still passed to resolveCTALinkFromOffer,
     * together with the redemption filter.
     */
    override fun onOfferModuleClicked(moduleItem: LBAModuleItem, position: Int, ctaLink: LBAModuleLink?, redemptionFilter: String?) {
        val adapter = moduleAdapter ?: return
        dashboardContract?.let { contract ->
            val location = getString(R.string.from_home)
            val modulePosition = getModulePosition(position, location)
            val totalModules = adapter.itemCount.toString()
            contract.resolveCTALinkFromOffer(ctaLink, moduleItem, modulePosition, totalModules, redemptionFilter)
        }
    }

    override fun onModuleLongPress(attributeSet: LBAModuleItem, moduleItem: String) {}
    /**
     * Logs an info-icon event tagged with the home location, then opens the rewards activity with
     * the goal points under EXTRA_EXTRA_POINTS.
     */
    override fun startRewardsInfoActivity(goalPoints: Int) {
        val analyticsSet = AnalyticsAttributeSet()
        analyticsSet.add("Location", getString(R.string.from_home))
        analyticsTracker.trackCustomEvent("Info Icon selected", analyticsSet)
        val bundle = Bundle()
        bundle.putInt("EXTRA_EXTRA_POINTS", goalPoints)
        RouterUtil.startActivity(activity, "ACTIVITY_MY_REWARDS", bundle, 2)
    }

    override fun startWhyMyBalanceNegativeInfoActivity(goalPoints: Int) {
        val bundle = Bundle()
        bundle.putInt("EXTRA_EXTRA_POINTS", goalPoints)
        RouterUtil.startActivity(activity, "ACTIVITY_WHY_REWARDS_NEGATIVE", bundle, 2)
    }

    override fun updateOnboardingTooltipPosition() {
        dashboardContract?.updateOnboardingTooltipPosition()
    }

    override fun onAutoPlayModuleSelected(pos: Int, moduleItem: LBAModuleItem?) {
        binding?.run {
            // Analytics are sent only when the module has a body link and its module name, item
            // type and navPath are all non-null; the video screen opens either way.
            if (moduleItem?.bodyLink?.link != null) {
                moduleItem.run {
                    val navGroup = path?.let { AppUtils.getModuleName(it) }
                    val moduleType = AppUtils.getModuleItemType(moduleItem)
                    val hasClickBehaviour: Boolean = !bodyLink?.link?.clickBehaviourType.isNullOrEmpty()
                    var navItemName: String
                    if (!hasClickBehaviour) {
                        navItemName = "None"
                    } else {
                        // The link type is the first space-separated word of clickBehaviourType,
                        // so a value of Tab Offers gives Tab; a missing or empty value gives None.
                        val split = bodyLink?.link?.clickBehaviourType?.split(" ".toRegex())?.toTypedArray()
                        navItemName = split?.get(0) ?: "None"
                    }
                    if (navGroup != null && moduleType != null && this.navPath != null) {

                        analyticsTracker.trackModuleSelectedEvent(
                            entryPoint = getString(R.string.from_home),
                            moduleName = navGroup,
                            moduleItemType = moduleType,
                            position = getModulePosition(pos, getString(R.string.from_home)),
                            totalModules = moduleAdapter?.itemCount.toString(),
                            ctaSelectedDescription = "Body Link",
                            ctaLinkType = navItemName,
                            ctaDestination = bodyLink?.link?.href,
                            navPath = navPath.orEmpty()
                        )
                    }
                }
            }
            val ite = binding?.homeModuleRecyclerView?.layoutManager?.findViewByPosition(pos)
            // The intent carries the module item and adapter position that activityReEnter later
            // reads back.
            val autoPlayVideoModuleViewHolder = Intent(activity, VideoActivity::class.java)
            autoPlayVideoModuleViewHolder.putExtra("EXTRA_MODULE_ITEM", moduleItem)
            autoPlayVideoModuleViewHolder.putExtra("EXTRA_MODULE_POSITION", pos)
            // When the item's view contains the player view, the activity starts with a
            // shared-element transition on that view's transitionName and the method returns;
            // otherwise it falls back to RouterUtil with request code 2.
            ite?.findViewById<View?>(R.id.exoPlayerView)?.apply {
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), this, this.transitionName)
                    .also { options ->
                        startActivity(autoPlayVideoModuleViewHolder, options.toBundle())
                    }
                return
            }
            RouterUtil.startActivity(
                (requireActivity()),
                autoPlayVideoModuleViewHolder,
                2
            )
        }
    }

    override fun onAutoPlayVideoUnmuted(isUnmuted: Boolean, adapterPosition: Int) {
        // Turning sound on is handled like a play/pause tap on that item, so that video plays with
        // sound and other visible autoplay videos pause; turning it off only clears the flag.
        isAutoPlayVideoUnmuted = isUnmuted
        if (isAutoPlayVideoUnmuted) onAutoPlayVideoPlayPauseClicked(adapterPosition)
    }

    override fun onAutoPlayVideoPlayPauseClicked(position: Int) {
        // Like the scroll listener, this requires a LinearLayoutManager or the cast throws.
        val linearLayoutManager = binding?.homeModuleRecyclerView?.layoutManager as LinearLayoutManager
        (binding?.homeModuleRecyclerView?.findViewHolderForAdapterPosition(position) as? AutoPlayVideoModuleViewHolder)?.run {
            // The tapped holder is started here only when the unmute flag is set.
            if (isAutoPlayVideoUnmuted) {
                playOrPause(true, true)
            }
        }
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

        // Every other visible autoplay holder in the revealed-or-normal state is paused; the
        // autoPlayViewHolders set is not changed here.
        for (pos in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (pos != position) {
                (binding?.homeModuleRecyclerView?.findViewHolderForAdapterPosition(pos) as? AutoPlayVideoModuleViewHolder)?.run {
                    if (isRevealedOrNormalModule()) playOrPause(false, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the module listener again after onPause removed it.
        moduleAdapter?.setModuleListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Visible autoplay videos are muted only when the shared flag says they were unmuted; the
        // flag itself is kept, so activityReEnter can unmute again later.
        moduleAdapter?.setModuleListener(null)
        val linearLayoutManager = binding?.homeModuleRecyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        for (pos in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding?.homeModuleRecyclerView?.findViewHolderForAdapterPosition(pos)
            if (holder is AutoPlayVideoModuleViewHolder && isAutoPlayVideoUnmuted) {
                holder.muteOrUnmute(false)
            }
        }
    }

    override fun onDestroy() {
        // Takes the adapter off the list and drops this fragment's reference to it before the base
        // class finishes destruction.
        viewModel.detachListener()
        binding?.homeModuleRecyclerView?.adapter = null
        moduleAdapter = null
        super.onDestroy()
    }

}
