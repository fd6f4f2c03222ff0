/*
 * Saves the holder's current UI state for its message id through the repository's Ph.a_2.
 */
package app.messaging

internal class SyncStateCoroutine(private val holder: MessageStateHolder) {

    suspend fun sync() {
        val repository = holder.repository
        val state = holder.uiState.value
        val id = holder.message.id
        (repository.a as Ph.a_2).v(id, androidx.compose.animation.f_2(state, 22))
    }

}
