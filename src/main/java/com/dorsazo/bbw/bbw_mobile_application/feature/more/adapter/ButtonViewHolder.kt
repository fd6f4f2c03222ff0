/*
 * Builds the button row that closes the menu list. The only way to create one is getInstance,
 * which inflates the layout and wraps it. bindViews then hands the MoreFragmentViewModel to the
 * generated binding as its event listener.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreMenuButtonBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel

class ButtonViewHolder private constructor(itemView: View,
                       private val viewModel: MoreFragmentViewModel
                       ): RecyclerView.ViewHolder(itemView) {
    private var binding : LayoutMoreMenuButtonBinding

    init {
        binding = LayoutMoreMenuButtonBinding.bind(itemView)
    }

    fun bindViews() {
        binding.eventListener = viewModel
    }

    companion object {
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?,
                        listener: MoreFragmentViewModel): ButtonViewHolder {
            // attachToRoot is false because RecyclerView attaches row views itself. The parent is
            // passed only so the layout's params resolve against it.
            val view = inflater.inflate(R.layout.layout_more_menu_button, parent, false)
            return ButtonViewHolder(view, listener)
        }
    }
}
