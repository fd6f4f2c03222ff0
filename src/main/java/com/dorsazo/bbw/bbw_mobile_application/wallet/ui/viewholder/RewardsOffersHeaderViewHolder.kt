/*
 * Binds a header row in the rewards and offers list. getInstance inflates the header layout
 * without attaching it to the parent, and the constructor wraps the view in a data binding.
 * bindHeaderView then hands the wrapper to the layout and decides whether the headline shows, with
 * offer and reward headers reading the same flag in opposite ways.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutOffersRewardsHeaderBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper

class RewardsOffersHeaderViewHolder constructor(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view access goes through binding?, so when this is null each bind call does nothing
     * instead of throwing.
     */
    private val binding: LayoutOffersRewardsHeaderBinding? = DataBindingUtil.bind(itemView)


    private fun showHeadlineForOffer(isRewardOfferPresent: Boolean) {
        binding?.headlineTextView?.visibility = if (isRewardOfferPresent) View.VISIBLE else View.GONE
    }

    private fun showHeadlineForReward(isRewardOfferPresent: Boolean) {
        binding?.headlineTextView?.visibility = if (isRewardOfferPresent) View.GONE else View.VISIBLE
    }

    /**
     * Bind header view
     *
     * @param rewardsOrOfferWrapper : must not be null
     * @param isRewardOfferPresent : must not be null
     */
    fun bindHeaderView(rewardsOrOfferWrapper: RewardsOrOfferWrapper, isRewardOfferPresent: Boolean) {
        // The wrapper is set before the visibility change, so the layout's own expressions and the
        // headline toggle both act on the same item.
        binding?.rewardOrOffer = rewardsOrOfferWrapper
        // With isRewardOfferPresent true, an offer header shows its headline and a reward header
        // hides it; with false, the reverse holds.
        if (rewardsOrOfferWrapper.isOfferHeader) {
            showHeadlineForOffer(isRewardOfferPresent)
        } else {
            showHeadlineForReward(isRewardOfferPresent)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Context): RewardsOffersHeaderViewHolder {
            val itemView = inflater.inflate(R.layout.layout_offers_rewards_header, parent, false)
            return RewardsOffersHeaderViewHolder(itemView, context)
        }
    }
}
