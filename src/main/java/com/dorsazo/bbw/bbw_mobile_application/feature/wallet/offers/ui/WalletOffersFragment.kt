/*
 * Shows the wallet's offers and deals as a list inside a pull-to-refresh container and sends taps
 * on offers to the dashboard activity. One adapter is built in onCreate, and the submenu path from
 * the arguments goes to both the adapter and the view model. The adapter is attached to each new
 * view in onViewCreated. LiveData from the view model drives the UI: a list with an unlock
 * timestamp fills the adapter and starts the parent's notification check, a no-offer signal
 * empties the list, and a refresh-done signal stops the spinner.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.ui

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
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.view.ChangingRecyclerLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletOffersLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.MosaicModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.viewmodel.WalletOffersViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout

class WalletOffersFragment : BaseFragment<FragmentWalletOffersLayoutBinding>(), BaseWalletFragmentContract, LBARefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment and built by a factory that takes the application, so it survives
     * view re-creation but not the fragment itself.
     */
    private val viewModel: WalletOffersViewModel by viewModels { ViewModelProviderFactory(BBWApplication.application) }
    private var dashboardContract: DashboardActivityContract? = null
    private var walletContract: WalletFragmentContract? = null
    private var adapter: WalletOffersAdapter? = null
    /**
     * Set only by toggleViewVisibility and read only as the return value of showOffersAndDeals.
     */
    private var isVisible = false
    /**
     * Last list received; its size goes as a string with each CTA resolution, so before any list
     * arrives the string sent is "null".
     */
    private var offersAndDeals: ArrayList<RewardsOrOfferWrapper>? = null

    /**
     * Observes viewmodel data and actions.
     */
    private fun observeViewModel() {

        //Update UI with data from viewmodel
        viewModel.showOfferAndDeals.observe(viewLifecycleOwner) { data: Pair<ArrayList<RewardsOrOfferWrapper>?, Long>? ->
            data?.let {
                // The pair holds the list first and the next offer unlock timestamp second.
                this.showOffersAndDeals(it.first, it.second)
            }
        }

        // Fires when a refresh check finishes, whatever its result, and only clears the spinner.
        viewModel.removePullToRefresh.observe(viewLifecycleOwner) {
            this.removePullToRefresh()
        }
        // A null timestamp is ignored, so the adapter keeps whatever it showed before.
        viewModel.showNoOfferView.observe(viewLifecycleOwner) { nextOfferChecker: Long? ->
            nextOfferChecker?.let {
                setNoOffersView(it)
            }
        }
    }

    /**
     * Returns null while no dashboard activity is attached.
     */
    override fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>? {
        dashboardContract?.let {
            return it.getCurrentNavItem()
        }
        return null
    }

    override fun getModuleNavParent(): LBAMenuItem.NavMenuItemType {
        return LBAMenuItem.NavMenuItemType.Wallet
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nullable cast: a null activity gives null, while an activity of another type throws
        // ClassCastException.
        dashboardContract = activity as DashboardActivityContract?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives each view and is handed to every new
        // list in onViewCreated.
        adapter = WalletOffersAdapter(requireContext())
        val submenuNavPath = arguments?.getString("EXTRA_SUBMENU_NAV_PATH")
        adapter?.setFragmentContract(this, submenuNavPath)
        // Paired with removeListener in onDestroy, so the view model listens for the whole
        // fragment lifetime, not the view lifetime.
        viewModel.attachListener(submenuNavPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers are tied to the view lifecycle, so they are registered again for each new view
        // and dropped when that view is destroyed.
        observeViewModel()
        return bindAndInflateView(inflater, R.layout.fragment_wallet_offers_layout, container)
    }

    override fun onDestroyView() {
        // The adapter is built once per fragment, so each view's list drops it here;
        // onViewCreated gives it to the next one.
        binding?.offersRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listener is removed before the adapter is released, so no later update arrives at
        // this fragment.
        viewModel.removeListener()
        adapter = null
        super.onDestroy()
    }

    override fun onModuleCTAClicked(link: LBAModuleLink?, ctaSelected: String?, moduleItem: LBAModuleItem?, position: Int) {
        dashboardContract?.let { contract ->
            link?.let {
                // The tap is forwarded only when both the dashboard contract and a link exist;
                // otherwise it is silently dropped.
                contract.resolveCTALink(it, moduleItem, getModulePosition(position, ""), offersAndDeals?.size.toString(), ctaSelected)
            }
        }
    }

    override fun onOfferModuleClicked(moduleItem: LBAModuleItem, position: Int, ctaLink: LBAModuleLink?, redemptionFilter: String?) {
        dashboardContract?.let { contract ->
            ctaLink?.let {
                // Same routing as a CTA tap, but the offer's redemption filter is passed on in
                // place of the selected CTA text.
                contract.resolveCTALinkFromOffer(it, moduleItem, getModulePosition(position, ""), offersAndDeals?.size.toString(), redemptionFilter)
            }
        }
    }

    override fun onRefresh() {
        // The spinner stays on until the view model signals removePullToRefresh.
        viewModel.checkForUpdatedOffersAndDeals()
        analyticsTracker.trackPullToRefresh("Offers")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is drawn 110dp below the top, and its stroke width is set to 2.
        val offset = resources.getDimensionPixelOffset(R.dimen.bbw_size_110dp)
        binding?.offersRefreshView?.setProgressViewOffset(false, 0, offset)
        binding?.offersRefreshView?.mProgress?.setStrokeWidth(2)

        binding?.offersRefreshView?.setOnRefreshListener(this)
        binding?.offersRefreshView?.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_white))

        binding?.offersRecyclerView?.setHasFixedSize(true)
        val space = requireContext().resources.getDimensionPixelOffset(R.dimen.bbw_size_15dp)
        // A new RecyclerView comes with each view, so adding the decoration here never stacks it
        // twice on one list.
        binding?.offersRecyclerView?.addItemDecoration(VerticalSpaceItemDecoration(space))
        binding?.offersRecyclerView?.layoutManager = ChangingRecyclerLayoutManager(requireContext())
        binding?.offersRecyclerView?.adapter = adapter
    }

    fun removePullToRefresh() {
        binding?.offersRefreshView?.isRefreshing = false
    }

    fun setNoOffersView(nextOfferUnlockTimeStamp: Long) {
        // Passes a null list together with the unlock timestamp, so the adapter gets no offers but
        // still learns when the next one unlocks.
        adapter?.setOffersAndDeals(null, nextOfferUnlockTimeStamp)
    }

    override fun setParentListener(contract: WalletFragmentContract) {
        this.walletContract = contract
    }

    /**
     * Every new list restarts the notification check with its unlock timestamp; the returned
     * visibility flag is ignored by the observer that calls this.
     */
    fun showOffersAndDeals(offersAndDeals: ArrayList<RewardsOrOfferWrapper>?, nextOfferUnlockTimeStamp: Long): Boolean {
        this.offersAndDeals = offersAndDeals
        walletContract?.startNotificationCheck(nextOfferUnlockTimeStamp)
        // When a parent fragment exists, it is cast to WalletFragmentContract, replaces the stored
        // contract and is told about the timestamp.
        if (parentFragment != null) {
            (parentFragment as WalletFragmentContract).let {
                walletContract = it
                it.startNotificationCheck(nextOfferUnlockTimeStamp)
            }
        }
        adapter?.setOffersAndDeals(this.offersAndDeals, nextOfferUnlockTimeStamp)
        return isVisible
    }

    override fun toggleViewVisibility(visible: Boolean) {
        this.isVisible = visible
        // The analytics event is sent only when the tab is shown while attached; every other case
        // clears any running refresh spinner.
        if (visible && isAdded) {
            analyticsTracker.trackCustomEvent("Offers Tab Selected")
        } else {
            binding?.offersRefreshView?.isRefreshing = false
        }
    }

    /**
     * RecyclerViewItemDecoration added to the view to adjust viewholder spacing and adjust paddings
     */
    inner class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(paramRect: Rect, paramView: View,
                                    paramRecyclerView: RecyclerView, paramState: RecyclerView.State) {
            // Only the top offset is set, so every item, the first included, gets the same space
            // above it and none below.
            paramRect.top = verticalSpaceHeight
        }
    }

    /**
     * The module callbacks from here through refreshModulesContent have no behaviour on this
     * screen.
     */
    override fun onAutoPlayModuleSelected(pos: Int, moduleItem: LBAModuleItem?) {
    }

    override fun onMosaicCarouselImageClicked(moduleItem: LBAModuleItem, link: LBAModuleLink?) {
    }

    override fun activityReEnter(resultCode: Int, data: Intent) {
    }

    override fun onMosaicCarouselClicked(moduleItem: LBAModuleItem, position: Int, carouselMosaic: MosaicModuleViewHolder) {
    }

    override fun onModuleLongPress(attributeSet: LBAModuleItem, moduleItem: String) {
    }

    override fun refreshModulesContent() {
    }

    companion object {
        @JvmStatic
        fun newInstance(subMenuPath: String?): WalletOffersFragment {
            // The key must match the one read in onCreate, or the adapter and view model receive a
            // null submenu path.
            val bundle = Bundle()
            bundle.putString("EXTRA_SUBMENU_NAV_PATH", subMenuPath)
            val fragment = WalletOffersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
