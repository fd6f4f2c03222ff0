/*
 * Holder for one deal row: the factory inflates layout_module_deal_item, the holder attaches its
 * data binding once at construction, and setDealDetails pushes the wrapper's module item into that
 * binding.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleDealItemBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper

class DealViewHolder private constructor(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {


    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Context): DealViewHolder {
            return DealViewHolder(inflater.inflate(R.layout.layout_module_deal_item, parent, false), context)
        }
    }

    /**
     * Bound once per holder and reused for every item this recycled view shows, so each use goes
     * through a null-safe call.
     */
    private val binding: LayoutModuleDealItemBinding? = DataBindingUtil.bind(itemView)

    /**
     * A null module item is skipped, which leaves whatever item the binding held from an earlier
     * bind.
     */
    fun setDealDetails(rewardsOrOfferWrapper: RewardsOrOfferWrapper) {
        if (rewardsOrOfferWrapper.moduleItem != null) {
            binding?.moduleItem = rewardsOrOfferWrapper.moduleItem
        }
    }
}
