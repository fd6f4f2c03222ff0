/*
 * Base class for full-screen action-sheet dialogs. onCreateDialog builds a title-less Dialog,
 * inflates the shared action-sheet layout into binding, fills the window with a translucent veil
 * colour, then calls the updateUI hook before setting the fragment itself as the layout's
 * listener. Subclasses override updateUI and handle clicks in viewAction. openUrl is a helper they
 * can call to start the web-view route with a URL and an optional toolbar title.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutActionSheetBinding

abstract class DialogActionSheetFragment : DialogFragment() {

    var binding: LayoutActionSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_action_sheet, null, false)
        binding?.root?.let { dialog.setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.app_white_translucent_veil)))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Runs after binding is set but before the listener is bound, so an override can read
        // binding, but clicks do not reach this fragment yet.
        updateUI()
        binding?.listener = this
        return dialog
    }

    fun openUrl(url: String?, activity: Activity?, title: String?) {
        val bundle: Bundle? = Bundle().apply {
            putString("EXTRA_URL_RELATIVE", url)
            // A null title leaves the EXTRA_TOOLBAR_TITLE key out of the bundle entirely.
            title?.let { putString("EXTRA_TOOLBAR_TITLE", it) }
        }
        RouterUtil.startActivity(activity, "ACTIVITY_WEB_VIEW",bundle, 2)
    }

    open fun updateUI() {

    }
    abstract fun viewAction(view: View)
}
