/*
 * Lays out children left to right and wraps to a new row when the next child would go past the
 * maximum width. All children are measured first, then grouped into rows of indices with each
 * row's tallest height. Finally they are placed top to bottom, with horizontal spacing between
 * items in a row and vertical spacing between rows.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class WrapRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val horizontalSpacingPx = horizontalSpacing.roundToPx()
        val verticalSpacingPx = verticalSpacing.roundToPx()

        val maxRowWidth = constraints.maxWidth
        // Dropping the minimum constraints lets each child take its own size, but never more than
        // the parent's maximum.
        val childConstraints = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        val placeables = measurables.map { measurable -> measurable.measure(childConstraints) }

        // Indices of the placeables per row, and the height of each row
        val rows = mutableListOf<MutableList<Int>>()
        val rowHeights = mutableListOf<Int>()
        var currentRow = mutableListOf<Int>()
        var currentRowWidth = 0
        var currentRowHeight = 0

        placeables.forEachIndexed { index, placeable ->
            val widthWithSpacing = placeable.width + if (currentRow.isEmpty()) 0 else horizontalSpacingPx
            // The isNotEmpty check puts a child that is wider than the whole row on a row of its
            // own, without an empty row before it.
            if (currentRowWidth + widthWithSpacing > maxRowWidth && currentRow.isNotEmpty()) {
                rows += currentRow
                rowHeights += currentRowHeight
                currentRow = mutableListOf()
                currentRowWidth = 0
                currentRowHeight = 0
            }
            currentRow.add(index)
            // Spacing counts only from the second item on; widths 40 and 30 with 8 px spacing give
            // a row width of 78.
            currentRowWidth += placeable.width + if (currentRow.size > 1) horizontalSpacingPx else 0
            currentRowHeight = maxOf(currentRowHeight, placeable.height)
        }

        if (currentRow.isNotEmpty()) {
            rows += currentRow
            rowHeights += currentRowHeight
        }

        // The layout always takes the full maximum width, however narrow its rows are.
        val layoutWidth = maxRowWidth
        // Spacing goes only between rows: heights 20 and 30 with 10 px give 60, and with no
        // children the height is 0.
        val layoutHeight = rowHeights.sum() + verticalSpacingPx * (rowHeights.size - 1).coerceAtLeast(0)

        return layout(layoutWidth, layoutHeight) {
            var y = 0
            rows.forEachIndexed { rowIndex, row ->
                val rowHeight = rowHeights[rowIndex]
                var x = 0
                row.forEachIndexed { idxInRow, placeableIndex ->
                    val placeable = placeables[placeableIndex]
                    placeable.placeRelative(x, y)
                    x += placeable.width + if (idxInRow == row.lastIndex) 0 else horizontalSpacingPx
                }
                // y also moves past spacing after the last row, but nothing is placed there, so it
                // does not change the size.
                y += rowHeight + verticalSpacingPx
            }
        }
    }
}
