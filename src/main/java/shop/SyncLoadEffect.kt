package shop

import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the product page's collectors do with each value: kind 1, a change of the basket, brings the page's
 * added products in line with it once the page is loaded; kind 3 keeps whether store pick-up is enabled, kind 4
 * whether social proofing is, in the page's state; kind 2, a store selected, shows its name as the page's location.
 */
class SyncLoadEffect(private val owner: ShopRootState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val uiState = owner.state.value.uiState
                if (uiState is InitialLoadSucceeded) owner.syncCartStatus(owner, uiState.page)
            }
            2 -> owner.mutableState.update(StateUpdater(owner, 1))
            3 -> owner.mutableState.update { it.copy(isStorePickUpEnabled = value as Boolean) }
            else -> owner.mutableState.update { it.copy(isSocialProofingEnabled = value as Boolean) }
        }
    }
}
