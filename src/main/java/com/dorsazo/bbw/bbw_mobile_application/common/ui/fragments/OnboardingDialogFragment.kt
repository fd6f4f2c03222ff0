/*
 * Hosts an OnboardingView in a full-screen translucent dialog that ignores back presses,
 * highlighting one target view with a message. setViewAndMessage stores the target: an optional
 * path, the view, an optional parent, a position, the message and padding.
 * setOnClickCallbackListener must run before the dialog is created, since onCreateDialog is the
 * only place the callback is handed over. If setViewAndMessage runs after the dialog exists it
 * refocuses at once; otherwise onCreateDialog applies the stored values. pushContentOnViewUpdate
 * redraws the focus, with a trailing true argument, when the target's content changes.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.common.view.OnboardingView
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutOnboardingVeilBinding

class OnboardingDialogFragment : DialogFragment() {

    private var path: String? = null
    /**
     * Target view to highlight, not this fragment's own content view.
     */
    private var view: View? = null
    private var parentView: View? = null
    private var position = 0
    private var message: String? = null
    private var padding = 0
    private var dialog: Dialog? = null
    private var callbackListener: OnboardingView.OnClickCallbackListener? = null
    private var binding: LayoutOnboardingVeilBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog : Dialog = object : Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
            override fun onBackPressed() {
                //Back presses are ignored
            }
        }

        binding = LayoutOnboardingVeilBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding!!.root)

        //Pass the callback listener
        binding?.onboardingView?.setOnClickCallbackListener(callbackListener)

        //Draw the onboarding UI and update the onboardingView
        binding?.onboardingView?.focusForView(path, view, parentView, position, message, padding)

        //Hold onto the dialog instance
        this.dialog = dialog
        return dialog
    }

    fun pushContentOnViewUpdate(view: View?) {
        // Returns early only when the OnboardingView reports isCarved as false; with no binding
        // the comparison is not false, and the safe calls below do nothing.
        if(binding?.onboardingView?.isCarved == false) return
        //Only refocus on the view that was originally passed in
        if (view == null || view == this.view) {
            binding?.onboardingView?.focusForView(path, this.view, parentView, position, message, padding, true)
        }
    }

    fun setOnClickCallbackListener(callbackListener: OnboardingView.OnClickCallbackListener) {
        this.callbackListener = callbackListener
    }

    fun setViewAndMessage(view: View, position: Int, message: String) {
        setViewAndMessage(null, view, null, position, message, 0)
    }

    fun setViewAndMessage(view: View, parent: View, position: Int, message: String, padding: Int) {
        // The padding argument is forwarded here along with the parent view.
        setViewAndMessage(null, view, parent, position, message, padding)
    }

    fun setViewAndMessage(view: View, position: Int, message: String, padding: Int) {
        setViewAndMessage(null, view, null, position, message, padding)
    }

    fun setViewAndMessage(path: String, view: View, position: Int, message: String, padding: Int) {
        setViewAndMessage(path, view, null, position, message, padding)
    }

    fun setViewAndMessage(path: String?, view: View, parent: View?, position: Int, message: String?, padding: Int) {
        this.path = path
        this.view = view
        this.parentView = parent
        this.position = position
        this.message = message
        this.padding = padding

        // Before onCreateDialog the values are only stored, and that method applies them.
        if (dialog != null) {
            binding?.onboardingView?.focusForView(path, view, parent, position, message, padding)
        }
    }

}
