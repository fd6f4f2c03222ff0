/*
 * Collects the listing stream built from the interactor, uid and category id, passing each
 * emission to ShopStateCollector2 with argument 5.
 */
package shop

import app.util.CommerceComposables

class SearchStateCollector(private val component: ProductListComponent) {

    suspend fun collect() {
        val banana = CommerceComposables
            .createCall(component.getListInteractor(), component.uid, component.categoryId)

        banana.collect(ShopStateCollector2(component, 5))
    }
}
