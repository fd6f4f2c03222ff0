/*
 * Places already-measured items row by row, centering each row within maxWidth. rows lists indices
 * into placeables, and rowHeights gives each row's height in the same order, so it needs at least
 * one entry per row. invoke must receive a Placeable.PlacementScope; it walks the rows top to
 * bottom, advancing y by each row's height plus verticalSpacing.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.ui.layout.Placeable

class FlowLayoutMeasure(
    val rows: ArrayList<List<Int>>,
    val horizontalSpacing: Int,
    val maxWidth: Int,
    val rowHeights: ArrayList<Int>,
    val verticalSpacing: Int,
    val placeables: ArrayList<Placeable>
) : (Any?) -> Any? {
    override fun invoke(`$this$layout`: Any?): Any? {
        val scope = `$this$layout` as Placeable.PlacementScope
        var y = 0
        var rowIndex = 0
        for (row in rows) {
            // First pass: calculate total width for alignment
            val rowWidth = row.fold(0) { acc, index -> acc + placeables[index].width } + (row.size - 1) * horizontalSpacing
            // With maxWidth 200 and a row width of 108, the row starts at 46 and the second item
            // at 94. Integer division drops any half pixel, and a row wider than maxWidth gets a
            // negative start.
            var x = (maxWidth - rowWidth) / 2  // Center horizontally

            // Second pass: place items at their calculated x positions
            for (index in row) {
                val placeable = placeables[index]
                with(scope) { placeable.place(x, y) }
                x += placeable.width + horizontalSpacing
            }
            // y advances even for an empty row, so such a row still takes its height and spacing.
            y += rowHeights[rowIndex] + verticalSpacing
            rowIndex++
        }
        return Unit
    }
}
