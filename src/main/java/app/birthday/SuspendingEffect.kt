package app.birthday

import androidx.compose.material3.b
import androidx.compose.material3.n2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that only calls b on the given state when launched; nothing runs until
 * a scope invokes it.
 */
fun SuspendingEffect(state: n2_2): suspend CoroutineScope.() -> Unit = { state.b() }
