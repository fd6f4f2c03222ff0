package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value

/** [value] as Compose state, which recomposes its readers when it changes. */
@Composable
fun <T : Any> collectAsUiState(value: Value<T>): State<T> = value.subscribeAsState()
