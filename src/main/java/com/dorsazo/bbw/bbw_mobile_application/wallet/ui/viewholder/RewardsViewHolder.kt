/*
 * Fills a single reward row from an LBAAssociatedOffer. getInstance inflates the row layout
 * unattached. bindReward asks OfferUtils for the expiry value and passes it to bindRewardDetails.
 * That method shows or hides the intro and headline texts, passing shown text through
 * StringUtils.getHtml, and then writes a bold expiry line. All view access is null-safe through
 * binding?, so a missing binding leaves the row untouched.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleRewardsItemBinding

class RewardsViewHolder private constructor(view: View, private val context: Context) : RecyclerView.ViewHolder(view) {

    private val binding: LayoutModuleRewardsItemBinding? = DataBindingUtil.bind(view)


    /**
     * Bind dynamic reward views
     * @param reward must not be null
     */
    private fun bindRewardDetails(reward: LBAAssociatedOffer, expDate: Long) {
        // A null or empty text sets its view to GONE, so a recycled row does not show the previous
        // reward's text.
        if (!reward.introText.isNullOrEmpty()) {
            binding?.txtIntro?.visibility = View.VISIBLE
            binding?.txtIntro?.text = StringUtils.getHtml(reward.introText)
        } else {
            binding?.txtIntro?.visibility = View.GONE
        }

        if (!reward.description.isNullOrEmpty()) {
            binding?.txtHeadline?.visibility = View.VISIBLE
            binding?.txtHeadline?.text = StringUtils.getHtml(reward.description)
        } else {
            binding?.txtHeadline?.visibility = View.GONE
        }
        // The expiry value is multiplied by 1000 before formatting, so 1700000000 from
        // getExpiryDate reaches formatExpiryDate as 1700000000000.
        val dateToShow = OfferUtils.formatExpiryDate(expDate * 1000)
        // The formatted date fills the valid_through_text string resource, and the whole result is
        // styled bold before it is set on the status view.
        binding?.txtStatus?.text = TextUtils.concat(StringUtils.getSpannableStringValue(context,
                context.getString(R.string.valid_through_text, dateToShow), Typeface.BOLD))
    }


    /**
     * Bind rewards
     * @param reward -  must not be null
     */
    fun bindReward(reward: LBAAssociatedOffer) {
        // The expiry is computed from the full reward, while the other fields are read directly in
        // bindRewardDetails.
        bindRewardDetails(reward, OfferUtils.getExpiryDate(reward))
    }

    companion object {

        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Context): RewardsViewHolder {
            val view = inflater.inflate(R.layout.layout_module_rewards_item, parent, false)
            return RewardsViewHolder(view, context)
        }
    }
}
