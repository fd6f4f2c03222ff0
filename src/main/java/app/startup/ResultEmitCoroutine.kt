package app.startup

import app.flow.updateState
import app.guesthome.ReloadState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that syncs the member and then reports the outcome as a reload state.
 */
class ResultEmitCoroutine(private val owner: WalletComponent) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The member is read only after a successful sync; a failed sync reports null with FAILED.
        if (owner.settingsLazy().syncMember()) {
            val currentMember = owner.settingsLazy().getCurrentMember()
            updateState(owner.uiState, WalletReloadReducer(currentMember, ReloadState.SUCCESS))
        } else {
            updateState(owner.uiState, WalletReloadReducer(null, ReloadState.FAILED))
        }
    }
}
