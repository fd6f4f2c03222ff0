package app.view

import android.view.View
import android.view.ViewTreeObserver
import app.support.setCornerPadding
import java.lang.ref.WeakReference

/**
 * The corner padding's wait for a view's first layout ([setCornerPadding] on a view of no width yet): before the
 * view's first drawing, it stops listening and pads the view's corners [which] for the radius [dp], now that its size
 * is known. A view that is gone by then is left alone.
 */
class OnPreDrawListener(
    private val view: WeakReference<View>,
    private val dp: Float,
    private val which: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val target = view.get() ?: return true
        target.viewTreeObserver.removeOnPreDrawListener(this)
        target.setCornerPadding(dp, which)
        return true
    }
}
