/*
 * Binds a menu item to a row with a switch and keeps the switch in line with
 * viewModel.fingerPrintEnabled each time the row is bound. User changes go to
 * fingerPrintOptionToggled. When viewModel.biometricsEnabled is false after that call and the
 * switch is still on, the switch is turned back. The row's and the switch's accessibility
 * descriptions are rebuilt from the switch state after every bind and every change.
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
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreItemFingerPrintBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel

class MoreItemFingerPrintViewHolder private constructor(itemView: View, private val context: Context, private val viewModel: MoreFragmentViewModel) :
    RecyclerView.ViewHolder(itemView) {
    private val binding = LayoutMoreItemFingerPrintBinding.bind(itemView)

    private fun handleToggleChanged(isChecked: Boolean) {
        viewModel.fingerPrintOptionToggled(isChecked)

        // The revert is posted to the view's queue, so it runs after the current change callback
        // has returned instead of re-entering the switch from inside it.
        if (!viewModel.biometricsEnabled && binding.fingerPrintToggle.toggleSwitch.isChecked) {
            itemView.post {
                uncheckToggle()
            }
        }

        updateContentDescriptions(isChecked)
    }

    private fun uncheckToggle() {
        binding.fingerPrintToggle.toggleSwitch.toggle(false)
    }

    private fun updateContentDescriptions(isToggleOn: Boolean) {
        val checkBoxWording = if (isToggleOn) context.getString(R.string.cd_switch_on)
        else context.getString(R.string.cd_switch_off)

        // The row reads as the toggle's label text followed by the formatted on/off phrase. For
        // example, with the switch on, cd_toggle_switch_item is filled with the cd_switch_on text.
        binding.moreItemHolder.contentDescription = buildString {
            append(binding.fingerPrintToggle.toggleLabel.text)
            append(
                context.getString(
                    R.string.cd_toggle_switch_item,
                    checkBoxWording
                )
            )
        }

        binding.fingerPrintToggle.toggleSwitch.contentDescription = context.getString(
            R.string.cd_toggle_switch,
            checkBoxWording
        )
    }

    fun bindItem(subMenuItem: LBASubMenuItem) {
        binding.subMenuItem = subMenuItem
        binding.eventListener = viewModel
        // The switch is toggled only when its checked state disagrees with fingerPrintEnabled, so
        // a row that already matches is left alone.
        if (viewModel.fingerPrintEnabled != binding.fingerPrintToggle.toggleSwitch.isChecked) {
            binding.fingerPrintToggle.toggleSwitch.toggle(false)
        }
        // When the item has an image, its src is turned into a URI with ImageUtils and the
        // context, then loaded into the icon.
        if(subMenuItem.image != null) {
            subMenuItem.image?.let { it ->
                val imageUri = ImageUtils.buildImageURI(it.src, context)
                binding.fingerPrintIcon.setRetainedImage(imageUri)
            }
        }
        // Each bind installs a listener that forwards the new checked state to
        // handleToggleChanged.
        binding.fingerPrintToggle.toggleSwitch.setOnCheckedChangeListener { isChecked ->
            handleToggleChanged(isChecked)
        }
        // Uses the switch's state after syncing, so descriptions match what is shown.
        updateContentDescriptions(binding.fingerPrintToggle.toggleSwitch.isChecked)
    }

    companion object {
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context,
            listener: MoreFragmentViewModel
        ): MoreItemFingerPrintViewHolder {
            val view = inflater.inflate(R.layout.layout_more_item_finger_print, parent, false)
            return MoreItemFingerPrintViewHolder(view, context, listener)
        }
    }
}
