package app.birthday

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that only calls show on the given state when launched; nothing runs until
 * a scope invokes it.
 */
fun SuspendingEffect(state: SheetState): suspend CoroutineScope.() -> Unit = { state.show() }
