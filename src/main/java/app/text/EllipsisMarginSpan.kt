/*
 * Leading margin span that reserves no margin width and draws nothing. For the last line of a
 * layout, when that line is ellipsized, it translates the canvas horizontally by two offsets
 * computed from the layout, line and paint.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) {
            return
        }

        val lineIndex = layout.getLineForOffset(start)

        if (lineIndex != layout.lineCount - 1) {
            return
        }

        if (layout.getEllipsisCount(lineIndex) <= 0) {
            return
        }

        // Shift the ellipsized last line by the padding the layout reserves around the ellipsis.
        val leftOffset =
            Jf.k.b(layout, lineIndex, paint)
        val rightOffset =
            Jf.k.c(layout, lineIndex, paint)

        val offsetSum = leftOffset + rightOffset

        if (offsetSum == 0f) {
            return
        }

        canvas!!.translate(offsetSum, 0f)
    }

    override fun getLeadingMargin(first: Boolean) = 0
}
