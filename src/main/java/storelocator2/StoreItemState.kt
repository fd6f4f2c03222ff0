/*
 * Immutable holder for an optional store item, printed with a State(...) prefix.
 */
package storelocator2

import app.store.model.StoreItem

data class StoreItemState(val storeItem: StoreItem? = null) {
    override fun toString(): String = "State(storeItem=$storeItem)"
}
