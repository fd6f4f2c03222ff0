/*
 * Shows the wallet's gift cards in a pull-to-refresh list and turns WalletGCViewModel events into
 * navigation, analytics and screen launches. The view model's giftCards LiveData feeds a list plus
 * a last-update time into both the fragment's own copy and WalletGCAdapter, which is built once in
 * onCreate and given the same view model. observeViewModel registers in onCreateView against
 * viewLifecycleOwner, and onViewCreated then wires the recycler and refresh layout. Screens
 * launched for adding or opening a card report back through onActivityResult, which reloads from
 * cache, and toggleViewVisibility loads the cards whenever the tab is shown.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.ChangingRecyclerLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletGiftcardLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.MosaicModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout
import kotlin.jvm.JvmStatic

class WalletGCFragment : BaseFragment<FragmentWalletGiftcardLayoutBinding>(), BaseWalletFragmentContract,
    LBARefreshLayout.OnRefreshListener {

    /**
     * Set from the host activity in onAttach; every navigation call goes through it with a safe
     * call, so those calls do nothing while it is null, and a host that does not implement
     * DashboardActivityContract throws ClassCastException on attach.
     */
    private var dashboardContract: DashboardActivityContract? = null
    /**
     * Lives from onCreate to onDestroy, so it outlives each view and is reattached in
     * onViewCreated.
     */
    private var adapter: WalletGCAdapter? = null
    /**
     * Holds the same list reference the adapter last received, not a copy; it is read only for
     * card counts in analytics and CTA resolution.
     */
    private var giftCards: ArrayList<LBAGiftCardBody>? = ArrayList()

    companion object {

        // Both codes serve as request codes when launching, but onActivityResult compares them
        // against resultCode, so a reload happens only when the launched screen sets one of them
        // as its result.
        const val RESULT_GC_ADDED_CARD_CODE = 100
        const val RESULT_GC_REMOVE_CARD_CODE = 101
        @JvmStatic
        fun newInstance(subMenuPath: String?): WalletGCFragment {
            val args = Bundle()
            // This class never reads this argument back.
            args.putString("EXTRA_SUBMENU_NAV_PATH", subMenuPath)
            val fragment = WalletGCFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Scoped to this fragment, so it survives view recreation along with the adapter that holds
     * it.
     */
    private val viewModel by viewModels<WalletGCViewModel> { ViewModelProviderFactory(BBWApplication.application) }

    /**
     * The analytics label depends on whether a card already exists; the launch itself is the same
     * in both cases and carries no extras.
     */
    private fun openLoadGiftCard(isGiftCardAvailable: Boolean) {
        if (isGiftCardAvailable) {
            analyticsTracker.trackCustomEvent("Load Another GC Selected")
        } else {
            analyticsTracker.trackCustomEvent("Load GC Selected")
        }

        RouterUtil.startActivityForResult(this@WalletGCFragment,
            "ACTIVITY_ENTER_GIFT_CARD",
            null,
            1,
            RESULT_GC_ADDED_CARD_CODE)
    }

    private fun openGiftCardDetail(position: Int) {
        val extras = Bundle()
        // The index sent is one less than the position received, so position 3 arrives at the
        // detail screen as 2.
        extras.putInt("EXTRA_SELECTED_POSITION", position - 1)

        RouterUtil.startActivityForResult(this@WalletGCFragment,
            "ACTIVITY_GIFT_CARD",
            extras,
            1,
            RESULT_GC_REMOVE_CARD_CODE)
    }

    private fun navigateToShop() {
        dashboardContract?.navigateToTab(LBAMenuItem.NavMenuItemType.Shop)
    }

    private fun showLearnMore() {
        analyticsTracker.trackCustomEvent("Learn More Selected")
        dashboardContract?.let {
            // Built from the current environment's base URL plus a fixed relative path, and only
            // when a dashboard contract is present.
            val webUrl =
                AppUtils.combinedEnvUrlWithRelativePath(activity,
                    "/on/demandware.static/-/Sites-ExampleStore-Library/default/html/loyalty/gc-learn-more.html")
            it.showModalWebviewLink(webUrl, getString(R.string.learn_more_text), null)
        }
    }

    private fun removePullToRefresh() {
        binding?.giftCardsRefreshView?.setRefreshing(false)
    }

    private fun updateGiftCards(giftCardList: ArrayList<LBAGiftCardBody>?, lastUpdateTime: Long) {
        // Both the fragment and the adapter end up pointing at the same list instance.
        giftCards = giftCardList
        adapter?.setGiftCards(giftCardList, lastUpdateTime)
    }

    private fun observeViewModel() {

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // registering again in each onCreateView does not stack duplicates.
        viewModel.giftCards.observe(viewLifecycleOwner, Observer { giftCardsData ->
            giftCardsData?.let {
                // The pair's first value is the card list and the second is the last update time.
                updateGiftCards(it.first, it.second)
            }
        })

        // The payloads of this and the next two events are ignored; only the fact that they fired
        // matters.
        viewModel.removePullToRefresh.observe(viewLifecycleOwner, Observer {
            removePullToRefresh()
        })

        viewModel.openWebViewLink.observe(viewLifecycleOwner, Observer {
            showLearnMore()
        })

        viewModel.loadGCDetailActivity.observe(viewLifecycleOwner, Observer {
            it?.let {
                openGiftCardDetail(it)
            }
        })

        viewModel.onNativeLinkCTAClicked.observe(viewLifecycleOwner, Observer {
            navigateToShop()
        })

        viewModel.loadAnotherGiftCard.observe(viewLifecycleOwner, Observer {
            // The Boolean says whether a card is already available and picks the analytics label.
            it?.let { openLoadGiftCard(it) }
        })

    }

    override fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>? {
        return dashboardContract?.getCurrentNavItem()
    }

    override fun getModuleNavParent(): LBAMenuItem.NavMenuItemType {
        return LBAMenuItem.NavMenuItemType.Wallet
    }

    override fun activityReEnter(resultCode: Int, data: Intent) {
    }

    /**
     * The requestCode is ignored, and a matching result triggers the cache reload rather than a
     * network fetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_GC_ADDED_CARD_CODE || resultCode == RESULT_GC_REMOVE_CARD_CODE) {
            viewModel.loadGiftCardsFromCache()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is cast as nullable, so a null activity leaves the contract null instead of
        // throwing.
        dashboardContract = activity as DashboardActivityContract?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is safe here because onCreate runs after onAttach.
        adapter = WalletGCAdapter(context = requireActivity(), viewModel = viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Observers are registered before the binding is inflated; their handlers use the binding
        // with safe calls.
        observeViewModel()

        return bindAndInflateView(inflater, R.layout.fragment_wallet_giftcard_layout, container)
    }

    override fun onDestroyView() {
        // The adapter outlives the view because it is built in onCreate, so each view's recycler
        // drops it here; onViewCreated gives it to the next one.
        binding?.giftCardsRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing the reference lets the adapter, and the context and view model it was given, be
        // released with the fragment.
        adapter = null
        super.onDestroy()
    }

    /**
     * The module callbacks below are part of the contract but have no use for a plain gift card
     * list.
     */
    override fun onModuleLongPress(attributeSet: LBAModuleItem, moduleItem: String) {
        // no implementation needed
    }

    override fun onMosaicCarouselClicked(moduleItem: LBAModuleItem,
                                         position: Int,
                                         carouselMosaic: MosaicModuleViewHolder) {
        // no implementation needed
    }

    override fun onMosaicCarouselImageClicked(moduleItem: LBAModuleItem, link: LBAModuleLink?) {
        // no implementation needed
    }

    override fun onOfferModuleClicked(moduleItem: LBAModuleItem,
                                      position: Int,
                                      ctaLink: LBAModuleLink?,
                                      redemptionFilter: String?) {
        // no implementation needed
    }

    override fun onModuleCTAClicked(link: LBAModuleLink?,
                                    ctaSelected: String?,
                                    moduleItem: LBAModuleItem?,
                                    position: Int) {

        link?.let {
            // contentPosition is the card count as text, so three cards give "3", and a null list
            // gives "null".
            dashboardContract?.resolveCTALink(link = it,
                moduleItem = moduleItem,
                carouselPosition = getModulePosition(position, ""),
                contentPosition = giftCards?.size.toString(), ctaText = ctaSelected)
        }
    }

    override fun onRefresh() {
        // Passes true so that the view model's fetch knows it came from a user pull; the spinner
        // stops when removePullToRefresh fires.
        viewModel.fetchGiftCardUpdate(true)
        analyticsTracker.trackPullToRefresh("Gift Cards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner's end offset comes from a dimension resource; the float round-trip leaves
        // the pixel value unchanged.
        val swipeProgress = resources.getDimensionPixelOffset(R.dimen.bbw_size_110dp).toFloat()
        binding?.giftCardsRefreshView?.setProgressViewOffset(false, 0, swipeProgress.toInt())
        binding?.giftCardsRefreshView?.mProgress?.setStrokeWidth(2)
        binding?.giftCardsRefreshView?.setOnRefreshListener(this)
        binding?.giftCardsRecyclerView?.setHasFixedSize(true)

        // Each onViewCreated adds one decoration to a freshly inflated recycler, so decorations do
        // not accumulate across views.
        binding?.giftCardsRecyclerView?.addItemDecoration(SpacingItemDecoration(requireContext().getResources()
            .getDimensionPixelOffset(R.dimen.bbw_size_15dp)))

        binding?.giftCardsRefreshView?.setColorSchemeColors(ContextCompat.getColor(requireActivity(),
            R.color.app_white))
        // A new layout manager is needed for each new RecyclerView, while the adapter instance is
        // reused.
        binding?.giftCardsRecyclerView?.layoutManager = ChangingRecyclerLayoutManager(requireActivity())
        binding?.giftCardsRecyclerView?.adapter = adapter
    }

    override fun refreshModulesContent() {
        // no implementation needed
    }

    override fun setParentListener(contract: WalletFragmentContract) {
        // no implementation needed
    }

    override fun toggleViewVisibility(visible: Boolean) {
        // The "not visible" branch also runs when the fragment is visible but not yet added, and
        // then it only stops the spinner.
        if (visible && isAdded) {
            viewModel.loadGiftCards()
            // The count logged is the list held before this load's result arrives, so the first
            // time the tab is shown it can read "0".
            analyticsTracker.trackCustomEvent("GC Tab Selected",
                "Number of GC",
                giftCards?.size.toString())
        } else {
            binding?.giftCardsRefreshView?.setRefreshing(false)
        }
    }

    override fun onAutoPlayModuleSelected(pos: Int, moduleItem: LBAModuleItem?) {
        // no implementation needed
    }

    /**
     * Adds the same top gap above every item, the first one included, and leaves the other sides
     * at zero.
     */
    private inner class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(paramRect: Rect,
                                    paramView: View,
                                    paramRecyclerView: RecyclerView,
                                    paramState: RecyclerView.State) {
            paramRect.top = spacing
        }
    }

}
