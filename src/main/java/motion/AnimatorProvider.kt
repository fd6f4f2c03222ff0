package motion

import android.view.View

/** An animation of a view, as an appear or disappear transition plays it. */
interface ViewAnimation

/** Makes the animations with which a view appears and disappears from a point. */
interface AnimatorProvider {
    fun createAppear(view: View, startX: Float, startY: Float): ViewAnimation?

    fun createDisappear(view: View, startX: Float, startY: Float): ViewAnimation?
}
