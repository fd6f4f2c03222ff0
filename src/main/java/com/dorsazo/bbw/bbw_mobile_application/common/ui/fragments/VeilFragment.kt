/*
 * Shows a non-cancelable, full-screen translucent veil over an empty content layout and dismisses
 * itself after LOAD_TIME_OUT milliseconds. The timer starts in onCreateDialog and is cancelled and
 * cleared in onDestroy, so a destroyed fragment gets no late dismiss.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.R

class VeilFragment : DialogFragment() {
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
        val layout = FrameLayout(requireActivity())
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(layout)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.app_white_translucent_veil)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Cancels a timer left by an earlier onCreateDialog on this instance, so only one
        // countdown runs.
        countDownTimer?.cancel()
        // The interval equals the total time of 10000 ms, so onTick does no work and onFinish
        // fires once after 10 s.
        countDownTimer = object : CountDownTimer(LOAD_TIME_OUT.toLong(), LOAD_TIME_OUT.toLong()) {
            override fun onTick(ms: Long) {
                /* Do nothing */
            }

            override fun onFinish() {
                // The state-loss variant lets the dismiss run even after state has been saved.
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
        return dialog
    }

    override fun onDestroy() {
        countDownTimer?.let { countDownTimer?.cancel(); countDownTimer = null }
        super.onDestroy()
    }

    companion object {
        const val LOAD_TIME_OUT = 10000
        @JvmStatic
        fun newInstance(): VeilFragment {
            return VeilFragment()
        }
    }
}
