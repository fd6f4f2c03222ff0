/*
 * Builds the privacy row shown just before the final button. getInstance inflates the layout.
 * bindViews wires the MoreFragmentViewModel as the binding's event listener and widens the store
 * name's touch handling.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreMenuPrivacyBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

class PrivacyItemViewHolder private constructor(
    itemView: View, private val context: Context, private val viewModel: MoreFragmentViewModel
) :
    RecyclerView.ViewHolder(itemView) {
    private var binding: LayoutMoreMenuPrivacyBinding

    init {
        binding = LayoutMoreMenuPrivacyBinding.bind(itemView)
    }

    fun bindViews() {
        binding.eventListener = viewModel
        // Passes root, txtStoreName and bbw_size_100dp to LBFAndroidUtils.expandTouchArea on every
        // bind. getDimensionPixelOffset converts the dimension to whole pixels, truncating any
        // fraction.
        LBFAndroidUtils.expandTouchArea(binding.root,binding.txtStoreName,context.resources.getDimensionPixelOffset(R.dimen.bbw_size_100dp))
    }

    companion object {
        fun getInstance(
            inflater: LayoutInflater, parent: ViewGroup, context: Context,
            listener: MoreFragmentViewModel
        ): PrivacyItemViewHolder {
            val view = inflater.inflate(R.layout.layout_more_menu_privacy, parent, false)
            return PrivacyItemViewHolder(view, context, listener)
        }
    }
}
