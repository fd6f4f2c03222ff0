/*
 * Collects the site config's social proofing flag, passing each emitted value to a
 * ShopStateCollector built for the component. It suspends until the flow completes.
 */
package shop

import app.config.sitecfg.SiteConfigRepository
import kotlinx.coroutines.CoroutineScope

internal class StoreStateCollector(val component: ProductListComponent) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (component.appConfig.value as SiteConfigRepository).isSocialProofingEnabled().collect(ShopStateCollector(component, 4))
    }
}
