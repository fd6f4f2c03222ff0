/*
 * Syncs the member loyalty record and publishes the outcome to uiState: on success, the current
 * member with SUCCESS; on failure, a null member with FAILED.
 */
package app.startup

import app.common.updateState
import app.guesthome.ReloadState
import kotlinx.coroutines.CoroutineScope

class ResultEmitCoroutine(private val owner: WalletComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (owner.memberLoyaltyStore.syncMember()) {
            val currentMember = owner.memberLoyaltyStore.getCurrentMember()
            updateState(owner.uiState, StateUpdateHandler(currentMember, ReloadState.SUCCESS))
        } else {
            updateState(owner.uiState, StateUpdateHandler(null, ReloadState.FAILED))
        }
    }
}
