package If

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state, recomposing its readers when it changes. */
@Composable
fun <T> observeAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
