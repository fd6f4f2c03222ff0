/*
 * Non-cancelable dialog that shows one message from the EXTRA_MESSAGE argument, with a close
 * button whose click handler comes from setListener. Callers create it with newInstance(bundle)
 * and must call setListener before the view is created, because onCreateView copies the listener
 * onto the button only once. onDestroyView drops the stored listener, so a recreated view gets no
 * close handler unless setListener is called again.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.DialogInfoBinding
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

class InfoDialogFragment : DialogFragment() {

    private var listener: View.OnClickListener? = null
    var binding: DialogInfoBinding? = null

    companion object {
        fun newInstance(bundle: Bundle?): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(false)
        return builder.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_info, container, false)
        // Enlarges the close button's touch target inside its parent by the bbw_size_100dp
        // dimension, through the library helper.
        LBFAndroidUtils.expandTouchArea(binding?.btnClose?.parent as? View,
            binding?.btnClose,
            resources.getDimensionPixelOffset(R.dimen.bbw_size_100dp))
        binding?.btnClose?.setOnClickListener(listener)
        // A missing bundle or key shows empty text.
        binding?.infoDialogText?.text = arguments?.getString("EXTRA_MESSAGE")?: ""
        isCancelable = false
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
