/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime and which asks for
 * extra off-screen layout space.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChangingRecyclerLayoutManager : LinearLayoutManager {
    private var scrollEnabled = true
    private var extraLayoutSpace = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * While the flag is false, canScrollVertically reports false, so the RecyclerView ignores
     * vertical drags and flings. Horizontal scrolling is not affected.
     */
    fun canScroll(flag: Boolean) {
        scrollEnabled = flag
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An IndexOutOfBoundsException thrown while laying out children is caught and discarded,
        // leaving that layout pass incomplete instead of crashing.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun canScrollVertically(): Boolean {
       return scrollEnabled
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // With extraLayoutSpace at its starting -1, this returns 600 pixels, so views that far
        // outside the visible area are laid out ahead of scrolling.
        return if (extraLayoutSpace > 0) extraLayoutSpace else 600

    }

    companion object
}
