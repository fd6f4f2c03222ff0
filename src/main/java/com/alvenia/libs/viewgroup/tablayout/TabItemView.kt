package com.alvenia.libs.viewgroup.tablayout

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * One tab of [LBATabBar]: an inner layout holding the tab's icon, its label under it and its badge
 * (the TextView tagged "badge" that the bar shows and clears). [iconUri] is the icon the tab shows.
 */
class TabItemView(context: Context) : RelativeLayout(context) {
    val icon = SimpleDraweeView(context).apply { id = View.generateViewId() }
    val label = TextView(context).apply { gravity = Gravity.CENTER }
    val badge = TextView(context).apply {
        tag = "badge"
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    var iconUri: Uri? = null

    init {
        val inner = RelativeLayout(context)
        val size = (24 * resources.displayMetrics.density).toInt()
        inner.addView(icon, LayoutParams(size, size).apply { addRule(CENTER_HORIZONTAL) })
        inner.addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { addRule(BELOW, icon.id) })
        inner.addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(ALIGN_PARENT_END) })
        addView(inner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
