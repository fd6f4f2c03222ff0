/*
 * Holder for one gift card row: the factory inflates layout_module_giftcard_item, and bindGiftCard
 * fills the binding with a card type, the shared view model, the row position and a styled balance
 * line. A null card skips binding, so the row keeps what it showed before.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleGiftcardItemBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel

class GiftCardsViewHolder private constructor(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Context): GiftCardsViewHolder {
            return GiftCardsViewHolder(inflater.inflate(R.layout.layout_module_giftcard_item, parent, false), context)
        }
    }

    private val binding: LayoutModuleGiftcardItemBinding? = DataBindingUtil.bind(itemView)

    fun bindGiftCard(giftCard: LBAGiftCardBody?, viewModel: WalletGCViewModel) {
        if (giftCard != null)
            bindCardDetails(giftCard, viewModel)
    }

    private fun bindCardDetails(giftCard: LBAGiftCardBody, walletGCViewModel: WalletGCViewModel) {
        // The match is exact and case-sensitive: only "egiftcard" gives "egiftcard"; null, empty,
        // "EGIFTCARD" or any other value all give "giftcard".
        binding?.type = if (giftCard.cardType.isNullOrEmpty() || !giftCard.cardType.equals("egiftcard")) "giftcard" else "egiftcard"
        binding?.viewModel = walletGCViewModel
        // Captures the adapter position at bind time; the binding keeps this number until the row
        // is bound again.
        binding?.giftCardPosition = adapterPosition
        val balance = "Balance:"
        // Cards without an amount show a zero balance
        binding?.giftCardBalance = if (giftCard.amount != null) {
            // The label and value are styled separately and joined with a single space; if the
            // amount wrapper exists but its inner amount is null, 0.0 is passed to convertToPrice
            // instead of using the fixed text below.
            TextUtils.concat(StringUtils.getSpannableStringValue(context, balance, 1), " ",
                    StringUtils.getSpannableStringValue(context, "\$" + StringUtils.convertToPrice(giftCard.amount?.amount ?: 0.0), 0))
        } else {
            TextUtils.concat(StringUtils.getSpannableStringValue(context, balance, 1), " ",
                    StringUtils.getSpannableStringValue(context, "\$0.00", 0))
        }
    }
}
