/*
 * Builds the menu list as fixed rows around a variable block of LBASubMenuItem rows. Position 0 is
 * the rewards summary and position 1 the brand moment. Next come one row per item, then the
 * privacy row, and last the button row. getItemViewType maps a position to one of six type
 * constants, onCreateViewHolder builds the matching holder, and onBindViewHolder binds it. Binding
 * uses position minus 2 as the item index. setData replaces the list and redraws everything.
 * onViewRecycled pairs each attachView done at bind time on rewards rows with a dropView.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.BrandMomentViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel

class MoreAdapter(
    private val viewModel: MoreFragmentViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored from onCreateViewHolder, which always runs before a holder is bound, so it is set by
     * the time onBindViewHolder reads it.
     */
    private var context: Context? = null
    private var items: List<LBASubMenuItem> = emptyList<LBASubMenuItem>()

    //view types
    override fun getItemViewType(position: Int): Int {
        // Fixed positions are checked before the item lookup, so an empty list still resolves.
        // With 0 items itemCount is 4: positions 0 and 1 are the headers, 2 is privacy and 3 is
        // the button. With 3 items, positions 2 to 4 map to items[0] to items[2], 5 is privacy and
        // 6 is the button.
        return when {
            position == 0 -> VIEW_TYPE_REWARDS_SUMMARY
            (position == 1) -> VIEW_TYPE_BRAND_MOMENT
            (position == (itemCount - 2)) -> VIEW_TYPE_PRIVACY
            (position == (itemCount - 1)) -> VIEW_TYPE_BUTTON
            // The item's third component is compared with SubMenuItemType.TouchID, and a match
            // gets the toggle row in place of the plain row.
            items.get(position -2).component3() == LBASubMenuItem.SubMenuItemType.TouchID ->
                VIEW_TYPE_FINGERPRINT_ITEM
            else ->
                VIEW_TYPE_ITEM
        }
    }
    /**
     * Dispatches on the holder's runtime class. Both item holders read items[position - 2] and
     * build their accessibility description from the button text plus the screen suffix.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is MoreItemViewHolder) {
           val item = items[position - 2]
           holder.bindItem(item)
           holder.itemView.contentDescription =
               context?.getString(R.string.cd_txt_button,item.text) + context?.getString(R.string.cd_more_screen_item)
       } else if (holder is MoreItemFingerPrintViewHolder) {
           val item = items[position - 2]
           holder.bindItem(item)
           holder.itemView.contentDescription =
               context?.getString(R.string.cd_txt_button,item.text)+ context?.getString(R.string.cd_more_screen_item)
       } else if (holder is PrivacyItemViewHolder) {
           holder.bindViews()
       } else if (holder is RewardsSummaryViewHolder) {
           holder.attachView()
       } else if (holder is ButtonViewHolder) {
           holder.bindViews()
       } else {
           (holder as BrandMomentViewHolder).attachView()
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Application context is kept for the string lookups in onBindViewHolder.
        context = parent.getContext().applicationContext
         return when (viewType) {
             VIEW_TYPE_REWARDS_SUMMARY -> {
                   // Unlike the other holders, this one receives parent.context itself, not the
                   // application context.
                   RewardsSummaryViewHolder.getInstance(
                       LayoutInflater.from(parent.context),
                       parent,
                       parent.context,
                       viewModel,
                   )
             }
             VIEW_TYPE_ITEM -> {
                 MoreItemViewHolder.getInstance(
                     LayoutInflater.from(parent.getContext()),
                     parent,
                     parent.getContext().applicationContext,
                    viewModel
                 )
             }
             VIEW_TYPE_FINGERPRINT_ITEM -> {
                 MoreItemFingerPrintViewHolder.getInstance(
                     LayoutInflater.from(parent.getContext()),
                     parent,
                     parent.getContext().applicationContext,
                     viewModel
                 )
             }
             VIEW_TYPE_PRIVACY -> {
                 PrivacyItemViewHolder.getInstance(
                     LayoutInflater.from(parent.getContext()),
                     parent,
                     parent.getContext().applicationContext,
                     viewModel
                 )
             }
                 VIEW_TYPE_BUTTON -> {
                     ButtonViewHolder.getInstance(
                     LayoutInflater.from(parent.getContext()),
                     parent,
                     viewModel
                 )
                 }
             else -> {
                 // VIEW_TYPE_BRAND_MOMENT has no branch of its own and lands here, as does any
                 // unknown type.
                 BrandMomentViewHolder.getInstance(LayoutInflater.from(parent.getContext()),parent.getContext().applicationContext,parent,true)
             }
         }
    }


    fun setData(items:List<LBASubMenuItem>) {
        this.items = items
        // A full refresh is needed because every item row and both trailing rows shift when the
        // list size changes.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // Four fixed rows: two headers, privacy and button.
        return (items.size + 4)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RewardsSummaryViewHolder) {
            holder.dropView()
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * The values only need to be distinct from each other; they are never compared with
         * anything else.
         */
        private const val VIEW_TYPE_REWARDS_SUMMARY = 101
        private const val VIEW_TYPE_BRAND_MOMENT = 102
        private const val VIEW_TYPE_ITEM = 103
        private const val VIEW_TYPE_FINGERPRINT_ITEM = 104
        private const val VIEW_TYPE_PRIVACY = 105
        private const val VIEW_TYPE_BUTTON = 106
    }
}
