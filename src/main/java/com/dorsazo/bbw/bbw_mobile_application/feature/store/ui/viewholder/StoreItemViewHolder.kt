/*
 * Holds one store row: getInstance inflates layout_store_item without attaching it to the parent,
 * and bindItem fills its data-bound views from a StoreItem. The name line joins a one-based
 * position with the store name. The second line picks a string by store type and adds the distance
 * and its unit. Both texts are then joined into the row's content description.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutStoreItemBinding

import java.text.DecimalFormat
import java.text.NumberFormat

class StoreItemViewHolder private constructor(
    itemView: View,
    private val context: Context
)

    : RecyclerView.ViewHolder(itemView) {

    // Class properties
    private val binding = DataBindingUtil.bind<LayoutStoreItemBinding>(itemView)
    /**
     * Keeps at least one integer digit and exactly two decimals, so 3.456 becomes 3.46 and 0.5
     * becomes 0.50.
     */
    private val distanceFormat: NumberFormat = DecimalFormat("#0.00")

    // Functions
    fun bindItem(storeItem: StoreItem, position: Int) {

        binding?.txtStoreName?.text =
            context.getString(R.string.store_name, "${position + 1}", storeItem.storeName)

        // Only the first entry of storeType is checked; a null or empty list falls to the general
        // store string.
        val typeAndDistanceTxt = if (storeItem.storeType?.getOrNull(0) == "WBC") {
            R.string.distance_white_barn
        } else {
            R.string.distance_store
        }

        binding?.txtStoreTypeAndDistance?.text = context.getString(
            typeAndDistanceTxt,
            distanceFormat.format(storeItem.distance),
            storeItem.distanceUnit
        )

        binding?.root?.contentDescription = "${binding?.txtStoreName?.text} " +
                "${binding?.txtStoreTypeAndDistance?.text}" + ", Button"
    }

    companion object {
        /**
         * Function to get instance of view holder
         */
        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): StoreItemViewHolder {
            val view = inflater.inflate(R.layout.layout_store_item, parent, false)
            return StoreItemViewHolder(view, context)
        }
    }
}
