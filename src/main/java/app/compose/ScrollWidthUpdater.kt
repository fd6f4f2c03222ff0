/*
 * Keeps in widthState the largest measured height seen across layout passes, converted to Dp with
 * the given density.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ScrollWidthUpdater(
    val density: Density,
    val widthState: MutableState<Dp>,
    val kind: Int,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(p1: LayoutCoordinates) {
        when (kind) {
            // Both kinds run the same code, and the state only grows: a 48 dp value stays 48 dp
            // after a 40 dp layout and becomes 56 dp after a 56 dp one.
            0 -> {
                val currentMax = widthState.value
                val neededWidth = with(density) { p1.size.height.toDp() }
                if (currentMax < neededWidth) {
                    widthState.value = with(density) { p1.size.height.toDp() }
                }
            }
            else -> {
                val currentMax = widthState.value
                val neededWidth = with(density) { p1.size.height.toDp() }
                if (currentMax < neededWidth) {
                    widthState.value = with(density) { p1.size.height.toDp() }
                }
            }
        }
    }
}
