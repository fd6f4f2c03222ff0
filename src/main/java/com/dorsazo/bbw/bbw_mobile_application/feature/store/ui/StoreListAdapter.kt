/*
 * Shows StoreItem values in a RecyclerView, building each row with StoreItemViewHolder.getInstance
 * and filling it with bindItem. Callers push data through setUpdatedItems, which replaces the
 * whole list and redraws every row. They may also register one StoreItemClickListener, which
 * receives the tapped item.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.contract.StoreItemClickListener
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.viewholder.StoreItemViewHolder

class StoreListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Class properties
    private var items: List<StoreItem> = mutableListOf()
    private var itemClickListener: StoreItemClickListener? = null

    // Functions
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {
        (holder as? StoreItemViewHolder)?.bindItem(items[position], position)
        // The click handler is set again on every bind, so a recycled row reports the item at the
        // position it was last bound to; without a listener, taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onStoreItemClicked(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreItemViewHolder.getInstance(LayoutInflater.from(context), parent, context)
    }

    fun setItemClickListener(listener: StoreItemClickListener) {
        itemClickListener = listener
    }

    /**
     * The given list is stored as is, and notifyDataSetChanged redraws all rows rather than
     * diffing.
     */
    fun setUpdatedItems(items: List<StoreItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
