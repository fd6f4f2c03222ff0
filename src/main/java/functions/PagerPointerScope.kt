package functions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import app.birthday.ScrollToPageEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tap callback of a pager's pointer handler: a tap jumps the pager to the captured page [index].
 */
class PagerPointerScope(
    private val index: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        scope.launch { ScrollToPageEffect(pagerState, index)(this) }
    }
}
