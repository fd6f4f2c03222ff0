/*
 * Reloads the basket through the store, setting actionState to LoadingState for the call and back
 * to IdleState on both outcomes. Only a Right result then calls the wrapper's onFinished; a Left
 * result just ends the loading state.
 */
package app.flow

import app.store.Left
import app.store.Right
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the basket while showing the loading state; on success the wrapper's finish callback runs.
 */
public class CleanupCoroutine(
    private val rootComponentWrapper: RootComponentWrapper,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        rootComponentWrapper.actionState.update { LoadingState }
        when (rootComponentWrapper.store.getBasket()) {
            is Right -> {
                rootComponentWrapper.actionState.update { IdleState }
                rootComponentWrapper.onFinished()
            }

            is Left -> {
                rootComponentWrapper.actionState.update { IdleState }
            }
        }
    }
}
