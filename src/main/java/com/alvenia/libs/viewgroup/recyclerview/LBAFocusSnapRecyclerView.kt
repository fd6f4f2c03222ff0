package com.alvenia.libs.viewgroup.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list that snaps its items to the centre. Its [SnappingCenterListener] hears when the
 * user starts scrolling, which position is centred once scrolling stops, and taps on the centred item.
 */
class LBAFocusSnapRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface SnappingCenterListener {
        fun centerItemSet(pos: Int)
        fun userIsScrolling()
        fun centerImageTapped(view: View?)
    }

    private val snapHelper = LinearSnapHelper()
    private var listener: SnappingCenterListener? = null
    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val centre = centreView() ?: return false
            if (findChildViewUnder(e.x, e.y) != centre) return false
            listener?.centerImageTapped(centre)
            return true
        }
    })

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_DRAGGING -> listener?.userIsScrolling()
                    SCROLL_STATE_IDLE -> centreView()?.let { listener?.centerItemSet(getChildAdapterPosition(it)) }
                }
            }
        })
        addOnItemTouchListener(object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                taps.onTouchEvent(e)
                return false
            }
        })
    }

    private fun centreView(): View? = layoutManager?.let { snapHelper.findSnapView(it) }

    fun setSnappingCenterListener(listener: SnappingCenterListener?) {
        this.listener = listener
    }

    /** Scrolls so that [position] stands in the centre, and reports it as centred. */
    fun snapToPosition(position: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val itemWidth = getChildAt(0)?.width ?: 0
        manager.scrollToPositionWithOffset(position, (width - itemWidth) / 2)
        listener?.centerItemSet(position)
    }
}
