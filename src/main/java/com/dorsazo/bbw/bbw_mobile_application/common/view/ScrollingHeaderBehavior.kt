/*
 * Slides a toolbar up and down as the scrolling content moves, inside a CoordinatorLayout.
 * layoutChild finds the toolbar once and caches how far it may travel. onStartNestedScroll accepts
 * every nested scroll, so onNestedScroll runs and shifts the toolbar's translationY within that
 * distance. Until a layout pass has found the toolbar, scrolling leaves it untouched.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.dorsazo.bbw.R
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class ScrollingHeaderBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * Pixels the toolbar may move upward; translation stays within -toolbarOffset..0.
     */
    private var toolbarOffset = 0
    private var toolbar: RelativeLayout? = null

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Accepting every axis and type makes onNestedScroll fire for all nested scrolls.
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        toolbar?.let {
            // Shift the toolbar with the scroll, clamped between 0 and -toolbarOffset
            var translation = (toolbar?.translationY ?: 0f).toInt()
            // When the toolbar is partly hidden and the content consumed nothing, the unconsumed
            // delta moves it instead; translation -40 with dyUnconsumed -15 gives -25.
            translation += if (translation < 0 && dyConsumed == 0) {
                -dyUnconsumed
            } else {
                -dyConsumed
            }
            // A result beyond toolbarOffset is clamped to the range before it is applied.
            translation = translation.coerceIn(-toolbarOffset, 0)
            if (abs(translation) <= toolbarOffset) {
                if (translation >= 0) {
                    toolbar?.translationY = 0f
                } else {
                    toolbar?.translationY = translation.toFloat()
                }
            }
        }
    }

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        toolbar ?: let {
            toolbar = parent.findViewById(R.id.inc_app_toolbar)
            // The bbw_size_88dp dimension in pixels plus 6, or 0 if the toolbar is absent, which
            // pins translation at 0.
            toolbarOffset = toolbar?.let {
                it.context.resources?.getDimensionPixelOffset(R.dimen.bbw_size_88dp)?.plus(6)
            } ?: 0
        }
        super.layoutChild(parent, child, layoutDirection)
    }
}
