package app.ui.compose3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DelayedSuspendAction(@JvmField val host: SheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the call just runs the host's suspending show().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.show()
    }
}
