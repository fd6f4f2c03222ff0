/*
 * Draws one lazy-list entry as an image card whose tile id is the name of the selected tab type.
 * Reading the shared state during composition makes the card recompose when the selection changes.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.config3.ImageData
import app.startup.SubTabState
import app.util.ImageCard

class WalletItemContent(
    private val dataModel: ImageData,
    private val padding: Dp,
    private val uiState: MutableState<SubTabState>
) {
    @Composable
    fun LazyItemScope.Item() {
        ImageCard(
            item = dataModel,
            padding = padding,
            tileId = uiState.value.type.name
        )
    }
}
