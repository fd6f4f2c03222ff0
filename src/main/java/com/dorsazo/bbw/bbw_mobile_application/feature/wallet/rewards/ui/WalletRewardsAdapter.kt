/*
 * Shows wallet rewards in a RecyclerView. setRewards rebuilds the backing list with a synthetic
 * header at index 0, followed by the given wrappers. getItemViewType maps each wrapper to a code,
 * onCreateViewHolder turns that code into a holder, and onBindViewHolder binds by holder class
 * using listeners set earlier through the setters. Attach, detach and recycle callbacks forward
 * visibility and teardown to module holders. Tapping an offer row logs analytics and opens the
 * detail screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.BaseModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.HeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.TemplateViewHolderFactory
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.ModuleListener
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletOffersAndRewardsDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.RewardsOffersHeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.RewardsViewHolder
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem

class WalletRewardsAdapter(context: Activity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The three listeners stay null until their setters run and are handed to holders only at bind
     * time, so setting them later affects only rows bound afterwards.
     */
    private var moduleActionListener: ModuleActionListener? = null
    private var moduleListener: ModuleListener? = null
    private var headerActionListener: HeaderViewHolder.HeaderActionListener? = null

    private val activity: Activity = context
    private val inflater = LayoutInflater.from(context)
    /**
     * Empty until the first setRewards call; after it, index 0 always holds the header.
     */
    private val rewards = ArrayList<RewardsOrOfferWrapper>()


    fun setRewards(newRewards: ArrayList<RewardsOrOfferWrapper>?, dateTime: Long) {
        rewards.clear()
        val header = RewardsOrOfferWrapper()
        header.isRewardHeader = true
        header.lastUpdateTime = dateTime
        rewards.add(header)
        // A null list leaves only the header, so getItemCount returns 1.
        newRewards?.let {
            rewards.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setHeaderActionListener(headerActionListener: HeaderViewHolder.HeaderActionListener) {
        this.headerActionListener = headerActionListener
    }

    fun setModuleActionListener(listener: ModuleActionListener) {
        moduleActionListener = listener
    }

    fun setModuleListener(listener: ModuleListener) {
        moduleListener = listener
    }

    override fun getItemCount(): Int = rewards.size

    /**
     * Example: the header gives 104, a wrapper with an offer gives 101, and any other wrapper
     * takes its type from AppUtils, using a blank LBAModuleItem when moduleItem is null.
     */
    override fun getItemViewType(position: Int): Int {
        val wrapper = rewards[position]
        if(wrapper.isRewardHeader){
            return 104
        } else if(wrapper.associatedOffer != null) {
            return 101
        } else {
            return AppUtils.getItemType(wrapper.moduleItem ?: LBAModuleItem())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = rewards[position]
        if (holder is RewardsViewHolder) {
            val lbaAssociatedOffer = wrapper.associatedOffer
            lbaAssociatedOffer?.let {
                holder.bindReward(it)
            }
            // The click listener is attached even when the offer is null, in which case
            // onRewardClicked tracks null fields.
            holder.itemView.setOnClickListener { view -> onRewardClicked( lbaAssociatedOffer, position, view) }
        } else if (holder is BaseModuleViewHolder) {
            // The length passed includes the header row.
            holder.setModuleLength(rewards.size)
            holder.setModuleActionListener(moduleActionListener)
            moduleListener?.let {
                holder.moduleListener = it
            }
            holder.attachView(wrapper.moduleItem)
        } else if(holder is HeaderViewHolder){
            holder.setActionListener(headerActionListener)
            holder.attachView()
        } else if(holder is RewardsOffersHeaderViewHolder){
            // hasOffers scans the whole list on every header bind.
            holder.bindHeaderView(wrapper, hasOffers())
        }
    }

    /**
     * Returns true as soon as any wrapper carries an associated offer; an empty list gives false.
     */
    private fun hasOffers(): Boolean {
        if(rewards.size ==0 ){
            return false
        }
        for(wrapper in rewards){
            if(wrapper.associatedOffer != null){
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Only the listed codes go to the template factory; 101 gets a reward holder, and
            // every other code, including 104 and any unlisted AppUtils type, gets the header
            // holder.
            0, 1, 2, 3, 4, 5, 7, 8, 13, 14, 15 -> return TemplateViewHolderFactory.createViewHolder(viewType, activity, parent)
            101 -> return RewardsViewHolder.getInstance(inflater, parent, activity)
            else -> return RewardsOffersHeaderViewHolder.getInstance(inflater, parent, activity)
        }
    }

    /**
     * Called from outside the adapter; only module holders react, and other holders are ignored.
     */
    fun disableViewHolderListener(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseModuleViewHolder) {
            viewHolder.unRegisterListener()
        }
    }

    fun updateViewHolderListener(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseModuleViewHolder) {
            viewHolder.registerListener()
        }
    }

    /**
     * Module holders learn here that they are on screen, and learn in onViewDetachedFromWindow
     * that they are off screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseModuleViewHolder) {
            holder.viewVisible()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseModuleViewHolder) {
            holder.viewHidden()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Module holders drop their bound view before the holder is reused for another row.
        if (holder is BaseModuleViewHolder) {
            holder.dropView()
        }
        super.onViewRecycled(holder)
    }

    private fun onRewardClicked(associatedOffer: LBAAssociatedOffer?, position: Int, view: View) {
        // Collects offer rows only to report their count; module rows and the header are left out.
        val lbaAssociatedOffers = ArrayList<RewardsOrOfferWrapper>()
        rewards.forEach {
            if(it.associatedOffer != null){
                lbaAssociatedOffers.add(it)
            }
        }

        val expiredDate = associatedOffer?.let {
            // The expiry value is scaled by 1000 before formatting; with a null offer, both this
            // and the redemption type stay null.
            DateUtils.formatToMmDdYyyy(OfferUtils.getExpiryDate(it) * 1000)
        }

        val redemptionType = associatedOffer?.let {
            OfferUtils.getRedemption(it)
        }
        // position is the adapter position with the header included, so the first offer is
        // reported as "1".
        BBWApplication.getApplication().analyticsTracker.trackRewardTileSelected(
                associatedOffer?.description,
                associatedOffer?.offerType,
                expiredDate,
                position.toString(),
                lbaAssociatedOffers.size.toString(),
                redemptionType
        )
        // Position 0 is the header row, so the detail pager index is one less.
        val bundle = WalletOffersAndRewardsDetailsActivity.prepareIntent(
            null,
            position-1,
            102
        )

        // Starts the detail screen from the stored activity with the prepared bundle.
        RouterUtil.startActivity(
                activity,
                "ACTIVITY_OFFER_AND_REWARDS_DETAIL",
                bundle,
                1)
    }
    
    fun setFragmentContract(fragmentContract: BaseWalletFragmentContract) {
    }

    companion object
}
