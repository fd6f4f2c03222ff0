/*
 * WebView whose touch and click results depend on which constructor built it, as recorded in mode.
 */
package app.ui7

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

internal class TouchWebView : WebView {

    // 0: touches and clicks are passed on but reported as unhandled;
    // otherwise single-pointer touches are kept from the parent
    @JvmField
    val mode: Int
    
    /**
     * Built in code with only a context, so the parent is kept from intercepting single-finger
     * gestures.
     */
    constructor(context: Context): super(context) {
        mode = 1
    }
    
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // LayoutInflater uses this constructor, so views inflated from XML run in mode 0.
        mode = 0
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                super.onTouchEvent(event)
                return false
            }
            else -> {
                // Parent interception is blocked while exactly one pointer is down and allowed
                // again for multi-touch, e.g. pointerCount 2 lets a parent take a pinch.
                this.requestDisallowInterceptTouchEvent(event.pointerCount == 1)
                return super.onTouchEvent(event)
            }
        }
    }
    
    override fun performClick(): Boolean {
        when (mode) {
            0 -> {
                // The click still runs its listeners, yet the result is reported as false.
                super.performClick()
                return false
            }
            else -> return super.performClick()
        }
    }
}
