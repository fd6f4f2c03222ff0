/*
 * Collects the social-proofing enabled flow from site config, passing each emitted value to load
 * effect kind 4.
 */
package shop

import kotlinx.coroutines.CoroutineScope

class SecondaryFlowCollector(private val owner: ShopRootState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.siteConfigLazy.value.isSocialProofingEnabled()
            .collect(SyncLoadEffect(owner, 4))
    }
}
