/*
 * Computes horizontal shifts for ellipsized lines of a Layout and gives MutableValue a retrying
 * update. Each offset applies only when the line is ellipsized, runs in the matching paragraph
 * direction and overflows the layout on its leading side; otherwise it returns 0. The ellipsis
 * width is measured with the Paint passed in.
 */
package app.support

import android.graphics.Paint
import android.text.Layout
import com.arkivanov.decompose.value.MutableValue
import kotlin.math.abs

internal fun eo.d_2.applyFormat(format: eo.a_2) {
  if (format is eo.N_2) e(format.a)
}

internal fun Layout.ellipsisLeftOffset(line: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(line)
    // A negative lineLeft means the line starts to the left of the layout's edge.
    return if (getEllipsisCount(line) > 0 &&
        getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0f
    ) {
      val lineStart = getLineStart(line)
      val ellipsisLeft = getPrimaryHorizontal(lineStart + getEllipsisStart(line)) - lineLeft
      val ellipsisRight = ellipsisLeft + paint.measureText(ELLIPSIS)
      // For example, with lineLeft -20, width 100 and ellipsisRight 80, the result is 20 + 20 =
      // 40, or 20 + 10 = 30 when centered.
      if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
        abs(lineLeft) + (width - ellipsisRight) / 2f
      } else {
        abs(lineLeft) + (width - ellipsisRight)
      }
    } else {
      0f
    }
  }

internal fun Layout.ellipsisRightOffset(line: Int, paint: Paint): Float {
    return if (getEllipsisCount(line) > 0 &&
        getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
        width < getLineRight(line)
    ) {
      val lineStart = getLineStart(line)
      val ellipsisRight = getPrimaryHorizontal(lineStart + getEllipsisStart(line))
      val ellipsisLeft = getLineRight(line) - ellipsisRight
      val ellipsisWidth = ellipsisLeft + paint.measureText(ELLIPSIS)
      if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
        (width - getLineRight(line)) - (width - ellipsisWidth) / 2f
      } else {
        (width - getLineRight(line)) - (width - ellipsisWidth)
      }
    } else {
      0f
    }
  }

// Retries until the transformed value is stored without a concurrent change in between.
internal fun <T : Any> MutableValue<T>.update(transform: (T) -> T) {
  while (true) {
    val current = value
    val next = transform(current)
    // If another writer changed the value in between, transform runs again on the new value, so it
    // may be called more than once.
    if (compareAndSet(current, next)) return
  }
}

private const val ELLIPSIS = "…"
