package com.alvenia.libs.viewgroup.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A horizontal bar of tab views of equal width. Clicking a tab selects it and tells the
 * [TabClickListener]; a tab's badge is the first TextView tagged "badge" inside it.
 */
class LBATabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TabClickListener {
        fun onTabClicked(position: Int)
    }

    private var listener: TabClickListener? = null

    /** The selected tab's index, or null before any tab is selected. */
    var currentSelectedItem: Int? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTabClickListener(listener: TabClickListener?) {
        this.listener = listener
    }

    fun setTabs(tabs: Array<out View>) {
        removeAllViews()
        tabs.forEachIndexed { index, tab ->
            (tab.parent as? ViewGroup)?.removeView(tab)
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tab.setOnClickListener {
                setTabSelected(index)
                listener?.onTabClicked(index)
            }
        }
    }

    fun getTabView(position: Int): View? = getChildAt(position)

    fun getBadgeView(position: Int): TextView? = getTabView(position)?.findViewWithTag("badge")

    fun clearBadge(position: Int) {
        getBadgeView(position)?.apply {
            text = ""
            visibility = View.GONE
        }
    }

    fun setTabSelected(position: Int) {
        setTabSelectedNoAnimation(position)
        getTabView(position)?.animate()?.scaleX(1f)?.scaleY(1f)?.start()
    }

    fun setTabSelectedNoAnimation(position: Int) {
        if (position !in 0 until childCount) return
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        currentSelectedItem = position
    }
}
