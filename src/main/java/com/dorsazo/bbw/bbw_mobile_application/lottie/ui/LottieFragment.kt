/*
 * Shows a Lottie animation in a dialog and closes itself when the animation ends. newInstance
 * stores the argument bundle and a dismiss callback. onCreateView reads the animation text and the
 * alt text from that bundle, then starts playback. An animator listener calls the callback and
 * then dismisses the dialog.
 */
package com.dorsazo.bbw.bbw_mobile_application.lottie.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentLottieBinding

class LottieFragment : DialogFragment() {

    private lateinit var binding: FragmentLottieBinding

    /**
     * Set only by newInstance. When it is null, the end of the animation still dismisses the
     * dialog.
     */
    private var dismissCallback: DismissCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the app's Lottie theme rather than the default dialog
        // styling.
        return Dialog(requireActivity(), R.style.Theme_AppCompat_Transparent_NoActionBar_Lottie)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_lottie,
            container,
            false
        )

        val args = arguments
        // A missing or empty value dismisses the fragment at once, even before the view is
        // returned.
        loadAnimation(args?.getString("EXTRA_LOTTIE_URL"))

        // An empty alt string leaves the content description from the layout unchanged.
        args?.getString("EXTRA_LOTTIE_ALT")?.let { lottieAlt ->
            if (lottieAlt.isNotEmpty()) {
                binding.lottieView.contentDescription = lottieAlt
            }
        }

        return binding.root
    }

    private fun loadAnimation(url: String?) {
        if (url == null || url.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // Without an activity, or while it is finishing, nothing is loaded or played and the
        // dialog stays as it is.
        activity?.takeIf { !it.isFinishing }?.let {
            // Lottie takes the extra's text as the animation JSON itself, with no cache key.
            binding.lottieView.setAnimationFromJson(url, null)
            binding.lottieView.addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The callback runs and the dialog dismisses only if the dialog is still
                        // showing and the fragment is not being removed. A dismissal already under
                        // way is therefore not repeated.
                        if (dialog?.isShowing == true && !isRemoving) {
                            // The callback runs before the dismissal starts.
                            dismissCallback?.onDismiss()
                            dismissAllowingStateLoss()
                        }
                    }
                }
            )
            binding.lottieView.playAnimation()
        }
    }

    interface DismissCallback {
        fun onDismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            bundle: Bundle?,
            callback: DismissCallback
        ): LottieFragment {
            return LottieFragment().apply {
                // onCreateView reads EXTRA_LOTTIE_URL and EXTRA_LOTTIE_ALT from this bundle. A
                // null bundle makes the fragment dismiss at once.
                arguments = bundle
                this.dismissCallback = callback
            }
        }
    }
}
