/*
 * A WebView that reports each scroll change to an optional ScrollWatcher and exposes its total
 * vertical scroll range.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    interface ScrollWatcher {
        fun onScrolled(view: View, scrollx: Int, scrolly: Int)
    }

    private var scrollWatcher: ScrollWatcher? = null
    override fun computeScroll() {
        super.computeScroll()
    }

    /**
     * Exposes the protected computeVerticalScrollRange, which is the height of the scrollable
     * content in pixels.
     */
    fun getVerticalScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The watcher gets the new and previous vertical offsets (t and oldt) in its scrollx and
        // scrolly parameters, before the superclass handles the change.
        scrollWatcher?.onScrolled(this, t, oldt)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setWebviewScrollWatcher(watcher: ScrollWatcher?) {
        scrollWatcher = watcher
    }
}
