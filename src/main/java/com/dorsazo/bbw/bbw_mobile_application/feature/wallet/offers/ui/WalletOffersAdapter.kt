/*
 * Flattens a wallet list into one RecyclerView sequence: an offers header, the offers, then, when
 * deals exist, a deal header followed by the deals. setOffersAndDeals splits the input into offer
 * and deal lists, rebuilds the combined list and refreshes the view. getItemViewType maps each
 * entry's flags to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it and wires clicks. Offer clicks log analytics and open the offer detail
 * screen. Deal clicks scan back to the deal header to find the deal's index before opening the
 * deal detail screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.deals.ui.DealDetailActivity
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletOffersAndRewardsDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.DealHeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.DealViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.OffersViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.RewardsOffersHeaderViewHolder

class WalletOffersAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Any view type not matched in onCreateViewHolder falls through to the offers header
         * holder.
         */
        private const val ITEM_TYPE_REWARD_OFFER_HEADER = 103
        private const val ITEM_TYPE_OFFER = 101
        private const val ITEM_TYPE_DEAL = 102
        private const val ITEM_TYPE_DEAL_HEADER = 104
    }

    private val inflater: LayoutInflater
    /**
     * Combined display list; offers and deals hold the filtered entries, and an entry flagged as
     * both offer and deal lands in both lists and is shown twice.
     */
    private val offersAndDeals = ArrayList<RewardsOrOfferWrapper>()
    private val offers = ArrayList<RewardsOrOfferWrapper>()
    private val deals = ArrayList<RewardsOrOfferWrapper>()
    private var navPath: String? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Before the first setOffersAndDeals call the list is empty, so one placeholder header row is
     * reported; afterwards the list always holds at least the offers header.
     */
    override fun getItemCount(): Int = if (offersAndDeals.size > 0) offersAndDeals.size else 1

    override fun getItemViewType(position: Int): Int {
        if (offersAndDeals.size == 0)
            return ITEM_TYPE_REWARD_OFFER_HEADER
        // Header flags are checked before isDeal, and any entry that is neither header nor deal is
        // shown as an offer.
        return if (offersAndDeals[position].isOfferHeader) {
            ITEM_TYPE_REWARD_OFFER_HEADER
        } else if (offersAndDeals[position].isDealHeader) {
            ITEM_TYPE_DEAL_HEADER
        } else {
            if (offersAndDeals[position].isDeal) {
                ITEM_TYPE_DEAL
            } else {
                ITEM_TYPE_OFFER
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_TYPE_OFFER -> viewHolder = OffersViewHolder.getInstance(inflater, parent, context)
            ITEM_TYPE_DEAL -> viewHolder = DealViewHolder.getInstance(inflater, parent, context)
            ITEM_TYPE_DEAL_HEADER -> viewHolder = DealHeaderViewHolder.getInstance(inflater, parent)
            else -> viewHolder = RewardsOffersHeaderViewHolder.getInstance(inflater, parent, context)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Mirrors the placeholder row from getItemCount by binding a synthetic offers header when
        // the list is empty.
        val rewardsOrOfferWrapper = if (offersAndDeals.size > 0) offersAndDeals[position] else RewardsOrOfferWrapper().apply { isOfferHeader = true }
        if (holder is OffersViewHolder) {
            holder.bindOffer(rewardsOrOfferWrapper)
            holder.itemView.setOnClickListener { v -> onOfferClicked(rewardsOrOfferWrapper, position, this@WalletOffersAdapter, v) }
        } else if (holder is DealViewHolder) {
            holder.setDealDetails(rewardsOrOfferWrapper)
            holder.itemView.setOnClickListener { v -> onDealClicked(this@WalletOffersAdapter, position, v) }
        } else if (holder is RewardsOffersHeaderViewHolder) {
            // The second argument tells the header whether any offers exist.
            holder.bindHeaderView(rewardsOrOfferWrapper, offers.size > 0)
        }
    }

    /**
     * Only navPath is kept; openDealDetail passes it on to the deal detail screen.
     */
    fun setFragmentContract(fragmentContract: BaseWalletFragmentContract, navPath: String?) {
        this.navPath = navPath
    }

    /**
     * A null list still yields the offers header, carrying the given date as its last update time.
     */
    fun setOffersAndDeals(list: ArrayList<RewardsOrOfferWrapper>?, date: Long) {
        offersAndDeals.clear()
        offers.clear()
        deals.clear()
        list?.let {
            for (rewardsOrOfferWrapper in it) {
                if (rewardsOrOfferWrapper.isOffer) {
                    offers.add(rewardsOrOfferWrapper)
                }
                if (rewardsOrOfferWrapper.isDeal) {
                    deals.add(rewardsOrOfferWrapper)
                }
            }
        }
        // For 2 offers and 3 deals the result is [offer header, o1, o2, deal header, d1, d2, d3],
        // seven rows.
        val wrapper = RewardsOrOfferWrapper()
        wrapper.isOfferHeader = true
        wrapper.lastUpdateTime = date
        offersAndDeals.add(wrapper)
        if (offers.size > 0) {
            offersAndDeals.addAll(offers)
        }
        if (deals.size > 0) {
            val dealHeader = RewardsOrOfferWrapper()
            dealHeader.isDealHeader = true
            offersAndDeals.add(dealHeader)
            offersAndDeals.addAll(deals)
        }
        notifyDataSetChanged()
    }

    private fun onOfferClicked(rewardsOrOfferWrapper: RewardsOrOfferWrapper, position: Int, context: WalletOffersAdapter, v: View) {
        val offer = rewardsOrOfferWrapper.associatedOffer
        // The expiry value is scaled by 1000 before formatting; with no associated offer the date
        // stays null.
        val dateString = if (offer == null) null else DateUtils.formatToMmDdYyyy(OfferUtils.getExpiryDate(offer) * 1000)
        val offerCTA = rewardsOrOfferWrapper.associatedOffer?.let { OfferUtils.getRedemption(it) }
        // Offers start at position 1 because the offers header sits at 0, so position minus one is
        // the offer's index within the offers list.
        BBWApplication.application.analyticsTracker.trackOfferTileSelected(
            rewardsOrOfferWrapper.associatedOffer?.description,
            rewardsOrOfferWrapper.associatedOffer?.offerType,
            dateString,
            (position - 1).toString(),
            context.offers.size.minus(1).toString(),
            offerCTA
        )
        // The same zero-based offer index is passed to the detail screen.
        val bundle = WalletOffersAndRewardsDetailsActivity.prepareIntent(null, position - 1, 101);
        RouterUtil.startActivity(context.context, "ACTIVITY_OFFER_AND_REWARDS_DETAIL", bundle, 1);
    }

    private fun onDealClicked(context: WalletOffersAdapter, position: Int, v: View) {
        context.openDealDetail(position)
    }

    // Finds the deal header above the clicked deal to compute the deal's index within the deals section.
    private fun openDealDetail(pos: Int) {
        // Walks upward from the row above the click until it reaches the deal header or position
        // 0. With the seven-row example, clicking d2 at position 5 stops at the header at 3,
        // giving index 5 - 3 - 1 = 1.
        var index = pos - 1
        while (index > 0 && !offersAndDeals.get(index).isDealHeader) {
            index--
        }
        val bundle = DealDetailActivity.prepareBundle(pos - index - 1, navPath)
        RouterUtil.startActivity(context, "ACTIVITY_DEAL_DETAIL", bundle, 1)
    }
}
