/*
 * One animator listener that uses kind to pick both the cast of target and the action taken. Most
 * kinds act only when the animation ends. Kind 9 acts on cancel as well. Kind 6 acts on each
 * repeat, and kind 8 acts on both start and end. Any callback whose kind has no branch falls
 * through to the adapter's empty default. If kind and target do not match, the cast throws
 * ClassCastException.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.j_2
import com.urbanairship.iam.view.b_2
import drawable.AnimatedItem
import indicator.IndicatorAnimator
import media.VideoItem
import androidx.compose.animation.core.Transition

internal class TypedAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Of all kinds, only kind 9 reacts to cancel, and it applies the same reset that it applies on
     * end.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            9 -> {
                val lastY = target as ActionBarOverlayLayout
                lastY.w = null
                lastY.j = false
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as HideBottomViewOnScrollBehavior).h = null
            }

            1 -> {
                (target as View).visibility = View.GONE
            }

            // Moves the bottom sheet to STATE_HIDDEN, then asks for a new layout pass if the held
            // reference still yields a view.
            2 ->

                (target as BottomSheetBehavior<*>).run {
                    J(BottomSheetBehavior.STATE_HIDDEN)
                    U?.let { ref ->
                        ref.get()?.let { view ->
                            view.requestLayout()
                        }
                    }
                }

            3 -> {
                (target as j_2).run {
                    q()
                    r.start()
                }
            }

            // Both the translation and the offset go back to 0 so the item ends at its resting
            // position.
            4 -> {
                (target as VideoItem).run {
                    view.translationY = 0f
                    setOffset(0f)
                }
            }

            5 -> {
                (target as b_2).run {
                    (parent as? ViewGroup)?.let { parent ->
                        parent.removeView(this)
                        // h is cleared only when the view had a ViewGroup parent to be removed
                        // from.
                        h = null
                    }
                }
            }

            7 -> {
                (target as Transition).finish()
                // Detaching the listener stops it from finishing the transition a second time if
                // this animator runs again.
                animation.removeListener(this)
            }

            // The callbacks are copied before iterating, so a listener can change the list during
            // onEnd without breaking the loop.
            8 -> {
                (target as AnimatedItem).run { ArrayList(callbacks) }.forEach { listener -> listener.onEnd(target as AnimatedItem) }
            }

            9 -> {
                val lastY = target as ActionBarOverlayLayout
                lastY.w = null
                lastY.j = false
            }

            // Follows the same pattern as kind 2 for the side sheet, using w and p.
            10 -> {
                (target as SideSheetBehavior<*>).run {
                    w(SideSheetBehavior.STATE_HIDDEN)
                    p?.let { ref ->
                        ref.get()?.let { view ->
                            view.requestLayout()
                        }
                    }
                }
            }
            else ->

                super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            6 -> {
                super.onAnimationRepeat(animation)
                (target as IndicatorAnimator).run {
                    // Moves index around the values in a cycle. For example, with 3 values, index
                    // 2 becomes (2+1)%3 = 0.
                    index = (index + 1) % spec.values.size
                    changed = true
                }
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            8 -> {
                (target as AnimatedItem).run { ArrayList(callbacks) }.forEach { listener -> listener.onStart(target as AnimatedItem) }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
