/*
 * Collects the store-pickup flow from the site config and hands each value to StoreLoadLambda,
 * suspending until that flow ends.
 */
package shop

import app.config.sitecfg.SiteConfigRepository

suspend fun loadStoreState(component: ProductListComponent) {
    (component.appConfig.value as SiteConfigRepository).observeStorePickup().collect(StoreLoadLambda(component, 3))
}
