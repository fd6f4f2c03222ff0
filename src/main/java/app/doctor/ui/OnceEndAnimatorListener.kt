package app.doctor.ui

import android.animation.Animator
import com.dorsazo.bbw.ui.nativeCommerce.components.ActionLambda
import com.perimeterx.mobile_sdk.doctor_app.ui.PXDoctorActivity
import kotlin.jvm.internal.Ref

/**
 * Several listeners can share the same Ref flag, so the callbacks below run once in total, no
 * matter how many of those animations end.
 */
class OnceEndAnimatorListener(
    private val onceFlag: Ref.BooleanRef,
    private val callback: ActionLambda?
) : Animator.AnimatorListener {

    // Forwards to the single-argument callback.
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {}

    // Runs the callbacks only the first time, then clears the activity's pending one.
    override fun onAnimationEnd(animation: Animator) {
        // The flag is set before anything is invoked, so a callback that ends another sharing
        // animation cannot re-enter this block.
        if (!onceFlag.element) {
            onceFlag.element = true
            callback?.invoke()
            PXDoctorActivity.G?.invoke()
            // Cleared only after invoking, so the pending action runs once and is not kept for a
            // later animation.
            PXDoctorActivity.G = null
        }
    }

    // Left empty, so it does not forward to the single-argument callback.
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
