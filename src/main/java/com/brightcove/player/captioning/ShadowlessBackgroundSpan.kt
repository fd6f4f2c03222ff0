/*
 * Draws a solid background rectangle behind each line of caption text, sized to the measured width
 * of that line's text rather than to the whole line span. The edges are placed by the alignment
 * constant given at construction, with the horizontal padding added only on the side facing away
 * from the aligned edge (both sides when centered). One Paint and one Rect are reused for every
 * line drawn.
 */
package com.brightcove.player.captioning

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.view.View

internal class ShadowlessBackgroundSpan(
    backgroundColor: Int,
    horizontalPadding: Int,
    private val mTextAlignment: Int,
) : LineBackgroundSpan {
    private val mPaint: Paint = Paint()

    private val mPadding: Int

    private val mBgRect = Rect()

    init {
        mPaint.setColor(backgroundColor)
        mPadding = horizontalPadding
    }

    public override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int,
    ) {
        val width = Math.round(paint.measureText(text, start, end))
        val diff = canvas.getWidth() - width
        var bgLeft = left
        var bgRight = right
        // For center, with canvas width 1000, text width 600 and padding 10: diff is 400, delta is
        // 200, and the rectangle runs from left+190 to right-190. Any alignment not listed keeps
        // the full left-to-right span.
        when (mTextAlignment) {
            View.TEXT_ALIGNMENT_VIEW_END -> bgLeft = right - width - mPadding

            View.TEXT_ALIGNMENT_CENTER -> {
                val delta = diff / 2
                bgLeft = left + delta - mPadding
                bgRight = right - delta + mPadding
            }

            View.TEXT_ALIGNMENT_VIEW_START -> {
                bgRight = bgLeft + width + mPadding
            }

            View.TEXT_ALIGNMENT_TEXT_END -> bgLeft = right - width - mPadding

            View.TEXT_ALIGNMENT_TEXT_START -> {
                bgRight = bgLeft + width + mPadding
            }
        }
        mBgRect.set(bgLeft, top, bgRight, bottom)
        canvas.drawRect(mBgRect, mPaint)
    }
}
