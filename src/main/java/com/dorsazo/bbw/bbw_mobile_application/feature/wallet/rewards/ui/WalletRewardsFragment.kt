/*
 * Shows the wallet rewards list in a pull-to-refresh RecyclerView and controls the autoplay video
 * cells in that list. WalletRewardsViewModel sends LiveData events that fill or clear the adapter
 * and stop the refresh spinner. Taps on modules and offers go to the dashboard activity contract,
 * and some of them also send analytics events. The adapter lives from onCreate to onDestroy, while
 * the view-model observers, layout manager and scroll listener are set up again for each new view.
 * A scroll listener and the video callbacks share visibleAutoPlayHolders and autoPlayUnmuted to
 * decide which visible video plays and whether it has sound.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.VideoActivity
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.ChangingRecyclerLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletRewardsLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.AutoPlayVideoModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.HeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.MosaicModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.viewmodel.WalletRewardsViewModel
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.ModuleListener
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout

/**
 * Acts as the listener for the adapter, header, module, reveal-animation and refresh callbacks.
 * Many wallet contract members are empty or return constants here, because this tab has no
 * tracker, balance card or onboarding tooltip of its own.
 */
class WalletRewardsFragment : BaseFragment<FragmentWalletRewardsLayoutBinding>(),
    BaseWalletFragmentContract, LBARefreshLayout.OnRefreshListener,
    HeaderViewHolder.HeaderActionListener,ModuleActionListener,
    ModuleListener {

    /**
     * The view model is created through ViewModelProviderFactory with the application object, so
     * it is scoped to this fragment and survives configuration changes.
     */
    private val viewModel : WalletRewardsViewModel by viewModels { ViewModelProviderFactory(
        BBWApplication.application) }

    private var adapter: WalletRewardsAdapter? = null
    /**
     * Set either by setParentListener or, once rewards arrive, by casting parentFragment in
     * applyRewards.
     */
    private var parentContract: WalletFragmentContract? = null

    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * DashboardActivityContract makes the cast throw. While it is null, every CTA and
     * tab-navigation callback does nothing.
     */
    private var dashboardContract: DashboardActivityContract? = null
    /**
     * Saved and restored through the instance-state key EXTRA_TRACKER_ANIMATED, so its value
     * survives process death and recreation.
     */
    override var trackerAnimated: Boolean = false

    /**
     * Holds the latest list given to applyRewards. Before the first delivery,
     * offers?.size.toString() gives the text "null" rather than a count.
     */
    private var offers: List<RewardsOrOfferWrapper>? = null

    private var layoutManager: ChangingRecyclerLayoutManager? = null

    /**
     * Holds only the dy of the most recent onScrolled call, not a running total. Its sign chooses
     * the walk direction when scrolling settles.
     */
    var scrollY  = 0
    /**
     * Passed as the sound flag to playOrPause when a holder auto-starts, and checked in onPause
     * and in the play/pause handler.
     */
    private var autoPlayUnmuted = false

    /**
     * Holders that the scroll logic started. A holder is removed only when it is paused for low
     * visibility.
     */
    private val visibleAutoPlayHolders = HashSet<AutoPlayVideoModuleViewHolder>()


    /**
     * Always reads 0, and any value written is ignored.
     */
    override var rewardsCount: Int
        get() = 0
        set(value) {}

    /**
     * Returns null while no dashboard activity is attached.
     */
    override fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>? =
        dashboardContract?.getCurrentNavItem()

    override fun getModuleNavParent(): LBAMenuItem.NavMenuItemType =
        LBAMenuItem.NavMenuItemType.Wallet

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashboardContract = activity as DashboardActivityContract?
    }

    /**
     * A hidden tab, or a shown tab that is not yet added, stops the refresh spinner. Only a shown
     * tab that is added records the tab-selected analytics event.
     */
    override fun toggleViewVisibility(show: Boolean) {
        if (show && isAdded) {
            trackRewardsTabSelected()
        } else {
            removePullToRefresh()
        }
    }

    /**
     * Runs the same reload as a pull-to-refresh but sends no analytics event.
     */
    override  fun refreshModulesContent() {
        viewModel.checkOffersUpdate()
    }

    override fun updateScroll(scroll: Boolean) {
        layoutManager?.canScroll(scroll)
    }

    override fun updateOnboardingTooltipPosition() {
    }

    override fun setParentListener(pr: WalletFragmentContract) {
        parentContract = pr
    }

    /**
     * Nothing happens when the link or the dashboard is missing. The offer count is sent as a
     * string, for example "3", or "null" before any rewards have loaded.
     */
    override fun onModuleCTAClicked(link: LBAModuleLink?, modulePath: String?, moduleItem: LBAModuleItem?, position: Int) {
        link?.let { ctaLink->
            dashboardContract?.let { contract ->
                val modulePosition = getModulePosition(position, "")
                contract.resolveCTALink(
                        ctaLink,
                        moduleItem,
                        modulePosition,
                    offers?.size.toString(),
                        modulePath
                )
            }
        }
    }



    /**
     * Same route as onModuleCTAClicked, except that the offer id is forwarded and the module path
     * is not.
     */
    override fun onOfferModuleClicked(module: LBAModuleItem, position: Int, ctaLink: LBAModuleLink?, offerId: String?) {
        ctaLink?.let { link->
            dashboardContract?.let { contract ->
                val modulePosition = getModulePosition(position, "")
                contract.resolveCTALinkFromOffer(
                        link,
                        module,
                        modulePosition,
                        offers?.size.toString(),
                        offerId
                )
            }
        }
    }

    /**
     * Carousel images send no position, count or path, so all three arguments are null.
     */
    override fun onMosaicCarouselImageClicked(module: LBAModuleItem, ctaLink: LBAModuleLink?) {
        ctaLink?.let { link->
            dashboardContract?.resolveCTALink(
                    link,
                    module,
                    null,
                    null,
                    null
            )

        }
    }

    /**
     * Intentionally empty: the carousel tap callbacks are required by the contract but have no
     * action in this tab.
     */
    override fun onMosaicCarouselClicked(module: LBAModuleItem, adapterPosition: Int, holder: MosaicModuleViewHolder) {
    }

    override fun onModuleLongPress(pageTitle: LBAModuleItem, href: String) {}

    override fun onNativeLinkCTAClicked(navType: LBAMenuItem.NavMenuItemType, optionMapUrl: String) {
        dashboardContract?.navigateToTab(navType, optionMapUrl)
    }


    /**
     * Asks the view model to check for updates. The spinner is stopped later when
     * removePullToRefresh emits.
     */
    override fun onRefresh() {
        viewModel.checkOffersUpdate()
        analyticsTracker.trackPullToRefresh("Rewards")
    }

    /**
     * Play and pause decisions are made only when the scroll state changes, using the last dy
     * recorded in onScrolled. Because every start pauses the holders started before it, the last
     * holder to start in one pass is the one left playing.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            scrollY = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newS: Int) {
            super.onScrollStateChanged(recyclerView, newS)

            // The cast throws if the list's layout manager is not a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val firstSeenItem = layoutManager.findFirstVisibleItemPosition()
            val lastSeenItem = layoutManager.findLastVisibleItemPosition()

            // Global coordinates of the list itself. Every item rectangle below is compared
            // against this rectangle.
            val rectWindow = Rect()
            recyclerView.getGlobalVisibleRect(rectWindow)

            // A positive dy walks the visible items from top to bottom. Otherwise the walk goes
            // from bottom to top, so the holder that ends up playing favours the direction of
            // travel.
            if (scrollY > 0) {
                for (i in firstSeenItem..lastSeenItem) {
                    val view = recyclerView.findViewHolderForAdapterPosition(i)

                    if (view is AutoPlayVideoModuleViewHolder) {
                        // Holders whose isRevealedOrNormalModule() is false are left alone,
                        // neither paused nor started.
                        if (!view.isRevealedOrNormalModule()) {
                            continue
                        }

                        val viewRect = Rect()
                        var viewRectView: View? = null

                        viewRectView = layoutManager.findViewByPosition(i)

                        viewRectView?.getGlobalVisibleRect(viewRect)

                        val visibilityPercentage =
                            UIHelper.getVisiblePercentage(viewRectView, Pair(rectWindow.top, rectWindow.bottom), Pair(viewRect.top, viewRect.bottom))
                        // Gives how far the item's top sits below the list's top, as a percentage
                        // of the list's bottom coordinate, using integer division. For example,
                        // with a list from 200 to 1800 and an item top at 400, the result is
                        // (200*100)/1800 = 11.
                        val visibilityOffset = ((viewRect.top - rectWindow.top) * 100) / rectWindow.bottom

                        val isBigView = UIHelper.isItemViewLarge(viewRectView, rectWindow.height())

                        // A large item that is already fully visible keeps its current state.
                        if (isBigView && visibilityPercentage >= 100) {
                            continue
                        }

                        // A small item whose top is within 20% of the list's top is treated as
                        // leaving the screen. It is removed and paused, even if most of it is
                        // still visible.
                        if (visibilityOffset <= 20 && !isBigView) {
                            visibleAutoPlayHolders.remove(view)

                            if (view.isPlaying()) {
                                view.playOrPause(false, false)
                            }
                        } else {
                            // 35% visibility is the threshold: at or above it the holder may
                            // start, and below it the holder is paused. The two branches together
                            // cover every value.
                            if (visibilityPercentage >= 35) {
                                playPauseWhenVisibilityGreaterThanMinimum(visibleAutoPlayHolders, view)
                            } else if (visibilityPercentage < 35) {
                                pauseWhenVisibilityLessThanMinimum(visibleAutoPlayHolders, view)
                            }
                        }
                    }
                }
            } else {
                // When scrolling upward only the 35% threshold is checked, with no offset or
                // large-item rule.
                for (i in lastSeenItem downTo firstSeenItem) {
                    val view = recyclerView.findViewHolderForAdapterPosition(i)

                    if (view is AutoPlayVideoModuleViewHolder) {
                        if (!view.isRevealedOrNormalModule()) {
                            continue
                        }

                        var viewRectView: View? = null
                        var viewRect = Rect()

                        viewRectView = layoutManager.findViewByPosition(i)

                        viewRectView?.getGlobalVisibleRect(viewRect)

                        val visibilityPercentage =
                            UIHelper.getVisiblePercentage(viewRectView, Pair(rectWindow.top, rectWindow.bottom), Pair(viewRect.top, viewRect.bottom))

                        if (visibilityPercentage >= 35) {
                            playPauseWhenVisibilityGreaterThanMinimum(visibleAutoPlayHolders, view)
                        } else if (visibilityPercentage < 35) {
                            pauseWhenVisibilityLessThanMinimum(visibleAutoPlayHolders, view)
                        }
                    }
                }
            }
        }
    }

    /**
     * When sound is on, restarts the tapped holder with sound. Then pauses every other visible
     * revealed autoplay holder, but does not remove them from visibleAutoPlayHolders.
     */
    override fun onAutoPlayVideoPlayPauseClicked(pos: Int) {
        val layoutManager = binding?.rewardsRecyclerView?.layoutManager as LinearLayoutManager

        val holder = binding?.rewardsRecyclerView?.findViewHolderForAdapterPosition(pos)

        if (holder is AutoPlayVideoModuleViewHolder) {
            if (autoPlayUnmuted) {
                holder.playOrPause(true, true)
            }
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {

            if (i == pos) {
                continue
            }

            val holder1 = binding?.rewardsRecyclerView?.findViewHolderForAdapterPosition(i)

            if (holder1 is AutoPlayVideoModuleViewHolder) {
                if (!holder1.isRevealedOrNormalModule()) {
                    continue
                }

                holder1.playOrPause(false, false)
            }
        }
    }

    /**
     * Removes the holder from the tracked set before the play check, so a holder that is already
     * paused is still forgotten.
     */
    fun pauseWhenVisibilityLessThanMinimum(
        setOfViews: HashSet<AutoPlayVideoModuleViewHolder>,
        autoPlayViewHolder: AutoPlayVideoModuleViewHolder
    ) {
        setOfViews.remove(autoPlayViewHolder)

        if (autoPlayViewHolder.isPlaying()) autoPlayViewHolder.playOrPause(false, false)
    }

    /**
     * Does nothing if the holder is already playing. Otherwise it pauses every tracked holder
     * without removing it, adds this one (adding it again changes nothing in the HashSet) and
     * starts it with the current sound flag.
     */
    fun playPauseWhenVisibilityGreaterThanMinimum(
        setOfViews: HashSet<AutoPlayVideoModuleViewHolder>,
        autoPlayViewHolder: AutoPlayVideoModuleViewHolder
    ) {
        if (!autoPlayViewHolder.isPlaying()) {
            val iterator = setOfViews.iterator()

            while (iterator.hasNext()) {
                val item = iterator.next()

                item.playOrPause(false, false)
            }

            setOfViews.add(autoPlayViewHolder)

            autoPlayViewHolder.playOrPause(true, autoPlayUnmuted)
        }
    }

    /**
     * Stores the received flag as it is. When the flag is true, the play/pause handler replays
     * this holder with sound and pauses the others.
     */
    override fun onAutoPlayVideoUnmuted(isMuted: Boolean, viewHolderAdapterPosition: Int) {
        autoPlayUnmuted = isMuted

        if (isMuted) {
            onAutoPlayVideoPlayPauseClicked(viewHolderAdapterPosition)
        }
    }

    /**
     * Analytics are sent only when the item has a body link. The VideoActivity launch below runs
     * whenever this method is called, even for a null item.
     */
    override fun onAutoPlayModuleSelected(
        viewHolderAdapterPosition: Int,
        item: LBAModuleItem?
    ) {
        item?.bodyLink?.link?.let { myLink->

            val moduleName = AppUtils.getModuleName(item.path ?: "")
            val moduleItemType = AppUtils.getModuleItemType(item)

            // The tile type is the first space-separated word of clickBehaviourType; for example,
            // "Open Modal" gives "Open". Empty text gives "None".
            val tileType = if (!StringUtils.isEmpty(myLink.clickBehaviourType)) {
                myLink
                    .clickBehaviourType?.split(" ".toRegex())
                    ?.toTypedArray()
                    ?.get(0)
            } else {
                "None"
            }

            analyticsTracker
                .trackModuleSelectedEvent(
                    getString(R.string.from_home),
                    moduleName,
                    moduleItemType.toString(),
                    getModulePosition(viewHolderAdapterPosition, ""),
                    adapter?.itemCount.toString(),
                    "Body Link", tileType, myLink.href,
                    item.navPath ?: ""
                )
        }

        // Returns null when the position is not laid out, which leads to the plain RouterUtil
        // launch below.
        val itemView = binding?.rewardsRecyclerView?.layoutManager?.findViewByPosition(viewHolderAdapterPosition)

        val intent = Intent(activity, VideoActivity::class.java)
        // activityReEnter reads these two keys back from the result intent.
        intent.putExtra("EXTRA_MODULE_ITEM", item)
        intent.putExtra("EXTRA_MODULE_POSITION", viewHolderAdapterPosition)

        // When the row has an exoPlayerView, the video view is used as a shared element for the
        // transition, and the return skips the plain launch.
        itemView?.findViewById<View>(R.id.exoPlayerView)?.let { videoView->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), videoView, videoView.transitionName)

            startActivity(intent, options.toBundle())
            return
        }

        RouterUtil.startActivity(requireActivity(), intent, 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            trackerAnimated =
                    savedInstanceState.getBoolean("EXTRA_TRACKER_ANIMATED", false)
        }

        // The adapter is created once per fragment, not per view, so its data outlives view
        // recreation. onDestroyView detaches it from each view's list; onDestroy drops it.
        adapter = WalletRewardsAdapter(requireActivity())
                .also {
                    // The fragment registers itself as every listener on the adapter. This has to
                    // happen before the adapter is attached to a RecyclerView in onViewCreated.
                    it.setHeaderActionListener(this)
        }
        adapter?.setFragmentContract(this)
        adapter?.setModuleActionListener(this)
        adapter?.setModuleListener(this)
        // A missing nav path is passed as an empty string. removeListener in onDestroy is the
        // matching call.
        viewModel.attachListener(arguments?.getString(SUBMENU_NAV_PATH) ?: "")
    }


    override fun onDestroyView() {
        binding?.rewardsRecyclerView?.adapter = null
        super.onDestroyView()
    }

    /**
     * Undoes the attachListener call from onCreate before the adapter reference is dropped.
     */
    override fun onDestroy() {
        viewModel.removeListener()
        adapter = null
        super.onDestroy()
    }

    /**
     * This flag, trackerDataErrorStatus, myCardExpanded and rewardsErrorStatus always read false
     * and ignore writes.
     */
    override var rewardsAnimatedStatus: Boolean
        get() = false
        set(value) {}

    override var trackerDataErrorStatus: Boolean
        get() = false
        set(value) {}

    override var myCardExpanded: Boolean
        get() = false
        set(value) {}

    override fun checkForOnboardingInfo(view: View) {

    }

    /**
     * Only result code 19283 is handled, and a result without extras is ignored.
     */
    override fun activityReEnter(resultCode: Int, data: Intent) {
        if (data.extras == null) return

        if (resultCode == 19283) {
            // Sets the class loader so that the LBAModuleItem parcelable can be unmarshalled from
            // the extras.
            data.setExtrasClassLoader(LBAModuleItem::class.java.classLoader)

            val tempModulePos = data.extras?.getInt("EXTRA_MODULE_POSITION")

            val item = data.extras?.getParcelable<LBAModuleItem>("EXTRA_MODULE_ITEM")

            item ?: return

            // A missing position reads as 0. The item is applied only if the row at that position
            // is still an autoplay holder.
            val holder = binding?.rewardsRecyclerView?.findViewHolderForAdapterPosition(tempModulePos ?: 0)

            if (holder is AutoPlayVideoModuleViewHolder) {
                holder.setAutoPlayUpdates(item)
            }
        }
    }

    /**
     * While sound is on, calls muteOrUnmute(false) on each visible autoplay holder.
     * autoPlayUnmuted itself is left unchanged.
     */
    override fun onPause() {
        super.onPause()

        val layoutManager = binding?.rewardsRecyclerView?.layoutManager as LinearLayoutManager

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding?.rewardsRecyclerView?.findViewHolderForAdapterPosition(i)

            if (holder is AutoPlayVideoModuleViewHolder && autoPlayUnmuted) {
                holder.muteOrUnmute(false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_TRACKER_ANIMATED", trackerAnimated)
    }

    /**
     * Wires the refresh view, the spacing decoration and a new layout manager, and attaches the
     * adapter that outlives the view. startTracking runs only when both the layout manager and the
     * adapter exist, and the scroll listener is added last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getDimensionPixelOffset returns the spinner travel distance in pixels.
        val swipeToRefreshVerticalMovementInDP = resources.getDimensionPixelOffset(R.dimen.bbw_size_110dp)

        binding?.rewardsRefreshView?.setProgressViewOffset(false, 0, swipeToRefreshVerticalMovementInDP)
        binding?.rewardsRefreshView?.mProgress?.setStrokeWidth(2)
        binding?.rewardsRefreshView?.setOnRefreshListener(this)
        binding?.rewardsRecyclerView?.setHasFixedSize(true)
        val padding = requireContext().resources.getDimensionPixelOffset(R.dimen.bbw_size_15dp)
        binding?.rewardsRecyclerView?.addItemDecoration(VerticalSpaceItemDecoration(padding))
        binding?.rewardsRefreshView?.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_white))
        layoutManager = ChangingRecyclerLayoutManager(requireActivity())
        binding?.rewardsRecyclerView?.layoutManager = layoutManager
        binding?.rewardsRecyclerView?.adapter = adapter

        binding?.rewardsRecyclerView?.let { recyclerView->
            val tmpLayoutManager = layoutManager
            val tmpAdapter = adapter

            if (null != tmpLayoutManager && tmpAdapter != null) {
                startTracking(recyclerView, tmpLayoutManager, tmpAdapter, false)
            }
        }

        binding?.rewardsRecyclerView?.addOnScrollListener(scrollListener)
    }

    private fun removePullToRefresh() {
        binding?.rewardsRefreshView?.isRefreshing = false
    }

    /**
     * Passing a null list is how the adapter is told that there are no rewards.
     */
    private fun clearRewards(refreshDateMillis: Long) {
        adapter?.setRewards(null, refreshDateMillis)
    }

    /**
     * If a parent fragment exists, it replaces any listener given through setParentListener. The
     * new listener is told about the refresh time again.
     */
    private fun applyRewards(rewards: List<RewardsOrOfferWrapper>?, refreshDateMillis: Long) {
        this.offers = rewards
        parentContract?.startNotificationCheck(refreshDateMillis)

        if (null != parentFragment) {
            parentContract = parentFragment as WalletFragmentContract?
            parentContract?.startNotificationCheck(refreshDateMillis)
        }

        // A list that is not an ArrayList reaches the adapter as null, which looks the same as
        // clearing the rewards.
        adapter?.setRewards(rewards as? ArrayList<RewardsOrOfferWrapper>, refreshDateMillis)
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop at onDestroyView. Each recreated
     * view registers a new set without duplicating the old ones.
     */
    private fun observeViewModel() {
        with(viewModel) {
            setRewardsList.observe(viewLifecycleOwner) {
                // The emitted pair is split into the list and the refresh time, and null emissions
                // are ignored.
                it?.let { (rewards, millis)->
                    applyRewards(rewards, millis)
                }
            }
            removePullToRefresh.observe(viewLifecycleOwner) {
                removePullToRefresh()
            }
            setNoRewardsView.observe(viewLifecycleOwner) {
                it?.let { millis->
                    clearRewards(millis)
                }
            }

        }
    }


    /**
     * Observers are registered before the layout is inflated and returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        observeViewModel()
        return bindAndInflateView(inflater, R.layout.fragment_wallet_rewards_layout, container)
    }

    override var rewardsErrorStatus: Boolean
        get() = false
        set(value) {}

    /**
     * Sends nothing before the first rewards arrive. "Number of Rewards" counts every item,
     * including items without an associated offer.
     */
    private fun trackRewardsTabSelected() {
         offers?.let { data->
            val moduleNamesBuilder = StringBuilder()
            val offerTypesBuilder = StringBuilder()

            for (item in data) {
                if (item?.associatedOffer != null) {
                    moduleNamesBuilder.append(",").append(item.associatedOffer?.description)
                    offerTypesBuilder.append(",").append(item.associatedOffer?.offerType)
                }
            }

            val attributeSet = AnalyticsAttributeSet().apply {
                add("Number of Rewards", data.size.toString())
                // The builders collect entries as ",A,B", and removing the first comma gives
                // "A,B". With no offers the literal text "null" is sent.
                add("Reward Module Names", if (moduleNamesBuilder.isEmpty()) "null" else moduleNamesBuilder.toString().replaceFirst(",".toRegex(), ""))
                add("Offer Types", if (offerTypesBuilder.isEmpty()) "null" else offerTypesBuilder.toString().replaceFirst(",".toRegex(), ""))
            }

            analyticsTracker.trackCustomEvent("Reward Tab Selected", attributeSet)
        }
    }

    /**
     * Forwards the balance under EXTRA_EXTRA_POINTS to the route ACTIVITY_WHY_REWARDS_NEGATIVE.
     */
    override fun startWhyMyBalanceNegativeInfoActivity(balance: Int) {
        val extras = Bundle().apply {
            putInt("EXTRA_EXTRA_POINTS", balance)
        }

        RouterUtil.startActivity(activity, "ACTIVITY_WHY_REWARDS_NEGATIVE", extras, 2)

    }

    /**
     * Records the info-icon analytics event first, then opens ACTIVITY_MY_REWARDS with the same
     * balance extra.
     */
    override fun startRewardsInfoActivity(balance: Int) {
        val attributeSet = AnalyticsAttributeSet().apply {
            add("Location", getString(R.string.rewards_tab_select))
        }

        analyticsTracker.trackCustomEvent("Info Icon selected", attributeSet)

        val extras = Bundle().apply {
            putInt("EXTRA_EXTRA_POINTS", balance)
        }

        RouterUtil.startActivity(activity, "ACTIVITY_MY_REWARDS", extras, 2)
    }

    /**
     * Only the item at adapter position 0 gets space, added both above and below it. All other
     * items keep zero offsets.
     */
    inner class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = verticalSpaceHeight
                outRect.bottom = verticalSpaceHeight
            }
        }
    }

    companion object {
        /**
         * The argument key that newInstance writes and onCreate reads back.
         */
        private const val SUBMENU_NAV_PATH = "EXTRA_SUBMENU_NAV_PATH"
        /**
         * Create a new instance of WalletRewardsFragment  per provided
         * subMenuNavPath.
         */
        fun newInstance(subMenuNavPath: String?): WalletRewardsFragment {
            val fragment = WalletRewardsFragment()
            val args = Bundle()
            // A null path is stored as it is and later read back as an empty string.
            args.putString(SUBMENU_NAV_PATH, subMenuNavPath)
            fragment.arguments = args
            return fragment
        }
    }
}
