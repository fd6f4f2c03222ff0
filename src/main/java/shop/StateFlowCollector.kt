/*
 * Collects the store pick-up setting flow from site config, handing each value to load effect kind
 * 3.
 */
package shop

import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(private val owner: ShopRootState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.siteConfigLazy.value.enableStorePickUp().collect(SyncLoadEffect(owner, 3))
    }
}
