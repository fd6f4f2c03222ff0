/*
 * Moves a toolbar layout up and down as the user scrolls nested content in a CoordinatorLayout,
 * based on how much of the brandMoment view is visible on screen. layoutChild finds the toolbar
 * and brandMoment views once and reads the toolbar height, and the scroll callbacks depend on
 * those cached values. Each scroll callback measures the visible rectangle of brandMoment again.
 * While 1 to toolbarHeight pixels of it are visible, the toolbar's translationY follows the scroll
 * delta, clamped to the range from -toolbarHeight to 0. When brandMoment is off screen, the
 * toolbar is pushed fully up, and onStopNestedScroll snaps it to a final position.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorsazo.bbw.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class WalletFragmentHeaderBehavior(
    context: Context,
    attrs: AttributeSet,
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
    private var toolbarLayout: RelativeLayout? = null
    private var brandMomentView: View? = null
    /**
     * Stays 0 until layoutChild finds the toolbar, so the range 1..toolbarHeight is empty and the
     * follow-the-scroll branches cannot run.
     */
    private var toolbarHeight: Int = 0
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int,
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        val rect = Rect()
        // This is null when brandMomentView has not been found; the rect then stays empty and
        // momentHeight is 0.
        val globalVisible = brandMomentView?.getGlobalVisibleRect(rect)
        val momentHeight = rect.height()
        if (globalVisible == true && momentHeight > 0) {
            // A taller visible brand moment shows the whole toolbar; otherwise the toolbar is
            // raised by exactly the visible height. For example, with toolbarHeight 264 and 100
            // pixels visible, translationY becomes -100.
            if (momentHeight > toolbarHeight) {
                toolbarLayout?.translationY = 0F
            } else {
                toolbarLayout?.translationY = -(momentHeight.toFloat())
            }
        } else {
            // Brand moment is off screen: keep the toolbar fully hidden
            if (abs(toolbarLayout?.translationY ?: 0F) < toolbarHeight) {
                toolbarLayout?.translationY = -(toolbarHeight.toFloat())
            }
        }
    }

    override fun layoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int,
    ) {
        if (toolbarLayout == null) {
            toolbarLayout = parent.findViewById(R.id.inc_app_toolbar)
            // getDimensionPixelOffset gives the size in whole pixels for the current density; if
            // the toolbar is missing, the height keeps its old value.
            toolbarLayout?.context?.resources?.getDimensionPixelOffset(R.dimen.bbw_size_88dp)?.let { toolbarHeight = it }
        }
        // Both lookups run only until a view is found, and the cached reference is then reused on
        // later layouts.
        if (brandMomentView == null) {
            brandMomentView = parent.findViewById(R.id.brandMoment)
        }
        super.layoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Accepts every nested scroll on any axis, so the callbacks below receive all of them.
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        val rect = Rect()
        val globalVisible = brandMomentView?.getGlobalVisibleRect(rect)
        val momentHeight = rect.height()
        // Example with toolbarHeight 264 and translationY -50: a dy of 30 gives -80, which is
        // applied; a dy of -100 gives 50, which is clamped to 0.
        if (momentHeight in 1..toolbarHeight) {
            // The Float translation is truncated to Int before dy is subtracted.
            val current = (toolbarLayout?.translationY?.toInt() ?: 0) + (dy * -1)
            if (current >= 0) {
                toolbarLayout?.translationY = 0F
            } else if (abs(current) <= toolbarHeight) {
                toolbarLayout?.translationY = current.toFloat()
            } else {
                toolbarLayout?.translationY = -(toolbarHeight.toFloat())
            }
        } else {
            // A visible brand moment taller than the toolbar leaves the toolbar where it is.
            if (globalVisible == false) {
                toolbarLayout?.translationY = -(toolbarHeight.toFloat())
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        val rect = Rect()
        val globalVisible = brandMomentView?.getGlobalVisibleRect(rect)
        val momentHeight = rect.height()
        if (momentHeight in 1..toolbarHeight) {
            // This runs after onNestedPreScroll with the same clamping, so in one scroll step the
            // offset moves by both dy and dyConsumed.
            val current = (toolbarLayout?.translationY?.toInt() ?: 0) + (dyConsumed * -1)
            if (current >= 0) {
                toolbarLayout?.translationY = 0F
            } else if (abs(current) <= toolbarHeight) {
                toolbarLayout?.translationY = current.toFloat()
            } else {
                toolbarLayout?.translationY = -(toolbarHeight.toFloat())
            }
        } else {
            if (globalVisible == false) {
                toolbarLayout?.translationY = -(toolbarHeight.toFloat())
            }
        }
    }
}
