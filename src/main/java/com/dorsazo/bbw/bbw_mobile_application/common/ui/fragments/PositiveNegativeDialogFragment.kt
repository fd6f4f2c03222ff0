/*
 * Non-cancelable confirmation dialog with up to two titled buttons, an optional close button and a
 * message. Button titles and the message come from the arguments passed to newInstance. Listeners
 * and an optional styled message are set through setters, which must run before onCreateView,
 * because that is where they are read and bound. A button whose title is null or empty is hidden,
 * and the close button appears only when a close listener was supplied.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.DialogPositiveNegativeBinding

class PositiveNegativeDialogFragment : DialogFragment() {

    private var spannableBodyMessage: CharSequence? = null

    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    private var closeButtonListener: View.OnClickListener? = null

    var binding: DialogPositiveNegativeBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setCancelable(false)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val positiveButtonTitle = arguments?.getString("EXTRA_POSITIVE_BUTTON_TITLE")
        val negativeButtonTitle = arguments?.getString("EXTRA_NEGATIVE_BUTTON_TITLE")
        binding = DialogPositiveNegativeBinding.inflate(LayoutInflater.from(context))
        // With no positive title the button is hidden and gets no listener; the negative button is
        // handled separately, so either one can appear alone.
        if (!positiveButtonTitle.isNullOrEmpty()) {
            binding?.dialogBtnPositive?.apply {
                text = positiveButtonTitle
                // The accessibility label is built from the cd_txt_button format string, with the
                // title as its argument.
                contentDescription = getString(R.string.cd_txt_button,positiveButtonTitle)
                setOnClickListener(positiveListener)
            }
        } else {
            binding?.dialogBtnPositive?.visibility = View.GONE
        }

        if (!negativeButtonTitle.isNullOrEmpty()) {
            binding?.dialogBtnNegative?.apply {
                text = negativeButtonTitle
                contentDescription = getString(R.string.cd_txt_button,negativeButtonTitle)
                visibility = View.VISIBLE
                setOnClickListener(negativeListener)
            }
        } else {
            // When only the positive button remains, its text is centred; for example, a lone OK
            // title sits in the middle.
            binding?.dialogBtnPositive?.gravity = Gravity.CENTER
            binding?.dialogBtnNegative?.visibility = View.GONE
        }

        if (null != closeButtonListener) {
            binding?.closeBtn?.apply {
                visibility = View.VISIBLE
                setOnClickListener(closeButtonListener)
            }
        } else {
            binding?.closeBtn?.visibility = View.GONE
        }

        // The message is set only when arguments exist. A spannable message then wins over
        // EXTRA_MESSAGE, and LinkMovementMethod makes links in it clickable.
        arguments?.let {
            binding?.dialogMessage?.apply {
                text = if (spannableBodyMessage != null) spannableBodyMessage else it.getString(
                    "EXTRA_MESSAGE")
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        positiveListener = null
        negativeListener = null
    }

    fun setCloseButtonListener(closeButtonListener: View.OnClickListener?) {
        this.closeButtonListener = closeButtonListener
    }


    /**
     * Either listener may be null, which leaves that button with no click handler.
     */
    fun setListener(positiveListener: View.OnClickListener?, negativeListener: View.OnClickListener?) {
        this.positiveListener = positiveListener
        this.negativeListener = negativeListener
    }

    /**
     * Takes precedence over EXTRA_MESSAGE, but is shown only if the fragment has arguments.
     */
    fun setSpannableBodyMessage(spannableBodyMessage: CharSequence?) {
        this.spannableBodyMessage = spannableBodyMessage
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PositiveNegativeDialogFragment {
            val fragment = PositiveNegativeDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
