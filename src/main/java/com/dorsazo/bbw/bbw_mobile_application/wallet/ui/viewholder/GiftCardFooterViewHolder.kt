/*
 * Holder for the footer row under the gift card list: the factory inflates
 * layout_module_gc_footer_view, and bindFooterView sets the shared WalletGCViewModel, the
 * card-available flag and the loyalty flag on the binding, plus the add button's accessibility
 * description.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.WCAGHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleGcFooterViewBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel

class GiftCardFooterViewHolder private constructor(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Context): GiftCardFooterViewHolder {
            return GiftCardFooterViewHolder(inflater.inflate(R.layout.layout_module_gc_footer_view, parent, false), context)
        }
    }

    private val binding: LayoutModuleGcFooterViewBinding? = DataBindingUtil.bind(itemView)

    fun bindFooterView(giftCardAvailable: Boolean, viewModel: WalletGCViewModel) {
        // The view model is set on each bind, so the footer reads from the same WalletGCViewModel
        // the card rows get.
        binding?.viewModel = viewModel
        binding?.isGiftCardAvailable = giftCardAvailable
        binding?.addGCBtn?.let {
            // The add button's accessibility description is built from its current visible label,
            // so it follows whatever text the layout shows.
            WCAGHelper.setLBAFormButtonContentDescription(it.context, it, true, it.textView?.text.toString())
        }
        // Set to true on every bind; this holder never sets it to false.
        binding?.isLoyaltyApp = true
    }
}
