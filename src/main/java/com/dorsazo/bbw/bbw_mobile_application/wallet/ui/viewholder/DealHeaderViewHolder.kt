/*
 * RecyclerView holder for a deal header row; the holder binds nothing itself, so the factory only
 * inflates layout_deal_header.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R

class DealHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?): DealHeaderViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself; parent only
            // supplies layout params.
            return DealHeaderViewHolder(inflater.inflate(R.layout.layout_deal_header, parent, false))
        }
    }
}
