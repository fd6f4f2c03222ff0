/*
 * When an animation ends, this either hides four of the activity's views and fires the completion
 * callback at once, or, when built with delayed set, posts a DelayedRunnable holding that callback
 * on the main thread two seconds later and leaves the views alone. Only the end events act. The
 * two-argument end forwards to the one-argument one, while start, cancel and repeat are ignored.
 */
package app.doctor.ui

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.perimeterx.mobile_sdk.R
import com.perimeterx.mobile_sdk.doctor_app.ui.PXDoctorActivity
import runnables.DelayedRunnable
import callbacks.CompletionCallback

class HideViewsAnimatorListener(
    private val activity: PXDoctorActivity,
    private val delayed: Boolean,
    private val onComplete: CompletionCallback
) : Animator.AnimatorListener {

    // Forwards to the single-argument callback.
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        val doctorState = PXDoctorActivity.C

        val container = activity.findViewById<View>(
            R.id.px_container_layout
        )

        val icon = activity.findViewById<ImageView>(
            R.id.px_friction_logo_icon
        )

        val title = activity.findViewById<TextView>(
            R.id.px_title_textview
        )

        val headline = activity.findViewById<TextView>(
            R.id.px_headline_textview
        )

        val complete = onComplete

        // The delayed branch does not touch visibility here; anything after the 2000 ms wait is up
        // to DelayedRunnable.
        if (delayed) {

            val handler = Handler(Looper.getMainLooper())

            handler.postDelayed(
                DelayedRunnable(
                    15,
                    activity,
                    complete
                ),
                2000L
            )

        } else {

            // The views are hidden before the callback fires, so the callback already sees them
            // gone.
            container.visibility = View.GONE
            icon.visibility = View.GONE
            title.visibility = View.GONE
            headline.visibility = View.GONE

            complete.invoke()
        }
    }

    // Left empty, so it does not forward to the single-argument callback.
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
