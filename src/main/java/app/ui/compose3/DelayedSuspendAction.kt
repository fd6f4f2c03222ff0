package app.ui.compose3

import androidx.compose.material3.n2_2
import androidx.compose.material3.b
import kotlinx.coroutines.CoroutineScope

class DelayedSuspendAction(@JvmField val host: n2_2) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the call just runs the host's suspending b().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.b()
    }
}
