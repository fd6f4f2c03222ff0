/*
 * RecyclerView adapter for the wallet gift card list, made of a header row with the total balance
 * and last update time, one row per card, and a footer row. Position 0 is the header, positions 1
 * to n are the cards (offset by one into the list), and the last position is the footer.
 * setGiftCards replaces the list and refreshes every row, and the list always has at least the
 * header and footer.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.GiftCardFooterViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.GiftCardHeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder.GiftCardsViewHolder

internal class WalletGCAdapter(
    private val context: Activity,
    private val viewModel: WalletGCViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val HEADER = 100
        private const val CARD = 101
        private const val FOOTER = 102
    }

    private val giftCards: ArrayList<LBAGiftCardBody> = arrayListOf()
    /**
     * Counts the header and the footer rows added around the cards.
     */
    private val extraItemCount = 2
    private var lastUpdateTime: Long = 0

    /**
     * Cards with no amount are skipped, so amounts of 25 and 10 plus one missing amount give 35.
     */
    private fun getTotalAmount() = giftCards.mapNotNull { it.amount?.amount }.sum()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftCardsViewHolder) {
            //-1 to take headerview in account
            holder.bindGiftCard(giftCards.get(position - 1), viewModel)
        } else {
            if (holder is GiftCardHeaderViewHolder) {
                holder.bindHeaderView(getTotalAmount(), lastUpdateTime, viewModel)
            } else {
                if (holder is GiftCardFooterViewHolder) {
                    // The footer is told only whether any cards exist.
                    holder.bindFooterView(giftCards.size > 0, viewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                GiftCardHeaderViewHolder.getInstance(LayoutInflater.from(context), parent, context)
            }

            CARD -> {
                GiftCardsViewHolder.getInstance(LayoutInflater.from(context), parent, context)
            }

            FOOTER -> {
                GiftCardFooterViewHolder.getInstance(LayoutInflater.from(context), parent, context)
            }

            else -> {
                // Unknown view types fall back to a header holder; getItemViewType produces only
                // the three known types.
                GiftCardHeaderViewHolder.getInstance(LayoutInflater.from(context), parent, context)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header check comes first. With no cards the count is 2, so position 0 is the
            // header and position 1 is the footer.
            position == 0 -> HEADER
            //-1 to take footerview in account
            position == getItemCount() - 1 -> FOOTER
            else -> CARD
        }
    }

    /**
     * Both branches give the list size plus 2, so an empty list shows 2 rows.
     */
    override fun getItemCount() = when {
        giftCards.size > 0 -> giftCards.size + extraItemCount
        else -> extraItemCount
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not affect it, and null leaves the list empty. A full refresh follows because the header
     * total, the footer flag and all positions can change.
     */
    fun setGiftCards(giftCards: ArrayList<LBAGiftCardBody>?, lastUpdateTime: Long) {
        this.giftCards.clear()
        this.lastUpdateTime = lastUpdateTime
        giftCards?.let {
            this.giftCards.addAll(it)
        }

        notifyDataSetChanged()
    }
}
