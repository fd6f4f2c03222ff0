/*
 * Holder for the gift card summary at the top of the list: the factory inflates
 * layout_common_content_messaging, and bindHeaderView hands the total balance, the last update
 * time and the shared WalletGCViewModel to the binding, which does any formatting in the layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCommonContentMessagingBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel

class GiftCardHeaderViewHolder private constructor(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {


    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Context): GiftCardHeaderViewHolder {
            return GiftCardHeaderViewHolder(inflater.inflate(R.layout.layout_common_content_messaging, parent, false), context)
        }
    }

    private val binding: LayoutCommonContentMessagingBinding? = DataBindingUtil.bind(itemView)

    /**
     * Values go into binding variables unchanged; nothing here rounds the balance or converts the
     * time.
     */
    fun bindHeaderView(totalCardBal: Double, lastUpdateTime: Long, viewModel: WalletGCViewModel) {
        binding?.totalGiftCardBal = totalCardBal
        binding?.viewLastUpdateTime = lastUpdateTime
        binding?.viewModel = viewModel
    }
}
