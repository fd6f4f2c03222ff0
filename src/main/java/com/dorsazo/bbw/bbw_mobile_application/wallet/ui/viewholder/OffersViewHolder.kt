/*
 * Holder for one offer row: the factory inflates layout_module_offer_item, and bindOffer fills the
 * status view through OfferUtils, sets the offer on the binding, then picks the intro and summary
 * text. Each text view is written on every bind, so recycled rows don't keep the previous offer's
 * text.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleOfferItemBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper

class OffersViewHolder private constructor(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Context): OffersViewHolder {
            return OffersViewHolder(inflater.inflate(R.layout.layout_module_offer_item, parent, false), context)
        }
    }

    private val binding: LayoutModuleOfferItemBinding? = DataBindingUtil.bind(itemView)

    fun bindOffer(wrappedOffer: RewardsOrOfferWrapper) {
        // Status text is delegated to OfferUtils with the whole wrapper, not just the offer.
        binding?.txtStatus?.let { OfferUtils.bindOffer(context, wrappedOffer, it) }
        // The associated offer may be null, so each read below is null-safe.
        val offer = wrappedOffer.associatedOffer
        binding?.offer = offer
        // Intro priority: cap-benefit offers always show the fixed just_for_you string even when
        // introText is set; otherwise HTML from introText, else empty.
        if (OfferUtils.isOfferTypeCapBenefit(offer)) {
            binding?.txtIntro?.setText(R.string.just_for_you)
        } else if (!offer?.introText.isNullOrEmpty()) {
            binding?.txtIntro?.text = StringUtils.getHtml(offer?.introText)
        } else {
            // Clearing here stops a recycled row from showing the previous offer's intro.
            binding?.txtIntro?.text = ""
        }
        // The summary is set from the description, and cleared when there is no description.
        if (!offer?.description.isNullOrEmpty()) {
            binding?.txtSummary?.text = StringUtils.getHtml(offer?.description)
        } else {
            binding?.txtSummary?.text = ""
        }
    }
}
