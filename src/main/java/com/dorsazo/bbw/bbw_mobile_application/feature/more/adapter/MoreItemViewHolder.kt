/*
 * Binds an LBASubMenuItem to a plain menu row. It sets the item and the MoreFragmentViewModel as
 * event listener on the generated binding, and shows the item's icon when it has one. Rows come
 * only from getInstance, which inflates the layout without attaching it.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreItemBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel

class MoreItemViewHolder private constructor(itemView: View, private val context: Context,  private val viewModel: MoreFragmentViewModel) :
    RecyclerView.ViewHolder(itemView) {
    private val binding : LayoutMoreItemBinding

    init {
        binding = LayoutMoreItemBinding.bind(itemView)
    }

    fun bindItem(subMenuItem: LBASubMenuItem) {
        binding.subMenuItem = subMenuItem
        binding.eventListener = viewModel
        // Items without an image hide the icon, so a recycled row does not show the
        // icon of an earlier item.
        if (subMenuItem.image != null) {
            // Visibility is reset because a recycled row may have hidden the icon for an earlier
            // item with no image.
            binding.moreIcon.visibility = View.VISIBLE
            subMenuItem.image?.let { it ->
                val imageUri = ImageUtils.buildImageURI(it.src, context)
                binding.moreIcon.setRetainedImage(imageUri)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            binding.moreIcon.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Context,
                        listener: MoreFragmentViewModel): MoreItemViewHolder {
            val view = inflater.inflate(R.layout.layout_more_item, parent, false)
            return MoreItemViewHolder(view, context, listener)
        }
    }
}
