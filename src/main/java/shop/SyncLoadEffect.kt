package shop

import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the product page's site-config collectors do with each value: kind 3 keeps whether store pick-up is
 * enabled, kind 4 whether social proofing is, in the page's state.
 */
class SyncLoadEffect(private val owner: ShopRootState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val enabled = value as Boolean
        when (kind) {
            3 -> owner.mutableState.update { it.copy(isStorePickUpEnabled = enabled) }
            else -> owner.mutableState.update { it.copy(isSocialProofingEnabled = enabled) }
        }
    }
}
